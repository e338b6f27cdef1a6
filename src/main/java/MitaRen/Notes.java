package MitaRen;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Classe que conecta con la BBDD para coger las notas que hay en un mes
 */
public class Notes extends Thread {

    private int club;
    private int mes;
    private int any;
    private ArrayList[] notes;
    private volatile boolean rdy;

    /**
     * El constructor de la clase crea una objecto notes que guada todas las
     * notas de un mes
     *
     * @param club
     * @param mes
     * @param any
     */
    public Notes(int club, int mes, int any) { //Constructor
        this.club = club;
        this.mes = mes;
        this.any = any;
        rdy = false;
        // There are 32 slots so that the day of the month can be used as the index directly. Slot
        // 0 is never filled by the load.
        notes = new ArrayList[32];
        for (int i = 0; i < 32; i++) {
            notes[i] = new ArrayList<>();
        }
        // Loading begins on its own thread as soon as the object exists. Callers must wait for
        // isReady() before reading loaded notes.
        start();
    }

    @Override
    public void run() {
        try {
            Conexio conn = new Conexio();
            ResultSet rslst;
            // All 31 days are queried, even for shorter months; a date that does not exist just
            // returns no row. The date is zero-padded and mes is 0-based, so any 2024, mes 2, dia 5
            // gives '2024-03-05'.
            for (int dia = 1; dia <= 31; dia++) {
                rslst = conn.consultarResulSet("SELECT nota FROM agenda WHERE club = " + club
                        + " and fecha = '" + any + "-" + String.format("%02d", mes + 1) + "-"
                        + String.format("%02d", dia) + "'");
                try {
                    // Only the first row of each day is read, so the load adds at most one note
                    // per day.
                    if (rslst.first()) {
                        notes[dia].add(rslst.getString(1));
                    }
                } catch (SQLException ex) {
                    Logger.getLogger(Notes.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            // This is set only after all 31 queries have run. If the connection fails, rdy stays
            // false.
            rdy = true;
        } catch (noHayInternet ex) {
            System.err.println(ex.getMessage());
        }
    }

    /**
     * Añade una nota a la lista de notas
     *
     * @param dia
     * @param nota
     */
    public void setNota(int dia, String nota) {
        //Añade uan nota en la lista con su fecha
        notes[dia].add(nota);
    }

    /**
     * Devuelve las notas del dia indicado
     *
     * @param dia
     * @return
     */
    public ArrayList getNotes(int dia) {
        // dia must be 0 to 31, or the array access throws.
        return notes[dia];
    }

    /**
     * Devuelve un array con las listas de notas del mes indicado
     *
     * @return
     */
    public ArrayList[] getNotes() {
        return notes;
    }

    /**
     * chequea si hay nota en el dia indicado
     *
     * @param dia
     * @return
     */
    public boolean isNota(int dia) {
        if (notes[dia] != null) {
            return !(notes[dia].isEmpty());
        } else {
            return false;
        }
    }

    /**
     * Devolver el estado del objeto ready If(ready==true) Ya ha cargado todos
     * los datos.
     *
     * @return
     */
    public boolean isReady() {
        return rdy;
    }
}
