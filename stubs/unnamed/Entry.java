// Stand-in for the bar-chart library's entry: y value (a), attached data (b), x value (c).
package unnamed;

public class Entry {
    public float a;
    public Object b;
    public float c;
}
