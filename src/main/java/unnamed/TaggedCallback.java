/*
 * Carries out a delete picked from a customer row's menu. The repository marks the customer
 * deleted by ID, a toast names them, and the list reloads.
 */
package unnamed;

import android.widget.Toast;

import bramevik.prophet.astrology.english.cloud.Customer;
import bramevik.prophet.astrology.english.cloud.CustomerListView;

/** Kind 20: deletes a customer picked from the list's row menu, then refreshes the list. */
public final class TaggedCallback implements Runnable {
    public final byte kind;
    public final CustomerListView view;
    public final Customer customer;

    public TaggedCallback(CustomerListView view, Customer customer, byte kind) {
        this.kind = kind;
        this.view = view;
        this.customer = customer;
    }

    @Override
    public final void run() {
        // The mark is made before refreshList, so the reloaded list already reflects it.
        view.repository.markDeleted(customer.getCustomerID());
        Toast.makeText(view, customer.getName() + " deleted", Toast.LENGTH_SHORT).show();
        view.refreshList();
    }
}
