/*
 * Two-way sync between the local customer table and the cloud "Customers" collection for the
 * signed-in user. syncCustomers reads the user's cloud documents into a map. It then links
 * local-only rows to cloud records with the same duplicate key and decides, row by row, whether
 * the cloud copy or the local copy wins. Local winners are written through Firestore write
 * batches, with local photos uploaded to Cloud Storage first. commitBatch commits each batch and
 * then clears the dirty flags. Every remote call blocks the caller for up to 60 seconds, and any
 * failed await throws out of the sync.
 */
package unnamed;

import android.content.ContentValues;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import bramevik.prophet.astrology.english.cloud.Customer;
import bramevik.prophet.astrology.english.cloud.Gender;

/**
 * Holds only static members; it is abstract and never instantiated here.
 */
public abstract class CustomerSync {

    /**
     * A single worker thread, so submitted tasks run one at a time in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Returns the counts of added, updated and removed customers, or null when no user is signed
     * in or a batch check fails; exceptions from timed-out or failed awaits propagate.
     */
    public static SyncResult syncCustomers(CustomerDatabaseHelper dbHelper) throws InterruptedException, TimeoutException, ExecutionException {
        SignedInUser user = FirebaseAuth.getInstance().f;
        // Nothing local is touched when there is no signed-in user.
        if (user == null) { Logger2.fail("Not signed in"); return null;}

        String uid = user.info.uid;
        String Email = user.info.email;
        CollectionRef customerRef = FirebaseFirestore.getInstance().collection("Customers");

        // Fetch this astrologer's customers from the cloud
        QueryResult snapshot = (QueryResult) Tasks.await(customerRef.whereEquals(uid, "astrologerID").fetch(), 60, TimeUnit.SECONDS);
        // Cloud customers keyed by document id
        Map<String, Customer> firebaseMap = new HashMap<>();
        Iterator iterator = snapshot.iterator();
        while (true) {
            ResultIterator results = (ResultIterator) iterator;
            // The loop ends when the underlying iterator of the query result is exhausted.
            if (!((Iterator) ((IteratorHolder) results.source).iterator).hasNext()) {
                break;
            }
            ResultDocument doc = (ResultDocument) results.next();
            try {
                // A document that cannot be mapped throws a RuntimeException and is skipped by the
                // catch below, so one bad record does not stop the sync.
                Customer c = (Customer) doc.toObject(Customer.class);
                // A missing customerID is filled from the document id, because the later maps are
                // looked up by customerID.
                if (c.getCustomerID()==null ||c.getCustomerID().isEmpty()) {
                    c.setCustomerID(doc.getId());
                }
                if (c.getGender()==null) {
                    c.setGender(Gender.Unknown);
                }
                // Fall back to the timestamp when updatedAt is not set
                if (c.getUpdatedAt() == 0 && c.getTimestamp()!=null) {
                    // For example, updatedAt 0 with a timestamp gives updatedAt equal to that
                    // timestamp's epoch milliseconds.
                    c.setUpdatedAt(c.getTimestamp().getTime());
                }
                firebaseMap.put(doc.getId(), c);
            } catch (RuntimeException e) {
                Log.w("CustomerSync", "Skipping malformed customer " + doc.getId(), e);
            }
        }

        //Cloud customers by duplicate key that no local record matches by id
        List<CachedCustomer> local = dbHelper.listAllRecords();
        // Despite its name, this map holds cloud customers keyed by duplicate key; when two share
        // a key, the later one wins.
        Map<String, Customer> localMap = new HashMap<>();
        for (Customer c : firebaseMap.values()) {
            String k = CustomerDatabaseHelper.getDuplicateKey(c);
            if (k != null) localMap.put(k, c);
        }
        for (CachedCustomer cached : local) {
            // A cloud customer already matched to a local row by id is taken out, so it cannot
            // also be claimed by a different local row below.
            localMap.values().remove(firebaseMap.get(cached.customer.getCustomerID()));
        }

        //Link local-only records to their duplicates in the cloud
        for (CachedCustomer cached : local) {
            Customer c = cached.customer;
            // Deleted rows and rows whose id already exists in the cloud need no linking.
            if (cached.deleted || firebaseMap.containsKey(c.getCustomerID())) continue;
            // remove makes each cloud customer link to at most one local row.
            Customer d = localMap.remove(CustomerDatabaseHelper.getDuplicateKey(c));
            if (d == null) continue;
            // The id is changed both in the database and in memory, so the reconcile loop finds
            // the cloud copy under the new id. For example, a local row L1 whose duplicate key
            // matches cloud C9 becomes C9.
            dbHelper.replaceCustomerId(c.getCustomerID(), d.getCustomerID());
            c.setCustomerID(d.getCustomerID());
        }

        SyncResult res = new SyncResult();
        ArrayList<Customer> toInsert = new ArrayList<>();
        ArrayList<Customer> toMarkDeleted = new ArrayList<>();
        Map<String, String> oldPathByID = new HashMap<>();

        // Reconcile each local record with its cloud copy
        for (CachedCustomer cached : local) {
            Customer c = cached.customer;
            boolean dirty = cached.dirty;
            boolean del = cached.deleted;
            // Removing matches leaves only cloud-only customers in firebaseMap after this loop.
            Customer cloud = firebaseMap.remove(c.getCustomerID());
            if (cloud == null) {
                if (dirty && !del) { //add to cloud if not there
                    toInsert.add(c);
                } else {
                    // The row has no cloud copy and is either clean or deleted locally, so the row
                    // and its local photo file are dropped.
                    dbHelper.getWritableDatabase().delete("customers", "customerID = ?", new String[]{c.getCustomerID()});
                    CustomerDatabaseHelper.deleteLocalFile(c.getImgPath());
                    // Only rows that were not already marked deleted count as removed.
                    if (!del) res.removed++;
                }
            } else if (!dirty || c.getUpdatedAt() < cloud.getUpdatedAt()) {
                // A clean row with the same updatedAt is rewritten but not counted. For example,
                // local 100 against cloud 100 adds nothing, while local 100 against cloud 120
                // counts one update.
                if (dirty || c.getUpdatedAt() != cloud.getUpdatedAt()) {
                    res.updated++;
                }
                // The old local image file is dropped when the cloud copy points to a different
                // image.
                if (!Objects.equals(c.getImgPath(), cloud.getImgPath())) {
                    CustomerDatabaseHelper.deleteLocalFile(c.getImgPath());
                }
                dbHelper.insertFromRemote(cloud);
            } else if (del) {
                toMarkDeleted.add(cloud);
            } else {
                toInsert.add(c);
                // The cloud image path is kept so that a failed photo upload can leave the
                // document's current image in place.
                oldPathByID.put(c.getCustomerID(), cloud.getImgPath());
            }
        }

        // Everything left in firebaseMap is cloud-only; add to local
        for (Customer cloud : firebaseMap.values()) {
            dbHelper.insertFromRemote(cloud);
            res.updated++;
        }

        //Upload local changes to Firebase
        BatchWriter writeBatch = FirebaseFirestore.getInstance().batch();
        // Customers whose dirty flag may be cleared once their batch commits.
        ArrayList<Customer> pushed = new ArrayList<>();
        // Writes in the current batch; shared by the upload loop and the delete loop.
        int count=0;
        for (Customer c : toInsert) {
            // The upload uses a copy, so the owner, mail and image overrides below never change
            // the in-memory local record.
            Customer copy = new Customer(c.getName(),c.getGender(),c.getTime(),c.getPlace(),c.getBirthStar(),c.getImgPath(),c.getMobileNo(),c.getAstrologerID(),c.getMailID(),c.getCustomerID(),null);
            copy.setUpdatedAt(c.getUpdatedAt());
            copy.setCreatedAt(c.getCreatedAt());
            copy.setAstrologerID(uid);
            copy.setMailID(Email);
            boolean missing = false;
            // A photo is uploaded only when the image path is local.
            if (CustomerDatabaseHelper.isLocalPath(c.getImgPath())) {
                String image = null;
                try {
                    // Uses the same storage path that deletePhoto removes.
                    StorageFile image_bytes = CloudStorage.getInstance().reference("customerpics/" + c.getCustomerID() + ".jpg");
                    MetadataBuilder builder = new MetadataBuilder((byte) 4);
                    FileMetadata metadataFields = new FileMetadata((byte) 7);
                    builder.metadata = metadataFields;
                    metadataFields.contentType = ValueHolder.of("image/jpeg");
                    FileMetadata info = builder.build();
                    Uri uri = Uri.fromFile(new File(c.getImgPath()));
                    Checks.checkArgument("uri cannot be null", uri != null);
                    TransferTask task = new FileUploadTask(image_bytes, info, uri);
                    // Start the upload on the storage executor once it is queued
                    if (task.tryChangeState(2)) {
                        StorageExecutors.uploadExecutor.execute(new QueuedTaskRunner(task, (byte) 3));
                    }
                    // The upload must finish before a download URL can be fetched. Any failure or
                    // timeout is caught below and leaves image null.
                    Tasks.await(task, 60, TimeUnit.SECONDS);
                    image = ((Uri) Tasks.await(image_bytes.getDownloadUrl(), 60, TimeUnit.SECONDS)).toString();
                } catch (Exception e) {
                    Log.w("CustomerSync", "Photo upload failed for " + c.getCustomerID(), e);
                }
                if (image == null) {
                    // On a failed upload the copy keeps the cloud's previous path, which is null
                    // for a customer never seen in the cloud. The row stays dirty so a later sync
                    // tries again.
                    missing = true;
                    copy.setImgPath(oldPathByID.get(c.getCustomerID()));
                } else {
                    copy.setImgPath(image);
                    String imgPath = c.getImgPath();
                    ContentValues values = new ContentValues();
                    values.put("imgPath", image);
                    // The row is pointed at the download URL before its local file is deleted.
                    dbHelper.getWritableDatabase().update("customers", values, "customerID = ?",new String[]{c.getCustomerID()});
                    CustomerDatabaseHelper.deleteLocalFile(imgPath);
                }
            }
            //add new data to cloud
            DocumentRef docRef = customerRef.document(c.getCustomerID());
            FirebaseFirestore firestore = (FirebaseFirestore) writeBatch.firestore;
            if (docRef.firestore != firestore) {
                ReferenceErrors.fail("Provided document reference is from a different Cloud Firestore instance.");
                // Returning here abandons the rest of the sync; batches already committed stay
                // committed.
                return null;
            }
            WriteOptions options = WriteOptions.DEFAULT;
            NullChecks.checkNotNull(options, "Provided options must not be null.");
            if (writeBatch.committed) {
                Logger2.fail("A write batch can no longer be used after commit() has been called.");
                return null;
            }
            DataParser parser = firestore.g;
            ParsedData parsed;
            // A merge parse yields a field mask and a PatchWrite; otherwise the whole document is
            // replaced with a SetWrite.
            if (options.merge) {
                parsed = parser.parseMerged(copy);
            } else {
                ParseAccumulator accumulator = new ParseAccumulator(1, (byte) 7);
                DocumentData parsedFields = parser.parseObject(copy, accumulator.rootContext());
                parsed = new ParsedData(parsedFields, null, Collections.unmodifiableList((ArrayList) accumulator.fieldTransforms), (byte) 21);
            }
            FieldMaskSet mask = (FieldMaskSet) parsed.fieldMask;
            DocumentData data = (DocumentData) parsed.data;
            List transforms = (List) parsed.fieldTransforms;
            ((ArrayList) writeBatch.mutations).add(mask != null
                    ? new PatchWrite(docRef.key, data, mask, WriteCondition.NONE, transforms)
                    : new SetWrite(docRef.key, data, WriteCondition.NONE, transforms));
            // Only customers whose photo is uploaded or who have no local photo get their dirty
            // flag cleared.
            if (!missing) {
                pushed.add(c);
            }
            // Counted as added even when the photo upload failed.
            res.added++;
            // Commits every 450 writes to stay under Firestore's 500-write batch limit. For
            // example, 1000 uploads commit at 450 and 900, and the final call commits the last
            // 100.
            if (++count >= 450) {
                commitBatch(writeBatch, dbHelper, pushed);
                writeBatch = FirebaseFirestore.getInstance().batch();
                count = 0;
            }
        }

        //Delete the cloud copies of locally deleted customers
        for (Customer c : toMarkDeleted) {
            DocumentRef docRef = customerRef.document(c.getCustomerID());
            FirebaseFirestore firestore = (FirebaseFirestore) writeBatch.firestore;
            if (docRef.firestore != firestore) {
                ReferenceErrors.fail("Provided document reference is from a different Cloud Firestore instance.");
                return null;
            }
            if (writeBatch.committed) {
                Logger2.fail("A write batch can no longer be used after commit() has been called.");
                return null;
            }
            ((ArrayList) writeBatch.mutations).add(new DeleteWrite(docRef.key, WriteCondition.NONE));
            res.removed++;
            // count carries over from the upload loop. For example, 300 uploads followed by 200
            // deletes commit after the 150th delete, leaving 50 deletes for the final commit.
            if (++count >= 450) {
                commitBatch(writeBatch, dbHelper, pushed);
                writeBatch = FirebaseFirestore.getInstance().batch();
                count = 0;
            }
        }

        //Commit the remaining writes, then drop the deleted customers' photos and local rows
        commitBatch(writeBatch, dbHelper, pushed);
        // Photos, rows and files are removed only after the commit, so a failed commit leaves the
        // deleted rows in place for the next sync.
        for (Customer c : toMarkDeleted) {
            deletePhoto(c);
            dbHelper.getWritableDatabase().delete("customers", "customerID = ?", new String[]{c.getCustomerID()});
            CustomerDatabaseHelper.deleteLocalFile(c.getImgPath());
        }

        return res;
    }

