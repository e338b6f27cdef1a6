/*
 * Builds Vista panels without showing them and drives them as a user would: it finds children by
 * type and text, clicks the navigation buttons, and checks the title, weekday header, day grid
 * layout and note markers. Tests set the zero-based mes and the any fields directly, then rely on
 * a button click to redraw for that month. notesDelClub also writes rows through Agenda for the
 * two test clubs, so it needs the database named in conexio.properties.
 */
package MitaRen;

import static MitaRen.Agenda.ALTRE;
import static MitaRen.Agenda.CLUB;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.Month;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;
import org.junit.Test;

public class VistaTest {

    /**
     * Returns the first direct child button whose text matches exactly, or null, which lets tests
     * assert that a day past the month's end has no button.
     */
    private static JButton boto(Container panel, String text) {
        for (Component c : panel.getComponents()) {
            if (c instanceof JButton && text.equals(((JButton) c).getText())) {
                return (JButton) c;
            }
        }
        return null;
    }

    // El panel de los dias (mas de 7 celdas) o el de los nombres (7)
    private static JPanel panel(Vista vista, boolean dies) {
        for (Component c : vista.getComponents()) {
            if (c instanceof JPanel && (((JPanel) c).getComponentCount() > 7) == dies) {
                return (JPanel) c;
            }
        }
        return null;
    }

    /**
     * The title is the first JLabel directly inside the vista; the weekday labels sit one level
     * down in their own panel, so they are not matched here.
     */
    private static String titol(Vista vista) {
        for (Component c : vista.getComponents()) {
            if (c instanceof JLabel) {
                return ((JLabel) c).getText();
            }
        }
        return null;
    }

    private static String nomMes(int mes) {
        return Month.of(mes + 1).getDisplayName(TextStyle.FULL, Locale.getDefault());
    }

    // Un boton por dia del mes mostrado, cada uno en la columna de su dia de la semana
    private static void comprovaGraella(Vista vista) {
        // The vista is never shown, so positions stay zero until a size is set and both the outer
        // panel and the day panel are laid out.
        vista.setSize(560, 320);
        vista.doLayout();
        JPanel dies = panel(vista, true);
        dies.doLayout();
        // getValue gives 1 for Monday to 7 for Sunday, and mes + 1 converts to java.time's month
        // numbering.
        int primer = LocalDate.of(vista.any, vista.mes + 1, 1).getDayOfWeek().getValue();
        int total = YearMonth.of(vista.any, vista.mes + 1).lengthOfMonth();
        TreeSet<Integer> columnes = new TreeSet<>();
        for (int dia = 1; dia <= total; dia++) {
            columnes.add(boto(dies, "" + dia).getX());
        }
        // Buttons in one column share an x, so exactly 7 distinct x values means every weekday
        // column is used.
        assertEquals(7, columnes.size());
        List<Integer> xs = new ArrayList<>(columnes);
        for (int dia = 1; dia <= total; dia++) {
            // The expected column is the offset from the month's first weekday: for May 2027
            // primer is 6, so day 1 lands in column 5 and day 3 wraps to column 0.
            assertEquals("dia " + dia, (primer - 1 + dia - 1) % 7, xs.indexOf(boto(dies, "" + dia).getX()));
        }
        assertNull(boto(dies, "" + (total + 1)));
    }

    // El mes actual: titulo, nombres de los dias, rejilla y el dia de hoy en rojo
    @Test
    public void mesActual() {
        Vista vista = new Vista();
        LocalDate avui = LocalDate.now();
        assertEquals(nomMes(avui.getMonthValue() - 1) + " " + avui.getYear(), titol(vista));
        Component[] noms = panel(vista, false).getComponents();
        for (int i = 0; i < 7; i++) {
            assertEquals(DayOfWeek.of(i + 1).getDisplayName(TextStyle.SHORT, Locale.getDefault()), ((JLabel) noms[i]).getText());
        }
        comprovaGraella(vista);
        assertEquals(Color.red, boto(panel(vista, true), "" + avui.getDayOfMonth()).getBackground());
    }

    // Navegar por meses: enero y diciembre cambian el año
    @Test
    public void navegaMesos() {
        Vista vista = new Vista();
        vista.mes = 0;
        vista.any = 2027;
        // Going back from January must roll the year down to December 2026, which has a 31st.
        boto(vista, "<").doClick();
        assertEquals(nomMes(11) + " 2026", titol(vista));
        assertNotNull(boto(panel(vista, true), "31"));
        boto(vista, ">").doClick();
        boto(vista, ">").doClick();
        assertEquals(nomMes(1) + " 2027", titol(vista));
        // Two clicks forward reach February 2027, not a leap year, so day 29 has no button.
        assertNull(boto(panel(vista, true), "29"));
    }

    // Navegar por años, con un mes de 31 dias que empieza en sabado (6 filas)
    @Test
    public void navegaAnys() {
        Vista vista = new Vista();
        vista.mes = 4;
        vista.any = 2028;
        boto(vista, "<<").doClick();
        assertEquals(nomMes(4) + " 2027", titol(vista));
        comprovaGraella(vista);
        boto(vista, ">>").doClick();
        assertEquals(nomMes(4) + " 2028", titol(vista));
    }

    // Febrero de 2027 (empieza en lunes) y de 2028 (bisiesto, martes): 7 columnas
    @Test
    public void febrerSetColumnes() {
        Vista vista = new Vista();
        vista.mes = 0;
        vista.any = 2027;
        boto(vista, ">").doClick();
        // February 2027 has 28 days starting on a Monday, so it fills exactly four rows, yet the
        // grid must still show all 7 columns.
        comprovaGraella(vista);
        boto(vista, ">>").doClick();
        comprovaGraella(vista);
    }

    // Las notas del club marcadas en el mes mostrado, las de otro club no
    @Test
    public void notesDelClub() throws Exception {
        Agenda.esborra(CLUB);
        Agenda.esborra(ALTRE);
        Agenda.guarda(CLUB, 5, 0, 2027, "Assemblea");
        Agenda.guarda(ALTRE, 6, 0, 2027, "Sopar");
        Vista vista = new Vista(CLUB);
        vista.mes = 11;
        vista.any = 2026;
        // Clicking forward from December 2026 makes the vista load January 2027 for the club,
        // where only the club's note on day 5 applies.
        boto(vista, ">").doClick();
        JButton cinc = boto(panel(vista, true), "5");
        assertEquals(Color.blue, ((LineBorder) cinc.getBorder()).getLineColor());
        assertEquals("Assemblea", cinc.getToolTipText());
        assertFalse(boto(panel(vista, true), "6").getBorder() instanceof LineBorder);
        // setClub deja el titulo igual: el panel de los dias se ha de recolocar igualmente
        List<Component> recolocats = new ArrayList<>();
        // The replacement manager only records components queued for revalidation and never
        // revalidates them, so the list shows exactly what setClub invalidated.
        RepaintManager.setCurrentManager(new RepaintManager() {
            @Override
            public void addInvalidComponent(JComponent c) {
                recolocats.add(c);
            }
        });
        try {
            // setClub runs on the event dispatch thread, and invokeAndWait blocks until it
            // finishes, so the recorded list is complete before the checks.
            SwingUtilities.invokeAndWait(() -> vista.setClub(ALTRE));
        } finally {
            RepaintManager.setCurrentManager(null);
        }
        assertTrue(recolocats.contains(panel(vista, true)));
        // The other club's note must already be shown when setClub returns, with no further wait.
        assertEquals("Sopar", boto(panel(vista, true), "6").getToolTipText());
    }
}
