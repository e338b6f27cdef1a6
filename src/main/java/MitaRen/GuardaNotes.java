package MitaRen;

/**
 * Guarda una nota en la BD
 */
public class GuardaNotes extends Thread {

    /**
     * The connection is made while the object is built. A failure therefore reaches the caller as
     * noHayInternet from the constructor, not from run().
     */
    private Conexio conn = new Conexio();
    private int dia;
    private int mes;
    private int any;
    private int club;
    private String nota;

    GuardaNotes(int club, int dia, int mes, int any, String nota) throws noHayInternet { //Constructor
        this.club = club;
        this.dia = dia;
        this.mes = mes;
        this.any = any;
        this.nota = nota;
    }

    @Override
    public void run() {
        String[] nomCols = {"club", "fecha", "nota"};
        // Each column gets a single value. The date is written as year/month/day with no padding
        // and mes is 0-based, so mes 2 gives for example 2024/3/5.
        String[][] valors = {{club + ""}, {any + "/" + (mes + 1) + "/" + dia}, {nota}};
        // Exactly one inserted row counts as success. Anything else is only reported on stderr.
        if (conn.Insert("agenda", nomCols, valors) != 1) {
            System.err.println("La nota no se a guardado en la agenda!");
        }
    }
}
