package unnamed;

/**
 * StringBuilder helpers used by the chart code.
 */
public final class BuilderUtils {
    private BuilderUtils() {
    }

    // prefix, hours and separator: "GMT+", 5 and ":" start "GMT+5:".
    public static StringBuilder formatHours(int hours, String prefix, String separator) {
        return new StringBuilder(prefix).append(hours).append(separator);
    }
}
