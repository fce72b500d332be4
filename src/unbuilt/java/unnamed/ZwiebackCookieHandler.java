/*
 * UnaryFunction whose behaviour is chosen by a kind byte. Kind 0 casts the target to
 * CancellationTokenSource, cancels it and returns EmptyResult.INSTANCE. Any other kind logs a
 * debug message and returns the target cast to CookieResult.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.CancellationTokenSource;

public final class ZwiebackCookieHandler implements UnaryFunction {
    public final byte kind;
    public final Object target;

    public ZwiebackCookieHandler(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((CancellationTokenSource) this.target).cancel();
                return EmptyResult.INSTANCE;
            default:
                Log.d("ZwiebackCookieClient", "Zwieback cookie set successfully.");
                return (CookieResult) this.target;
        }
    }
}
