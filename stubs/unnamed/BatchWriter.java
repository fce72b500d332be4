// Stand-in for Cloud Firestore: a write batch, committed all together or not at all.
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

    public BatchWriter set(DocumentRef document, Object data) {
        Checks.checkState(!committed, "A write batch can no longer be used after commit() has been called.");
        ParseAccumulator accumulator = new ParseAccumulator(1, (byte) 0);
        DocumentData fields = firestore.g.parseObject(data, accumulator.rootContext());
        mutations.add(new SetWrite(document.key, fields, WriteCondition.NONE,
                accumulator.fieldTransforms));
        return this;
    }

    public BatchWriter delete(DocumentRef document) {
        Checks.checkState(!committed, "A write batch can no longer be used after commit() has been called.");
        mutations.add(new DeleteWrite(document.key, WriteCondition.NONE));
        return this;
    }

    public Task<Void> commit() {
        Checks.checkState(!committed, "A write batch can no longer be used after commit() has been called.");
        committed = true;
        return firestore.commit(mutations);
    }
}
