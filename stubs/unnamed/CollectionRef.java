// Stand-in for Cloud Firestore: a collection reference (a query over the whole collection).
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Collections;

public class CollectionRef extends FirestoreQuery {
    public final String path;

    public CollectionRef(FirebaseFirestore firestore, String path) {
        super(new QueryData(path, Collections.emptyList(), Collections.emptyList()), firestore);
        this.path = path;
    }

    /** A new document with an automatic id (made here, without touching the store). */
    public DocumentRef document() {
        return document(FirebaseFirestore.newId());
    }

    public DocumentRef document(String id) {
        return new DocumentRef(firestore, new DocKey(path, id));
    }

    /** Adds a document with an automatic id. */
    public Task<DocumentRef> add(Object data) {
        DocumentRef document = document();
        Task<Void> written = document.set(data);
        return written.isSuccessful() ? Tasks.forResult(document)
                : Tasks.forException(written.getException());
    }
}
