// Stand-in for the Firestore check that a reference belongs to the batch's instance: fails.
package unnamed;

public final class ReferenceErrors {
    private ReferenceErrors() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
