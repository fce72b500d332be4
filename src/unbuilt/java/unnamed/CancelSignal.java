/*
 * Carries the cancellation exception behind a cancel, which may be null.
 * CancellationFlags.withCauses is read only once, when the class loads. While that flag is on,
 * both shared cause-less instances stay null.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelSignal {
    public static CancelSignal primaryCauseless;
    public static CancelSignal secondaryCauseless;
    public final Throwable cause;

    // shared instances without a cause are only kept when causes are not generated
    static {
        if (CancellationFlags.withCauses) {
            primaryCauseless = null;
            secondaryCauseless = null;
        } else {
            primaryCauseless = new CancelSignal(null);
            secondaryCauseless = new CancelSignal(null);
        }
    }

    public CancelSignal(CancellationException cancellationException) {
        this.cause = cancellationException;
    }
}
