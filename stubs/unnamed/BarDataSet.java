// Stand-in for the bar-chart library's bar data set: colours (a), value colours (b), label (c),
// axis (d), highlight enabled (e), value formatter (f), legend form (g, h, i), draw values (j),
// draw icons (k), icon offset (l), value text size in px (m), visible (n), entries (o), y max/min
// and x max/min (p, q, r, s), highlight colour (t), stack size (u), shadow and border colours (v,
// w), highlight alpha (x), stack labels (y).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    public ArrayList<Integer> a;
    public ArrayList<Integer> b;
    public String c;
    public int d;
    public boolean e;
    public ValueFormatter f;
    public int g;
    public float h;
    public float i;
    public boolean j;
    public boolean k;
    public eg1 l;
    public float m;
    public boolean n;
    public List<BarEntry> o;
    public float p;
    public float q;
    public float r;
    public float s;
    public int t;
    public int u;
    public int v;
    public int w;
    public int x;
    public String[] y;

    /** Works out the y and x extremes of the entries. */
    public void a() {
        p = -Float.MAX_VALUE;
        q = Float.MAX_VALUE;
        r = -Float.MAX_VALUE;
        s = Float.MAX_VALUE;
        if (o == null) {
            return;
        }
        for (BarEntry entry : o) {
            float high = entry.d == null ? entry.a : entry.n;
            float low = entry.d == null ? entry.a : -entry.f;
            p = Math.max(p, high);
            q = Math.min(q, low);
            r = Math.max(r, entry.c);
            s = Math.min(s, entry.c);
        }
    }
}
