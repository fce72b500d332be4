// Stand-in for Cloud Firestore: the codes of failed store operations.
package unnamed;

public enum FirestoreErrorCode {
    INVALID_ARGUMENT,
    PERMISSION_DENIED,
    UNAVAILABLE
}
