package MitaRen;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Ayuda de los tests: guarda y carga notas con las clases del proyecto, y
 * lee o borra las filas de agenda de un club de prueba
 */
class Agenda {

    static final int CLUB = 9901;
    static final int ALTRE = 9902;

    static void guarda(int club, int dia, int mes, int any, String nota) throws noHayInternet {
        new GuardaNotes(club, dia, mes, any, nota).run();
    }

    static Notes carrega(int club, int mes, int any) throws InterruptedException {
        Notes notes = new Notes(club, mes, any);
        notes.join();
        return notes;
    }

    private static Connection connecta() throws Exception {
        Properties props = new Properties();
        props.load(Agenda.class.getResourceAsStream("/conexio.properties"));
        return DriverManager.getConnection(props.getProperty("url"),
                props.getProperty("usuari"), props.getProperty("contrasenya"));
    }

    static void esborra(int club) throws Exception {
        try (Connection c = connecta(); PreparedStatement ps = c.prepareStatement("DELETE FROM agenda WHERE club = ?")) {
            ps.setInt(1, club);
            ps.executeUpdate();
        }
    }

    /**
     * Las filas del club como "fecha nota", por fecha
     */
    static List<String> files(int club) throws Exception {
        List<String> files = new ArrayList<>();
        try (Connection c = connecta(); PreparedStatement ps = c.prepareStatement("SELECT fecha, nota FROM agenda WHERE club = ? ORDER BY fecha")) {
            ps.setInt(1, club);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                files.add(rs.getString(1) + " " + rs.getString(2));
            }
        }
        return files;
    }
}
