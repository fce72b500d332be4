// Stand-in for the bar-chart library's entry: y value (a), attached data (b), x value (c).
package unnamed;

public class Entry {
    public float a;
    public Object b;
    public float c;

    public float getX() {
        return c;
    }

    public float getY() {
        return a;
    }

    public Object getData() {
        return b;
    }
}
