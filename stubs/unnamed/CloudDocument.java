// Stand-in for Cloud Firestore: a document of a query result (the account deletion's name); what
// queries give.
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

public class CloudDocument extends ResultDocument {
    public CloudDocument(FirebaseFirestore firestore, DocKey key, Map<String, Object> fields) {
        super(firestore, key, fields);
    }
}
