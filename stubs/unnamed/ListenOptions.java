// Stand-in for Cloud Firestore: snapshot listener options (metadata changes are never reported
// here, there being no server to sync with).
package unnamed;

public final class ListenOptions {
    public boolean documentMetadata;
    public boolean queryMetadata;
    public boolean waitForSync;
}
