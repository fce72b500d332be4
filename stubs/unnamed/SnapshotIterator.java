// Stand-in for Cloud Firestore: the result iterator under the account deletion's name; what
// results give.
package unnamed;

import java.util.Iterator;

public class SnapshotIterator extends ResultIterator {
    public SnapshotIterator(Iterator<CloudDocument> documents) {
        super(documents);
    }
}
