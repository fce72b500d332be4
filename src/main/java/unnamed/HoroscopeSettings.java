package unnamed;

/**
 * The choices of the Horoscope PDF form (export_horo): which sections go into the report, the
 * page size and colour, the person's name and gender, the chart details ("Place,lat,long,tz,...")
 * and the licence line.
 */
public final class HoroscopeSettings {
    public String name;
    public String gender;
    public String details;
    public String licencedTo;
    public boolean cover;
    public boolean face;
    public boolean rasi;
    public boolean plntPos;
    public boolean otherCharts;
    public boolean bhavaPos;
    public boolean bhvaCharts;
    public boolean papaValue;
    public boolean ephemeris;
    public boolean ashtakaVarga;
    public boolean bhavaPrd;
    public boolean dasaPrd;
    public boolean dasaTable;
    public boolean pancPrd;
    public boolean prasanaSpudas;
    public boolean shadVarga;
    public boolean yogaList;
    public boolean birthStars;
    /** A4 pages; otherwise A5 pages, set two to a landscape A4 sheet. */
    public boolean pageA4;
    /** In colour; otherwise black and white. */
    public boolean colour;
}
