// Stand-in for the bar-chart library's legend: form (f; 5 is a circle, else a square), form size
// in dp (g), and the space between entries (h) and rows (i) in dp.
package unnamed;

public class Legend extends ComponentBase {
    public static final int CIRCLE = 5;

    public int f = 4;
    public float g = 8f;
    public float h = 6f;
    public float i;
}
