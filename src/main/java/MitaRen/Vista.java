/*
 * Shows one month as a grid of day buttons, with arrows that move a month or a year, and lets the
 * user read or add one note per day for a club. The year and month fields start at today and are
 * changed only by the four navigation handlers, each of which builds a new Notes loader and then
 * rebuilds the grid. iniciaCalendari is the shared rebuild step: it sets the title, picks the row
 * count, adds leading blanks and day buttons, and waits for the loader before marking days that
 * have a note. Clicking a day either shows its first note or asks for a new one and saves it on a
 * GuardaNotes thread.
 */
package MitaRen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

public class Vista extends JPanel {

    //VARIABLES
    protected int any = Calendari.anyo();
    /**
     * Month index is 0-based as in Calendar, so January is 0 and December is 11.
     */
    protected int mes = Calendari.mesNum();
    protected int club;
    /**
     * Stays null when the no-argument constructor is used, until setClub is called; the grid then
     * shows no note marks.
     */
    private Notes notes; //Notas del mes mostrado

    private JButton anyAbant;
    private JButton anyArrere;
    /**
     * Grid of day cells, emptied and refilled on every month or year change.
     */
    private JPanel dies;
    private JLabel dom;
    private JLabel jue;
    private JLabel labelData;
    private JLabel lun;
    private JLabel mar;
    private JButton mesAbant;
    private JButton mesArrere;
    private JLabel mie;
    private JPanel noms;
    private JLabel sab;
    private JLabel vie;

    /**
     * initComponents must run first because iniciaCalendari writes to the labels and panel it
     * creates.
     */
    public Vista() {
        initComponents();
        iniciaCalendari();
        repaint();
    }

    /**
     * this() already built the grid without notes; it is built again here once the loader for the
     * club exists, so note marks appear.
     */
    public Vista(int club) {
        this();
        this.club = club;
        notes = new Notes(club, mes, any);
        iniciaCalendari();
        repaint();
    }
    // Construye la visual de la vista

