package unnamed;

/** Small text helpers used by the chart and list code: ArrayUtils' under the names these callers use. */
public final class KindIndex {
    private KindIndex() {
    }

    public static String appendCount(int n, String text, StringBuilder sb) {
        return ArrayUtils.appendNumber(n, text, sb);
    }

    public static String appendMarker(StringBuilder sb, String text, String marker) {
        return ArrayUtils.appendPart(sb, text, marker);
    }
}
