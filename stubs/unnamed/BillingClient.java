// Stand-in for Google Play Billing: the billing client the chart screens observe and refresh (the
// same connection as BillingConnection under the name those screens use).
package unnamed;

public class BillingClient extends BillingConnection {
    /** Response code of a refused purchase: billing is not available on this device. */
    public static final int BILLING_UNAVAILABLE = 3;

    public void refreshPurchases() {
        refresh();
    }
}
