package MitaRen;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Classe que conecta con la BBDD con los datos de conexio.properties
 */
public class Conexio {

    private Connection conn;

    /**
     * Abre la conexion con la BBDD
     *
     * @throws noHayInternet si no se puede conectar
     */
    public Conexio() throws noHayInternet {
        Properties props = new Properties();
        try (InputStream in = Conexio.class.getResourceAsStream("/conexio.properties")) {
            props.load(in);
            conn = DriverManager.getConnection(props.getProperty("url"),
                    props.getProperty("usuari"), props.getProperty("contrasenya"));
        } catch (IOException | SQLException ex) {
            throw new noHayInternet("No se puede conectar con la base de datos: " + ex.getMessage());
        }
    }

    /**
     * Ejecuta una consulta y devuelve su resultado, que se puede recorrer
     *
     * @param sql
     * @return
     * @throws noHayInternet si la consulta falla
     */
    public ResultSet consultarResulSet(String sql) throws noHayInternet {
        try {
            return conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY).executeQuery(sql);
        } catch (SQLException ex) {
            throw new noHayInternet("Error en la consulta: " + ex.getMessage());
        }
    }

    /**
     * Inserta filas en la tabla; valors[i] tiene los valores de la columna
     * nomCols[i], uno por fila
     *
     * @param tabla
     * @param nomCols
     * @param valors
     * @return el numero de filas insertadas
     */
    public int Insert(String tabla, String[] nomCols, String[][] valors) {
        String sql = "INSERT INTO " + tabla + " (" + String.join(", ", nomCols) + ") VALUES ("
                + "?, ".repeat(nomCols.length - 1) + "?)";
        int files = 0;
        try (PreparedStatement ps = conn.prepareStatement(sql)) {
            for (int fila = 0; fila < valors[0].length; fila++) {
                for (int col = 0; col < nomCols.length; col++) {
                    ps.setString(col + 1, valors[col][fila]);
                }
                files += ps.executeUpdate();
            }
        } catch (SQLException ex) {
            System.err.println("Error al insertar en " + tabla + ": " + ex.getMessage());
        }
        return files;
    }
}
