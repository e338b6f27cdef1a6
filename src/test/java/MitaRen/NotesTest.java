package MitaRen;

import static MitaRen.Agenda.ALTRE;
import static MitaRen.Agenda.CLUB;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;

public class NotesTest {

    @Before
    public void buida() throws Exception {
        Agenda.esborra(CLUB);
        Agenda.esborra(ALTRE);
    }

    // Guardar una nota con el mes real en la fecha SQL: diciembre (11) es 12 y enero (0) es 01
    @Test
    public void guardaNotaAmbDataReal() throws Exception {
        Agenda.guarda(CLUB, 5, 11, 2026, "Nadal");
        Agenda.guarda(CLUB, 5, 0, 2027, "Reis");
        assertEquals(Arrays.asList("2026-12-05 Nadal", "2027-01-05 Reis"), Agenda.files(CLUB));
    }

    // Notes carga las notas del club en el mes, no las de otro club ni las de otro mes
    @Test
    public void carregaMes() throws Exception {
        Agenda.guarda(CLUB, 5, 1, 2028, "Assemblea");
        Agenda.guarda(CLUB, 29, 1, 2028, "Dia de traspas");
        Agenda.guarda(ALTRE, 6, 1, 2028, "Sopar");
        Notes notes = Agenda.carrega(CLUB, 1, 2028);
        assertTrue(notes.isReady());
        assertEquals("Assemblea", notes.getNotes(5).get(0));
        assertTrue(notes.isNota(29));
        assertFalse(notes.isNota(6));
        assertEquals(32, notes.getNotes().length);
        notes.setNota(6, "Nova");
        assertTrue(notes.isNota(6));

        Notes buit = Agenda.carrega(CLUB, 2, 2028);
        for (int dia = 1; dia <= 31; dia++) {
            assertFalse(buit.isNota(dia));
        }
    }

    // Insert: una fila por valor de cada columna; un error no da las filas pedidas
    @Test
    public void insertaFiles() throws Exception {
        String[] cols = {"club", "fecha", "nota"};
        Conexio conn = new Conexio();
        assertEquals(2, conn.Insert("agenda", cols, new String[][]{{CLUB + "", CLUB + ""}, {"2027/3/1", "2027/3/2"}, {"a", "b"}}));
        assertEquals(0, conn.Insert("agenda", cols, new String[][]{{"club"}, {"2027/3/3"}, {"c"}}));
        assertEquals(Arrays.asList("2027-03-01 a", "2027-03-02 b"), Agenda.files(CLUB));
    }
}
