package unnamed;

/** Small text helpers used by the chart and list code. */
public final class KindIndex {
    private KindIndex() {
    }

    /** Appends n and then the text to sb, and returns the whole text. */
    public static String appendCount(int n, String text, StringBuilder sb) {
        sb.append(n);
        sb.append(text);
        return sb.toString();
    }

    // Appends text and then marker, and returns all that sb holds.
    public static String appendMarker(StringBuilder sb, String text, String marker) {
        return sb.append(text).append(marker).toString();
    }
}
