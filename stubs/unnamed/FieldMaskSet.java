// Stand-in for Cloud Firestore: the top-level fields a merge writes.
package unnamed;

import java.util.Set;

public final class FieldMaskSet {
    public final Set<String> fields;

    public FieldMaskSet(Set<String> fields) {
        this.fields = fields;
    }
}
