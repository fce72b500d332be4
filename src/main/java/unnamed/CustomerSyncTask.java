/*
 * Runs either a customer sync or a cloud wipe for the signed-in account, chosen by mode, and
 * blocks the calling thread on each Firestore wait for up to 60 seconds. The sync path calls
 * CustomerSync.syncCustomers; if the failure's cause chain holds a PERMISSION_DENIED error, it
 * fetches this account's cloud document IDs, gives changed local rows missing from them new IDs,
 * retries once and then stamps last_sync. The wipe path queries this account's Customers
 * documents, deletes them in batches of up to 450, removes each committed customer's photo, then
 * flags every local row through markAllDirty and clears last_sync.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import bramevik.prophet.astrology.english.cloud.Customer;

public final class CustomerSyncTask implements Callable {
    /**
     * 0 selects the sync path; every other value selects the wipe path.
     */
    public final byte mode;

    /**
     * Holds the last_sync timestamp, written after a successful sync and removed after a wipe.
     */
    public final SharedPreferences preferences;
    /**
     * Local customer store: it supplies the rows to sync, is re-keyed on a refused write and has
     * every row flagged after a wipe.
     */
    public final CustomerDatabaseHelper repository;

    public CustomerSyncTask(CustomerDatabaseHelper repository, SharedPreferences preferences,
                            byte mode) {
        this.mode = mode;
        this.repository = repository;
        this.preferences = preferences;
    }

    // Mode 0 syncs the local customers with the cloud; any other mode deletes this
    // account's customers from the cloud and returns how many were deleted.
    @Override
    public final Object call() throws InterruptedException, TimeoutException, ExecutionException {
        TimeUnit unit = TimeUnit.SECONDS;
        Object result = null;
        switch (mode) {
            case 0:
                try {
                    result = CustomerSync.syncCustomers(repository);
                } catch (Exception e) {
                    // Walks the cause chain so a PERMISSION_DENIED wrapped in other exceptions is
                    // still found; if the chain ends without one, the original exception is
                    // rethrown.
                    Throwable cause = e;
                    while (true) {
                        if (cause == null) {
                            throw e;
                        }
                        if (cause instanceof FirestoreError
                                && ((FirestoreError) cause).code == FirestoreErrorCode.PERMISSION_DENIED) {
                            Log.i("CustomerSync", "Write refused; giving customers from another account new IDs", e);
                            SignedInUser user = FirebaseAuth.getInstance().f;
                            if (user == null) {
                                StateErrors.throwIllegalState("Not signed in");
                                return result;
                            }
                            // Fetches the Customers documents tied to the signed-in user's uid,
                            // waiting up to 60 seconds.
                            SnapshotList snapshot = (SnapshotList) Tasks.await(FirebaseFirestore.getInstance()
                                    .collection("Customers").whereEquals(user.profile.uid, "astrologerID").fetch(), 60L, unit);
                            HashSet cloudIds = new HashSet<>();
                            SnapshotIterator documents = (SnapshotIterator) snapshot.iterator();
                            // The loop checks hasNext on the iterator held by the snapshot's
                            // source and takes items through the snapshot iterator.
                            while (((Iterator) ((IteratorHolder) documents.source).iterator).hasNext()) {
                                cloudIds.add(((CloudDocument) documents.next()).getId());
                            }
                            // Changed customers missing from this account's cloud copy belong to
                            // another account, so they get fresh IDs before retrying.
                            ArrayList entries = repository.listAllRecords();
                            int size = entries.size();
                            for (int i = 0; i < size; i++) {
                                CachedCustomer entry = (CachedCustomer) entries.get(i);
                                String customerID = entry.customer.getCustomerID();
                                // Only entries with unpushed changes that are not deleted are checked
                                // against the cloud IDs.
                                if (entry.dirty && !entry.deleted && !cloudIds.contains(customerID)) {
                                    repository.replaceCustomerId(customerID, CustomerDatabaseHelper.newCustomerId());
                                }
                            }
                            // The retry is not caught, so a second failure propagates and
                            // last_sync is left unchanged.
                            result = CustomerSync.syncCustomers(repository);
                            break;
                        }
                        cause = cause.getCause();
                    }
                }
                // Reached only after the first or the retried sync succeeded, since every other
                // failure is rethrown.
                preferences.edit().putLong("last_sync", System.currentTimeMillis()).apply();
                return result;
            default: {
                SignedInUser user = FirebaseAuth.getInstance().f;
                if (user == null) {
                    StateErrors.throwIllegalState("Not signed in");
                    return result;
                }
                SnapshotList snapshot = (SnapshotList) Tasks.await(FirebaseFirestore.getInstance()
                        .collection("Customers").whereEquals(user.profile.uid, "astrologerID").fetch(), 60L, unit);
                BatchWriter batch = FirebaseFirestore.getInstance().batch();
                SnapshotIterator documents = (SnapshotIterator) snapshot.iterator();
                // deletedCount counts every queued delete across all chunks, while batchSize
                // restarts at 0 per chunk; with 1000 documents commits happen at 450 and 900, the
                // final commit takes 100, and 1000 is returned.
                int deletedCount = 0;
                int batchSize = 0;
                ArrayList<Customer> pending = new ArrayList<>();
                while (((Iterator) ((IteratorHolder) documents.source).iterator).hasNext()) {
                    CloudDocumentBase document = (CloudDocument) documents.next();
                    // The Customer carries only the ID and imgPath, which is all the photo removal
                    // gets.
                    Customer customer = new Customer();
                    customer.setCustomerID(document.getId());
                    Object value = document.getField(FieldPathRef.of("imgPath"));
                    String imgPath;
                    if (value == null) {
                        imgPath = null;
                    } else {
                        // A non-String imgPath stops the wipe with an exception; chunks committed
                        // before it stay deleted.
                        if (!String.class.isInstance(value)) {
                            Log2.throwRuntime("Field 'imgPath' is not a ".concat(String.class.getName()));
                            return result;
                        }
                        imgPath = String.class.cast(value);
                    }
                    customer.setImgPath(imgPath);
                    // The customer's image is removed only after the batch holding its delete is
                    // committed.
                    pending.add(customer);
                    DocKey key = document.key;
                    FirebaseFirestore firestore = document.firestore;
                    // getClass throws NullPointerException if the key or the Firestore instance is
                    // null.
                    key.getClass();
                    firestore.getClass();
                    if (firestore != (FirebaseFirestore) batch.firestore) {
                        ArgumentErrors.throwIllegalArgument(
                                "Provided document reference is from a different Cloud Firestore instance.");
                        return result;
                    }
                    if (batch.committed) {
                        StateErrors.throwIllegalState(
                                "A write batch can no longer be used after commit() has been called.");
                        return result;
                    }
                    ((ArrayList) batch.mutations).add(new DeleteMutation(key, WritePrecondition.NONE));
                    deletedCount++;
                    // Commit in chunks to stay below the batch write limit.
                    if (++batchSize >= 450) {
                        Tasks.await(batch.commit(), 60L, unit);
                        deletePhotos(pending);
                        batch = FirebaseFirestore.getInstance().batch();
                        batchSize = 0;
                    }
                }
                // Commits the remaining deletes; this runs even when nothing is queued, such as
                // with zero documents or an exact multiple of 450.
                Tasks.await(batch.commit(), 60L, unit);
                deletePhotos(pending);
                // The cloud copy is gone, so local rows are flagged through markAllDirty and
                // last_sync is cleared.
                repository.markAllDirty(true);
                preferences.edit().remove("last_sync").apply();
                return deletedCount;
            }
        }
    }

    /**
     * Removes the photo of each customer in the list, then clears it so the next chunk starts
     * empty; call it only after the batch holding their deletes has committed.
     */
    private static void deletePhotos(ArrayList<Customer> pending) {
        for (Customer customer : pending) {
            CustomerSync.deletePhoto(customer);
        }
        pending.clear();
    }
}
