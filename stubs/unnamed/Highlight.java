// Stand-in for the bar-chart library's highlight: the tapped bar's x and y, its data set and the
// stacked value tapped (-1 for none).
package unnamed;

public final class Highlight {
    public final float x;
    public final float y;
    public final int dataSetIndex;
    public final int stackIndex;

    public Highlight(float x, float y, int dataSetIndex, int stackIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
        this.stackIndex = stackIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    public int getStackIndex() {
        return stackIndex;
    }
}
