/*
 * Immutable value describing one document change: the target id lists the document was added to
 * and removed from, its key, and the new document, which may be null. Equality and hashing cover
 * all four fields, with the key hashed through its path.
 */
package unnamed;

import java.util.List;

public final class DocumentChange extends ChangeBase {
    public final List updatedTargetIds;
    public final List removedTargetIds;
    public final DocumentKey key;
    public final DocumentData newDocument;

    /**
     * removedTargetIds arrives as a ChangeList and is stored as a List, so equals compares it with
     * List.equals.
     */
    public DocumentChange(
            List updatedTargetIds,
            ChangeList removedTargetIds,
            DocumentKey key,
            DocumentData newDocument
    ) {
        this.updatedTargetIds = updatedTargetIds;
        this.removedTargetIds = removedTargetIds;
        this.key = key;
        this.newDocument = newDocument;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class; null and any other type give false.
        if (!(o != null && DocumentChange.class == o.getClass())) {
            return false;
        }
        DocumentChange change = (DocumentChange) o;
        if (!this.updatedTargetIds.equals(change.updatedTargetIds)) {
            return false;
        }
        if (!this.removedTargetIds.equals(change.removedTargetIds)) {
            return false;
        }
        if (!this.key.equals(change.key)) {
            return false;
        }
        // newDocument may be null: two nulls are equal, while null against a non-null document is
        // not.
        if (this.newDocument != null) {
            return this.newDocument.equals(change.newDocument);
        }
        if (change.newDocument == null) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // A 31-based fold over the four parts, with a null document adding 0; for part hashes a,
        // b, c and d it gives ((a*31+b)*31+c)*31+d.
        return (((((((this.updatedTargetIds.hashCode() * 31) + this.removedTargetIds.hashCode())
                * 31) + this.key.path.hashCode()) * 31)
                + (this.newDocument != null ? this.newDocument.hashCode() : 0)));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DocumentChange{updatedTargetIds=");
        sb.append(this.updatedTargetIds);
        sb.append(", removedTargetIds=");
        sb.append(this.removedTargetIds);
        sb.append(", key=");
        sb.append(this.key);
        sb.append(", newDocument=");
        sb.append(this.newDocument);
        sb.append("}");
        return sb.toString();
    }
}
