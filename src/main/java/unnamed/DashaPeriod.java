package unnamed;

/**
 * One dasa of AstroChart.buildDashaPeriods: its lord by name and by index into the Ketu ..
 * Mercury order, and its first and last day as VedicCalendar.getDayOfYear counts them.
 */
public final class DashaPeriod {
    public String name;
    public int planet;
    public int startDay;
    public int endDay;
}
