package MitaRen;

/**
 * Excepción cuando no se puede conectar con la BBDD
 */
public class noHayInternet extends Exception {

    public noHayInternet(String missatge) {
        super(missatge);
    }
}
