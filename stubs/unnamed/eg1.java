// Stand-in for the bar-chart library's point (the offset of a data set's icons; unused here).
package unnamed;

public final class eg1 {
    public float a;
    public float b;

    public eg1(int value) {
        a = value;
        b = value;
    }
}
