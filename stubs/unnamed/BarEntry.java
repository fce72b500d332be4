// Stand-in for the bar-chart library's bar entry: besides the entry's x and y, the stacked values
// (d), their ranges on the y axis (e), and the sums of the negative (f) and positive (n) values.
package unnamed;

public class BarEntry extends Entry {
    public float[] d;
    public Range[] e;
    public float f;
    public float n;
}
