// Stand-in for Google Play Billing: the billing connection the main menu observes and refreshes.
// It follows the activity's lifecycle; with no Play Store there are never purchases to report.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class BillingConnection implements LifecycleEventObserver {

    /** Queries the owned purchases: none here, so the owned states stay as they are. */
    public void refresh() {
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            refresh();
        }
    }
}
