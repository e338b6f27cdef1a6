import javax.swing.JFrame;
import MitaRen.Vista;

/**
 * Ejemplo: una ventana con el calendario del club indicado en el argumento
 */
public class Exemple {

    public static void main(String[] args) {
        JFrame finestra = new JFrame("MitaRen");
        finestra.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        finestra.add(new Vista(Integer.parseInt(args[0])));
        finestra.setSize(560, 320);
        finestra.setVisible(true);
    }
}
