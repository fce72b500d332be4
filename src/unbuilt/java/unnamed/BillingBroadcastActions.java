/*
 * Reading either constant initializes the interface, which passes three billing broadcast action
 * names, each paired with its BillingActionType, to KeyValueTable.create; the flag is then always
 * true.
 */
package unnamed;

public interface BillingBroadcastActions {
	int ZERO = zero();

	static int zero() { return 0; }

	boolean actionsRegistered = registerActions();

	static boolean registerActions() {
		KeyValueTable.create(3, new Object[]{
				"com.android.vending.billing.PURCHASES_UPDATED", BillingActionType.PURCHASES_UPDATED_ACTION,
				"com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED", BillingActionType.LOCAL_PURCHASES_UPDATED_ACTION,
				"com.android.vending.billing.ALTERNATIVE_BILLING", BillingActionType.ALTERNATIVE_BILLING_ACTION
		}, null);
		return true;
	}
}
