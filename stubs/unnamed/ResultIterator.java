// Stand-in for Cloud Firestore: the iterator over a query result's documents.
package unnamed;

import java.util.Iterator;

public class ResultIterator implements Iterator<CloudDocument> {
    public final IteratorHolder source;

    public ResultIterator(Iterator<CloudDocument> documents) {
        source = new IteratorHolder(documents);
    }

    @Override
    public boolean hasNext() {
        return source.iterator.hasNext();
    }

    @Override
    public CloudDocument next() {
        return (CloudDocument) source.iterator.next();
    }
}
