package unnamed;

import bramevik.prophet.astrology.english.cloud.Customer;

/** A stored customer row with its sync flags (CustomerDatabaseHelper.listAllRecords). */
public final class CachedCustomer {
    public final Customer customer;
    /** 1 in the dirty column: a local change not yet pushed to the cloud. */
    public final boolean dirty;
    public final boolean deleted;

    public CachedCustomer(Customer customer, boolean dirty, boolean deleted) {
        this.customer = customer;
        this.dirty = dirty;
        this.deleted = deleted;
    }
}
