/*
 * Handles a dialog click by marking every selected customer deleted through the list view's
 * repository. It then shows a count toast, refreshes the list and, when syncOnFinish is set,
 * starts a customer sync. The which argument is ignored, so any button wired to this listener
 * removes them.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import bramevik.prophet.astrology.english.cloud.Customer;
import bramevik.prophet.astrology.english.cloud.CustomerListView;

public final class DuplicateCustomerRemover implements DialogInterface.OnClickListener {
    public final CustomerListView listView;
    public final ArrayList selectedCustomers;
    public final boolean syncOnFinish;

    public DuplicateCustomerRemover(CustomerListView listView, ArrayList selectedCustomers, boolean syncOnFinish) {
        this.listView = listView;
        this.selectedCustomers = selectedCustomers;
        this.syncOnFinish = syncOnFinish;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        ExecutorService executor = CustomerListView.syncExecutor;
        ArrayList customers = this.selectedCustomers;
        int count = customers.size();
        int index = 0;
        // The count is read once before the loop, so the list must not change while the loop runs.
        while (index < count) {
            Customer customer = (Customer) customers.get(index);
            index++;
            this.listView.repository.markDeleted(customer.getCustomerID());
        }
        int size = this.selectedCustomers.size();
        // One customer gives "1 duplicate removed" and three give "3 duplicates removed", while an
        // empty list gives "0 duplicates removed".
        String plural = size == 1 ? "1 duplicate" : size + " duplicates";
        Toast.makeText(this.listView, plural + " removed", 0).show();
        this.listView.refreshList();
        if (this.syncOnFinish) {
            this.listView.syncCustomers(null);
        }
    }
}
