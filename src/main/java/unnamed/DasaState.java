package unnamed;

/**
 * The dasa running at birth (VedicCalendar.computeDashaBalance): its lord, by index into the
 * Ketu .. Mercury order and by name, and the time left of it, in days and as years, months and
 * days.
 */
public final class DasaState {
    public int lordIndex;
    public String lordName;
    public int totalDays;
    public int years;
    public int months;
    public int days;
}
