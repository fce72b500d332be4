package unnamed;

/** Joins two strings onto a StringBuilder: ArrayUtils.appendPart under the name ActionRunnable2 uses. */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(StringBuilder sb, String first, String second) {
        return ArrayUtils.appendPart(sb, first, second);
    }
}
