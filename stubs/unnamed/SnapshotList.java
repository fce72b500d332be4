// Stand-in for Cloud Firestore: a query's result under the name the account deletion and the
// snapshot listeners use; what queries give.
package unnamed;

import java.util.List;

public class SnapshotList extends QueryResult {
    public SnapshotList(List<CloudDocument> documents) {
        super(documents);
    }
}
