// Stand-in for Cloud Firestore: a document reference (write, delete, read one document).
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Collections;

public class DocumentRef {
    public final FirebaseFirestore firestore;
    public final DocKey key;

    public DocumentRef(FirebaseFirestore firestore, DocKey key) {
        this.firestore = firestore;
        this.key = key;
    }

    public String getId() {
        return key.id;
    }

    /** Replaces the document with the bean's or map's fields. */
    public Task<Void> set(Object data) {
        ParseAccumulator accumulator = new ParseAccumulator(1, (byte) 0);
        DocumentData fields = firestore.g.parseObject(data, accumulator.rootContext());
        return firestore.commit(Collections.singletonList(new SetWrite(key, fields,
                WriteCondition.NONE, accumulator.fieldTransforms)));
    }

    public Task<Void> delete() {
        return firestore.commit(Collections.singletonList(new DeleteWrite(key, WriteCondition.NONE)));
    }

    /**
     * Firestore's get() reads from the server or cache and completes later; this returns a task
     * that is already complete, read from the local store.
     */
    public Task<CloudDocumentBase> get() {
        return Tasks.forResult(new CloudDocumentBase(firestore, key, firestore.read(key)));
    }
}
