/*
 * Pairs a chart's house data with its planet data; both start null.
 */
package unnamed;

public final class ChartData {
    public HouseData houseData;
    public DocumentData planetData;
}
