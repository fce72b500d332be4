// Stand-in for Google Play Billing: the billing client the chart screens observe and refresh (the
// same connection as BillingConnection under the name those screens use).
package unnamed;

public class BillingClient extends BillingConnection {
    public void refreshPurchases() {
        refresh();
    }
}
