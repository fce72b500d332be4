// Stand-in for Cloud Firestore: set options (replace the document, or merge into it).
package unnamed;

public final class WriteOptions {
    public static final WriteOptions DEFAULT = new WriteOptions(false);
    public static final WriteOptions MERGE = new WriteOptions(true);

    public final boolean merge;

    private WriteOptions(boolean merge) {
        this.merge = merge;
    }
}
