// Stand-in for Cloud Firestore: a small document store on local storage (a JSON file in the app's
// files directory). Collections of documents (field maps), auto ids, equality filters, ordering,
// atomic batch commits, server timestamps filled on commit, and snapshot listeners that fire on
// registration and on each change of their query's result.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import unnamed.CloudDocument;
import unnamed.CollectionRef;
import unnamed.DataParser;
import unnamed.BatchWriter;
import unnamed.DeleteWrite;
import unnamed.DocKey;
import unnamed.EqualityFilter;
import unnamed.FirebaseOptionsHolder;
import unnamed.FirestoreError;
import unnamed.FirestoreErrorCode;
import unnamed.OrderClause;
import unnamed.PatchWrite;
import unnamed.QueryData;
import unnamed.SetWrite;
import unnamed.SnapshotList;

/**
 * Unlike the library, which syncs with a server and keeps only a cache on the device, this stub
 * keeps every collection in one JSON file under the app's files directory and shares it with no
 * other device.
 */
public class FirebaseFirestore {
    private static final String ID_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static FirebaseFirestore instance;

    /** Maps beans to document fields. */
    public final DataParser g = new DataParser();
    public final FirebaseOptionsHolder app;
    private final File file;
    /** collection path -> document id -> fields; read from the file on first use. */
    private Map<String, Map<String, Map<String, Object>>> collections;
    private final List<Watch> watches = new ArrayList<>();

    private FirebaseFirestore(FirebaseOptionsHolder app) {
        this.app = app;
        file = new File(app.context.getFilesDir(), "local_firestore.json");
    }

    public static synchronized FirebaseFirestore getInstance() {
        FirebaseOptionsHolder app = FirebaseOptionsHolder.getDefault();
        if (instance == null || instance.app != app) {
            instance = new FirebaseFirestore(app);
        }
        return instance;
    }

    public CollectionRef collection(String path) {
        return new CollectionRef(this, path);
    }

    public BatchWriter batch() {
        return new BatchWriter(this);
    }

    /** A new random document id of 20 letters and digits. */
    public static String newId() {
        StringBuilder id = new StringBuilder(20);
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }

    /** The documents a query selects, filtered and ordered (by document id last). */
    public synchronized List<CloudDocument> run(QueryData query) {
        List<CloudDocument> result = new ArrayList<>();
        Map<String, Map<String, Object>> documents = data().get(query.path);
        if (documents == null) {
            return result;
        }
        for (Map.Entry<String, Map<String, Object>> document : documents.entrySet()) {
            boolean matches = true;
            for (Object filter : query.filters) {
                matches &= ((EqualityFilter) filter).matches(document.getValue());
            }
            if (matches) {
                result.add(new CloudDocument(this, new DocKey(query.path, document.getKey()),
                        document.getValue()));
            }
        }
        // The library's orderBy also leaves out documents that lack the ordered field. Here such
        // documents stay in the result and take part in the sort.
        result.sort((x, y) -> {
            for (Object order : query.orderBy) {
                OrderClause clause = (OrderClause) order;
                int compared = DataParser.compareValues(x.getField(clause.field),
                        y.getField(clause.field));
                if (compared != 0) {
                    return clause.direction == OrderClause.DESCENDING ? -compared : compared;
                }
            }
            return x.getId().compareTo(y.getId());
        });
        return result;
    }

    /** A document's fields, or null when it does not exist. */
    public synchronized Map<String, Object> read(DocKey key) {
        Map<String, Map<String, Object>> documents = data().get(key.collection);
        return documents == null ? null : documents.get(key.id);
    }

    /** Applies the writes all together or not at all, then tells the listeners. */
    public Task<Void> commit(List<?> writes) {
        synchronized (this) {
            Map<String, Map<String, Map<String, Object>>> next = new TreeMap<>();
            for (Map.Entry<String, Map<String, Map<String, Object>>> c : data().entrySet()) {
                next.put(c.getKey(), new TreeMap<>(c.getValue()));
            }
            Date now = new Date();
            for (Object write : writes) {
                DocKey key;
                Map<String, Object> fields;
                List<?> transforms;
                if (write instanceof DeleteWrite) {
                    key = ((DeleteWrite) write).key;
                    Map<String, Map<String, Object>> documents = next.get(key.collection);
                    if (documents != null) {
                        documents.remove(key.id);
                    }
                    continue;
                } else if (write instanceof PatchWrite) {
                    PatchWrite patch = (PatchWrite) write;
                    key = patch.key;
                    Map<String, Object> old = collectionOf(next, key).get(key.id);
                    fields = old == null ? new LinkedHashMap<>() : new LinkedHashMap<>(old);
                    for (String field : patch.mask.fields) {
                        fields.put(field, patch.data.fields.get(field));
                    }
                    transforms = patch.transforms;
                } else {
                    SetWrite set = (SetWrite) write;
                    key = set.key;
                    fields = new LinkedHashMap<>(set.data.fields);
                    transforms = set.transforms;
                }
                if (transforms != null) {
                    for (Object field : transforms) {
                        // Server timestamps take this device's clock at commit, and listeners get
                        // the date at once. The library's listeners by default see null for such a
                        // field until the server has set it.
                        fields.put((String) field, now);
                    }
                }
                collectionOf(next, key).put(key.id, fields);
            }
            try {
                save(next);
            } catch (IOException | JSONException e) {
                return Tasks.forException(new FirestoreError("Could not write the local store: "
                        + e, FirestoreErrorCode.UNAVAILABLE));
            }
            collections = next;
            for (Watch watch : watches) {
                deliver(watch);
            }
        }
        return Tasks.forResult(null);
    }

