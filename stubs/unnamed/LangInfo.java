package unnamed;

/**
 * Stands in for the prediction texts (dasa, apahara and general predictions by key, such as
 * "20_20" or "2_1_5"), which are not part of the first commit: every key gives "".
 */
public final class LangInfo {
    private LangInfo() {
    }

    public static String text(String key) {
        return "";
    }
}
