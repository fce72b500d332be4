package unnamed;

/** Joins two strings onto a StringBuilder. */
public final class TextJoiner {
    private TextJoiner() {
    }

    /** Appends first and second to sb and returns all that sb holds. */
    public static String join(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }
}
