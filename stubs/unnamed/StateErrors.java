// Stand-in for the Firebase illegal-state failure.
package unnamed;

public final class StateErrors {
    private StateErrors() {
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
