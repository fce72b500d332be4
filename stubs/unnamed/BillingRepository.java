// Stand-in for Google Play Billing: the app's billing repository (the TrivialDrive-style repository
// the screens reach through AstrologyApplication). There is no Play Store here, so every product
// answers unpaid and a purchase is refused.
package unnamed;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

public class BillingRepository {
    /** The products the app offers: lifetime, yearly and monthly. */
    public static final String[] PRODUCTS = {"premium1", "yearly_sub1", "monthly_sub"};

    /** One data source, seen by the screens under two names. */
    public final BillingClient billingClient = new BillingClient();
    public final BillingConnection connection = billingClient;
    private final Map<String, MutableLiveData<Boolean>> owned = new HashMap<>();

    public BillingRepository() {
        for (String product : PRODUCTS) {
            owned.put(product, new MutableLiveData<>(false));
        }
    }

    /** Whether the product is owned; false here, as nothing can be bought. */
    public LiveData<Boolean> skuState(String sku) {
        return getSubscription(sku);
    }

    public LiveData<Boolean> getSubscription(String sku) {
        return owned.get(sku);
    }

    /** Starts a purchase: refused, as there is no Play Store, so nothing becomes owned. */
    public void launchBillingFlow(Activity activity, String sku) {
    }
}
