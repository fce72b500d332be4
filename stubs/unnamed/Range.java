// Stand-in for the bar-chart library's range of one stacked value on the y axis.
package unnamed;

public final class Range {
    public final float from;
    public final float to;

    public Range(float from, float to) {
        this.from = from;
        this.to = to;
    }
}
