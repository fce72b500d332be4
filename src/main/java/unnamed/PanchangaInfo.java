package unnamed;

/**
 * PanchangaData as display text (VedicCalendar.buildPanchang): the Kali day, the Uttarayana or
 * Dakshinayana half, the Malayalam date, the season, the time from sunrise or sunset and the
 * weekday.
 */
public final class PanchangaInfo {
    public String period;
    public String lunarDayOfMonth;
    public String date;
    public String ritu;
    public String sunriseInfo;
    public String week;
}
