/*
 * Float property adapter whose kind picks the target. Kind 0 drives a db0 drawable, and any other
 * kind reads and writes a MaterialButton through its static helpers. For the drawable the stored
 * fraction is exposed multiplied by 10000, and each write can start an animation when the value
 * moves into or out of a band.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.LinearInterpolator;

import com.google.android.material.button.MaterialButton;

import bramevik.prophet.astrology.english.R;

public final class ValueAnimatorAdapter extends m04 {
    public final byte kind;

    public ValueAnimatorAdapter(byte kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final float g(Object object) {
        switch (kind) {
            case 0:
                db0 drawableWrapper = (db0) object;
                // A stored fraction of 0.25 is reported as 2500.
                return drawableWrapper.H.b * 10000.0F;
            default:
                return MaterialButton.b(((MaterialButton) object));
        }
    }

    @Override
    public final void n(Object object, float value) {
        switch (kind) {
            case 0:
                db0 drawableWrapper = (db0) object;
                gf0 state = drawableWrapper.H;
                // The write is the inverse of g: a value of 5000 stores 0.5 and redraws right
                // away.
                state.b = value / 10000.0F;
                drawableWrapper.invalidateSelf();

                // Truncating means a value of 1999.9 is tested as 1999 against the band below.
                int i = (int) value;
                xr indicatorSpec = drawableWrapper.b;
                if (indicatorSpec.a(true)) {
                    Context context = drawableWrapper.a;
                    // The animator is built lazily, once per drawable, and runs 0 to 1 over 500
                    // ms. A null interpolator on ValueAnimator means linear timing, so easing
                    // comes from O and P through N.
                    if (drawableWrapper.M == null) {
                        LinearInterpolator interpolator = s6.a;
                        drawableWrapper.O = d84.k(context, R.attr.motionEasingStandardInterpolator, interpolator);
                        drawableWrapper.P = d84.k(context, R.attr.motionEasingEmphasizedAccelerateInterpolator, interpolator);
                        ValueAnimator va = new ValueAnimator();
                        drawableWrapper.M = va;
                        va.setDuration(500L);
                        drawableWrapper.M.setFloatValues(0.0F, 1.0F);
                        drawableWrapper.M.setInterpolator(null);
                        drawableWrapper.M.addUpdateListener(new bb0(drawableWrapper, (byte) 0));
                    }

                    float t;
                    // The band is [o*10000, p*10000], both ends included. With o=0.2 and p=0.8, a
                    // value of 5000 gives t=1, and 9000 gives t=0.
                    if ((float) i >= indicatorSpec.o * 10000.0F && (float) i <= indicatorSpec.p * 10000.0F) {
                        t = 1.0F;
                    } else {
                        t = 0.0F;
                    }
                    // Only a change of t restarts motion: any running animation is cancelled
                    // first, then entering the band plays forward with the standard easing and
                    // leaving it reverses with the accelerate easing.
                    if (t != drawableWrapper.I) {
                        if (drawableWrapper.M.isRunning()) {
                            drawableWrapper.M.cancel();
                        }
                        drawableWrapper.I = t;
                        if (t == 1.0F) {
                            drawableWrapper.N = drawableWrapper.O;
                            drawableWrapper.M.start();
                        } else {
                            drawableWrapper.N = drawableWrapper.P;
                            drawableWrapper.M.reverse();
                        }
                    } else if (!drawableWrapper.M.isRunning()) {
                        state.d = t;
                        drawableWrapper.invalidateSelf();
                    }
                }
                return;
            default:
                MaterialButton.c(((MaterialButton) object), value);
        }
    }
}
