// Stand-in for the bar-chart library's point (the offset of a data set's icons; icons are not
// drawn here).
package unnamed;

public final class eg1 {
    public eg1(int value) {
    }
}
