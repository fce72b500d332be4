// Stand-in for Cloud Firestore: a query's result (QuerySnapshot), under the customer sync's name.
package unnamed;

import java.util.ArrayList;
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

    public List<CloudDocument> getDocuments() {
        return documents;
    }

    public int size() {
        return documents.size();
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    public <T> List<T> toObjects(Class<T> type) {
        List<T> beans = new ArrayList<>();
        for (CloudDocument document : documents) {
            beans.add(document.toObject(type));
        }
        return beans;
    }
}
