// Stand-in for the bar-chart library's colour template: a set of distinct colours.
package unnamed;

import android.graphics.Color;

public final class ColorTemplate {
    public static final int[] a = {
            Color.rgb(0, 150, 136), Color.rgb(255, 152, 0), Color.rgb(63, 81, 181),
            Color.rgb(233, 30, 99), Color.rgb(76, 175, 80), Color.rgb(121, 85, 72)};

    private ColorTemplate() {
    }
}