    /**
     * Listens to a query: the listener gets its result now and again each time it changes, on
     * the executor, until the returned action removes it.
     */
    public synchronized Runnable listen(QueryData query, Executor executor,
                                        EventListener<SnapshotList> listener) {
        Watch watch = new Watch(query, executor, listener);
        watches.add(watch);
        deliver(watch);
        return () -> {
            synchronized (this) {
                watches.remove(watch);
            }
        };
    }

    private void deliver(Watch watch) {
        List<CloudDocument> documents = run(watch.query);
        List<Object> state = new ArrayList<>();
        for (CloudDocument document : documents) {
            state.add(document.getId());
            state.add(document.getData());
        }
        if (state.equals(watch.last)) {
            return;
        }
        watch.last = state;
        SnapshotList snapshot = new SnapshotList(documents);
        // The error argument is always null here. When the file cannot be read, data() throws an
        // IllegalStateException to the caller instead of passing an error to the listener as the
        // library does.
        watch.executor.execute(() -> watch.listener.onEvent(snapshot, null));
    }

    private static Map<String, Map<String, Object>> collectionOf(
            Map<String, Map<String, Map<String, Object>>> all, DocKey key) {
        Map<String, Map<String, Object>> documents = all.get(key.collection);
        if (documents == null) {
            documents = new TreeMap<>();
            all.put(key.collection, documents);
        }
        return documents;
    }

    private Map<String, Map<String, Map<String, Object>>> data() {
        if (collections == null) {
            collections = new TreeMap<>();
            if (file.exists()) {
                try (InputStream in = new FileInputStream(file)) {
                    byte[] bytes = new byte[(int) file.length()];
                    int read = 0;
                    while (read < bytes.length) {
                        int n = in.read(bytes, read, bytes.length - read);
                        if (n < 0) {
                            break;
                        }
                        read += n;
                    }
                    JSONObject all = new JSONObject(new String(bytes, 0, read, StandardCharsets.UTF_8));
                    for (Iterator<String> c = all.keys(); c.hasNext(); ) {
                        String path = c.next();
                        JSONObject documents = all.getJSONObject(path);
                        Map<String, Map<String, Object>> loaded = new TreeMap<>();
                        for (Iterator<String> d = documents.keys(); d.hasNext(); ) {
                            String id = d.next();
                            loaded.put(id, (Map<String, Object>) decode(documents.get(id)));
                        }
                        collections.put(path, loaded);
                    }
                } catch (IOException | JSONException e) {
                    throw new IllegalStateException("Could not read the local store", e);
                }
            }
        }
        return collections;
    }

    private void save(Map<String, Map<String, Map<String, Object>>> all)
            throws IOException, JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Map<String, Map<String, Object>>> c : all.entrySet()) {
            JSONObject documents = new JSONObject();
            for (Map.Entry<String, Map<String, Object>> d : c.getValue().entrySet()) {
                documents.put(d.getKey(), encode(d.getValue()));
            }
            json.put(c.getKey(), documents);
        }
        File temp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(temp)) {
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (!temp.renameTo(file)) {
            throw new IOException("Could not replace " + file);
        }
    }

    /** Field values to JSON: a date becomes {"$date": millis}. */
    private static Object encode(Object value) throws JSONException {
        if (value == null) {
            return JSONObject.NULL;
        } else if (value instanceof Date) {
            return new JSONObject().put("$date", ((Date) value).getTime());
        } else if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                object.put((String) e.getKey(), encode(e.getValue()));
            }
            return object;
        } else if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(encode(item));
            }
            return array;
        }
        return value;
    }

    private static Object decode(Object value) throws JSONException {
        if (value == JSONObject.NULL) {
            return null;
        } else if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            if (object.length() == 1 && object.has("$date")) {
                return new Date(object.getLong("$date"));
            }
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> k = object.keys(); k.hasNext(); ) {
                String name = k.next();
                map.put(name, decode(object.get(name)));
            }
            return map;
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(decode(array.get(i)));
            }
            return list;
        } else if (value instanceof Integer) {
            return ((Integer) value).longValue();
        }
        return value;
    }

    /** One snapshot listener and the result it last got. */
    private static final class Watch {
        final QueryData query;
        final Executor executor;
        final EventListener<SnapshotList> listener;
        List<Object> last;

        Watch(QueryData query, Executor executor, EventListener<SnapshotList> listener) {
            this.query = query;
            this.executor = executor;
            this.listener = listener;
        }
    }
}
