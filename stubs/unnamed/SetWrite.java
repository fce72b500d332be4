// Stand-in for Cloud Firestore: a write that replaces a document.
package unnamed;

import java.util.List;

public final class SetWrite {
    public final DocKey key;
    public final DocumentData data;
    /** Names of the fields set to the commit time. */
    public final List transforms;

    public SetWrite(DocKey key, DocumentData data, WriteCondition condition, List transforms) {
        this.key = key;
        this.data = data;
        this.transforms = transforms;
    }
}
