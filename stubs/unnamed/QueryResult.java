// Stand-in for Cloud Firestore: a query's result (QuerySnapshot), under the customer sync's name.
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class QueryResult implements Iterable<CloudDocument> {
    private final List<CloudDocument> documents;

    public QueryResult(List<CloudDocument> documents) {
        this.documents = Collections.unmodifiableList(documents);
    }

    @Override
    public Iterator<CloudDocument> iterator() {
        return new SnapshotIterator(documents.iterator());
    }
}
