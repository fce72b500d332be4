// Stand-in for Cloud Firestore: a document's key (collection path and id).
package unnamed;

public final class DocKey {
    public final String collection;
    public final String id;

    public DocKey(String collection, String id) {
        this.collection = collection;
        this.id = id;
    }
}
