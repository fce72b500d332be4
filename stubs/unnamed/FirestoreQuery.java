// Stand-in for Cloud Firestore: a query (equality filters and ordering on fields).
package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class FirestoreQuery {
    public final QueryData query;
    public final FirebaseFirestore firestore;

    public FirestoreQuery(QueryData query, FirebaseFirestore firestore) {
        this.query = query;
        this.firestore = firestore;
    }

    /** Only documents whose field equals the value (value first, as the app calls it). */
    public FirestoreQuery c(Object value, String field) {
        return whereEqualTo(field, value);
    }

    public FirestoreQuery whereEquals(Object value, String field) {
        return whereEqualTo(field, value);
    }

    public FirestoreQuery whereEqualTo(String field, Object value) {
        ArrayList filters = new ArrayList(query.filters);
        filters.add(new EqualityFilter(FieldPathFactory.of(field.split("\\.")).segments, value));
        return new FirestoreQuery(new QueryData(query.path, filters, query.orderBy), firestore);
    }

    public FirestoreQuery orderBy(String field) {
        return orderBy(field, OrderClause.ASCENDING);
    }

    public FirestoreQuery orderBy(String field, int direction) {
        Checks.checkState(!query.isDocumentQuery(), "No ordering is allowed for document query");
        ArrayList order = new ArrayList(query.orderBy);
        order.add(new OrderClause(direction, FieldPathFactory.of(field.split("\\.")).segments));
        return new FirestoreQuery(new QueryData(query.path, query.filters, order), firestore);
    }

    /** Reads the query's documents once. */
    public Task<SnapshotList> b() {
        try {
            return Tasks.forResult(new SnapshotList(firestore.run(query)));
        } catch (RuntimeException e) {
            return Tasks.forException(new FirestoreError(String.valueOf(e.getMessage()),
                    FirestoreErrorCode.UNAVAILABLE));
        }
    }

    public Task<SnapshotList> fetch() {
        return b();
    }

    public Task<SnapshotList> get() {
        return b();
    }

    /** Listens on the main thread. */
    public ListenerRegistration addSnapshotListener(EventListener<SnapshotList> listener) {
        return addSnapshotListener(ExecutorHolder.directExecutor, new ListenOptions(), null,
                listener);
    }

    /** Listens on the executor; with an activity, until that activity stops. */
    public ListenerRegistration addSnapshotListener(Executor executor, ListenOptions options,
                                                    Activity activity,
                                                    EventListener<SnapshotList> listener) {
        return firestore.listen(query, executor, activity, listener);
    }
}
