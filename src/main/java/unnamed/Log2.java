package unnamed;

/** Refuses a layout that has no binding tag or a wrong one. */
public final class Log2 {
    public static void warn(String message) {
        throw new RuntimeException(message);
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    public static void invalidTag(Object tag, String message) {
        throw new IllegalArgumentException(message + tag);
    }
}