    private void initComponents() {
        anyArrere = new javax.swing.JButton();
        mesArrere = new javax.swing.JButton();
        labelData = new javax.swing.JLabel();
        mesAbant = new javax.swing.JButton();
        anyAbant = new javax.swing.JButton();
        dies = new javax.swing.JPanel();
        noms = new javax.swing.JPanel();
        lun = new javax.swing.JLabel();
        mar = new javax.swing.JLabel();
        mie = new javax.swing.JLabel();
        jue = new javax.swing.JLabel();
        vie = new javax.swing.JLabel();
        sab = new javax.swing.JLabel();
        dom = new javax.swing.JLabel();
        // Minimum sizes of 1x1 on the child components let the 320x200 panel shrink without the
        // layout refusing to fit them.
        setMinimumSize(new java.awt.Dimension(320, 200));
        setPreferredSize(new java.awt.Dimension(320, 200));
        anyArrere.setText("<<");
        anyArrere.setMinimumSize(new java.awt.Dimension(1, 1));
        anyArrere.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                anyArrereActionPerformed(evt);
            }
        });
        mesArrere.setText("<");
        mesArrere.setMinimumSize(new java.awt.Dimension(1, 1));
        mesArrere.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mesArrereActionPerformed(evt);
            }
        });
        labelData.setHorizontalAlignment(SwingConstants.CENTER);
        labelData.setText("Data");
        labelData.setMinimumSize(new java.awt.Dimension(1, 1));
        mesAbant.setText(">");
        mesAbant.setMinimumSize(new java.awt.Dimension(1, 1));
        mesAbant.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mesAbantActionPerformed(evt);
            }
        });
        anyAbant.setText(">>");
        anyAbant.setMinimumSize(new java.awt.Dimension(1, 1));
        anyAbant.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                anyAbantActionPerformed(evt);
            }
        });
        // This empty gap layout is only a placeholder; iniciaCalendari replaces it with a
        // GridLayout on every rebuild.
        GroupLayout diesLayout = new GroupLayout(dies);
        dies.setLayout(diesLayout);
        diesLayout.setHorizontalGroup(diesLayout.createParallelGroup(Alignment.LEADING).addGap(0, 0, Short.MAX_VALUE));
        diesLayout.setVerticalGroup(diesLayout.createParallelGroup(Alignment.LEADING).addGap(0, 151, Short.MAX_VALUE));
        lun.setHorizontalAlignment(SwingConstants.CENTER);
        lun.setText("lun.");
        lun.setMinimumSize(new java.awt.Dimension(1, 1));
        mar.setHorizontalAlignment(SwingConstants.CENTER);
        mar.setText("mart.");
        mar.setMinimumSize(new java.awt.Dimension(1, 1));
        mie.setHorizontalAlignment(SwingConstants.CENTER);
        mie.setText("mier.");
        mie.setMinimumSize(new java.awt.Dimension(1, 1));
        jue.setHorizontalAlignment(SwingConstants.CENTER);
        jue.setText("jue.");
        jue.setMinimumSize(new java.awt.Dimension(1, 1));
        vie.setHorizontalAlignment(SwingConstants.CENTER);
        vie.setText("vie.");
        vie.setMinimumSize(new java.awt.Dimension(1, 1));
        sab.setHorizontalAlignment(SwingConstants.CENTER);
        sab.setText("sab.");
        sab.setMinimumSize(new java.awt.Dimension(1, 1));
        dom.setHorizontalAlignment(SwingConstants.CENTER);
        dom.setText("dom.");
        dom.setMinimumSize(new java.awt.Dimension(1, 1));
        GroupLayout nomsLayout = new GroupLayout(noms);
        noms.setLayout(nomsLayout);
        // The seven header labels share the width equally, Monday first, matching the 1 to 7
        // Monday-to-Sunday numbering returned by Calendari.primerDiaMes.
        nomsLayout.setHorizontalGroup(nomsLayout.createParallelGroup(Alignment.LEADING).addGroup(nomsLayout.createSequentialGroup().addComponent(lun, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(mar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(mie, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jue, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(vie, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(sab, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(dom, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        nomsLayout.setVerticalGroup(nomsLayout.createParallelGroup(Alignment.LEADING).addGroup(nomsLayout.createParallelGroup(Alignment.BASELINE).addComponent(lun, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(mar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(mie, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(vie, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(sab, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(dom, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(anyArrere, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(mesArrere, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(labelData, GroupLayout.DEFAULT_SIZE, 108, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(mesAbant, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(anyAbant, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addComponent(noms, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(dies, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(anyArrere, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(mesArrere, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(labelData, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(mesAbant, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(anyAbant, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(noms, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(dies, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    }
//funciones aux para los botones

    private void anyArrereActionPerformed(ActionEvent evt) {
        // The month is kept, so going back a year from March 2024 shows March 2023.
        any--;
        // Notes starts its own load thread in its constructor, so iniciaCalendari below may block
        // until it finishes.
        notes = new Notes(club, mes, any);
        iniciaCalendari();
        repaint();
    }

    private void mesArrereActionPerformed(ActionEvent evt) {
        mes--;
        if (mes < Calendar.JANUARY) {//comprueba si el mes baja de 0, si es asi
            mes = Calendar.DECEMBER;//saltamos a diciembre del año anterior
            any--;
        }
        // Runs after the wrap, so the loader queries the corrected month and year, for example
        // December 2023 after January 2024.
        notes = new Notes(club, mes, any);
        iniciaCalendari();
        dies.repaint();
    }

    private void mesAbantActionPerformed(ActionEvent evt) {
        mes++;
        if (mes > Calendar.DECEMBER) {//comprobar si el mes pasa de diciembre
            mes = Calendar.JANUARY; //si es asi entonces empezamos en enero del año siguiente
            any++;
        }
        notes = new Notes(club, mes, any);
        iniciaCalendari();
        dies.repaint();
    }

    private void anyAbantActionPerformed(ActionEvent evt) {
        // The month stays the same; only the year advances, with no wrap needed.
        any++;
        notes = new Notes(club, mes, any);
        iniciaCalendari();
        dies.repaint();
    }

    /**
     * Rellena los datos del calendario
     */
    private void iniciaCalendari() {
        //obtenemos los nombres de los dias de la semana
        lun.setText(Calendari.diaSemanaC(1));
        // diaSemanaC(n) reads day n of October 2012, whose first day was a Monday, so 1 to 7 give
        // Monday to Sunday short names in the default locale.
        mar.setText(Calendari.diaSemanaC(2));
        mie.setText(Calendari.diaSemanaC(3));
        jue.setText(Calendari.diaSemanaC(4));
        vie.setText(Calendari.diaSemanaC(5));
        sab.setText(Calendari.diaSemanaC(6));
        dom.setText(Calendari.diaSemanaC(7));
        //Limpiamos el panel
        dies.removeAll();
        //Cambiamos el titulo con el mes y el año mostrados
        labelData.setText(Calendari.mesL(mes) + " " + any);
        // Weekday of the first day as 1 for Monday up to 7 for Sunday; Calendar's Sunday value 1
        // becomes 7 and Monday value 2 becomes 1.
        int primer = Calendari.primerDiaMes(mes, any);
        //inicializamos el layout de dias del frame dependiendo del mes
        if ((primer == 7 && Calendari.maxDiasMes(mes, any) >= 30) || (primer >= 6 && Calendari.maxDiasMes(mes, any) > 30)) {
            // Six rows are needed when blanks plus days exceed 35: a Saturday start leaves 5
            // blanks, and 5 + 31 = 36; a Sunday start leaves 6 blanks, and 6 + 30 = 36.
            dies.setLayout(new GridLayout(6, 7));
        } else {
            // Rows 0 keeps the 7 columns; a GridLayout with both set works the columns out of the
            // rows, and February's 29 or 30 cells would give 6. Those cells still fill 5 rows.
            dies.setLayout(new GridLayout(0, 7));
        }

        //colocamos los huecos vacios antes del primer dia del mes
        for (int i = 1; i < primer; i++) {

            // One blank per weekday before the first, so a month starting on Wednesday (primer 3)
            // gets 2 blanks and day 1 falls in the third column.
            dies.add(new JLabel());
        }
        //crearemos tantos botones como dias tenga el mes
        for (int dia = 1; dia <= Calendari.maxDiasMes(mes, any); dia++) {
            // The button text is the day number alone; eventoDia parses it back with
            // Integer.parseInt to find the day.
            JButton boto = new JButton(String.valueOf(dia));
            boto.setHorizontalTextPosition(SwingConstants.CENTER);
            boto.setMinimumSize(new Dimension(1, 1));
            //marcamos el dia actual
            if (dia == Calendari.diaMes() && mes == Calendari.mesNum() && any == Calendari.anyo()) {
                // Only the button for today's date, with the same day, month and year as now, is
                // painted red.
                boto.setBackground(Color.red);
            }
            // The wait below happens only on the first day of the loop; once the loader is ready
            // or has stopped, later days skip it.
            if (notes != null) {
                //Espera hasta que notes cargue todos los datos
                while (!notes.isReady() && notes.isAlive()) {
                    // Polls every 100 ms on the calling thread. It returns once the load thread has
                    // finished all 31 queries, or has ended without them when the connection fails.
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException ex) {
                    }
                }
                // Notes keeps a list per day indexed 1 to 31, so the day number is used directly
                // as the index.
                if (notes.isNota(dia)) {
                    //marca el dia con nota
                    boto.setBorder(new LineBorder(Color.blue, 3));
                    // Only the first note of the day is shown as the tooltip even if the list
                    // holds more than one.
                    boto.setToolTipText(notes.getNotes(dia).get(0).toString());
                }
            }
            //el evento de los botones es comun
            boto.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // All day buttons share one handler, which tells them apart by the event
                    // source.
                    eventoDia(e);
                }
            });
            // Buttons follow the blanks in the grid, so each one lands under its weekday column.
            dies.add(boto);
        }
        //Si ultimo dia del mes o dia primero del mes son 1 entonces insertamos una etiqueta vacia la ultima
        if (Calendari.ultimoDiaMes(mes, any) == 1 || Calendari.primerDiaMes(mes, any) == 1) {
            // One extra empty cell is added when the month starts or ends on a Monday.
            //agregamos el label
            dies.add(new JLabel(""));
        }
        //Recolocamos los botones nuevos del panel
        dies.revalidate();
    }

    /**
     * Evento boton de dia
     *
     * @param e
     */
    protected void eventoDia(java.awt.event.ActionEvent e) {
        // The source is always a day button, since eventoDia is attached only to the buttons built
        // in iniciaCalendari.
        JButton boto = (JButton) e.getSource();
        // Dialog title text built from day, month name in the default locale and year, for example
        // "5 marzo 2024" in a Spanish locale.
        String data = boto.getText() + " " + Calendari.mesL(mes) + " " + any;
        // Days with a note carry a blue LineBorder, whose corners are not rounded, so
        // isBorderOpaque reports true and the note is shown instead of asking for a new one.
        if (boto.getBorder().isBorderOpaque()) {
            JOptionPane.showMessageDialog(null,
                    notes.getNotes(Integer.parseInt(boto.getText())).get(0).toString(),
                    data,
                    JOptionPane.INFORMATION_MESSAGE);
        } else {
            // A null result means the dialog was cancelled, and nothing is saved or marked.
            String nota = JOptionPane.showInputDialog(null, "", "Nota de " + data, JOptionPane.PLAIN_MESSAGE);
            if (nota != null) {
                try {
                    // The constructor can throw noHayInternet before the thread starts; in that
                    // case nothing is saved and the day is not marked.
                    GuardaNotes guardar = new GuardaNotes(club, Integer.parseInt(boto.getText()), mes, any, nota);
                    // The insert runs on its own thread, so a failed save is only reported on the
                    // error stream while the day below is still marked as having a note.
                    guardar.start();
                    // Without a club notes is null, and the day is saved but not marked.
                    if (notes != null) {
                        // Updating the loaded list and border right away means the next click on
                        // this day shows the note without reloading the month.
                        notes.setNota(Integer.parseInt(boto.getText()), nota);
                        boto.setToolTipText(nota);
                        boto.setBorder(new LineBorder(Color.blue, 3));
                    }
                } catch (noHayInternet ex) {
                    // The exception itself is passed as the message, so the dialog shows its text
                    // form.
                    JOptionPane.showConfirmDialog(null, ex, "Error!", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE);
                }
            }
        }
    }

    /**
     * Set a Club
     *
     */
    public void setClub(int club) {
        // Replaces the loader for the new club at the current month and rebuilds the grid; unlike
        // the navigation handlers, no repaint is requested afterwards.
        this.club = club;
        notes = new Notes(club, mes, any);
        iniciaCalendari();
    }
}
