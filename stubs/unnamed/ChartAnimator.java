// Stand-in for the bar-chart library's animator: the phase (0-1) the bars are drawn at, animated
// by an ObjectAnimator on "phaseY"; a is the update listener that redraws the chart.
package unnamed;

import android.animation.ValueAnimator;

public class ChartAnimator {
    public final ValueAnimator.AnimatorUpdateListener a;
    private float phaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        a = listener;
    }

    public float getPhaseY() {
        return phaseY;
    }

    public void setPhaseY(float phase) {
        phaseY = Math.max(0f, Math.min(1f, phase));
    }
}
