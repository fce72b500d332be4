// Stand-in for the Firebase precondition checks the app calls (state and argument).
package unnamed;

public final class Checks {
    private Checks() {
    }

    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
