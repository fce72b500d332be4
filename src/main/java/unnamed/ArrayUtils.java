package unnamed;

/**
 * String building used by the chart code.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    // Appends number and then suffix, and returns all that sb holds.
    public static String appendNumber(int number, String suffix, StringBuilder sb) {
        return sb.append(number).append(suffix).toString();
    }

    // Appends part and then separator, and returns all that sb holds.
    public static String appendPart(StringBuilder sb, String part, String separator) {
        return sb.append(part).append(separator).toString();
    }

    // text with pad before and after it.
    public static String padWith(String pad, String text) {
        return pad + text + pad;
    }
}
