package unnamed;

/**
 * The Malayalam calendar date and time of a moment, as AstroChart.getFiveQualitiesOfTime finds
 * it and VedicCalendar.buildPanchang writes it out. month (1 Chingam .. 12 Karkidakam), rituIndex
 * (1..6) and weekday (1 Sunday .. 7) are one-based; nazhika and vinazhika count from sunrise, or
 * from sunset when isSetting; lunarDay is the Kali day count.
 */
public final class PanchangaData {
    public int year;
    public int month;
    public int day;
    public int rituIndex;
    public int weekday;
    public int nazhika;
    public int vinazhika;
    public int lunarDay;
    public boolean isUttarayana;
    public boolean isSetting;
}
