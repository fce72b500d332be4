/*
 * A mutation that sets a document to a stored value extended by transform fields, applied either
 * locally or from a remote result.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class SetMutation extends Mutation {
    public final DocumentValue value;

    public SetMutation(DocumentKey documentKey, DocumentValue documentValue, KeyType keyType, List list) {
        super(documentKey, keyType, list);
        this.value = documentValue;
    }

    @Override // unnamed.Mutation
    public final MutationResult apply(DocumentData documentData, MutationResult mutationResult, ServerTimestamp serverTimestamp) {
        prepare(documentData);
        // If the precondition check rejects the document, the incoming result is returned
        // unchanged and the document is not modified.
        if (!this.checker.check(documentData)) {
            return mutationResult;
        }
        // Transform fields are computed from the server timestamp and the current document, then
        // added on top of a DocumentValue built from the stored data.
        HashMap buildFields = buildFields(serverTimestamp, documentData);
        DocumentValue documentValue = new DocumentValue(this.value.getData());
        documentValue.putAll(buildFields);
        // The value is written at the document's current version before that version is replaced
        // with COMMITTED and the state is set to 1.
        documentData.putValue(documentData.version, documentValue);
        documentData.state = 1;
        documentData.version = DocumentStatus.COMMITTED;
        return null;
    }

    @Override // unnamed.Mutation
    public final void applyRemote(DocumentData documentData, RemoteResult remoteResult) {
        prepare(documentData);
        DocumentValue documentValue = new DocumentValue(this.value.getData());
        // The remote version uses the server's transform results and version instead, and sets the
        // state to 2 rather than 1.
        documentValue.putAll(buildRemoteFields(documentData, remoteResult.results));
        documentData.putValue(remoteResult.version, documentValue);
        documentData.state = 2;
    }

    @Override // unnamed.Mutation
    public final MutationResult getInverse() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality requires the exact same class plus matching base fields, value and transforms.
        if (obj != null && SetMutation.class == obj.getClass()) {
            SetMutation setMutation = (SetMutation) obj;
            if (baseEquals(setMutation) && this.value.equals(setMutation.value) && this.transforms.equals(setMutation.transforms)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash combines the base hash times 31 with the value hash; transforms do not
        // contribute to it.
        return this.value.hashCode() + (baseHash() * 31);
    }

    @Override
    public final String toString() {
        return "SetMutation{" + baseToString() + ", value=" + this.value + String.valueOf('}');
    }
}
