/*
 * Stores customers in SQLite and moves them between Customer objects, database rows, cloud records
 * and JSON backups. Variant 0 opens the full customers table with updatedAt, createdAt, dirty and
 * deleted columns; variant 1 opens only a small customerTable, so every query and mutation here
 * needs variant 0. toContentValues and readCustomer are the single mapping between Customer fields
 * and columns, and each writer adds its own dirty and deleted flags on top: local edits, deletions
 * and imports set dirty, while insertFromRemote clears it. exportBackup writes live rows as
 * versioned JSON with local photos embedded, and importBackup merges such text back by ID inside
 * one transaction.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import com.google.firebase.firestore.FirebaseFirestore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import bramevik.prophet.astrology.english.cloud.Customer;
import bramevik.prophet.astrology.english.cloud.Gender;

public final class CustomerDatabaseHelper extends SQLiteOpenHelper {

    // -----------------------------------------------------------------------
    // Schema
    // -----------------------------------------------------------------------

    private static final String TABLE = "customers";

    /**
     * Text primary key; because save, insertFromRemote and importBackup insert with
     * CONFLICT_REPLACE, a second write with the same ID replaces the whole row instead of adding
     * another.
     */
    private static final String COL_ID         = "customerID";
    private static final String COL_NAME       = "name";
    private static final String COL_GENDER     = "gender";
    private static final String COL_TIME       = "timeMillis"; // epoch millis, nullable
    private static final String COL_PLACE      = "place";
    private static final String COL_BIRTH_STAR = "birthStar";
    private static final String COL_IMG_PATH   = "imgPath";    // local file path or remote URL
    private static final String COL_MOBILE     = "mobileNo";
    private static final String COL_ASTROLOGER = "astrologerID";
    private static final String COL_MAIL       = "mailID";
    private static final String COL_UPDATED    = "updatedAt"; // epoch millis
    private static final String COL_DIRTY      = "dirty";     // 1 = local change not yet pushed
    private static final String COL_DELETED    = "deleted";   // 1 = removed locally
    private static final String COL_CREATED    = "createdAt"; // epoch millis; creation timestamp

    /**
     * Used only by variant 1, on both create and upgrade; its columns share nothing with the COL_
     * constants, so the conversion and query methods cannot read this table.
     */
    private static final String CREATE_CUSTOMER_TABLE =
            "CREATE TABLE customerTable(id INTEGER PRIMARY KEY, Name TEXT, DateTime TEXT, Loc TEXT)";

    /**
     * importBackup rejects text whose format field differs from this string; the version is
     * written on export but not checked on import.
     */
    private static final String BACKUP_FORMAT = "prophet-customers";
    private static final int BACKUP_VERSION = 1;

    // 1 opens "customerDatabase" with customerTable; 0 opens "customerStore" with the customers table.
    public final byte variant;

    /**
     * Variant 1 opens customerDatabase at schema version 1 with the caller's context; any other
     * value opens customerStore at version 2 and hands the application context to SQLiteOpenHelper
     * instead.
     */
    public CustomerDatabaseHelper(Context context, byte variant) {
        super(variant == 1 ? context : context.getApplicationContext(),
                variant == 1 ? "customerDatabase" : "customerStore", null, variant == 1 ? 1 : 2);
        this.variant = variant;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // New variant-0 databases get createdAt at once, so the ALTER in onUpgrade only runs for
        // databases first created at version 1.
        if (variant == 0) {
            db.execSQL("CREATE TABLE " + TABLE + " ("
                    + COL_ID + " TEXT PRIMARY KEY, "
                    + COL_NAME + " TEXT, "
                    + COL_GENDER + " TEXT, "
                    + COL_TIME + " INTEGER, "
                    + COL_PLACE + " TEXT, "
                    + COL_BIRTH_STAR + " TEXT, "
                    + COL_IMG_PATH + " TEXT, "
                    + COL_MOBILE + " TEXT, "
                    + COL_ASTROLOGER + " TEXT, "
                    + COL_MAIL + " TEXT, "
                    + COL_UPDATED + " INTEGER NOT NULL DEFAULT 0, "
                    + COL_DIRTY + " INTEGER NOT NULL DEFAULT 0, "
                    + COL_DELETED + " INTEGER NOT NULL DEFAULT 0, "
                    + COL_CREATED + " INTEGER NOT NULL DEFAULT 0"
                    + ")");
        } else {
            db.execSQL(CREATE_CUSTOMER_TABLE);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (variant == 0) {
            if (oldVersion < 2) {
                // Add the creation-timestamp column; existing rows take their update time.
                db.execSQL("ALTER TABLE " + TABLE + " ADD COLUMN " + COL_CREATED
                        + " INTEGER NOT NULL DEFAULT 0");
                // The ALTER above must run first because this statement names the new column;
                // afterwards a row updated at 5000 reads createdAt 5000 rather than the column
                // default 0.
                db.execSQL("UPDATE " + TABLE + " SET " + COL_CREATED + " = " + COL_UPDATED);
            }
        } else {
            // Variant 1 keeps no data across upgrades: the table and all its rows are dropped and
            // rebuilt empty.
            db.execSQL("DROP TABLE IF EXISTS customerTable");
            db.execSQL(CREATE_CUSTOMER_TABLE);
        }
    }

    // -----------------------------------------------------------------------
    // Conversion
    // -----------------------------------------------------------------------

    public static ContentValues toContentValues(Customer customer) {
        // Dirty and deleted are left out, and each caller adds them before writing; every other
        // column is set, so a CONFLICT_REPLACE insert leaves no earlier value behind.
        ContentValues values = new ContentValues();
        values.put(COL_ID, customer.getCustomerID());
        values.put(COL_NAME, customer.getName());
        // A null gender is stored as the string of Gender.Unknown, so readCustomer can parse it
        // back.
        values.put(COL_GENDER, (customer.getGender() != null ? customer.getGender() : Gender.Unknown)
                .toString());
        // A null time becomes SQL NULL rather than 0, keeping a missing birth time apart from
        // epoch 0.
        if (customer.getTime() != null) values.put(COL_TIME, customer.getTime().getTime());
        else values.putNull(COL_TIME);
        values.put(COL_PLACE, customer.getPlace());
        values.put(COL_BIRTH_STAR, customer.getBirthStar());
        values.put(COL_IMG_PATH, customer.getImgPath());
        values.put(COL_MOBILE, customer.getMobileNo());
        values.put(COL_ASTROLOGER, customer.getAstrologerID());
        values.put(COL_MAIL, customer.getMailID());
        values.put(COL_UPDATED, customer.getUpdatedAt());
        values.put(COL_CREATED, customer.getCreatedAt());
        return values;
    }

    /**
     * The cursor must contain every column read here, else getColumnIndexOrThrow throws; dirty and
     * deleted are not read, and listAllRecords reads them itself.
     */
    public static Customer readCustomer(Cursor c) {
        Customer customer = new Customer();
        customer.setCustomerID(c.getString(c.getColumnIndexOrThrow(COL_ID)));
        customer.setName(c.getString(c.getColumnIndexOrThrow(COL_NAME)));
        Gender gender;
        try {
            // valueOf throws NullPointerException for a NULL column and IllegalArgumentException
            // for an unknown name; catching RuntimeException maps both to Unknown.
            gender = Gender.valueOf(c.getString(c.getColumnIndexOrThrow(COL_GENDER)));
        } catch (RuntimeException e) {
            gender = Gender.Unknown;
        }
        customer.setGender(gender);

        int timeIndex = c.getColumnIndexOrThrow(COL_TIME);
        // getLong would return 0 for NULL, so isNull is checked first to give back a null time.
        customer.setTime(c.isNull(timeIndex) ? null : new Date(c.getLong(timeIndex)));

        customer.setPlace(c.getString(c.getColumnIndexOrThrow(COL_PLACE)));
        customer.setBirthStar(c.getString(c.getColumnIndexOrThrow(COL_BIRTH_STAR)));
        customer.setImgPath(c.getString(c.getColumnIndexOrThrow(COL_IMG_PATH)));
        customer.setMobileNo(c.getString(c.getColumnIndexOrThrow(COL_MOBILE)));
        customer.setAstrologerID(c.getString(c.getColumnIndexOrThrow(COL_ASTROLOGER)));
        customer.setMailID(c.getString(c.getColumnIndexOrThrow(COL_MAIL)));
        customer.setUpdatedAt(c.getLong(c.getColumnIndexOrThrow(COL_UPDATED)));
        customer.setCreatedAt(c.getLong(c.getColumnIndexOrThrow(COL_CREATED)));
        return customer;
    }

    /**
     * Only strings starting with "/" count as local files; null, http URLs and relative paths
     * return false.
     */
    public static boolean isLocalPath(String path) {
        return path != null && path.startsWith("/");
    }

    /**
     * A no-op for anything isLocalPath rejects; a failed delete is silently ignored.
     */
    public static void deleteLocalFile(String path) {
        if (isLocalPath(path)) //noinspection ResultOfMethodCallIgnored
            new File(path).delete();
    }

    /** A new file in the app's customer picture folder, named after the customer ID and the current time. */
    public static File createPhotoFile(Context context, String customerID) {
        File dir = new File(context.getFilesDir(), "customerpics");
        if (!dir.exists()) //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        // For ID abc at time 5000 this gives customerpics/abc_5000.jpg; the ID goes into the name
        // unchanged.
        return new File(dir, customerID + "_" + System.currentTimeMillis() + ".jpg");
    }

    /** A new document ID from the Customers collection. */
    public static String newCustomerId() {
        // document() with no argument generates a fresh random ID locally; nothing is written to
        // Firestore here.
        return FirebaseFirestore.getInstance().collection("Customers").document().getId();
    }

    // -----------------------------------------------------------------------
    // Queries
    // -----------------------------------------------------------------------

    /**
     * Live customers, filtered by gender only when it is Male or Female, sorted by name (case-insensitive).
     */
    public ArrayList<Customer> listCustomersByGender(Gender gender) {
        // Soft-deleted rows never appear. Unknown, null or any other gender adds no filter, so
        // exportBackup passes Gender.Unknown to get every live customer.
        String where = COL_DELETED + " = 0";
        String[] args = null;
        if (gender == Gender.Male || gender == Gender.Female) {
            where += " AND " + COL_GENDER + " = ?";
            args = new String[]{gender.toString()};
        }

        ArrayList<Customer> result = new ArrayList<>();
        // Trimming and lowering the name lets " bob" sort next to "Bob"; SQLite's LOWER only folds
        // ASCII letters.
        String orderBy = "LOWER(TRIM(" + COL_NAME + "))";
        // Null columns select all of them, as readCustomer needs; try-with-resources closes the
        // cursor.
        try (Cursor c = getReadableDatabase().query(TABLE, null, where, args,
                null, null, orderBy)) {
            while (c.moveToNext()) result.add(readCustomer(c));
        }
        return result;
    }

    /** Every row, including deleted ones, with its dirty and deleted flags. */
    public ArrayList<CachedCustomer> listAllRecords() {
        ArrayList<CachedCustomer> result = new ArrayList<>();
        // No filter and no order; importBackup indexes every stored ID from this, deleted ones
        // included, so a backup record for a deleted customer is recognised as a restore.
        try (Cursor c = getReadableDatabase().query(TABLE, null, null, null, null, null, null)) {
            while (c.moveToNext())
                result.add(new CachedCustomer(readCustomer(c),
                        c.getInt(c.getColumnIndexOrThrow(COL_DIRTY)) != 0,
                        c.getInt(c.getColumnIndexOrThrow(COL_DELETED)) != 0));
        }
        return result;
    }

    // -----------------------------------------------------------------------
    // Mutations
    // -----------------------------------------------------------------------

    /** Saves a customer as a pending local change. A new ID is allocated on the client. */
    public void save(Customer customer) {
        // The caller's Customer is changed in place: it gains an ID when it had a null or empty
        // one, plus fresh updatedAt and createdAt values.
        if (customer.getCustomerID() == null || customer.getCustomerID().isEmpty())
            customer.setCustomerID(newCustomerId());
        long now = System.currentTimeMillis();
        customer.setUpdatedAt(now);
        // Keep the creation time the customer carries, else reuse the stored row's, else use now.
        if (customer.getCreatedAt() == 0L) customer.setCreatedAt(queryCreatedAt(customer.getCustomerID()));
        // Example: a customer with createdAt 0 whose stored row holds 1000 gets 1000; with no
        // stored row, or a stored 0, it takes now.
        if (customer.getCreatedAt() == 0L) customer.setCreatedAt(now);

        ContentValues values = toContentValues(customer);
        // Saving always revives a soft-deleted row and queues it for pushing.
        values.put(COL_DIRTY, 1);
        values.put(COL_DELETED, 0);
        getWritableDatabase().insertWithOnConflict(TABLE, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The stored creation timestamp for a customer ID, or 0 when no such row exists. */
    public long queryCreatedAt(String customerID) {
        // Deleted rows count too; a stored createdAt of 0 cannot be told apart from a missing row.
        if (customerID == null) return 0L;

        try (Cursor c = getReadableDatabase().query(TABLE, new String[]{COL_CREATED},
                COL_ID + " = ?", new String[]{customerID}, null, null, null)) {
            return c.moveToFirst() ? c.getLong(0) : 0L;
        }
    }

    /** Marks the customer deleted and dirty. */
    public void markDeleted(String customerID) {
        // The row stays so the deletion can still be pushed; updatedAt moves forward, and an
        // unknown ID updates nothing.
        ContentValues values = new ContentValues();
        values.put(COL_DELETED, 1);
        values.put(COL_DIRTY, 1);
        values.put(COL_UPDATED, System.currentTimeMillis());
        getWritableDatabase().update(TABLE, values, COL_ID + " = ?",
                new String[]{customerID});
    }

    /** Caches a remote record without marking it dirty. */
    public void insertFromRemote(Customer customer) {
        // Example: remote createdAt 2000 and stored 1500 give 1500; remote 0 and stored 1500 give
        // 1500; both 0 fall back to the record's updatedAt.
        long created = customer.getCreatedAt();
        long existing = queryCreatedAt(customer.getCustomerID());
        if (created == 0L) created = existing;
        else if (existing != 0L) created = Math.min(created, existing);
        customer.setCreatedAt(created != 0L ? created : customer.getUpdatedAt());

        ContentValues values = toContentValues(customer);
        // Clearing both flags means a replaced row loses any pending local edit or soft delete.
        values.put(COL_DIRTY, 0);
        values.put(COL_DELETED, 0);
        getWritableDatabase().insertWithOnConflict(TABLE, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Marks every row dirty and optionally clears remote image links.
     */
    public void markAllDirty(boolean clearRemotePhotos) {
        // Applies to every row, deleted ones included, so all of them are pushed again.
        ContentValues dirty = new ContentValues();
        dirty.put(COL_DIRTY, 1);
        getWritableDatabase().update(TABLE, dirty, null, null);
        if (clearRemotePhotos) {
            ContentValues cleared = new ContentValues();
            cleared.putNull(COL_IMG_PATH);
            // SQLite's LIKE ignores ASCII case, so any path starting with http or https in either
            // case is cleared; local paths and their files are kept.
            getWritableDatabase().update(TABLE, cleared, COL_IMG_PATH + " LIKE 'http%'",
                    null);
        }
    }

    /**
     * Changes a customer's identifier and marks the row dirty.
     */
    public void replaceCustomerId(String oldId, String newId) {
        // Only the ID and dirty flag change. The update uses the default conflict rule, so a newId
        // already in the table makes it fail. Photo files named after oldId no longer contain the
        // ID, which drops them from getSyncPriority tier 2 to tier 1.
        ContentValues values = new ContentValues();
        values.put(COL_ID, newId);
        values.put(COL_DIRTY, 1);
        getWritableDatabase().update(TABLE, values, COL_ID + " = ?",
                new String[]{oldId});
    }

    // -----------------------------------------------------------------------
    // Backup and restore
    // -----------------------------------------------------------------------

    /**
     * Serializes every live local customer, including photos stored on this device, into a versioned JSON
     * backup.
     */
    public String exportBackup() throws IOException, JSONException {
        // Gender.Unknown means no gender filter, so every live row is exported in name order;
        // astrologerID and mailID are not exported.
        JSONArray customers = new JSONArray();
        for (Customer customer : listCustomersByGender(Gender.Unknown)) {
            JSONObject item = new JSONObject();
            item.put(COL_ID, customer.getCustomerID());
            item.put(COL_NAME, customer.getName());
            // Never null here, since readCustomer replaces a missing or bad gender with Unknown.
            item.put(COL_GENDER, customer.getGender().toString());
            // Omitted when null; importBackup checks for the key before reading it.
            if (customer.getTime() != null) item.put("time", customer.getTime().getTime());
            item.put(COL_PLACE, customer.getPlace());
            item.put(COL_BIRTH_STAR, customer.getBirthStar());
            item.put(COL_MOBILE, customer.getMobileNo());
            item.put(COL_UPDATED, customer.getUpdatedAt());
            item.put(COL_CREATED, customer.getCreatedAt());

            // A remote photo URL is exported as is; an existing local photo file is embedded.
            String imagePath = customer.getImgPath();
            // A local path is never written itself, and a local file that no longer exists leaves
            // the record with neither imgPath nor photo.
            if (imagePath != null && imagePath.startsWith("http")) {
                item.put(COL_IMG_PATH, imagePath);
            } else if (isLocalPath(imagePath) && new File(imagePath).exists()) {
                File imageFile = new File(imagePath);
                try (FileInputStream input = new FileInputStream(imageFile)) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    // read returns -1 at end of file, which ends the loop.
                    for (int read; (read = input.read(buffer)) > 0; ) bytes.write(buffer, 0, read);
                    // NO_WRAP keeps the whole image as one unbroken string, the same flag
                    // importBackup decodes with.
                    item.put("photo", Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
                }
            }
            customers.put(item);
        }

        JSONObject backup = new JSONObject();
        backup.put("format", BACKUP_FORMAT);
        backup.put("version", BACKUP_VERSION);
        backup.put("exportedAt", System.currentTimeMillis());
        backup.put("customers", customers);
        // Indented by two spaces; importBackup never reads exportedAt.
        return backup.toString(2);
    }

    /**
     * Imports a backup without duplication. A backup record is restored when the customer is missing or
     * deleted locally, and replaces a live local record only when it is newer. Embedded photos are decoded
     * to owned files. Returns the number of records changed.
     */
    public int importBackup(Context context, String text) throws IOException, JSONException {
        // Malformed text throws JSONException from this constructor.
        JSONObject backup = new JSONObject(text);
        // optString returns an empty string when format is missing, so text without it is rejected
        // as well.
        if (!BACKUP_FORMAT.equals(backup.optString("format")))
            throw new JSONException("Not a Prophet customer backup");
        JSONArray customers = backup.getJSONArray("customers");

        HashMap<String, CachedCustomer> existing = new HashMap<>();
        // Built once before the loop and never updated, so when a backup lists one ID twice both
        // records are compared with the original local row and the later one written wins.
        for (CachedCustomer cached : listAllRecords()) existing.put(cached.customer.getCustomerID(), cached);

        int changed = 0;
        ArrayList<String> replacedPhotos = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        // All row writes share one transaction, so any exception rolls back every record of this
        // import.
        db.beginTransaction();
        try {
            for (int i = 0; i < customers.length(); ++i) {
                JSONObject item = customers.getJSONObject(i);
                String id = item.optString(COL_ID, "");
                // A record without an ID always becomes a new customer, so importing such a backup
                // twice adds it twice.
                if (id.isEmpty()) id = newCustomerId();

                CachedCustomer current = existing.get(id);
                long remoteUpdated = item.optLong(COL_UPDATED, 0L);
                boolean restoring = current == null || current.deleted;
                // Example: a live local row updated at 5000 is kept against backup updatedAt 5000
                // and replaced by 6000; a missing or soft-deleted row is restored whatever the
                // times.
                if (!restoring && remoteUpdated <= current.customer.getUpdatedAt()) continue;

                Customer customer = new Customer();
                customer.setCustomerID(id);
                customer.setName(item.optString(COL_NAME, null));
                Gender gender;
                try {
                    // A missing gender defaults to "Unknown" and an unrecognised name falls back
                    // to Unknown, so neither aborts the import.
                    gender = Gender.valueOf(item.optString(COL_GENDER, "Unknown"));
                } catch (IllegalArgumentException e) {
                    gender = Gender.Unknown;
                }
                customer.setGender(gender);
                // A time that is present but not a number throws JSONException and rolls back the
                // whole import.
                customer.setTime(item.has("time") ? new Date(item.getLong("time")) : null);
                customer.setPlace(item.optString(COL_PLACE, null));
                customer.setBirthStar(item.optString(COL_BIRTH_STAR, null));
                customer.setMobileNo(item.optString(COL_MOBILE, null));
                String importedPath = item.optString(COL_IMG_PATH, null);
                // A path starting with "/" is dropped; URLs pass through, and an embedded photo
                // below replaces either.
                customer.setImgPath(isLocalPath(importedPath) ? null : importedPath);
                if (item.has("photo")) {
                    File photo = createPhotoFile(context, id);
                    File photoDir = new File(context.getFilesDir(), "customerpics").getCanonicalFile();
                    File photoParent = photo.getCanonicalFile().getParentFile();
                    // The ID is part of the file name, so an ID such as ../x would resolve outside
                    // customerpics; comparing canonical parents catches that, and the IOException
                    // rolls back the import.
                    if (photoParent == null || !photoParent.equals(photoDir))
                        throw new IOException("Invalid customer ID in backup: " + id);
                    try (FileOutputStream output = new FileOutputStream(photo)) {
                        // Base64.decode throws IllegalArgumentException on bad input, which also
                        // aborts the import.
                        output.write(Base64.decode(item.getString("photo"), Base64.NO_WRAP));
                    }
                    customer.setImgPath(photo.getAbsolutePath());
                }
                if (current != null) {
                    // The backup carries no astrologer or mail ID, so the stored values are kept;
                    // new rows get null.
                    customer.setAstrologerID(current.customer.getAstrologerID());
                    customer.setMailID(current.customer.getMailID());
                    // When the path changes, the replaced local photo file is deleted once the
                    // import commits. A URL is left alone.
                    if (!Objects.equals(current.customer.getImgPath(), customer.getImgPath()))
                        replacedPhotos.add(current.customer.getImgPath());
                }
                // A restored row takes the import time; a replaced live row takes the backup's
                // newer time.
                customer.setUpdatedAt(restoring ? System.currentTimeMillis() : remoteUpdated);
                // Use the earliest known creation time of the backup and the local row, else the update
                // time.
                long remoteCreated = item.optLong(COL_CREATED, 0L);
                long localCreated = current != null ? current.customer.getCreatedAt() : 0L;
                // Example: backup 3000 and local 2000 give 2000; backup 0 and local 2000 give
                // 2000; when both are 0 the backup's updatedAt is used, else the new updatedAt.
                long created = remoteCreated != 0L ? (localCreated != 0L
                        ? Math.min(remoteCreated, localCreated) : remoteCreated) : localCreated;
                customer.setCreatedAt(created != 0L ? created
                        : (remoteUpdated != 0L ? remoteUpdated : customer.getUpdatedAt()));

                ContentValues values = toContentValues(customer);
                // Imported rows are marked dirty so they are pushed like local edits.
                values.put(COL_DIRTY, 1);
                values.put(COL_DELETED, 0);
                db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                // Counts each record written, whether new, restored or replaced.
                ++changed;
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Reached only after a successful commit, since an exception skips it, so no file is
        // removed while a rolled-back row still names it; deleteLocalFile ignores URLs and nulls.
        for (String path : replacedPhotos) deleteLocalFile(path);
        return changed;
    }

    public static long getSyncPriority(Customer customer) {
        String imagePath = customer.getImgPath();
        long photoPriority;
        // Tier 0 without a photo, 2 when the path contains the customer ID as createPhotoFile
        // names do, 1 for any other path such as a URL.
        if (imagePath == null || imagePath.isEmpty()) photoPriority = 0;
        else photoPriority = imagePath.contains(customer.getCustomerID()) ? 2 : 1;
        // Shifting the tier to bit 60 makes it outweigh any updatedAt below 2^60: tier 1 at
        // updatedAt 5000 gives 2^60 + 5000, above every tier-0 value, and tier 2 starts at 2^61,
        // still within a long.
        return (photoPriority << 60) + customer.getUpdatedAt();
    }

    public static String getDuplicateKey(Customer customer) {
        // Customers without a time get no key and so never count as duplicates.
        if (customer.getTime() == null) return null;
        String name = customer.getName() != null
                ? customer.getName().trim().toLowerCase(Locale.ROOT) : "";
        // The NUL separator keeps name and millis apart; " Ab " at time 5000 gives ab, NUL, 5000,
        // the same key as "AB" at that time.
        return name + '\0' + customer.getTime().getTime();
    }
}
