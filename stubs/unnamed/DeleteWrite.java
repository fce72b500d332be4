// Stand-in for Cloud Firestore: a write that deletes a document.
package unnamed;

public class DeleteWrite {
    public final DocKey key;

    public DeleteWrite(DocKey key, WriteCondition condition) {
        this.key = key;
    }
}
