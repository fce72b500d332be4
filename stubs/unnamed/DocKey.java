// Stand-in for Cloud Firestore: a document's key (collection path and id).
package unnamed;

public final class DocKey {
    public final String collection;
    public final String id;

    public DocKey(String collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    public String path() {
        return collection + "/" + id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocKey && ((DocKey) o).path().equals(path());
    }

    @Override
    public int hashCode() {
        return path().hashCode();
    }

    @Override
    public String toString() {
        return path();
    }
}
