// Stand-in for Cloud Firestore: the codes of failed store operations.
package unnamed;

public enum FirestoreErrorCode {
    PERMISSION_DENIED,
    UNAVAILABLE
}
