// Stand-in for the bar-chart library's highlight: the tapped bar's x and its data set.
package unnamed;

public final class Highlight {
    public final float x;
    public final int dataSetIndex;

    public Highlight(float x, int dataSetIndex) {
        this.x = x;
        this.dataSetIndex = dataSetIndex;
    }
}
