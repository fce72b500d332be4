// Stand-in for Cloud Firestore: a query (equality filters and ordering on fields).
package unnamed;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Each filter or ordering call builds a new query from copied lists, and the listen options
 * argument is ignored here.
 */
public class FirestoreQuery {
    public final QueryData query;
    public final FirebaseFirestore firestore;

    public FirestoreQuery(QueryData query, FirebaseFirestore firestore) {
        this.query = query;
        this.firestore = firestore;
    }

    /** Only documents whose field equals the value (value first, as the app calls it). */
    public FirestoreQuery whereEquals(Object value, String field) {
        ArrayList filters = new ArrayList(query.filters);
        filters.add(new EqualityFilter(FieldPathFactory.of(field.split("\\.")).segments, value));
        return new FirestoreQuery(new QueryData(query.path, filters, query.orderBy), firestore);
    }

    /** Ordered by the field, ascending. */
    public FirestoreQuery orderBy(String field) {
        Checks.checkState(!query.isDocumentQuery(), "No ordering is allowed for document query");
        ArrayList order = new ArrayList(query.orderBy);
        order.add(new OrderClause(OrderClause.ASCENDING, FieldPathFactory.of(field.split("\\.")).segments));
        return new FirestoreQuery(new QueryData(query.path, query.filters, order), firestore);
    }

    /** Reads the query's documents once. */
    public Task<SnapshotList> fetch() {
        try {
            return Tasks.forResult(new SnapshotList(firestore.run(query)));
        } catch (RuntimeException e) {
            return Tasks.forException(new FirestoreError(String.valueOf(e.getMessage()),
                    FirestoreErrorCode.UNAVAILABLE));
        }
    }

    /** Listens on the executor; a listener given an activity is removed when the activity stops. */
    public void addSnapshotListener(Executor executor, ListenOptions options, Activity activity,
                                    EventListener<SnapshotList> listener) {
        Runnable remove = firestore.listen(query, executor, listener);
        // Only a LifecycleOwner activity has its listener removed on stop, unlike Firestore, which
        // scopes it to any activity, and nothing hands the removal back to the caller.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_STOP) {
                        remove.run();
                        source.getLifecycle().removeObserver(this);
                    }
                }
            });
        }
    }
}
