// Stand-in for Cloud Firestore: a failed store operation, with its code.
package unnamed;

public class FirestoreError extends Exception {
    public final FirestoreErrorCode code;

    public FirestoreError(String message, FirestoreErrorCode code) {
        super(message);
        this.code = code;
    }
}
