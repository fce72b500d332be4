// Stand-in for Cloud Firestore: a document of a query result (the customer sync's name).
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

public class ResultDocument extends CloudDocumentBase {
    public ResultDocument(FirebaseFirestore firestore, DocKey key, Map<String, Object> fields) {
        super(firestore, key, fields);
    }
}
