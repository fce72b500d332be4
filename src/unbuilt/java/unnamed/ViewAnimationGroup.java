/*
 * Groups view animators so they start and cancel together. start2 copies the group's delay,
 * interpolator and listener adapter onto each animator's view before starting it. The started flag
 * makes repeated start2 or cancel calls do nothing until the state flips.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public final class ViewAnimationGroup {
    public final ArrayList animators = new ArrayList<>();
    public final ListenerAdapter listenerAdapter = new ListenerAdapter(this);
    /**
     * -1 means no delay was set; only values of 0 or more are pushed to the animators.
     */
    public long startDelay = -1;
    public AnimationListener listener;
    public Interpolator interpolator;
    public boolean started;

    public final void cancel() {

        if (!started)
            return;

        ArrayList animators = this.animators;
        int size = animators.size();
        int index = 0;

        while (index < size) {
            Object element = animators.get(index);
            index++;
            ((ViewAnimator) element).cancel();
        }

        started = false;
    }

    public final void start2() {
        if (started)
            return;

        ArrayList animators = this.animators;
        int size = animators.size();
        int index = 0;

        while (index < size) {
            Object element = animators.get(index);
            index++;
            ViewAnimator va = (ViewAnimator) element;
            if (startDelay >= 0L) {
                va.setStartDelay(startDelay);
            }

            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                // The interpolator is set on the view's animator directly, and views whose viewRef
                // yields null are skipped.
                View view = (View) va.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }

            if (listener != null) {
                // Animators get the shared adapter rather than the listener itself, and only when
                // a listener is set.
                va.setListener(listenerAdapter);
            }

            View v = (View) va.viewRef.get();
            if (v != null) {
                v.animate().start();
            }
        }

        this.started = true;
    }
}
