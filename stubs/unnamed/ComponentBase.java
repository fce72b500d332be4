// Stand-in for the bar-chart library's chart component (axis, legend, description): its text
// colour (d) and text size in dp (set by a).
package unnamed;

import android.graphics.Color;

public class ComponentBase {
    public int d = Color.BLACK;
    public float textSize = 10f;

    public void a(float size) {
        textSize = size;
    }
}
