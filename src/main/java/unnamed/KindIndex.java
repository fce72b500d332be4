package unnamed;

/**
 * String joining used by the chart code.
 */
public final class KindIndex {
    private KindIndex() {
    }

    // Appends text and then marker, and returns all that sb holds.
    public static String appendMarker(StringBuilder sb, String text, String marker) {
        return sb.append(text).append(marker).toString();
    }
}