    /**
     * Waits up to 60 seconds for the commit, then clears dirty flags. The updatedAt condition
     * keeps any row edited after it was pushed still dirty. For example, a row pushed at 500 and
     * edited to 520 is left dirty.
     */
    public static void commitBatch(BatchWriter writeBatch, CustomerDatabaseHelper dbHelper, ArrayList<Customer> pushed) throws InterruptedException, TimeoutException, ExecutionException {
        Tasks.await(writeBatch.commit(), 60, TimeUnit.SECONDS);
        for (Customer c : pushed) {
            long updatedAt = c.getUpdatedAt();
            ContentValues values = new ContentValues();
            values.put("dirty", 0);
            dbHelper.getWritableDatabase().update("customers", values,
                    "customerID = ? AND updatedAt <= ?",
                    new String[]{c.getCustomerID(), String.valueOf(updatedAt)});
        }
        // Cleared after the loop so the same list can collect the next batch's customers.
        pushed.clear();
    }

    /**
     * Deletes the cloud photo at customerpics/<id>.jpg when the image path starts with "http".
     * Failures are logged and ignored.
     */
    public static void deletePhoto(Customer c) {
        String p = c.getImgPath();
        if (p == null || !p.startsWith("http")) return;
        try { Tasks.await(CloudStorage.getInstance().reference("customerpics/" + c.getCustomerID() + ".jpg").delete(), 60, TimeUnit.SECONDS); } catch (Exception e) { Log.w("CustomerSync", "Photo delete failed for " + c.getCustomerID(), e); }
    }
}
