package unnamed;

/** Counts of one customer sync (CustomerSync.syncCustomers). */
public final class SyncResult {
    /** Customers written to the cloud. */
    public int added;
    /** Customers taken from the cloud into the local store. */
    public int updated;
    /** Customers removed, locally or from the cloud. */
    public int removed;
}
