// Stand-in for Cloud Firestore: a write batch (the app adds its writes to mutations), committed
// all together or not at all.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;

public class BatchWriter {
    public final FirebaseFirestore firestore;
    public boolean committed;
    public final ArrayList mutations = new ArrayList();

    public BatchWriter(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public Task<Void> commit() {
        Checks.checkState(!committed, "A write batch can no longer be used after commit() has been called.");
        committed = true;
        return firestore.commit(mutations);
    }
}
