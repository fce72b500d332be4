// Stand-in for Cloud Firestore: a document snapshot (its key, fields, and the bean they map to).
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Collections;
import java.util.Map;

public class CloudDocumentBase {
    public final DocKey key;
    public final FirebaseFirestore firestore;
    private final Map<String, Object> fields;

    public CloudDocumentBase(FirebaseFirestore firestore, DocKey key, Map<String, Object> fields) {
        this.firestore = firestore;
        this.key = key;
        this.fields = fields;
    }

    public String getId() {
        return key.id;
    }

    public boolean exists() {
        return fields != null;
    }

    /** The document's fields, or null when it does not exist. */
    public Map<String, Object> getData() {
        return fields == null ? null : Collections.unmodifiableMap(fields);
    }

    public Object getField(FieldPathRef path) {
        return getField(path.segments);
    }

    public Object getField(FieldPathSegments path) {
        return fields == null ? null : path.lookUp(fields);
    }

    /** The document as a bean of the class (by its setters and public fields), or null. */
    public <T> T toObject(Class<T> type) {
        return fields == null ? null : DataParser.toBean(fields, type);
    }
}
