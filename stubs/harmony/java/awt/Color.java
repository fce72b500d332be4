// Stand-in for the colour class of the Android port of iText 2 (package harmony.java.awt). Built
// on java.awt.Color, which the com.lowagie iText 2.1.7 classes take.
package harmony.java.awt;

public class Color extends java.awt.Color {
    public static final Color WHITE = new Color(255, 255, 255);

    public Color(int r, int g, int b) {
        super(r, g, b);
    }
}
