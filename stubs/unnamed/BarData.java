// Stand-in for the bar-chart library's bar data: y max/min (a, b), x max/min (c, d), left and right
// axis max/min (e-h), the data sets (i) and the bar width in x units (j).
package unnamed;

import java.util.ArrayList;

public class BarData {
    public float a;
    public float b;
    public float c;
    public float d;
    public float e;
    public float f;
    public float g;
    public float h;
    public ArrayList i = new ArrayList();
    public float j = 0.85f;

    /** Works out the extremes over the data sets. */
    public void a() {
        a = -Float.MAX_VALUE;
        b = Float.MAX_VALUE;
        c = -Float.MAX_VALUE;
        d = Float.MAX_VALUE;
        for (Object item : i) {
            BarDataSet set = (BarDataSet) item;
            set.a();
            a = Math.max(a, set.p);
            b = Math.min(b, set.q);
            c = Math.max(c, set.r);
            d = Math.min(d, set.s);
        }
        e = a;
        f = b;
        g = a;
        h = b;
    }

    public BarDataSet b(int index) {
        return (BarDataSet) i.get(index);
    }

    public int c() {
        return i.size();
    }
}
