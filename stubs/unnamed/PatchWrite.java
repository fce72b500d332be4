// Stand-in for Cloud Firestore: a write that merges the masked fields into a document.
package unnamed;

import java.util.List;

public final class PatchWrite {
    public final DocKey key;
    public final DocumentData data;
    public final FieldMaskSet mask;
    /** Names of the fields set to the commit time. */
    public final List transforms;

    public PatchWrite(DocKey key, DocumentData data, FieldMaskSet mask, WriteCondition condition,
                      List transforms) {
        this.key = key;
        this.data = data;
        this.mask = mask;
        this.transforms = transforms;
    }
}
