// Stand-in for Cloud Firestore: a document's fields, ready to write.
package unnamed;

import java.util.Map;

public final class DocumentData {
    public final Map<String, Object> fields;

    public DocumentData(Map<String, Object> fields) {
        this.fields = fields;
    }
}
