/*
 * Gives the subscription rows two actions over the billing repository: checking ownership from the
 * product's current state value, and starting a purchase from the held activity.
 */
package unnamed;

import android.app.Activity;

/** The subscription rows' actions: whether a product is owned, and buying it. */
public final class InventoryActions {
    public final Activity activity;
    public final BillingRepository repository;

    public InventoryActions(Activity activity, BillingRepository repository) {
        this.activity = activity;
        this.repository = repository;
    }

    public final boolean isOwned(String productId) {
        Boolean owned = repository.skuState(productId).getValue();
        // A state that is not known yet (null) counts as not owned.
        return owned != null && owned;
    }

    public final void buy(String productId) {
        repository.launchBillingFlow(activity, productId);
    }
}
