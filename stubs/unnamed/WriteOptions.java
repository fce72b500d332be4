// Stand-in for Cloud Firestore: set options (the app writes with the default: replace the
// document, no merge).
package unnamed;

public final class WriteOptions {
    public static final WriteOptions DEFAULT = new WriteOptions(false);

    public final boolean merge;

    private WriteOptions(boolean merge) {
        this.merge = merge;
    }
}
