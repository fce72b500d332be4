// Stand-in for Cloud Firestore: a parsed write (fields, the merge mask if any, server timestamp
// fields).
package unnamed;

import java.util.List;

public final class ParsedData {
    public final DocumentData data;
    public final FieldMaskSet fieldMask;
    public final List fieldTransforms;

    public ParsedData(DocumentData data, FieldMaskSet fieldMask, List fieldTransforms, byte kind) {
        this.data = data;
        this.fieldMask = fieldMask;
        this.fieldTransforms = fieldTransforms;
    }
}
