package unnamed;

/**
 * The star match total of PanchangInfo.buildAshtakootMatch (0 to 10) and its rating.
 */
public final class ChartResult {
    public String summary;
    public float score;
}
