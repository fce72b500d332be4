// Stand-in for the bar-chart library's x axis: label count (i, forced when j), label rotation in
// degrees (r) and label formatter (e).
package unnamed;

public class XAxis extends ComponentBase {
    public boolean j;
    public int i = 6;
    public float r;
    public ValueFormatter e;
}
