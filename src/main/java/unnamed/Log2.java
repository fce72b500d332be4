package unnamed;

/** Refuses what the caller cannot go on with: a layout without its binding tag or with a wrong one, a field of the wrong type. */
public final class Log2 {
    public static void warn(String message) {
        throwRuntime(message);
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    public static void invalidTag(Object tag, String message) {
        throw new IllegalArgumentException(message + tag);
    }
}
