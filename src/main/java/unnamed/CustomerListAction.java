package unnamed;

import bramevik.prophet.astrology.english.cloud.CustomerListView;

/** Work run on the customer list later: 0 after the account changes, 1 after a sync. */
public final class CustomerListAction implements Runnable {
    public final byte kind;
    public final CustomerListView view;

    public CustomerListAction(CustomerListView view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                view.removeDuplicateCustomers();
                return;
            default:
                view.refreshList();
        }
    }
}
