/*
 * Reports whether an optional CancellationSignal has been canceled, logging which case applied; a
 * null signal counts as not canceled.
 */
package unnamed;

import android.os.CancellationSignal;
import android.util.Log;

public final class CancellationChecks {
    public static boolean isCanceled(CancellationSignal cancellationSignal) {
        if (cancellationSignal != null) {
            if (cancellationSignal.isCanceled()) {
                Log.i("PlayServicesImpl", "the flow has been canceled");
                return true;
            }
            return false;
        }
        Log.i("PlayServicesImpl", "No cancellationSignal found");
        return false;
    }
}
