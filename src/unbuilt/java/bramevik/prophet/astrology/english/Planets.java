/*
 * Computes a sidereal horoscope for one place and moment, and turns it into display tables. The
 * tables cover planetary longitudes, houses, panchanga elements, dasa periods, ashtakavarga
 * points, dosha checks and a Malayalam calendar date. The main constructor works in a fixed order
 * because Planet() adds the Sun vector held in the static ps and pt, so a Sun call must come
 * before each planet for the same moment. InitSatJup must fill the static jupc and satc before
 * Jupitar and Saturn. Results go into instance fields such as PlntPos1, PlntRasiDeg, Bhava,
 * SVargas, SunRise, SunSet, BalDasa and MalDate, which the table and analysis methods read
 * afterwards. GetPanchanga also writes static index fields that PradictionTable2 reads, so that
 * state is shared by every instance and holds the last call's values.
 */
package bramevik.prophet.astrology.english;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * After normalization, longitudes are degrees in the range 0 to 360. The sign index is the
 * longitude divided by 30, and the star index is the longitude times 3/40, which is a division by
 * 13 1/3 degrees and gives 0 to 26.
 */
public class Planets {

    private static final double PI_VALUE = 3.141592653589793;
    private static final double DEG_TO_RAD = 0.017453292519943295;
    // Perturbation corrections of Jupiter and Saturn, filled by InitSatJup
    private static final double[] jupc = {0.0, 0.0, 0.0, 0.0};
    private static final double[] satc = {0.0, 0.0, 0.0, 0.0};
    // Heliocentric reference of the Earth, set by Planet() when called for the Sun
    private static double ps, pt;

    /**
     * Running total of weights that GetPapaValueAtCell adds to. GetPapaValuRow resets it before
     * its six cells and reads it after them, so rows must be built one at a time.
     */
    public float TotalRowPapa;
    /**
     * The constructor replaces this with the 12 x 3 table from Mid12Bhavas. Each house row holds
     * its start in column 0, its mid point in column 1 and its end in column 2, all in degrees.
     */
    public double[][] Bhava = new double[13][3];
    // 0 Ascendant, 1-9 Sun..Ketu, 10 Mandi, 11-13 Uranas, Neptune, Pluto, 14-22 prasna spudams
    double[] PlntPos1 = new double[23];
    public String PapaValue = "0.0";
    /**
     * Sum of the three row totals, set by GetPapaValueTable.
     */
    public float TotPapam = (float) (0);
    int Second, Year, Month, Day, Hour, Minute;
    /**
     * Formatted chart date, set by the constructor before EngDateToMalayalam can move the passed
     * Date.
     */
    String DateString;
    /**
     * Indexed like PlntPos1 for entries 0 to 13; PlntNameSht below keeps the same order.
     */
    String[] PlntName = new String[]{"Ascendant", "Sun", "Moon", "Mars", "Mercury",
        "Jupiter", "Venus", "Saturn", "Rahu", "Ketu","Mandi","Uranas","Neptune","Pluto"};
    String[] PlntNameSht = new String[]{"Asc", "Su", "Mo", "Ma", "Me",
        "Ju", "Ve", "Sa", "Ra", "Ke","Md","Ur","Ne","Pl"};
    /**
     * Sign name and degree text for each PlntPos1 entry. The constructor appends '<' for backward
     * motion and '@' for closeness to the Sun, and the dosha checks later search the text for
     * these marks.
     */
    String[] PlntRasiDeg = new String[23];
    /**
     * The twelve sign abbreviations, indexed by longitude / 30.
     */
    String[] Rasis = new String[]{"Mes", "Vris", "Mit", "Kar", "Sim",
        "Kan", "Tul", "Vri", "Dha", "Mak", "Kum", "Min"};
    /**
     * Parallel to DasaNames. The nine lengths add up to 120 years, and the 3.04375-day factor in
     * the sub-period formulas relies on that total.
     */
    int[] DasaYears = new int[]{7, 20, 6, 10, 7, 18, 16, 19, 17};
    String[] DasaNames = new String[]{"Ketu", "Venus", "Sun", "Moon", "Mars", "Rahu", "Jupiter", "Saturn", "Mercury"};
    /**
     * Local sidereal time in hours, rewritten by every Lagnam call. SidTime keeps the value for
     * the chart moment because the constructor copies it right after its own Lagnam call.
     */
    double SidTime0;
    double SidTime;
    /**
     * The constructor sets Aynamsa first, and Uranas, Neptune and Pluto read it in their longitude
     * corrections.
     */
    double Aynamsa, Longitude, Latitude, TimeZone;
    Calendar CalenderDate;
    public Calendar SunRise, SunSet;
    /**
     * Static panchanga indices that GetPanchanga writes and PradictionTable2 reads. They are
     * shared by all instances, so they hold the values from the latest GetPanchanga call anywhere.
     */
    static int ThithiNo, StarNo, KaranaNo, NithyaYogaNo, PanDay, LagnaRasiNo;
    /**
     * One row per position 0 to 22. Columns 0 to 8 come from General.SpthaVargaOfAPlanet, and
     * other code reads column 0 as the sign number 1 to 12. Columns 9 to 11 hold the sign counted
     * by bhava, from the Moon and from Venus, and only rows 0 to 10 get them.
     */
    public int[][] SVargas = new int[23][12];
    /**
     * Rows 0 to 6 are Sun to Saturn and row 7 holds column totals. Columns 0 to 11 are the twelve
     * signs and column 12 is the row total.
     */
    public int[][] AshVarga = new int[8][13];
    /**
     * Balance of the dasa running at birth, taken from the Moon's longitude. Its DasaNo and
     * TotalDays anchor every dasa list below.
     */
    public structure.BalanceDasa BalDasa = new structure.BalanceDasa();
    public structure.MalDateTime MalDate = null;
    public structure.DasaPeriod[] DasaP = null;

    /**
     * Only stores the place and time zone. PlntPos1, Bhava, SunRise, SunSet, BalDasa and MalDate
     * stay at their defaults, so the chart tables need the other constructor.
     */
    public Planets(double Lat, double Lon, double TZ) {

        CalenderDate = Calendar.getInstance();
        Latitude = Lat;
        Longitude = Lon;
        TimeZone = TZ;
    }

    /**
     * Computes the full chart for Dt at latitude Lat, longitude Lon and time zone TZ in hours.
     * DecimalDegree is passed to General.DegreeToString for the text. The steps run in a fixed
     * order because they share state, as the notes below explain.
     */
    public Planets(double Lat, double Lon, double TZ, Date Dt,boolean DecimalDegree) {
        CalenderDate = Calendar.getInstance();
        Latitude = Lat;
        Longitude = Lon;
        TimeZone = TZ;
        // Calendar.getInstance uses the JVM's default time zone, so Hour and Minute are that
        // zone's clock; TZ is subtracted from them to reach UT.
        CalenderDate.setTime(Dt);
        Year = CalenderDate.get(Calendar.YEAR);
        // Calendar counts months from 0, so 1 is added.
        Month = CalenderDate.get(Calendar.MONTH) + 1;
        Day = CalenderDate.get(Calendar.DAY_OF_MONTH);
        Hour = CalenderDate.get(Calendar.HOUR_OF_DAY);
        Minute = CalenderDate.get(Calendar.MINUTE);
        // UT is the clock time in hours minus the zone offset. For example, 10:30 at zone 5.5
        // gives UT 5.0, and StartTime becomes 5/24 of a day.
        double UT = (double) Hour + (double) (Minute / 60.0) + (double) (Second / 3600.0) - TimeZone;
        double StartTime = UT / 24;
        // General.JulianDay gives a whole day number for the date, and StartTime adds the part of
        // the day.
        long JD1 = General.JulianDay(CalenderDate);
        long E = 694025;
        // JST counts Julian centuries of 36525 days from the day number E, including the part of
        // the day. All the mean-motion formulas below take JST as their time argument.
        double JST = (JD1 - E + StartTime) / 36525.0;
        // Ayanamsa in degrees. It grows by about 1.396 degrees per century plus a small quadratic
        // term, and Lagnam subtracts the same quantity from the ascendant.
        Aynamsa = 22.460148 + (JST * 1.396042) + (0.000308 * JST * JST);

        //1-Sun
        PlntPos1[1] = Sun(CalenderDate);
        //2-Moon
        double[] MoonNorthElemts = MoonRahuKethu(CalenderDate, TZ);
        // MoonRahuKethu returns the Moon, Rahu and Ketu longitudes in that order. The Sun call
        // just before it stored ps and pt for this moment, and Mars and Mercury below add that
        // vector.
        PlntPos1[2] = MoonNorthElemts[0];
        PlntPos1[8] = MoonNorthElemts[1]; //Rahu
        PlntPos1[9] = MoonNorthElemts[2]; //Ketu
        //0-Lagna   
        PlntPos1[0] = Lagnam(CalenderDate);
        // Lagnam rewrites SidTime0 on every call, and the sunrise, sunset and house steps below
        // call it many times. The chart-moment value is therefore copied now.
        SidTime = SidTime0;
        //3-Mars
        PlntPos1[3] = Mars(JST);
        //4-Mercury
        PlntPos1[4] = Mercury(JST);
        //5-Jupiter     
        //6-Venus       
        //7-Saturn 
        InitSatJup(JST);
        // InitSatJup has just filled jupc and satc for JST, and Jupitar and Saturn read them. All
        // three planets still add the Sun vector stored by the Sun call at the start.
        PlntPos1[5] = Jupitar(JST);
        PlntPos1[6] = Venus(JST);
        PlntPos1[7] = Saturn(JST);

        // SunRise and SunSet must be set before Gulikan, which reads both fields. Their searches
        // also rewrite ps, pt and SidTime0.
        SunRise = SunRise(CalenderDate);
        SunSet = SunSet(CalenderDate);
        //Mandi
        PlntPos1[10] = Gulikan(CalenderDate);
        // The searches above leave the Sun's reference vector at other moments, so it is set
        // again for the chart moment before the outer planets.
        Sun(JST);
        //Uranas
        PlntPos1[11] = Uranas(JST);
        //Neptune
        PlntPos1[12] = Neptune(JST);
        //Pluto
        PlntPos1[13] = Pluto(JST);
        // Entries 14 to 22 are sums and multiples of earlier longitudes. They can exceed 360 until
        // the loop below passes them through General.NormalizeDegree.
        PlntPos1[14] = PlntPos1[0]+PlntPos1[2]+PlntPos1[10];
        PlntPos1[15] = PlntPos1[14]+PlntPos1[1];
        PlntPos1[16] = PlntPos1[15]+PlntPos1[8];
        PlntPos1[17] = (5*PlntPos1[0])+PlntPos1[10];
        PlntPos1[18] = (8*PlntPos1[2])+PlntPos1[10];
        PlntPos1[19] = (7*PlntPos1[10])+PlntPos1[1];
        PlntPos1[20] = PlntPos1[17]+PlntPos1[18]+PlntPos1[19];
        PlntPos1[21] = PlntPos1[0]+PlntPos1[1];
        PlntPos1[22] = (PlntPos1[0] + PlntPos1[2] + PlntPos1[7]) * 9.0;

        // Each longitude is normalized, then written as its sign name and the degrees left inside
        // the sign. For example, 75.5 gives index 2 ("Mit") and 15.5 degrees for
        // General.DegreeToString.
        for (int i = 0; i < 23; i++) {
            PlntPos1[i] = General.NormalizeDegree(PlntPos1[i]);
            PlntRasiDeg[i] = Rasis[(int) (PlntPos1[i] / 30)]
                    + ":"
                    + General.DegreeToString(PlntPos1[i]- (int) (PlntPos1[i] / 30) * 30,DecimalDegree);
        }

        // The dasa balance depends on the Moon's longitude alone.
        BalDasa = General.GetBalanceDasaPeriod(MoonNorthElemts[0]);

        // Bhava must be ready before InitilizeSVarhas, which finds each planet inside the house
        // ranges.
        Bhava = Mid12Bhavas(CalenderDate);
        SVargas = InitilizeSVarhas();

        // DateString is taken before EngDateToMalayalam, which sets Dt itself back 24 hours when
        // the moment falls before sunrise.
        DateString = General.GetDateString(Dt);
        MalDate = EngDateToMalayalam(Dt);

        // Positions one day earlier mark retrograde planets
        double JST1 = (JD1 - (E - 1) + StartTime) / 36525.0;
        // Sun(JST1) resets ps and pt to the JST1 moment before the planets are computed for that
        // moment.
        double SunDegPre = Sun(JST1);  //Previous Day
        double MarsDegPre = Mars(JST1);
        // IsBehind compares along the shorter arc. A planet stepping from 359 to 1 degree
        // therefore counts as moving forward and is not marked.
        if (IsBehind(MarsDegPre, PlntPos1[3])) {
            PlntRasiDeg[3] = PlntRasiDeg[3] + "<";
        }
        double MercuryDegPre = Mercury(JST1);
        if (IsBehind(MercuryDegPre, PlntPos1[4])) {
            PlntRasiDeg[4] = PlntRasiDeg[4] + "<";
        }
        double JupitarDegPre = Jupitar(JST1);
        if (IsBehind(JupitarDegPre, PlntPos1[5])) {
            PlntRasiDeg[5] = PlntRasiDeg[5] + "<";
        }
        double VenusDegPre = Venus(JST1);
        if (IsBehind(VenusDegPre, PlntPos1[6])) {
            PlntRasiDeg[6] = PlntRasiDeg[6] + "<";
        }
        double SaturnDegPre = Saturn(JST1);
        if (IsBehind(SaturnDegPre, PlntPos1[7])) {
            PlntRasiDeg[7] = PlntRasiDeg[7] + "<";
        }
        // Combustion (closeness to the Sun)
        double Distance = Distance(PlntPos1[1], PlntPos1[2]);
        // Each planet has its own orb, measured as the shorter arc from the Sun: 12 degrees for
        // the Moon, 17 for Mars, 13 for Mercury, 11 for Jupiter, 9 for Venus and 15 for Saturn.
        if (Distance <= 12) {
            PlntRasiDeg[2] = PlntRasiDeg[2] + "@";
        }
        Distance = Distance(PlntPos1[1], PlntPos1[3]);
        if (Distance <= 17) {
            PlntRasiDeg[3] = PlntRasiDeg[3] + "@";
        }
        Distance = Distance(PlntPos1[1], PlntPos1[4]);
        if (Distance <= 13) {
            PlntRasiDeg[4] = PlntRasiDeg[4] + "@";
        }
        Distance = Distance(PlntPos1[1], PlntPos1[5]);
        if (Distance <= 11) {
            PlntRasiDeg[5] = PlntRasiDeg[5] + "@";
        }
        Distance = Distance(PlntPos1[1], PlntPos1[6]);
        if (Distance <= 9) {
            PlntRasiDeg[6] = PlntRasiDeg[6] + "@";
        }
        Distance = Distance(PlntPos1[1], PlntPos1[7]);
        if (Distance <= 15) {
            PlntRasiDeg[7] = PlntRasiDeg[7] + "@";
        }
    }

    /**
     * Static counterpart of Lagnam for a given place. It uses the same sidereal-time and ascendant
     * steps but writes no field. It returns the sidereal ascendant in degrees, or 90 when both
     * RAMC and the latitude are 0.
     */
    public static double sLagnam(Calendar CalenderDa, double Latitude, double Longitude, double TimeZone) {

        Calendar CalenderDate = CalenderDa;
        double UT = (double) CalenderDate.get(Calendar.HOUR_OF_DAY) + (double) (CalenderDate.get(Calendar.MINUTE)
                / 60.0) - TimeZone;
        double StartTime = UT / 24;
        long JD1 = General.JulianDay(CalenderDate);
        long E = 694025;
        double JST = (JD1 - E + StartTime) / 36525.0;
        double[] MoonNorthElemts = MoonRahuKethu(CalenderDate, TimeZone);
        double Aynamsa = 22.460148 + (JST * 1.396042) + (0.000308 * JST * JST);
        // Obliquity of the ecliptic in degrees. It falls by about 0.013 per century and has a
        // small extra term from the node longitude.
        double TrueEcpltc = 23.452294 - 0.0130125 * JST + (0.00426 * Math.cos(MoonNorthElemts[1] + Aynamsa));

        // StarT0 is the sidereal day part at the start of the date. Adding 12 and the UT hours
        // gives Greenwich sidereal hours, and Longitude / 15 converts degrees of longitude into
        // hours.
        double StarT0 = General.fract((100.00214 * JST) + 0.2769);
        double GrnwchTime0 = (StarT0 * 24) + ((StartTime * 24) + 12);
        double SidTime = GrnwchTime0 + (Longitude / 15);
        // The result is reduced to the range 0 to 24 hours, and the check below lifts a negative
        // result by 24.
        SidTime = General.fract(SidTime / 24) * 24;
        if (SidTime < 0) {
            SidTime = (24 + SidTime);
        }
        double RTASC0 = TrueEcpltc * PI_VALUE / 180;
        // RAMC0 is the sidereal time in degrees plus 90, kept below 360. It serves only to pick
        // which half of the circle the ascendant falls in.
        double RAMC0 = 15 * SidTime + 90;
        if (RAMC0 >= 360) {
            RAMC0 = RAMC0 - 360;
        }
        double RAMC = SidTime * PI_VALUE / 12;
        double LatRad = Latitude * DEG_TO_RAD;
        // When both are zero, the denominator of the ascendant formula below is 0.
        if (RAMC == 0 && LatRad == 0) {
            return 90;
        }
        // Uses the ascendant relation tan ASC = -cos RAMC / (tan latitude x sin obliquity + sin
        // RAMC x cos obliquity). atan gives -90 to 90 degrees, and the steps below move the result
        // into the right half of the circle.
        double ASC = Math.atan(-Math.cos(RAMC)
                / (Math.sin(LatRad) * Math.sin(RTASC0) / Math.cos(LatRad) + Math.sin(RAMC) * Math.cos(RTASC0)))
                / DEG_TO_RAD;
        if (ASC < 0) {
            ASC = ASC + 180;
        }
        // Adds 180 when RAMC0 is more than 75 degrees ahead of the angle found so far. This
        // separates the ascendant from the opposite point, which has the same tangent.
        if ((RAMC0 - ASC) > 75) {
            ASC = ASC + 180;
        }
        // Subtracting the ayanamsa turns the tropical ascendant into the sidereal one, and a
        // negative result is wrapped by 360.
        double AYN_Corr = ASC - Aynamsa; //Ayanamsam subtraction
        if (AYN_Corr < 0) {
            AYN_Corr = AYN_Corr + 360;
        } else if ((RAMC0 - AYN_Corr) > 360) {
            AYN_Corr = AYN_Corr - 360;
        }
        return AYN_Corr;
    }

    /**
     * Looks up five weights in the order that GetPanchangaValus produces them: star 0 to 26,
     * thithi 0 to 29, karana 0 to 10, yoga 0 to 26, and weekday 0 to 6 with Sunday as 0. An index
     * outside these ranges throws ArrayIndexOutOfBoundsException.
     */
    public static float[] GetPanchangaStrength(int[] PValus) {
        // Star
        float[] PStrength = {20, 5, 5, 20, 20,
            5, 20, 20, 5, 5,
            5, 20, 20, 20, 20,
            5, 20, 5, 5, 5,
            20, 20, 20, 20, 5,
            20, 20};

        // Thithi
        float[] TStrength = {20, 20, 20, 5, 20,
            5, 20, 5, 5, 20,
            20, 20, 20, 5, 20,
            10, 10, 10, 5, 10,
            5, 10, 5, 5, 10,
            10, 10, 10, 5, 10};
        // Karana
        float KStrength[] = {5, 10, 20, 10, 10,
            10, 5, 5, 10, 10, 20};

        // Yoga
        float[] YStrength = {5, 20, 20, 20, 20,
            5, 20, 20, 5, 5,
            20, 20, 5, 20, 5,
            20, 5, 20, 5, 20,
            20, 20, 20, 20, 20,
            20, 5};

        // Vara SUN,MON,TUE,WED,THU,FRI,SAT 
        float[] VStrength = {10, 10, 5, 20, 20, 10, 5};
        return new float[]{PStrength[PValus[0]], TStrength[PValus[1]], KStrength[PValus[2]],
            YStrength[PValus[3]], VStrength[PValus[4]]};
    }

    /**
     * Returns the star, thithi, karana, yoga and weekday indices without touching the static
     * fields that GetPanchanga sets. For Moon 100 and Sun 40, the angle is 60, giving thithi 5,
     * karana KyA[5] - 1 = 2, yoga 10 (from 140 x 3/40 = 10.5) and star 7 (from 7.5).
     */
    public static int[] GetPanchangaValus(double SunDeg, double MoonDeg, Calendar CalenderDa) {
        // KyA gives the 1-based karana for the first half of each of the 30 thithis, and KyB gives
        // it for the second half.
        int[] KyA = {11, 2, 4, 6, 1, 3, 5, 7, 2, 4, 6, 1, 3, 5, 7, 2, 4, 6, 1, 3, 5, 7, 2, 4, 6, 1, 3, 5, 7, 9};
        int[] KyB = {1, 3, 5, 7, 2, 4, 6, 1, 3, 5, 7, 2, 4, 6, 1, 3, 5, 7, 2, 4, 6, 1, 3, 5, 7, 2, 4, 6, 8, 10};
        int karanam = 0;
        double ThithiAngle, Rashidegree;
        double fract = 0;
        int Rasino = 0, NithayYoga = 0;
        // Moon minus Sun, wrapped into the range 0 to 360. Each 12 degrees is one thithi.
        ThithiAngle = MoonDeg - SunDeg;
        if (ThithiAngle < 0) {
            ThithiAngle = ThithiAngle + 360;
        }
        Rashidegree = (double) ((ThithiAngle) / 12);
        // Thithi                                                              
        Rasino = (int) (ThithiAngle / 12);
        // The part after the decimal point says which half of the thithi applies, and so which
        // karana table to use.
        fract = fract(Rashidegree);
        // Karana                                                               
        if (fract < 0.5) {
            karanam = KyA[Rasino] - 1;
        } else {
            karanam = KyB[Rasino] - 1;
        }
        // Yoga                                                               
        Rashidegree = MoonDeg + SunDeg;
        // Multiplying by 3/40 divides by 13 1/3 degrees. With both inputs below 360, the value
        // stays below 54, so one subtraction of 27 keeps the index below 27.
        Rashidegree = Rashidegree * 3.0 / 40.0;
        if (Rashidegree > 27) {
            Rashidegree = Rashidegree - 27;
        }
        NithayYoga = (int) Rashidegree;
        // Star                                                               
        Rashidegree = MoonDeg * 3.0 / 40.0;
        // DAY_OF_WEEK is 1 for Sunday, so the weekday index is 0 for Sunday.
        return new int[]{(int) Rashidegree, Rasino, karanam, NithayYoga, CalenderDa.get(Calendar.DAY_OF_WEEK) - 1};
    }

    /**
     * Builds a 12 x 2 table of labels and values for the given longitudes and date, and Detail
     * adds pada and nazhika counts. As a side effect it stores StarNo, ThithiNo, KaranaNo,
     * NithyaYogaNo and PanDay in static fields, which PradictionTable2 reads later.
     */
    public static String[][] GetPanchanga(double SunDeg, double MoonDeg,
            Calendar CalenderDa, Boolean Detail) {
        int[] KyA = {11, 2, 4, 6, 1, 3, 5, 7, 2, 4, 6, 1, 3, 5, 7, 2, 4, 6, 1, 3, 5, 7, 2, 4, 6, 1, 3, 5, 7, 9};
        int[] KyB = {1, 3, 5, 7, 2, 4, 6, 1, 3, 5, 7, 2, 4, 6, 1, 3, 5, 7, 2, 4, 6, 1, 3, 5, 7, 2, 4, 6, 8, 10};
        String[] KaranamNam = new String[]{"Bava", "Balava", "Kaulava",
            "Tatila", "Gara", "Vanija", "Vishti", "Sakuni", "Chathushpada", "Naga", "Kitughna"};
        String[] ThithiNam = new String[]{"Pratipad:Sukla", "Dvitiya:Sukla",
            "Tritiya:Sukla", "Chaturthi:Sukla",
            "Panchami:Sukla", "Sashti:Sukla", "Saptami:Sukla",
            "Astami:Sukla", "Navami:Sukla",
            "Dasami:Sukla", "Ekadasi:Sukla", "Dvadasi:Sukla",
            "Tryodasi:Sukla", "Chturdasi:Sukla", "Fullmoon",
            "Pratipad:Krishna", "Dvitiya:Krishna",
            "Tritiya:Krishna", "Chaturthi:Krishna",
            "Panchami:Krishna", "Sashti:Krishna", "Saptami:Krishna",
            "Astami:Krishna", "Navami:Krishna",
            "Dasami:Krishna", "Ekadasi:Krishna",
            "Dvadasi:Krishna", "Tryodasi:Krishna",
            "Chturdasi:Krishna", "Newmoon"};

        String[] NithayYogaNam = new String[]{"Vishkambha", "Prithi", "Ayushman", "Saubhagya", "Shobhana",
            "Atiganda", "Sukarma", "Dhriti", "Shula", "Ganda",
            "Vridd", "Dhruva", "Vyaghata", "Harshana", "Vajra", "Siddhi", "Vyatipata",
            "Variyan", "Parigha", "Shiva", "Sidda", "Sadhya", "Shubha", "Shukla",
            "Brahm", "Indra", "Vaidhriti"};

        String[] WeekNam = new String[]{"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

        // Twelve label/value rows, filled in the fixed order below. GetStarList and
        // GetDeathDefects read rows 0 and 1 by position.
        String[][] Tb = new String[12][2];

        String Nazhika = "Nazhika";
        double ThithiAngle, Degree;
        double fract = 0;
        int Rasino = 0, NithayYoga = 0, Karanam = 0;

        //**************************** Star *****************************
        Degree = MoonDeg;
        Degree = (Degree * 3.0 / 40.0);
        StarNo = (int) Degree;

        Tb[0][0] = "Star";
        // The pada is the quarter of the star, 1 + int(4 x part after the decimal point). Moon 100
        // gives 7.5, so pada 3, and with Detail the nazhika is 1 + int(60 x 0.5) = 31.
        Tb[0][1] = General.GetStarName(StarNo) + ":"
                + (1 + (int) (4 * fract(Degree)));
        if (Detail) {
            Tb[0][1] = Tb[0][1] + " - Pada" + ", "
                    + (1 + (int) (60 * fract(Degree))) + " "
                    + Nazhika;
        }

        //**************************** Thithi *****************************
        Tb[1][0] = "Thithi";

        ThithiAngle = MoonDeg - SunDeg;
        if (ThithiAngle < 0) {
            ThithiAngle = ThithiAngle + 360;
        }
        // Thithi index 0 to 29. Index 14 names the full moon and 29 the new moon, with the bright
        // and dark halves on either side.
        Rasino = (int) ((ThithiAngle) / 12);
        ThithiNo = Rasino;
        Tb[1][1] = ThithiNam[Rasino];

        if (Detail) {
            Degree = (double) ((ThithiAngle) / 12);
            Tb[1][1] = Tb[1][1]
                    + " "
                    + (1 + (int) (60 * fract(Degree))) + " "
                    + Nazhika;
        }
        //**************************** Karanam *****************************
        Tb[2][0] = "Karanam";

        // Chooses the karana the same way as GetPanchangaValus: the first-half table below 0.5 and
        // the second-half table from 0.5 up.
        Degree = (double) ((ThithiAngle) / 12);
        fract = fract(Degree);
        if (fract < 0.5) {
            Karanam = KyA[Rasino] - 1;
        } else {
            Karanam = KyB[Rasino] - 1;
        }
        KaranaNo = Karanam;
        Tb[2][1] = KaranamNam[Karanam];

        //**************************** Nithya Yoga *****************************             
        Tb[3][0] = "Nithyayoga";

        Degree = (MoonDeg + SunDeg);
        Degree = Degree * 3.0 / 40.0;
        if (Degree > 27) {
            Degree = Degree - 27;
        }
        NithayYoga = (int) Degree;
        Tb[3][1] = NithayYogaNam[NithayYoga];
        NithyaYogaNo = NithayYoga;

        if (Detail) {
            Tb[3][1] = Tb[3][1]
                    + " "
                    + (1 + (int) (60 * fract(Degree)));
        }
        //**************************** CalenderDay *****************************
        int Day = CalenderDa.get(Calendar.DAY_OF_WEEK);
        // PanDay 0 is Sunday, matching the order of WeekNam.
        PanDay = Day - 1;
        Tb[4][0] = "Day";
        Tb[4][1] = WeekNam[Day - 1];

        Tb[5][0] = "Balance Dasa";
        // The balance dasa at the Moon's longitude, shown as name-years:months:days.
        structure.BalanceDasa BD = General.GetBalanceDasaPeriod(MoonDeg);
        Tb[5][1] = BD.DasaName + "-" + BD.Years + ":" + BD.Months + ":" + BD.Days;

        // General.GetDasaNow returns comma-separated parts. Indexes 0 to 3 are read, so it must
        // give at least four.
        String[] Psp = General.GetDasaNow(BD, CalenderDa).split(",");
        Tb[6][0] = "Age now";
        Tb[6][1] = Psp[0];

        Tb[7][0] = "Dasa now";
        Tb[7][1] = Psp[1];

        Tb[8][0] = "Dasa Transit";
        Tb[8][1] = Psp[2] + "," + Psp[3];
        Tb[9][0] = "Gem, Ganam";
        Tb[9][1] = General.GetStarMis(1, StarNo);

        Tb[10][0] = "Yoni,Bhootam,Animal";
        Tb[10][1] = General.GetStarMis(2, StarNo);

        Tb[11][0] = "Name First Syllable";
        Tb[11][1] = General.GetStarMis(3, StarNo);

        return Tb;
    }

    /**
     * Finds a karana boundary to the minute. With Modus 1 it steps back an hour at a time until
     * the karana differs from the starting one, then forward a minute at a time until it changes
     * again, landing on the first minute of the starting karana. With Modus -1 both directions
     * flip, and it lands on the last minute that still has the starting karana. Neither loop has a
     * bound.
     */
    private static String KaranamRise(Calendar StartDate, double TimeZone, int Modus) {
        Calendar CDay = Calendar.getInstance();
        CDay.setTime(StartDate.getTime());
        int StartKara = General.Karanam(CDay, TimeZone);
        int CurntKara;
        do {
            CDay = General.AddSeconds(CDay, (Modus * -60 * 60));
            CurntKara = General.Karanam(CDay, TimeZone);

        } while (StartKara == CurntKara);

        do {
            CDay = General.AddSeconds(CDay, Modus * 60);
        } while (CurntKara == General.Karanam(CDay, TimeZone));

        // Formatted as day of month, then hour:minute with no zero padding, for example "5 - 7:3".
        return CDay.get(Calendar.DAY_OF_MONTH) + " - "
                + CDay.get(Calendar.HOUR_OF_DAY) + ":"
                + CDay.get(Calendar.MINUTE);
    }

    /**
     * Computes the Moon's longitude and the lunar node from mean elements at the given local time
     * and zone TZ. It adds a series of periodic terms to the mean longitude, then reduces the
     * result from the tilted orbit to the ecliptic. It returns {Moon, Rahu, Ketu} in degrees, with
     * Ketu equal to Rahu + 180 wrapped below 360.
     */
    public static double[] MoonRahuKethu(Calendar CalenderDay, double TZ) {
        double[] Result = new double[3];
        // UT, StartTime and JST are formed the same way as in the constructor.
        double UT = (double) CalenderDay.get(Calendar.HOUR_OF_DAY) + (double) (CalenderDay.get(Calendar.MINUTE) / 60.0) - TZ;
        double StartTime = UT / 24;

        long JD1 = General.JulianDay(CalenderDay);

        long E = 694025;
        double JST = (JD1 - E + StartTime) / 36525.0;

        // Mean longitudes in degrees from revolutions per century: L for the Sun, L1 for the Moon,
        // S1 for the Moon's perigee and RN4 for the node. RN4 has a negative rate because it moves
        // backward. G, the Sun's perigee, is already in degrees.
        double L = General.fract(99.99826 * JST + 0.71455) * 360;
        double G = 0.323 * JST + 258.76;
        double L1 = General.fract(1336.851353 * JST + 0.68882) * 360;
        double S1 = General.fract(11.298994 * JST + 0.8663 - 0.00003 * JST * JST) * 360;
        double RN4 = General.fract(0.65756 - (5.376495 * JST)) * 360;
        if (RN4 < 0) {
            RN4 = RN4 + 360;
        }
        // Series arguments in radians: MoonAnom and SunAnom are mean anomalies, Elong is the
        // Moon-Sun elongation and NodeDist is the Moon's distance from the node. The variables
        // after them are multiples and sums that the terms reuse.
        double MoonAnom = (L1 - S1) * DEG_TO_RAD;
        double SunAnom = (L - G) * DEG_TO_RAD;
        double Elong = (L1 - L) * DEG_TO_RAD;
        double NodeDist = (L1 - RN4) * DEG_TO_RAD;
        double MoonAnom2 = MoonAnom * 2;
        double MoonAnom3 = MoonAnom * 3;
        double Elong2 = Elong * 2;
        double Evection = Elong2 - MoonAnom;
        double Elong4 = 4 * Elong;
        double SunAnom2 = SunAnom * 2;
        double AnomElong = MoonAnom + Elong2;
        double AnomDiff = MoonAnom - SunAnom;
        double NodeDist2 = NodeDist * 2;
        double Elong4Anom = Elong4 - MoonAnom;
        double AnomSum = MoonAnom2 + SunAnom;

        // Periodic terms of the lunar longitude
        double S2 = L1 + Math.sin(MoonAnom) * 6.2888;
        S2 = S2 + Math.sin(MoonAnom2) * 0.2136;
        S2 = S2 + Math.sin(MoonAnom3) * 0.01;
        S2 = S2 + Math.sin(Evection) * 1.274;
        S2 = S2 + Math.sin(Elong4 - MoonAnom2) * 0.0085;
        S2 = S2 - Math.sin(Elong) * 0.0347;
        S2 = S2 + Math.sin(Elong2) * 0.6583;
        S2 = S2 + Math.sin(Elong4) * 0.0039;
        S2 = S2 - Math.sin(SunAnom) * 0.1856;
        S2 = S2 - Math.sin(SunAnom2) * 0.0021;
        S2 = S2 + Math.sin(MoonAnom - Elong) * 0.0052;
        S2 = S2 - Math.sin(MoonAnom2 - Elong2) * 0.0588;
        S2 = S2 + Math.sin(Evection - SunAnom) * 0.0572;
        S2 = S2 + Math.sin(AnomElong) * 0.0533;
        S2 = S2 + Math.sin(Elong2 - SunAnom) * 0.0458;
        S2 = S2 + Math.sin(AnomDiff) * 0.041;
        S2 = S2 - Math.sin(MoonAnom + SunAnom) * 0.0305;
        S2 = S2 - Math.sin(NodeDist * 3.0 - MoonAnom) * 0.0237;
        S2 = S2 - Math.sin(NodeDist2 - Elong2) * 0.0153;
        S2 = S2 + Math.sin(Elong4Anom) * 0.0107;
        S2 = S2 - Math.sin(-MoonAnom + SunAnom + Elong2) * 0.0079;
        S2 = S2 - Math.sin(SunAnom + Elong2) * 0.0068;
        S2 = S2 + Math.sin(SunAnom + Elong) * 0.005;
        S2 = S2 - Math.sin(MoonAnom + Elong) * 0.0023;
        S2 = S2 + Math.sin(MoonAnom2 + Elong2) * 0.004;
        S2 = S2 + Math.sin(AnomDiff + Elong2) * 0.004;
        S2 = S2 - Math.sin(MoonAnom3 - Elong2) * 0.0037;
        S2 = S2 - Math.sin(MoonAnom - Elong2 + NodeDist2) * 0.0026;
        S2 = S2 + Math.sin(MoonAnom2 - SunAnom) * 0.0027;
        S2 = S2 - Math.sin(AnomSum - Elong2) * 0.0024;
        S2 = S2 + Math.sin(Elong2 - SunAnom2) * 0.0022;
        S2 = S2 - Math.sin(AnomSum) * 0.0021;
        S2 = S2 + Math.sin(DEG_TO_RAD * RN4) * 0.0021;
        S2 = S2 + Math.sin(Evection - SunAnom2) * 0.0021;
        S2 = S2 - Math.sin(AnomElong - NodeDist2) * 0.0018;
        S2 = S2 + Math.sin(Elong4Anom - SunAnom) * 0.0012;
        S2 = S2 - Math.sin(Elong * 3.0 - MoonAnom) * 0.0008;
        // Subtracting 0.1143 x sin 2(S2 - node) reduces the orbital longitude to the ecliptic. A
        // single step of 360 is then applied in either direction.
        double RN3 = S2 - Math.sin((S2 - RN4) * (2 * DEG_TO_RAD)) * 0.1143 + 0.004;
        if (RN3 >= 360) {
            RN3 = RN3 - 360;
        }
        if (RN3 < 0) {
            RN3 = RN3 + 360;
        }

        Result[0] = RN3;
        Result[1] = RN4;
        // Ketu is placed exactly opposite Rahu.
        Result[2] = RN4 + 180;
        if (Result[2] >= 360) {
            Result[2] = Result[2] - 360;
        }

        return Result;
    }

    /**
     * Uses the same two-stage search as KaranamRise, applied to the yoga index from
     * General.NithayYoga, and returns the same unpadded text.
     */
    private static String NithayYogaRise(Calendar StartDate, double TimeZone, int Modus) {
        Calendar CDay = Calendar.getInstance();
        CDay.setTime(StartDate.getTime());
        int StartYog = General.NithayYoga(CDay, TimeZone);
        int CurntYog;
        do {
            CDay = General.AddSeconds(CDay, (Modus * -60 * 60));
            CurntYog = General.NithayYoga(CDay, TimeZone);

        } while (StartYog == CurntYog);

        do {
            CDay = General.AddSeconds(CDay, Modus * 60);
        } while (CurntYog == General.NithayYoga(CDay, TimeZone));

        return CDay.get(Calendar.DAY_OF_MONTH) + " - "
                + CDay.get(Calendar.HOUR_OF_DAY) + ":"
                + CDay.get(Calendar.MINUTE);
    }

    /**
     * Turns orbital elements into a geocentric longitude in degrees. L1 is the mean longitude, G1
     * the perihelion longitude, E1 the eccentricity, J4 an angle in degrees for the tilt terms, E
     * the orbit size and R the body number. R equal to 1 marks the Sun call, whose vector is
     * stored in ps and pt. Every other body adds that stored vector, so the Sun must be computed
     * for the same moment first.
     */
    private static double Planet(double L1, double G1, double S3, double E1, double J4, double E, int R) {
        // Mean anomaly in degrees, lifted into the range 0 to 360 if negative, then converted to
        // radians.
        double G = L1 - G1;
        if (G < 0) {
            G = G + 360;
        }
        G = G * DEG_TO_RAD;
        // Kepler's equation by iteration
        double E2 = Math.sin(G) * E1 + G;
        double X1;
        do {
            X1 = (E2 - Math.sin(E2) * E1 - G) / (1 - Math.cos(E2) * E1);
            E2 = E2 - X1;
        } while (Math.abs(X1) > 0.01);

        // Distance from the focus: orbit size times (1 - e cos E).
        double R1 = (1 - Math.cos(E2) * E1) * E;
        // TanHalf equals the square root of (1 - e) / (1 + e), so X1 is half the true anomaly. A
        // negative X1 is raised by pi before doubling, so V3 is the true anomaly in the range 0 to
        // 2 pi plus the perihelion.
        double TanHalf = Math.tan(PI_VALUE / 4 - Math.atan(E1 / Math.sqrt(1 - E1 * E1)) / 2);
        X1 = Math.atan(Math.tan(E2 / 2) / TanHalf);
        double V = J4 * DEG_TO_RAD;
        double V3 = (X1 < 0 ? X1 + PI_VALUE : X1) * 2 + G1 * DEG_TO_RAD;
        double V4 = V3 - V;
        // With J4 equal to 0, as for the Sun, CosV is 0, and A2 and B2 reduce to R1 cos V3 and R1
        // sin V3, the position in the orbit plane.
        double CosV = 1 - Math.cos(V);
        double A2 = (Math.cos(V3) + Math.sin(V4) * Math.sin(V) * CosV) * R1;
        double B2 = (Math.sin(V3) - Math.sin(V4) * Math.cos(V) * CosV) * R1;
        // For the Sun, the stored vector is then added to itself. Doubling both parts leaves the
        // angle that atan returns unchanged.
        if (R == 1) {
            ps = A2;
            pt = B2;
        }
        A2 = ps + A2;
        B2 = pt + B2;
        // Corrects the quadrant of atan: a negative A2 adds 180, otherwise a negative B2 adds 360.
        // For example, A2 = -1 and B2 = 1 give -45 + 180 = 135.
        double RN4 = Math.atan(B2 / A2) / DEG_TO_RAD;
        if (A2 < 0) {
            RN4 = RN4 + 180;
        } else if (B2 < 0) {
            RN4 = RN4 + 360;
        }
        return RN4;
    }

    /**
     * Runs the same two-stage search on the Moon's star but returns the Calendar. Modus 1 gives
     * the first minute of the current star and -1 gives the last.
     */
    private static Calendar StarRise(Calendar StartDate, double TimeZone, int Modus) {
        Calendar CDay = Calendar.getInstance();
        CDay.setTime(StartDate.getTime());
        // Star index 0 to 26 from the Moon's longitude times 3/40.
        int StartStar = (int) (3 * MoonRahuKethu(CDay, TimeZone)[0] / 40.0);
        int CurntStar;
        do {
            CDay = General.AddSeconds(CDay, (Modus * -60 * 60));
            CurntStar = (int) (3 * MoonRahuKethu(CDay, TimeZone)[0] / 40.0);

        } while (StartStar == CurntStar);

        do {
            CDay = General.AddSeconds(CDay, Modus * 60);
        } while (CurntStar == (int) (3 * MoonRahuKethu(CDay, TimeZone)[0] / 40.0));

        return CDay;
    }

    /**
     * Static Sun longitude for the given zone TZ. Like every Sun call, it stores ps and pt through
     * Planet, and those fields are shared by static and instance callers alike.
     */
    public static double Sun(Calendar CalenderDay, double TZ) {
        double UT = (double) (CalenderDay.get(Calendar.HOUR_OF_DAY) + (double) (CalenderDay.get(Calendar.MINUTE) / 60.0)) - TZ;
        double StartTime = UT / 24;
        long JD1 = General.JulianDay(CalenderDay);
        long E = 694025;
        double JST = (JD1 - E + StartTime) / 36525;
        // For the Sun, the perigee G and eccentricity J drift slowly, the tilt W is 0 and the size
        // R is 1.
        double L = General.fract(99.99826 * JST + 0.71455) * 360;
        double G = 0.323 * JST + 258.76;
        double S = 0;
        double J = 0.016751 - 0.000042 * JST;
        double W = 0;
        double R = 1;
        return Planet(L, G, S, J, W, R, 1);
    }

    /**
     * Uses the same search as KaranamRise for the thithi from General.Thithi, with the same output
     * format.
     */
    private static String ThithiRise(Calendar StartDate, double TimeZone, int Modus) {
        Calendar CDay = Calendar.getInstance();
        CDay.setTime(StartDate.getTime());
        int StartThithi = General.Thithi(CDay, TimeZone);
        int CurntThithi;
        do {
            CDay = General.AddSeconds(CDay, (Modus * -60 * 60));
            CurntThithi = General.Thithi(CDay, TimeZone);

        } while (StartThithi == CurntThithi);

        do {
            CDay = General.AddSeconds(CDay, Modus * 60);
        } while (CurntThithi == General.Thithi(CDay, TimeZone));

        return CDay.get(Calendar.DAY_OF_MONTH) + " - "
                + CDay.get(Calendar.HOUR_OF_DAY) + ":"
                + CDay.get(Calendar.MINUTE);
    }

    /**
     * Builds eight periods starting at day TDay. The first is the balance dasa lasting
     * Bdasa.TotalDays, and the next seven follow the cycle at 365.25 days per year, truncated. For
     * example, after Mercury (8) comes Ketu (0) with 7 x 365.25 = 2556 days. Ages count days from
     * TDay.
     */
    public static List<structure.DasaPeriod> MahaDasaList(structure.BalanceDasa Bdasa, int TDay) {
        List<structure.DasaPeriod> Tb = new ArrayList<>();
        structure.DasaPeriod DP;
        int[] DasaYears = new int[]{7, 20, 6, 10, 7, 18, 16, 19, 17};
        String[] DasaNames = new String[]{"Ketu", "Venus", "Sun", "Moon", "Mars", "Rahu", "Jupiter", "Saturn", "Mercury"};
        DP = new structure.DasaPeriod();
        DP.setDasaName(Bdasa.DasaName);
        DP.setDasaNo(Bdasa.DasaNo);
        DP.setStartDay(TDay);
        DP.setEndDay(Bdasa.TotalDays + TDay);
        DP.setAgeString(General.DaysToAgeString(Bdasa.TotalDays));
        Tb.add(DP);
        int DasaNo = Bdasa.DasaNo;
        int DayCnt = DP.getEndDay();
        for (int i = 0; i < 7; i++) {
            DP = new structure.DasaPeriod();

            DasaNo = DasaNo + 1;
            // The index wraps from Mercury back to Ketu.
            if (DasaNo > 8) {
                DasaNo = 0;
            }

            DP.setDasaName(DasaNames[DasaNo]);
            DP.setDasaNo(DasaNo);
            DP.setStartDay(DayCnt);
            DP.setEndDay(DayCnt + (int) (365.25 * DasaYears[DasaNo]));
            DP.setAgeString(General.DaysToAgeString(DP.getEndDay() - TDay));
            Tb.add(DP);
            DayCnt = DP.getEndDay();
        }
        return Tb;
    }

    /**
     * Checks five defects from the Moon's star, the thithi and the ascendant's sign, and pairs
     * each Yes/No with the star and thithi text from GetPanchanga. That call also updates the
     * static panchanga fields.
     */
    public static String[][] GetDeathDefects(double SunDeg, double MoonDeg,
            double Lagn, Calendar CalenderDa) {

        String[][] PapaDef = GetPanchanga(SunDeg, MoonDeg, CalenderDa, false);

        String[][] TbDef = new String[5][2];
        TbDef[0][0] = "PindaNool defect";
        TbDef[1][0] = "VasuPanchaka defect";
        TbDef[2][0] = "Karinal defect";
        TbDef[3][0] = "BaliNakshatra defect";
        TbDef[4][0] = "Akamnaal defect";

        // Star index 0 to 26 of the Moon.
        int Star = (int) (3 * MoonDeg / 40.0);
        if (Star == 2 || Star == 5 || Star == 8 || Star == 10 || Star == 17 || Star == 18 || Star == 19 || Star == 24) {
            TbDef[0][1] = "Yes, " + PapaDef[0][1];
        } else {

            TbDef[0][1] = "No, " + PapaDef[0][1];
        }

        // Stars 22 to 26 count for VasuPanchaka.
        if (Star > 21) {
            TbDef[1][1] = "Yes, " + PapaDef[0][1];
        } else {
            TbDef[1][1] = "No, " + PapaDef[0][1];
        }

        boolean IsAscAshtam = false;
        // AscRasi is 1-based, and the flag is set for signs 2, 5, 8 and 11.
        int AscRasi = (int) (Lagn / 30) + 1;
        if (AscRasi == 2 || AscRasi == 5 || AscRasi == 8 || AscRasi == 11) {
            IsAscAshtam = true;
        }
        //Sun Moon difference
        double Thithi = MoonDeg - SunDeg;
        if (Thithi < 0) {
            Thithi = Thithi + 360;
        }
        int ThithiNo = (int) ((Thithi) / 12);
        // Karinal needs the ascendant flag, one of the listed stars and one of the listed thithis,
        // all together.
        if (IsAscAshtam && (Star == 6 || Star == 15 || Star == 11 || Star == 20 || Star == 25
                || Star == 26 || Star == 3)
                && (ThithiNo == 3 || ThithiNo == 7 || ThithiNo == 8 || ThithiNo == 13
                || ThithiNo == 14 || ThithiNo == 18 || ThithiNo == 22 || ThithiNo == 23
                || ThithiNo == 28 || ThithiNo == 29)) {

            TbDef[2][1] = "Yes, " + PapaDef[0][1] + ", " + PapaDef[1][1];
        } else {

            TbDef[2][1] = "No, " + PapaDef[0][1] + ", " + PapaDef[1][1];
        }

        if (IsAscAshtam && (Star == 3 || Star == 6 || Star == 11 || Star == 13
                || Star == 15 || Star == 17 || Star == 21 || Star == 22
                || Star == 26 || Star == 26)
                && (ThithiNo == 3 || ThithiNo == 7 || ThithiNo == 8 || ThithiNo == 13
                || ThithiNo == 18 || ThithiNo == 22 || ThithiNo == 23
                || ThithiNo == 28 || ThithiNo == 29)) {

            TbDef[3][1] = "Yes, " + PapaDef[0][1] + ", " + PapaDef[1][1];
        } else {

            TbDef[3][1] = "No, " + PapaDef[0][1] + ", " + PapaDef[1][1];
        }

        // The Sun's star index, which IsAkamNaal compares with the Moon's.
        int SunStar = (int) (3 * SunDeg / 40.0);
        boolean Akam = IsAkamNaal(Star, SunStar);
        if (Akam) {
            TbDef[4][1] = "Yes, Akamnal; " + General.GetStar(SunDeg, false) + ", " + General.GetStar(MoonDeg, false);
        } else {
            TbDef[4][1] = "No, Puramnal; " + General.GetStar(SunDeg, false) + ", " + General.GetStar(MoonDeg, false);
        }
        return TbDef;
    }

    /**
     * Drops the integer part toward zero, so the result keeps the sign of x: 2.75 gives 0.75 and
     * -1.25 gives -0.25.
     */
    public static double fract(double x) {
        long l = (long) (x);
        return x - l;
    }

    /**
     * Computes Mars for the zone TZ. It calls Sun(JST) first so Planet holds the Sun vector for
     * the same moment, then passes the Mars elements.
     */
    public double Mars(Calendar CalenderDay, double TZ) {
        double UT, StartTime;
        UT = (double) (CalenderDay.get(Calendar.HOUR_OF_DAY) + (double) (CalenderDay.get(Calendar.MINUTE) / 60.0)) - TZ;
        StartTime = UT / 24;

        long JD1 = General.JulianDay(CalenderDay);

        long E = 694025;
        double JST = (JD1 - E + StartTime) / 36525.0;

        Sun(JST);

        double L = General.fract(53.16751 * JST + 0.75358) * 360;
        double G = 0.445 * JST + 311.76;
        double S = 26.33 - 0.625 * JST;
        double J = 0.093313 - 0.000092 * JST;
        double W = 0.000675 * JST + 1.850333;
        double R = 1.5237;

        return Planet(L, G, S, J, W, R, 4);
    }

    /**
     * Follows the same pattern as Mars(Calendar, double), with Mercury's elements and body number
     * 2.
     */
    public double Mercury(Calendar CalenderDay, double TZ) {
        double UT, StartTime;
        UT = (double) (CalenderDay.get(Calendar.HOUR_OF_DAY) + (double) (CalenderDay.get(Calendar.MINUTE) / 60.0)) - TZ;
        StartTime = UT / 24;

        long JD1 = General.JulianDay(CalenderDay);

        long E = 694025;
        double JST = (JD1 - E + StartTime) / 36525.0;
        Sun(JST);

        double L = General.fract(415.20187 * JST + 0.43255) * 360;
        double G = 0.159 * JST + 53.44;
        double S = 24.69 - 0.211 * JST;
        double J = 0.205614 + 0.000020 * JST;
        double W = 7.00288 + 0.001861 * JST;
        double R = 0.3871;
        return Planet(L, G, S, J, W, R, 2);
    }

    /**
     * Follows the same pattern as Mars(Calendar, double), with Venus's elements and body number 3.
     */
    public double Venus(Calendar CalenderDay, double TZ) {

        double UT = (double) (CalenderDay.get(Calendar.HOUR_OF_DAY) + (double) (CalenderDay.get(Calendar.MINUTE) / 60.0)) - TZ;
        double StartTime = UT / 24;
        long JD1 = General.JulianDay(CalenderDay);
        long E = 694025;
        double JST = (JD1 - E + StartTime) / 36525;
        Sun(JST);

        double L = General.fract(162.54949 * JST + 0.88974) * 360;
        double G = 0.012 * JST + 107.7;
        double S = 53.22 - 0.496 * JST;
        double J = 0.006820 - 0.000048 * JST;
        double W = 3.39363 + 0.001000 * JST;
        double R = 0.72333;
        return Planet(L, G, S, J, W, R, 3);
    }

    /**
     * Computes Jupitar for a zone. It calls Sun(JST) for the Sun vector, then InitSatJup(JST),
     * whose jupc corrections are added to the elements before Planet.
     */
    public double Jupitar(Calendar CalenderDay, double TZ) {
        double UT, StartTime;
        UT = (double) (CalenderDay.get(Calendar.HOUR_OF_DAY) + (double) (CalenderDay.get(Calendar.MINUTE) / 60.0)) - TZ;
        StartTime = UT / 24;

        long JD1 = General.JulianDay(CalenderDay);

        long E = 694025;
        double JST = (JD1 - E + StartTime) / 36525.0;
        Sun(JST);
        InitSatJup(JST);

        double L = General.fract(8.43029 * JST + 0.59886) * 360;
        L = L + jupc[0];
        // Here G is the eccentricity and S the perihelion. The call below passes S in Planet's
        // perihelion slot and G in its eccentricity slot, with jupc[1] divided by G before it
        // shifts S.
        double G = 0.048335 - 0.000164 * JST + jupc[2];
        double S = 350.26 + 0.214 * JST + jupc[1] / G;
        double J = 76.98 - 0.386 * JST;
        double W = 1.308376 - 0.005696 * JST;
        double R = 5.2026 + jupc[3];

        return Planet(L, S, J, G, W, R, 5);
    }

    /**
     * Computes Saturn for a zone with the same steps as Jupitar(Calendar, double), reading satc in
     * place of jupc.
     */
    public double Saturn(Calendar CalenderDay, double TZ) {
        double UT =( double) (CalenderDay.get(Calendar.HOUR_OF_DAY) 
                + (double) (CalenderDay.get(Calendar.MINUTE) / 60.0)) - TZ;
        double StartTime = UT / 24;
        long JD1 = General.JulianDay(CalenderDay);
        long E = 694025;
        double JST = (JD1 - E + StartTime) / 36525;
        Sun(JST);
        InitSatJup(JST);     

        double L = General.fract(3.39476 * JST + 0.67807) * 360;
        L = L + satc[0];
        double G = 0.055862 - 0.000346 * JST + satc[2];
        double S = 68.64 + 0.562 * JST + satc[1] / G;
        double J = 90.33 - 0.523 * JST;
        double W = 2.49252 - 0.003920 * JST;
        double R = 9.5547 + satc[3];
        return Planet(L, S, J, G, W, R, 6);
    }

    /**
     * Adds twelve 0/1 points to row Row - 1 of AshVarga, counted from sign Rasi (1 to 12): point i
     * goes to column Rasi - 1 + i, wrapped. With Rasi 11, the first three points land in columns
     * 10, 11 and 0.
     */
    private void ashcomp(int b1, int b2, int b3, int b4, int b5, int b6, int b7, int b8, int b9, int b10, int b11,
            int b12, int Rasi, int Row) {
        int[] Bindus = {b1, b2, b3, b4, b5, b6, b7, b8, b9, b10, b11, b12};
        for (int i = 0; i < 12; i++) {
            int House = Rasi + i;
            int Col = House - 1;
            if (Col > 11) {
                Col = House - 13;
            }
            AshVarga[Row - 1][Col] += Bindus[i];
        }
    }

    /**
     * Clears AshVarga, adds the point patterns of eight contributors for rows 1 to 7, then fills
     * in the totals. It reads PlntPos1, so the chart must be computed first, and because of the
     * reset a repeat call gives the same result.
     */
    public int[][] AshtaVargam() {
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 13; j++) {
                AshVarga[i][j] = 0;
            }
        }
        // Sign numbers 1 to 12 of the seven planets and the ascendant.
        int AscRasi = (int) (PlntPos1[0] / 30.0) + 1;
        int SunRasi = (int) (PlntPos1[1] / 30.0) + 1;
        int MoonRasi = (int) (PlntPos1[2] / 30.0) + 1;
        int MarsRasi = (int) (PlntPos1[3] / 30.0) + 1;
        int MercuryRasi = (int) (PlntPos1[4] / 30.0) + 1;
        int JupiterRasi = (int) (PlntPos1[5] / 30.0) + 1;
        int VenusRasi = (int) (PlntPos1[6] / 30.0) + 1;
        int SaturnRasi = (int) (PlntPos1[7] / 30.0) + 1;
        // Each group of eight calls fills one row, Row 1 to 7 in turn, always with contributors in
        // the order Sun, Moon, Mars, Mercury, Jupiter, Venus, Saturn and ascendant.
        ashcomp(1, 1, 0, 1, 0, 0, 1, 1, 1, 1, 1, 0, SunRasi, 1);
        ashcomp(0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 1, 0, MoonRasi, 1);
        ashcomp(1, 1, 0, 1, 0, 0, 1, 1, 1, 1, 1, 0, MarsRasi, 1);
        ashcomp(0, 0, 1, 0, 1, 1, 0, 0, 1, 1, 1, 1, MercuryRasi, 1);
        ashcomp(0, 0, 0, 0, 1, 1, 0, 0, 1, 0, 1, 0, JupiterRasi, 1);
        ashcomp(0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 1, VenusRasi, 1);
        ashcomp(1, 1, 0, 1, 0, 0, 1, 1, 1, 1, 1, 0, SaturnRasi, 1);
        ashcomp(0, 0, 1, 1, 0, 1, 0, 0, 0, 1, 1, 1, AscRasi, 1);
        ashcomp(0, 0, 1, 0, 0, 1, 1, 1, 0, 1, 1, 0, SunRasi, 2);
        ashcomp(1, 0, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, MoonRasi, 2);
        ashcomp(0, 1, 1, 0, 1, 1, 0, 0, 1, 1, 1, 0, MarsRasi, 2);
        ashcomp(1, 0, 1, 1, 1, 0, 1, 1, 0, 1, 1, 0, MercuryRasi, 2);
        ashcomp(1, 0, 0, 1, 0, 0, 1, 1, 0, 1, 1, 1, JupiterRasi, 2);
        ashcomp(0, 0, 1, 1, 1, 0, 1, 0, 1, 1, 1, 0, VenusRasi, 2);
        ashcomp(0, 0, 1, 0, 1, 1, 0, 0, 0, 0, 1, 0, SaturnRasi, 2);
        ashcomp(0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 1, 0, AscRasi, 2);
        ashcomp(0, 0, 1, 0, 1, 1, 0, 0, 0, 1, 1, 0, SunRasi, 3);
        ashcomp(0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 1, 0, MoonRasi, 3);
        ashcomp(1, 1, 0, 1, 0, 0, 1, 1, 0, 1, 1, 0, MarsRasi, 3);
        ashcomp(0, 0, 1, 0, 1, 1, 0, 0, 0, 0, 1, 0, MercuryRasi, 3);
        ashcomp(0, 0, 0, 0, 0, 1, 0, 0, 0, 1, 1, 1, JupiterRasi, 3);
        ashcomp(0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 1, 1, VenusRasi, 3);
        ashcomp(1, 0, 0, 1, 0, 0, 1, 1, 1, 1, 1, 0, SaturnRasi, 3);
        ashcomp(1, 0, 1, 0, 0, 1, 0, 0, 0, 1, 1, 0, AscRasi, 3);
        ashcomp(0, 0, 0, 0, 1, 1, 0, 0, 1, 0, 1, 1, SunRasi, 4);
        ashcomp(0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 1, 0, MoonRasi, 4);
        ashcomp(1, 1, 0, 1, 0, 0, 1, 1, 1, 1, 1, 0, MarsRasi, 4);
        ashcomp(1, 0, 1, 0, 1, 1, 0, 0, 1, 1, 1, 1, MercuryRasi, 4);
        ashcomp(0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 1, 1, JupiterRasi, 4);
        ashcomp(1, 1, 1, 1, 1, 0, 0, 1, 1, 0, 1, 0, VenusRasi, 4);
        ashcomp(1, 1, 0, 1, 0, 0, 1, 1, 1, 1, 1, 0, SaturnRasi, 4);
        ashcomp(1, 1, 0, 1, 0, 1, 0, 1, 0, 1, 1, 0, AscRasi, 4);
        ashcomp(1, 1, 1, 1, 0, 0, 1, 1, 1, 1, 1, 0, SunRasi, 5);
        ashcomp(0, 1, 0, 0, 1, 0, 1, 0, 1, 0, 1, 0, MoonRasi, 5);
        ashcomp(1, 1, 0, 1, 0, 0, 1, 1, 0, 1, 1, 0, MarsRasi, 5);
        ashcomp(1, 1, 0, 1, 1, 1, 0, 0, 1, 1, 1, 0, MercuryRasi, 5);
        ashcomp(1, 1, 1, 1, 0, 0, 1, 1, 0, 1, 1, 0, JupiterRasi, 5);
        ashcomp(0, 1, 0, 0, 1, 1, 0, 0, 1, 1, 1, 0, VenusRasi, 5);
        ashcomp(0, 0, 1, 0, 1, 1, 0, 0, 0, 0, 0, 1, SaturnRasi, 5);
        ashcomp(1, 1, 0, 1, 1, 1, 1, 0, 1, 1, 1, 0, AscRasi, 5);
        ashcomp(0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 1, 1, SunRasi, 6);
        ashcomp(1, 1, 1, 1, 1, 0, 0, 1, 1, 0, 1, 1, MoonRasi, 6);
        ashcomp(0, 0, 1, 0, 1, 1, 0, 0, 1, 0, 1, 1, MarsRasi, 6);
        ashcomp(0, 0, 1, 0, 1, 1, 0, 0, 1, 0, 1, 0, MercuryRasi, 6);
        ashcomp(0, 0, 0, 0, 1, 0, 0, 1, 1, 1, 1, 0, JupiterRasi, 6);
        ashcomp(1, 1, 1, 1, 1, 0, 0, 1, 1, 1, 1, 0, VenusRasi, 6);
        ashcomp(0, 0, 1, 1, 1, 0, 0, 1, 1, 1, 1, 0, SaturnRasi, 6);
        ashcomp(1, 1, 1, 1, 1, 0, 0, 1, 1, 0, 1, 0, AscRasi, 6);
        ashcomp(1, 1, 0, 1, 0, 0, 1, 1, 0, 1, 1, 0, SunRasi, 7);
        ashcomp(0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 1, 0, MoonRasi, 7);
        ashcomp(0, 0, 1, 0, 1, 1, 0, 0, 0, 1, 1, 1, MarsRasi, 7);
        ashcomp(0, 0, 0, 0, 0, 1, 0, 1, 1, 1, 1, 1, MercuryRasi, 7);
        ashcomp(0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 1, 1, JupiterRasi, 7);
        ashcomp(0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 1, VenusRasi, 7);
        ashcomp(0, 0, 1, 0, 1, 1, 0, 0, 0, 0, 1, 0, SaturnRasi, 7);
        ashcomp(1, 0, 1, 1, 0, 1, 0, 0, 0, 1, 1, 0, AscRasi, 7);
        // Row totals in column 12
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < 12; j++) {
                AshVarga[i][12] += AshVarga[i][j];
            }
        }
        // Column totals in row 7
        for (int j = 0; j < 13; j++) {
            // Running over column 12 as well puts the grand total in AshVarga[7][12].
            for (int i = 0; i < 7; i++) {
                AshVarga[7][j] += AshVarga[i][j];
            }
        }
        return AshVarga;
    }

    /**
     * Recomputes AshtaVargam and renders it as 9 rows of 14 strings: a header of sign names plus
     * Tot, one row per planet, and a total row.
     */
    String[][] GetAhtakaTable() {
        AshVarga = AshtaVargam();
        String[][] Tb = new String[9][14];
        String[] RowNames = {"Su", "Mo", "Ma", "Me", "Ju", "Ve", "Sa", "Tot"};
        Tb[0] = new String[]{"Pl", "Mes", "Vri", "Mit", "Kar", "Sim", "Kan", "Tul", "Vri", "Dha", "Mak", "Kum", "Min",
            "Tot"};
        for (int i = 1; i < 9; i++) {
            Tb[i][0] = RowNames[i - 1];
            for (int j = 0; j < 13; j++) {
                Tb[i][j + 1] = Integer.toString(AshVarga[i - 1][j]);
            }
        }
        return Tb;
    }

    /**
     * Fills the static jupc and satc arrays with corrections for the moment JST. Jupitar(double)
     * and Saturn(double) read them, so this must run first with the same JST, and the latest call
     * on any instance wins. Index 0 corrects the mean longitude, 1 the perihelion after division
     * by the eccentricity, 2 the eccentricity and 3 the orbit size.
     */
    public void InitSatJup(double JST) {

        // JST5 is a slow time term, JST / 5 + 0.1, used in the parts of the series that grow with
        // time.
        double JST5= JST/5+0.1;
        // L, S and J are mean angles in radians from revolutions per century. J uses the same rate
        // as the mean longitude in Uranas.
        double L = General.fract(8.43029 * JST + 0.65965) * PI_VALUE * 2;
        double S=General.fract(3.39476 * JST + 0.73866) * PI_VALUE * 2;
        double  J =General.fract(1.19019 * JST + 0.67644) * PI_VALUE * 2;
        // SJ is 5S - 2L and SJ1 is S - L. Their sines and cosines and those of their multiples are
        // the arguments of the series below.
        double SJ = 5 * S - L * 2;

        double US = J - S;
        double SJ1= S - L;

        double SS = Math.sin(SJ);
        double SS2 = Math.sin(SJ * 2);
        double CS = Math.cos(SJ);
        double CS2 = Math.cos(SJ * 2);

        double SSS = Math.sin(SJ1);
        double SSS2 = Math.sin(SJ1 * 2);
        double SSS3 = Math.sin(SJ1 * 3);
        double SSS4 = Math.sin(SJ1 * 4);
        double CSS = Math.cos(SJ1);
        double CSS2 = Math.cos(SJ1 * 2);
        double CSS3 = Math.cos(SJ1 * 3);
        double CSS4 = Math.cos(SJ1 * 4);
        double S1 = Math.sin(S);
        double S11 = Math.sin(S * 2);
        double S13 = Math.sin(S * 3);
        double C1 = Math.cos(S);
        double C11 = Math.cos(S * 2);
        double C13 = Math.cos(S * 3);
        double US1 = Math.sin(US * 3); //Uranas

        //Jupitar corrections
        jupc[0] = (0.331 - JST5 * 0.01) * SS - 0.064 * JST5 * CS + SSS * 0.014
                + (SSS2 * 0.018 - 0.034 * CSS * S1 - 0.036 * SSS * C1);
        jupc[1] = SS * 0.007 - 0.02 * CS + (SSS * 0.007 + 0.034 * CSS + CSS2 * 0.006) * S1
                + (0.038 * SSS + SSS2 * 0.006 - CSS * 0.007) * C1
                + ((-0.005 * SSS + CSS * 0.004) * S11 + (0.004 * SSS + CSS * 0.006) * C11);
        // Jupitar eccentricity correction: integer coefficients scaled by 1e-07.
        jupc[2] = (3606 * SS + (1289 - 580 * JST5) * CS
                + (-6764 * SSS - 1110 * SSS2 - 204 + 1284 * CSS) * S1
                + (1460 * SSS - 817 + 6074 * CSS + 992 * CSS2 + 508 * CSS3) * C1
                + (-956 * SSS - 997 * CSS + 480 * CSS2) * S11
                + (-956 * SSS + 490 * SSS2 + 179 + 1024 * CSS - 437 * CSS2) * C11) * 1e-07;
        // Jupitar orbit-size correction, scaled by 1e-06.
        jupc[3] = (-263 * CS + 205 * CSS + 693 * CSS2 + 312 * CSS3 + ((299 * SSS + 181 * CSS2) * S1
                + (204 * SSS2 + SSS3 * 111 - 337 * CSS - 111 * CSS2) * C1)) * 1e-06;

        //Saturn corrections
        satc[0] = (0.018 * JST5 + -0.814 - JST5 * 0.017 * JST5) * SS
                + ((0.161 * JST5 + -0.01) * CS - 0.149 * SSS - 0.041 * SSS2 - SSS3 * 0.015)
                + (-0.006 - 0.017 * SSS2 + 0.081 * CSS + CSS2 * 0.015) * S1
                + (0.086 * SSS + CSS * 0.025 + 0.014 * CSS2 + 0.006 * CSS3) * C1;
        satc[1] = (0.007 * JST5 + 0.077) * SS + (0.046 - JST5 * 0.015) * CS - SSS * 0.007
                - (0.076 * SSS + 0.025 * SSS2 + 0.009 * SSS3) * S1
                + (-0.073 - 0.15 * CSS + 0.027 * CSS2 + 0.01 * CSS3) * C1
                + (-0.014 * SSS - 0.008 * CSS + 0.014 * CSS2) * C13
                + (-0.014 * SSS + 0.012 * SSS2 + 0.015 * CSS - 0.013 * CSS2) * C11;
        // Saturn eccentricity correction, with integer coefficients scaled by 1e-07 like jupc[2].
        satc[2] = ((2548 * JST5 + -7927) * SS + (1226 * JST5 + 13381) * CS
                + (SS2 * 248 - 305 + CS2 + 412 * SSS2)
                + ((390 - 617 * JST5) * SSS + 12415 + 26599 * CSS - 4687 * CSS2 - 1870 * CSS3 - CSS4 * 821) * S1
                + (163 - 611 * JST5 - 12696 * SSS - 4200 * SSS2 - 1503 * SSS3 - SSS4 * 619
                - (JST5 * 1306 + 282) * CSS) * C1
                + (2211 * SSS + -350 - 2208 * SSS2 - 568 * SSS3 - 2780 * CSS + 2022 * CSS2) * S11
                + (-490 - 2842 * SSS - 1594 * CSS + 2162 * CSS2 + 561 * CSS3 + US1 * 469) * C11) * 1e-07;
        // Saturn orbit-size correction, scaled by 1e-06.
        satc[3] = (SS * 572 + CS * 2933 + 33629 * CSS - 3081 * CSS2 - 1423 * CSS3 - CSS4 * 671
                + S1 * (1098 - 2812 * SSS + 688 * SSS2 - 393 * SSS3 + 2138 * CSS - 999 * CSS2 - 642 * CSS3)
                + C1 * (2206 * SSS + -890 - 1590 * SSS2 - 647 * SSS3 + 2285 * CSS + 2172 * CSS2 + CSS3 * 296)
                + S11 * (-267 * SSS2 - 778 * CSS + 495 * CSS2 + 250 * CSS3)
                + C11 * (-856 * SSS + SSS2 * 441 + CSS2 * 296 + 211 * CSS3)
                + (S13 * (SSS * -427 + SSS3 * 398) + C13 * (CSS * 344 - CSS3 * 427))) * 1e-06;
    }

    /**
     * Computes Jupitar at JST0 from the current jupc and the Sun vector left by the last Sun call.
     * The constructor runs Sun and InitSatJup just before calling it.
     */
    public double Jupitar(double JST0) {

        double L = General.fract(8.43029 * JST0 + 0.59886) * 360;
        L = L + jupc[0];
        double G = 0.048335 - 0.000164 * JST0 + jupc[2];
        double S = 350.26 + 0.214 * JST0 + jupc[1] / G;
        double J = 76.98 - 0.386 * JST0;
        double W = 1.308376 - 0.005696 * JST0;
        double R = 5.2026 + jupc[3];

        return Planet(L, S, J, G, W, R, 5);
    }

    /**
     * Returns the sidereal ascendant in degrees at CalenderDa for the instance's latitude,
     * longitude and zone. As a side effect it stores the local sidereal time in SidTime0, so every
     * call, including those from the sunrise search, replaces that field.
     */
    public double Lagnam(Calendar CalenderDa) {
        double UT = (double) CalenderDa.get(Calendar.HOUR_OF_DAY) + (double) (CalenderDa.get(Calendar.MINUTE) / 60.0) - TimeZone;

        double StartTime = UT / 24;
        long JD1 = General.JulianDay(CalenderDa);
        long E = 694025;
        double JST = (JD1 - E + StartTime) / 36525;
        double[] MoonNorthElemts = MoonRahuKethu(CalenderDa, TimeZone);

        double Aynamsa = 22.460148 + (JST * 1.396042) + (0.000308 * JST * JST);
        double TrueEcpltc = 23.452294 - (0.0130125 * JST);
        // Obliquity in degrees, with a small term from the node longitude.
        TrueEcpltc = TrueEcpltc + (0.00426 * Math.cos(MoonNorthElemts[1] + Aynamsa));

        double StarT0 = General.fract((100.00214 * JST) + 0.2769);
        double GrnwchTime0 = (StarT0 * 24) + ((StartTime * 24) + 12);

        // Longitude / 15 converts degrees to hours of sidereal time.
        double SidTime = GrnwchTime0 + (Longitude / 15);
        SidTime = General.fract(SidTime / 24) * 24;

        if (SidTime < 0) {
            SidTime = 24 + SidTime;
        }

        // SidTime0 is written before the ascendant formula, so even the early return of 90 leaves
        // it set.
        SidTime0 = SidTime;
        double RTASC0 = TrueEcpltc * DEG_TO_RAD;
        double RAMC0 = (15 * SidTime) + 90;
        if (RAMC0 >= 360) {
            RAMC0 = RAMC0 - 360;
        }

        // RAMC in radians, at 15 degrees per sidereal hour.
        double RAMC = SidTime * PI_VALUE / 12;

        double ASC = 0;

        // Both being zero would make the denominator of the formula below 0, so the method returns
        // 90 at once.
        if (RAMC == 0 && Latitude * DEG_TO_RAD == 0) {
            return 90;
        } else {
            // Applies the ascendant relation tan ASC = -cos RAMC / (tan latitude x sin obliquity +
            // sin RAMC x cos obliquity).
            ASC = -Math.cos(RAMC) / ((Math.sin(Latitude * DEG_TO_RAD) * Math.sin(RTASC0) / Math.cos(Latitude * DEG_TO_RAD)) + (Math.sin(RAMC) * Math.cos(RTASC0)));
            ASC = Math.atan(ASC);
            ASC = ASC / DEG_TO_RAD;

            if (ASC < 0) {
                ASC = ASC + 180;
            }
            // Example: at sidereal time 6 h and latitude 0, RAMC is pi/2 and the step above leaves
            // ASC just under 180. RAMC0 is also 180, so no further 180 is added before the
            // ayanamsa is subtracted.
            if ((RAMC0 - ASC) > 75) {
                ASC = ASC + 180;
            }
            // Subtracting the ayanamsa turns the tropical value into the sidereal one, and a
            // negative result is lifted by 360.
            ASC = ASC - Aynamsa; //Ayanamsam subtraction
            if (ASC < 0) {
                ASC = ASC + 360;
            }

            if ((RAMC0 - ASC) > 360) {
                ASC = ASC - 360;
            }
            return ASC;
        }
    }

    /**
     * Computes the tenth-house point by reusing the ascendant formula at latitude 0 with the
     * sidereal time moved back 6 hours. With latitude 0 and RAMC lowered by 90 degrees, the
     * relation becomes tan ASC = tan(unshifted RAMC) / cos obliquity. Unlike Lagnam, it does not
     * write SidTime0.
     */
    public double Lagnam10(Calendar CalenderDa) {
        double UT = (double) CalenderDa.get(Calendar.HOUR_OF_DAY) 
                + (double) (CalenderDa.get(Calendar.MINUTE) / 60.0) - TimeZone;

        double StartTime = UT / 24;
        long JD1 = General.JulianDay(CalenderDa);
        long E = 694025;
        double JST = (JD1 - E + StartTime) / 36525;
        double[] MoonNorthElemts = MoonRahuKethu(CalenderDa, TimeZone);

        double Aynamsa = 22.460148 + (JST * 1.396042) + (0.000308 * JST * JST);
        double TrueEcpltc = 23.452294 - (0.0130125 * JST);
        TrueEcpltc = TrueEcpltc + (0.00426 * Math.cos(MoonNorthElemts[1] + Aynamsa));

        double StarT0 = General.fract((100.00214 * JST) + 0.2769);
        double GrnwchTime0 = (StarT0 * 24) + ((StartTime * 24) + 12);

        double SidTime = GrnwchTime0 + (Longitude / 15);
        SidTime = General.fract(SidTime / 24) * 24;
        // Moving back 6 hours is 90 degrees of RAMC, and the 24-hour wrap below lifts negative
        // values.
        SidTime = SidTime - 6;

        if (SidTime < 0) {
            SidTime = 24 + SidTime;
        }

        double RTASC0 = TrueEcpltc * DEG_TO_RAD;
        double RAMC0 = (15 * SidTime) + 90;
        if (RAMC0 >= 360) {
            RAMC0 = RAMC0 - 360;
        }

        double RAMC = SidTime * PI_VALUE / 12;
        // At RAMC 0 it returns 90 at once.
        if (RAMC == 0) {
            return 90;
        }

        // Calculated for latitude 0
        double ASC = -Math.cos(RAMC) / ((Math.sin(0.0) * Math.sin(RTASC0) / Math.cos(0.0)) + (Math.sin(RAMC) * Math.cos(RTASC0)));
        ASC = Math.atan(ASC);
        ASC = ASC / DEG_TO_RAD;

        if (ASC < 0) {
            ASC = ASC + 180;
        }
        if ((RAMC0 - ASC) > 75) {
            ASC = ASC + 180;
        }
        ASC = ASC - Aynamsa; //Ayanamsam subtraction
        if (ASC < 0) {
            ASC = ASC + 360;
        }

        if ((RAMC0 - ASC) > 360) {
            ASC = ASC - 360;
        }
        return ASC;
    }

    /**
     * Computes Mars at JST with the Sun vector from the last Sun call. L is the mean longitude, G
     * the perihelion, J the eccentricity, W the tilt angle and R the orbit size, each drifting
     * linearly with JST.
     */
    public double Mars(double JST) {

        double L = General.fract(53.16751 * JST + 0.75358) * 360;
        double G = 0.445 * JST + 311.76;
        double S = 26.33 - 0.625 * JST;
        double J = 0.093313 - 0.000092 * JST;
        double W = 0.000675 * JST + 1.850333;
        double R = 1.5237;

        return Planet(L, G, S, J, W, R, 4);
    }

    public double Mercury(double JST) {

        double L = General.fract(415.20187 * JST + 0.43255) * 360;
        double G = 0.159 * JST + 53.44;
        double S = 24.69 - 0.211 * JST;
        double J = 0.205614 + 0.000020 * JST;
        double W = 7.00288 + 0.001861 * JST;
        double R = 0.3871;
        return Planet(L, G, S, J, W, R, 2);
    }

    /**
     * Builds houses as rows of {start, mid, end} in degrees. The mids of houses 1 and 10 come from
     * Lagnam and Lagnam10, and houses 7 and 4 are their opposites. General.GetNextBhava fills the
     * two houses between each pair, asked for the first and then the second. Each start is the
     * midpoint of the previous and current mids, and the Lagnam call here also rewrites SidTime0.
     */
    private double[][] Mid12Bhavas(Calendar StartDate) {

        double[][] Tb1 = new double[12][3];
        Tb1[0][1] = Lagnam(StartDate);
        Tb1[9][1] = Lagnam10(StartDate);
        // House 7's mid is house 1's plus 180 wrapped below 360, and house 4's is house 10's plus
        // 180 in the same way.
        Tb1[6][1] = Tb1[0][1] + 180;
        if (Tb1[6][1] >= 360) {
            Tb1[6][1] = Tb1[6][1] - 360;
        }
     
        Tb1[3][1] = Tb1[9][1] + 180;
        if (Tb1[3][1] >= 360) {
            Tb1[3][1] = Tb1[3][1] - 360;
        }   
        
        // The four angles split the circle into quarters, and each quarter gets two houses from
        // General.GetNextBhava.
        Tb1[1][1] = General.GetNextBhava(Tb1[0][1], Tb1[3][1], 1);
        Tb1[2][1] = General.GetNextBhava(Tb1[0][1], Tb1[3][1], 2);
        Tb1[4][1] = General.GetNextBhava(Tb1[3][1], Tb1[6][1], 1);
        Tb1[5][1] = General.GetNextBhava(Tb1[3][1], Tb1[6][1], 2);
        Tb1[7][1] = General.GetNextBhava(Tb1[6][1], Tb1[9][1], 1);
        Tb1[8][1] = General.GetNextBhava(Tb1[6][1], Tb1[9][1], 2);
        Tb1[10][1] = General.GetNextBhava(Tb1[9][1], Tb1[0][1], 1);
        Tb1[11][1] = General.GetNextBhava(Tb1[9][1], Tb1[0][1], 2);

        // House 1 starts halfway from house 12's mid, and 180 is added when the pair straddles 0.
        // For example, mids 350 and 20 give 185 + 180 = 365, which wraps to 5.
        Tb1[0][0] = (Tb1[11][1] + Tb1[0][1]) / 2; //lagna
        if (Tb1[0][1] < Tb1[11][1]) {
            Tb1[0][0] = Tb1[0][0] + 180;
        }
        if (Tb1[0][0] >= 360) {
            Tb1[0][0] = Tb1[0][0] - 360;
        }
        
        for (int i = 1; i < 12; i++) {
            Tb1[i][0] = (Tb1[i - 1][1] + Tb1[i][1]) / 2;
               if (Tb1[i][1] < Tb1[i - 1][1]) {
                Tb1[i][0] = Tb1[i][0] + 180;
            }
            if (Tb1[i][0] >= 360) {
                Tb1[i][0] = Tb1[i][0] - 360;
            }
            // The previous house ends where this one starts, and house 12 ends where house 1
            // starts.
            Tb1[i - 1][2] =   Tb1[i][0];
        }
        Tb1[11][2] = Tb1[0][0];     
        return Tb1;
    }

    /**
     * Computes Uranas from mean elements, with a small correction to the mean longitude that reads
     * the Aynamsa field, so that field must already be set. Like every planet, it adds the Sun
     * vector from the last Sun call.
     */
    public double Uranas(double JST) {

        double L = General.fract(1.19019 * JST + 0.61372) * 360;
        double L2=L- (0.166 * Math.sin((50 + L + Aynamsa) * DEG_TO_RAD));

        double G = 0.088 * JST + 149.09;

        double S = 51.02 - 0.897 * JST;
        double J = 0.046344 + 0.000027 * JST;
        double W = 0.772464 + 0.000625 * JST;
        double R = 19.218;

        return Planet(L2, G, S, J, W, R, 11);
    }

    /**
     * Computes Neptune the same way. Its longitude correction mixes the Aynamsa field with a sine
     * of JST - 1, which is taken directly in radians.
     */
    public double Neptune(double JST) {

        double L = General.fract(0.60692 * JST + 0.17361) * 360;
        double L2= L+0.1-(0.1*Math.sin((L/2 -90+ Aynamsa) * DEG_TO_RAD))+ (0.166 * Math.sin(JST -1));
        double G = 0.028 * JST + 24.27;

        double S = 108.22 - 0.297 * JST;
        double J = 0.009  + 0.000006 * JST;
        double W = 1.779242 + 0.009544 * JST;
        double R = 30.11;

        return Planet(L2, G, S, J, W, R, 12);
    }

    /**
     * Computes Pluto the same way, with a fixed eccentricity J and a correction that reads
     * Aynamsa.
     */
    public double Pluto(double JST) {

        double L = (General.fract(0.40254 * JST + 0.19434) * 360);
        double L2=  L- (0.1 * Math.sin((Aynamsa + L) * DEG_TO_RAD));
        double G = 0.002 * JST + 200.02;

        double S = 86.49 - 0.038 * JST;
        double J = 0.248644 ;
        double W = 17.146778 -0.005531 * JST;
        double R = 39.52;

        return Planet(L2, G, S, J, W, R, 13);
    }
    /**
     * Same layout as Jupitar(double), reading satc and passing body number 6.
     */
    public double Saturn(double JST) {

        double L = General.fract(3.39476 * JST + 0.67807) * 360;
        L = L + satc[0];
        double G = 0.055862 - 0.000346 * JST + satc[2];
        double S = 68.64 + 0.56200 * JST + satc[1] / G;
        double J = 90.33 - 0.52300 * JST;
        double W = 2.49252 - 0.00392 * JST;
        double R = 9.5547 + satc[3];

        return Planet(L, S, J, G, W, R, 6);
    }

    /**
     * Instance Sun for the instance's TimeZone. Its call to Planet stores the Sun vector in ps and
     * pt for the planets computed after it.
     */
    private double Sun(Calendar CalenderDate) {
        double UT = (double) CalenderDate.get(Calendar.HOUR_OF_DAY) + (double) (CalenderDate.get(Calendar.MINUTE) / 60.0) - TimeZone;

        double StartTime = UT / 24;
        long JD1 = General.JulianDay(CalenderDate);
        long E = 694025;

        double JST = (JD1 - E + StartTime) / 36525.0;

        double L = General.fract(99.99826 * JST + 0.71455) * 360;
        double G = 0.323 * JST + 258.76;
        double S = 0;
        double J = 0.016751 - 0.000042 * JST;
        double W = 0;
        double R = 1;
        return Planet(L, G, S, J, W, R, 1);
    }

    // True when Later lies behind Earlier along the shorter arc, so a step across 0 counts forward.
    private static boolean IsBehind(double Later, double Earlier) {
        // D is Later - Earlier folded into the range -180 to 180. Later 1 and Earlier 359 give
        // -358 + 360 = 2, which is not behind.
        double D = Later - Earlier;
        if (D > 180) D -= 360;
        if (D < -180) D += 360;
        return D < 0;
    }

    /**
     * Computes the Sun at a given JST. Besides returning the longitude, it stores ps and pt for
     * that moment, which the planet calls that follow rely on.
     */
    public double Sun(double JST) {
       double L = General.fract(99.99826 * JST + 0.71455) * 360;
       double G = 0.323 * JST + 258.76;
       double S = 0;
       double J = 0.016751 - 0.000042 * JST;
       double W = 0;
       double R = 1;
       return Planet(L, G, S, J, W, R, 1);
    }

    /**
     * Venus at JST with the Sun vector from the last Sun call, body number 3.
     */
    public double Venus(double JST) {

        double L = General.fract(162.54949 * JST + 0.88974) * 360;
        double G = 0.012 * JST + 107.7;
        double S = 53.22 - 0.496 * JST;
        double J = 0.006820 - 0.000048 * JST;
        double W = 3.39363 + 0.001000 * JST;
        double R = 0.72333;
        return Planet(L, G, S, J, W, R, 3);
    }

    /**
     * Times three windows inside the Moon's current star and adds two day flags. The star's start
     * and end come from StarRise with Modus 1 and -1, and Secnds is its length. Each window is
     * placed a number of sixtieths of that length after the start.
     */
    public String[][] GetVishaAmrthaUshnaTime() {
        String[][] Tb = new String[5][2];
        Tb[0][0] = "VishaGathi";
        Tb[1][0] = "AmrthaGathi";
        Tb[2][0] = "UshnaShikha";
        Tb[3][0] = "Tamil Karinaal";
        Tb[4][0] = "Vaasthu God";

        // Rasino here is the Moon's star index 0 to 26 (longitude x 3/40), and it selects the row
        // of values below.
        int Rasino = (int) (PlntPos1[2] * 3 / 40);
        Calendar CDay = Calendar.getInstance();
        CDay.setTime(StarRise(CalenderDate, TimeZone, 1).getTime());
        Calendar CDayNight = Calendar.getInstance();
        CDayNight.setTime(StarRise(CalenderDate, TimeZone, -1).getTime());
        // Star length in seconds. For an 86400-second star, one sixtieth is 1440 seconds.
        long Secnds = (CDayNight.getTimeInMillis() - CDay.getTimeInMillis()) / 1000;
        // ST: start of Visha, SL: start of Amrtha, GP/SLEN: start and length of Ushna (in 1/60 of the star span)
        double ST, GP, SL, SLEN;
        // Each star has its own set of four values, and a few stars share one set, such as 6 and 9
        // or 16 and 22.
        switch (Rasino) {
            case 0: {
                ST = 50;
                SL = 42;
                GP = 7.5;
                SLEN = 7.5;
                break;
            }
            case 1: {
                ST = 24;
                SL = 48;
                GP = 55;
                SLEN = 5;
                break;
            }
            case 2: {
                ST = 30;
                SL = 54;
                GP = 21;
                SLEN = 9;
                break;
            }
            case 3: {
                ST = 40;
                SL = 52;
                GP = 7.5;
                SLEN = 7.5;
                break;
            }
            case 4: {
                ST = 14;
                SL = 38;
                GP = 55;
                SLEN = 5;
                break;
            }
            case 5: {
                ST = 11;
                SL = 35;
                GP = 21;
                SLEN = 9;
                break;
            }
            case 6:
            case 9: {
                ST = 30;
                SL = 54;
                GP = 7.5;
                SLEN = 7.5;
                break;
            }
            case 7:
            case 10: {
                ST = 20;
                SL = 44;
                GP = 55;
                SLEN = 5;
                break;
            }
            case 8: {
                ST = 32;
                SL = 56;
                GP = 21;
                SLEN = 9;
                break;
            }
            case 11: {
                ST = 18;
                SL = 42;
                GP = 21;
                SLEN = 9;
                break;
            }
            case 12: {
                ST = 22;
                SL = 45;
                GP = 7.5;
                SLEN = 7.5;
                break;
            }
            case 13: {
                ST = 20;
                SL = 34;
                GP = 55;
                SLEN = 5;
                break;
            }
            case 14: {
                ST = 14;
                SL = 48;
                GP = 21;
                SLEN = 9;
                break;
            }
            case 15: {
                ST = 14;
                SL = 38;
                GP = 1;
                SLEN = 7;
                break;
            }
            case 16:
            case 22: {
                ST = 10;
                SL = 34;
                GP = 52;
                SLEN = 8;
                break;
            }
            case 17: {
                ST = 14;
                SL = 38;
                GP = 20;
                SLEN = 10;
                break;
            }
            case 18: {
                ST = 20;
                SL = 44;
                GP = 1;
                SLEN = 7;
                break;
            }
            case 19:
            case 25: {
                ST = 24;
                SL = 48;
                GP = 52;
                SLEN = 8;
                break;
            }
            case 20: {
                ST = 20;
                SL = 44;
                GP = 20;
                SLEN = 10;
                break;
            }
            case 21: {
                ST = 10;
                SL = 34;
                GP = 1;
                SLEN = 7;
                break;
            }
            case 23: {
                ST = 18;
                SL = 42;
                GP = 20;
                SLEN = 10;
                break;
            }
            case 24: {
                ST = 16;
                SL = 40;
                GP = 1;
                SLEN = 7;
                break;
            }
            case 26: {
                ST = 30;
                SL = 54;
                GP = 20;
                SLEN = 10;
                break;
            }
            default: {
                ST = 0;
                SL = 0;
                GP = 0;
                SLEN = 0;
                break;
            }
        }
        Calendar CalDayST = Calendar.getInstance();
        Calendar CalDayED = Calendar.getInstance();
        // Visha runs from ST to ST + 4 sixtieths. With ST 50 and an 86400-second star, it starts
        // 72000 s and ends 77760 s after the star began.
        Tb[0][0] = Tb[0][0] + "\n (" + (int) (ST) + "-" + (int)(ST + 4) + ")";
        CalDayST.setTime(CDay.getTime());
        CalDayED.setTime(CDay.getTime());
        CalDayST = General.AddSeconds(CalDayST, (int)(ST * Secnds / 60.0));
        CalDayED = General.AddSeconds(CalDayED, (int)((ST + 4) * Secnds / 60.0));

        Tb[0][1] = General.GetDateString(CalDayST.getTime())
                + "\n To "
                + General.GetDateString(CalDayED.getTime());
        // Amirtha Gathi
        Tb[1][0] = Tb[1][0] + "\n (" + (int)(SL) + "-" + (int)(SL + 4) + ")";
        // Amrtha runs from SL to SL + 4 sixtieths, counted from the same star start.
        CalDayST.setTime(CDay.getTime());
        CalDayED.setTime(CDay.getTime());
        CalDayST = General.AddSeconds(CalDayST, (int)(SL * Secnds / 60.0));
        CalDayED = General.AddSeconds(CalDayED, (int)((SL + 4) * Secnds / 60.0));

        Tb[1][1] = General.GetDateString(CalDayST.getTime())
                + "\n To "
                + General.GetDateString(CalDayED.getTime());
        // Ushna Shikha
        Tb[2][0] = Tb[2][0] + "\n (" + (GP) + "-" + (GP + SLEN) + ")";
        // Ushna runs from GP to GP + SLEN sixtieths. GP can be fractional, such as 7.5, and the
        // cast truncates the seconds.
        CalDayST.setTime(CDay.getTime());
        CalDayED.setTime(CDay.getTime());
        CalDayST = General.AddSeconds(CalDayST, (int)(GP * Secnds / 60.0));
        CalDayED = General.AddSeconds(CalDayED, (int)((GP + SLEN) * Secnds / 60.0));

        Tb[2][1] = General.GetDateString(CalDayST.getTime())
                + "\n To "
                + General.GetDateString(CalDayED.getTime());
        //Tamil

        if (IsTamilKariNal()) {
            Tb[3][1] = "Yes";
        } else {
            Tb[3][1] = "No";
        }
        //Vaasthu   
        Tb[4][1] = GetVaasthuGodStatusStr();

        return Tb;
    }

    /**
     * Checks whether the day is one of the listed Malayalam month/day pairs. If it is, the awake
     * window starts Vaasthugod x 24 minutes after SunRise and lasts 90 minutes. Month 1 day 6
     * gives 21, so the window starts 504 minutes (8 h 24 min) after sunrise. It needs MalDate and
     * SunRise from the full constructor.
     */
    private String GetVaasthuGodStatusStr()
    {
        Calendar CDay = Calendar.getInstance();
        int Vaasthugod = 0;
        // MalDate.Month is 1 to 12 after the shift in EngDateToMalayalam.
        switch (MalDate.Month) {
            case 1:
            Vaasthugod = (MalDate.Day == 6) ? 21 : 0;   break;
            case 3:
            Vaasthugod = (MalDate.Day == 11) ? 2 : 0;   break;
            case 4:
            Vaasthugod = (MalDate.Day == 8) ? 10 : 0;   break;
            case 6:
            Vaasthugod = (MalDate.Day == 12) ? 8 : 0;   break;
            case 7:
            Vaasthugod = (MalDate.Day == 20) ? 16 : 0;  break;
            case 9:
            Vaasthugod = (MalDate.Day == 10) ? 5 : 0;   break;
            case 10:
            Vaasthugod = (MalDate.Day == 21) ? 8 : 0;   break;
            case 12:
            Vaasthugod = (MalDate.Day == 11) ? 2 : 0;   break;
            
            default:
              Vaasthugod=0;            
        }

        String VasStatus=null;
        if(Vaasthugod==0)
        {
            VasStatus = "Sleeping";
        }else
        {
            // Starts from SunRise, moves ahead by the listed count of 24-minute steps, then to 90
            // minutes later for the end.
            CDay.setTime(SunRise.getTime());
            CDay.add(Calendar.MINUTE, Vaasthugod * 24);
            VasStatus = "Awaked (" + General.GetTimeString(CDay, true) + " - ";       
            CDay.add(Calendar.MINUTE, 90);
            VasStatus=VasStatus + General.GetTimeString(CDay, true)+")";
        } 
        return VasStatus;
    }
    
    /**
     * Returns true only for the fixed Malayalam month/day pairs listed, read from MalDate.
     */
    private boolean IsTamilKariNal()
    {
        boolean IsTmKrnl=false;
        switch (MalDate.Month) {
            case 1:
            IsTmKrnl=(MalDate.Day == 2 || MalDate.Day == 9|| MalDate.Day == 28)? true:false;  
            return  IsTmKrnl;             
            case 2:
            IsTmKrnl=(MalDate.Day == 16 || MalDate.Day == 29)? true:false;  
            return IsTmKrnl;
            case 3:
            IsTmKrnl=(MalDate.Day == 6 || MalDate.Day == 20 )? true:false;  
            return IsTmKrnl;
            case 4:
            IsTmKrnl=(MalDate.Day == 1 || MalDate.Day == 10|| MalDate.Day == 17)? true:false; 
            return IsTmKrnl;
            case 5:
            IsTmKrnl=(MalDate.Day == 6 || MalDate.Day == 9|| MalDate.Day == 11)? true:false;  
            return IsTmKrnl;
            case 6:
            IsTmKrnl=(MalDate.Day == 1 || MalDate.Day == 2|| MalDate.Day == 3 || MalDate.Day == 11|| MalDate.Day == 17)? true:false; 
            return IsTmKrnl;
            case 7:
            IsTmKrnl=(MalDate.Day == 15 || MalDate.Day == 16 || MalDate.Day == 17)? true:false;  
            return IsTmKrnl;
            case 8:
            IsTmKrnl=(MalDate.Day == 6 || MalDate.Day == 15|| MalDate.Day == 19)? true:false;  
            return IsTmKrnl;
            case 9:
            IsTmKrnl=(MalDate.Day == 6 || MalDate.Day == 15)? true:false;  
            return IsTmKrnl;
            case 10:
            IsTmKrnl=(MalDate.Day == 7 || MalDate.Day == 16|| MalDate.Day == 17)? true:false;  
            return IsTmKrnl;
            case 11:
            IsTmKrnl=(MalDate.Day == 1 || MalDate.Day == 6)? true:false;  
            return IsTmKrnl;
            case 12:
            IsTmKrnl=(MalDate.Day == 2 || MalDate.Day == 10|| MalDate.Day == 20)? true:false;  
            return IsTmKrnl;
            default:
              IsTmKrnl=false;
              return IsTmKrnl;
        }
    }

    // Sunrise is when the ascendant reaches the Sun: searched hour by hour, then minute by minute
    public Calendar SunRise(Calendar CalenderDate) {
        // Works on a copy, so the caller's Calendar is untouched.
        Calendar CalenderDate1 = Calendar.getInstance();
        CalenderDate1.setTime(CalenderDate.getTime());
        CalenderDate = CalenderDate1;

        CalenderDate.set(Calendar.HOUR_OF_DAY, 0);
        CalenderDate.set(Calendar.MINUTE, 0);
        CalenderDate.set(Calendar.SECOND, 0);

        // Takes the Sun's longitude once at midnight. The arc from the ascendant forward to the
        // Sun shrinks hour by hour as the ascendant approaches, and the first hour where it grows
        // means the ascendant has passed the Sun.
        double SunDeg = Sun(CalenderDate);
        int HourNo = 0;
        // Starting at 360 ensures the first hour never counts as a crossing.
        double TotalDegD = 360;
        while (true) {
            double LagnaDeg = Lagnam(CalenderDate);
            double TotalDegD1;
            // Measures the arc forward from the ascendant to the Sun. Sun 100 with ascendant 90
            // gives 10, and with ascendant 105 gives 360 - 5 = 355; that jump marks the crossing.
            if (SunDeg > LagnaDeg) {
                TotalDegD1 = (SunDeg - LagnaDeg);
            } else {
                TotalDegD1 = 360 - (LagnaDeg - SunDeg);
            }
            if (TotalDegD < TotalDegD1) {
                // Goes back to the hour before the crossing, takes the Sun again there, and
                // repeats the test minute by minute.
                CalenderDate.set(Calendar.HOUR_OF_DAY, HourNo - 1);
                double SunDegMin = Sun(CalenderDate);
                int MinNo = 0;
                double TotalDegM = 360;
                while (true) {
                    double LagnaDegM = Lagnam(CalenderDate);
                    double TotalDegM1;
                    if (SunDegMin > LagnaDegM) {
                        TotalDegM1 = SunDegMin - LagnaDegM;
                    } else {
                        TotalDegM1 = 360 - (LagnaDegM - SunDegMin);
                    }
                    // When the minute arc grows, the previous minute was the last before the
                    // crossing, and it is returned.
                    if (TotalDegM < TotalDegM1) {
                        MinNo--;
                        CalenderDate.set(Calendar.MINUTE, MinNo);
                        return CalenderDate;
                    }
                    // After minute 59 the search moves to the crossing hour at minute 0.
                    if (++MinNo < 60) {
                        CalenderDate.set(Calendar.MINUTE, MinNo);
                    } else {
                        CalenderDate.set(Calendar.HOUR_OF_DAY, HourNo);
                        CalenderDate.set(Calendar.MINUTE, 0);
                        MinNo = 0;
                    }
                    TotalDegM = TotalDegM1;
                }
            }
            // The hour count has no bound, and each step calls Lagnam and Sun, rewriting SidTime0,
            // ps and pt. Because Calendar is lenient by default, HOUR_OF_DAY beyond 23 rolls into
            // the next day.
            HourNo++;
            CalenderDate.set(Calendar.HOUR_OF_DAY, HourNo);
            TotalDegD = TotalDegD1;
        }
    }

    // Sunset is when the ascendant reaches the point opposite the Sun
    private Calendar SunSet(Calendar CalenderDate) {
        Calendar CalenderDate1 = Calendar.getInstance();
        CalenderDate1.setTime(CalenderDate.getTime());
        CalenderDate = CalenderDate1;

        CalenderDate.set(Calendar.HOUR_OF_DAY, 0);
        CalenderDate.set(Calendar.MINUTE, 0);
        CalenderDate.set(Calendar.SECOND, 0);

        // The target is the point opposite the Sun. The rest is the same hour-then-minute search
        // as SunRise, detecting when the ascendant reaches that point.
        double SunDeg = Sun(CalenderDate) + 180;
        if (SunDeg > 360) {
            SunDeg = SunDeg - 360;
        }
        int HourNo = 0;
        double TotalDegD = 360;
        while (true) {
            double LagnaDeg = Lagnam(CalenderDate);
            double TotalDegD1;
            if (SunDeg > LagnaDeg) {
                TotalDegD1 = (SunDeg - LagnaDeg);
            } else {
                TotalDegD1 = 360 - (LagnaDeg - SunDeg);
            }
            if (TotalDegD < TotalDegD1) {
                CalenderDate.set(Calendar.HOUR_OF_DAY, HourNo - 1);
                double SunDegMin = Sun(CalenderDate) + 180;
                if (SunDegMin > 360) {
                    SunDegMin = SunDegMin - 360;
                }
                int MinNo = 0;
                double TotalDegM = 360;
                while (true) {
                    double LagnaDegM = Lagnam(CalenderDate);
                    double TotalDegM1;
                    if (SunDegMin > LagnaDegM) {
                        TotalDegM1 = SunDegMin - LagnaDegM;
                    } else {
                        TotalDegM1 = 360 - (LagnaDegM - SunDegMin);
                    }
                    if (TotalDegM < TotalDegM1) {
                        MinNo--;
                        CalenderDate.set(Calendar.MINUTE, MinNo);
                        return CalenderDate;
                    }
                    if (++MinNo < 60) {
                        CalenderDate.set(Calendar.MINUTE, MinNo);
                    } else {
                        CalenderDate.set(Calendar.HOUR_OF_DAY, HourNo);
                        CalenderDate.set(Calendar.MINUTE, 0);
                        MinNo = 0;
                    }
                    TotalDegM = TotalDegM1;
                }
            }
            HourNo++;
            CalenderDate.set(Calendar.HOUR_OF_DAY, HourNo);
            TotalDegD = TotalDegD1;
        }
    }

    /**
     * Builds the day summary rows, computing MalDate first if it is missing. Without DecimalDegree
     * it also appends the window table from GetVishaAmrthaUshnaTime and the rows from
     * General.GetPlanetRiseSetTime.
     */
    String[][] GetAstroDayTable(Date CalendarDay, String CurrentLocation,boolean DecimalDegree) {

        if (MalDate == null) {
            MalDate = EngDateToMalayalam(CalendarDay);
        }

        String[][] Tb = new String[12][2];
        Tb[3][0] = "Lat,Lon,TimeZone";
        Tb[2][0] = "Time Zone";
        Tb[1][0] = "Place";
        // CurrentLocation is read as comma-separated fields, and indexes 0 to 4 are used. The
        // appended ",." keeps split from dropping a trailing empty field.
        String[] TmpStr = (CurrentLocation + ",.").split(",");
        structure.MalDateTimeString MStr = General.MalDateTimeString(MalDate);
        Tb[0][0] = "Date Time";
        Tb[0][1] = General.GetDateStringBig(CalendarDay);
        Tb[1][1] = TmpStr[0];
        Tb[2][1] = TmpStr[3]+","+TmpStr[4];
        Tb[3][1] = TmpStr[1]+","+TmpStr[2]+","+TmpStr[3]; 
        Tb[4][0] = "Sunrise, Sunset";
        Tb[4][1] = General.GetTimeString(SunRise,DecimalDegree) + "," + General.GetTimeString(SunSet,DecimalDegree);
        Tb[5][0] = "Aynamsa";
        Tb[5][1] = General.DegreeToString(Aynamsa, DecimalDegree);

        Tb[6][0] = "Siderial";
        Tb[6][1] = General.DegreeToString(SidTime, DecimalDegree);

        Tb[7][0] = "Kali day";
        Tb[7][1] = MStr.Kalidhinam;

        Tb[8][0] = "Malayala Date";
        Tb[8][1] = MStr.Date + ", " + MStr.Week;
        Tb[9][0] = "Saka year";
        Tb[9][1] = General.SakaVarsha(CalendarDay);
        Tb[10][0] = "Time";
        Tb[10][1] = MStr.Time;
        Tb[11][0] = "Ayanam, Rethu";
        Tb[11][1] = MStr.Ayanam+
                ", "+ MStr.Rethu;

        if (DecimalDegree) {
            return Tb;
        }
        // General.Mearge2dArray joins the tables. The window table needs the star searches,
        // MalDate and SunRise.
        Tb = General.Mearge2dArray(Tb, GetVishaAmrthaUshnaTime());
        return General.Mearge2dArray(Tb, General.GetPlanetRiseSetTime(CalendarDay, SunRise, SunSet));
    }

    /**
     * Delegates to General with the stored SunRise and SunSet, so the full constructor must have
     * run.
     */
    String[][] GetMuhoorthaTable(Date CalendarDay) {

        return General.GetMuhoortaTime(CalendarDay, SunRise, SunSet);
    }

    /**
     * Delegates to General with the stored SunRise and SunSet, like GetMuhoorthaTable.
     */
    String[][] GetKalaHoraTable(Date CalendarDay) {

        return General.GatKalaHoraX(CalendarDay, SunRise, SunSet);
    }

    /**
     * Returns one header row and twelve house rows of start, mid and end text from Bhava.
     */
    String[][] GetBhavaTable( boolean DecimalDegree) {

        String[][] Tb = new String[13][4];
        Tb[0][0] = "No";
        Tb[0][1] = "Start";
        Tb[0][2] = "Mid";
        Tb[0][3] = "End";

        for (int i = 1; i < 13; i++) {
            Tb[i][0] = Integer.toString(i);
            Tb[i][1] = General.DegreeToString(Bhava[i - 1][0], DecimalDegree);
            Tb[i][2] = General.DegreeToString(Bhava[i - 1][1], DecimalDegree);
            Tb[i][3] = General.DegreeToString(Bhava[i - 1][2], DecimalDegree);
        }
        return Tb;
    }

    /**
     * Each of rows 1 to 5 in the column that does not hold the "-" entry adds the column's weight:
     * 1.0 for column 1, 0.75 for column 2, 0.5 for column 3, and nothing for other columns.
     */
    private String GetColTot(Object[][] Table, int ColNo) {
        float[] RowSTr = new float[]{1.0f, 0.75f, 0.5f, 0.0f};
        float Tot = 0;
        for (int i = 1; i < 6; i++) {
            if (Table[i][ColNo] != "-") {
                switch (ColNo) {
                    case 1:
                    {
                        Tot = Tot + RowSTr[0];
                        break;
                    }
                    case 2:
                    {
                        Tot = Tot + RowSTr[1];
                        break;
                    }
                    case 3:
                    {
                        Tot = Tot + RowSTr[2];
                        break;
                    }
                    default:
                        break;
                }
            }
        }

        return Float.toString(Tot);
    }

    /**
     * Returns five rows that pair each panchanga element with its start time (left) and end time
     * (right) from the rise searches. The middle column uses GetPanchanga with Detail, which also
     * updates the static panchanga fields.
     */
    public String[][] GetPanchangaTableExt(Date CalendarDay, boolean DecimalDegree) {

        if (MalDate == null) {
            MalDate = EngDateToMalayalam(CalendarDay);
        }

        String[][] TbXti = GetPanchanga(PlntPos1[1], PlntPos1[2], CalenderDate, true);
        structure.MalDateTimeString MStr = General.MalDateTimeString(MalDate);

        String[][] TbD = new String[6][3];
        TbD[0][0] = "Start";
        TbD[0][1] = "Ephemeris, Nazhika, Degree";
        TbD[0][2] = "End";

        // Sunrise and sunset as unpadded hour:minute.
        TbD[1][0] = SunRise.get(Calendar.HOUR_OF_DAY) + ":" + SunRise.get(Calendar.MINUTE);
        TbD[1][1] = MStr.Week + ", " + MStr.Time;
        TbD[1][2] = SunSet.get(Calendar.HOUR_OF_DAY) + ":" + SunSet.get(Calendar.MINUTE);
        TbD[2][0] = ToDateString(StarRise(CalenderDate, TimeZone, 1));
        TbD[2][1] = TbXti[0][1] + ", " + General.DegreeToString(PlntPos1[2], DecimalDegree);
        TbD[2][2] = ToDateString(StarRise(CalenderDate, TimeZone, -1));
        // Holds Moon minus Sun, the thithi angle, wrapped into the range 0 to 360.
        double MoonDeg = PlntPos1[2] - PlntPos1[1];
        if (MoonDeg < 0) {
            MoonDeg = MoonDeg + 360;
        }

        TbD[3][0] = ThithiRise(CalenderDate, TimeZone, 1);
        TbD[3][1] = TbXti[1][1] + ", " + General.DegreeToString(MoonDeg, DecimalDegree);
        TbD[3][2] = ThithiRise(CalenderDate, TimeZone, -1);
        //  Karanam
        TbD[4][0] = KaranamRise(CalenderDate, TimeZone, 1);
        TbD[4][1] = TbXti[2][1];
        TbD[4][2] = KaranamRise(CalenderDate, TimeZone, -1);

        // NithyaYoga
        TbD[5][0] = NithayYogaRise(CalenderDate, TimeZone, 1);
        TbD[5][1] = TbXti[3][1];
        TbD[5][2] = NithayYogaRise(CalenderDate, TimeZone, -1);

        return TbD;

    }

    /**
     * Uses the same unpadded "day - hour:minute" format as the rise searches.
     */
    private String ToDateString(Calendar Dt) {
        return Dt.get(Calendar.DAY_OF_MONTH) + " - "
                + Dt.get(Calendar.HOUR_OF_DAY) + ":" + Dt.get(Calendar.MINUTE);
    }

    /**
     * Finds the house of Mars counted from the ascendant, by sign (column 0) or by bhava (column
     * 9). It returns the house only for 2, 4, 7, 8 and 12, and 0 otherwise. Ascendant sign 10 with
     * Mars in sign 5 gives 5 - 10 + 1 = -4, plus 12 = 8.
     */
    private int GetKujaPapaValue(boolean IsPapa1) {
        int Papa = 0;
        if (IsPapa1) {
            Papa = (SVargas[3][0] - SVargas[0][0]) + 1;
            if (Papa < 1) {
                Papa = Papa + 12;
            }
        } else {
            Papa = (SVargas[3][9] - SVargas[0][9]) + 1;
            if (Papa < 1) {
                Papa = Papa + 12;
            }
        }
        return (Papa == 2 || Papa == 4 || Papa == 7 || Papa == 8 || Papa == 12) ? Papa : 0;
    }

    /**
     * Starts from the Mars house and stops at the first exception that cancels the dosha. The
     * order is the strength of Mars in its sign, Jupiter's aspect, ascendant sign 4 or 5,
     * closeness to the Sun within 17 degrees, then the '<' mark. Only when none applies is
     * haveKujaPapa set to true.
     */
    public structure.KujaPapaResult GetKujaPapaAnalysis(boolean IsPapa1) {
        structure.KujaPapaResult KujaPapa = new structure.KujaPapaResult();
        KujaPapa.haveKujaPapa = false;
        KujaPapa.KujaPapaExceptionString = "Papa exceptions : (Sw)Swashethra, (Uc)Uchashethra, (Mo)MoolaThrikona, (Ne)Neechashethra, (J)Jupiter Aspect, (@)Mowddyam, (<)Ritardation";
        KujaPapa.KujaPapaRemark = " No Kuja Dosh.";
        int Papa = GetKujaPapaValue(IsPapa1);
        KujaPapa.KujPos = Papa;
        if (Papa == 0) {
            return KujaPapa;
        } else {
            KujaPapa.KujaPapaRemark = "Mars in " + Papa;
        }
        // General.PositionalStrength rates Mars in its sign, and each of the four named cases ends
        // the check.
        structure.PlnStrength PlntStrength = General.PositionalStrength(PlntPos1[3], 3);
        switch (PlntStrength) {
            case SwaShethram:
            {
                KujaPapa.KujaPapaRemark = KujaPapa.KujaPapaRemark + ". Mars in 'Swashethra', No Kuja Dosh.";
                return KujaPapa; // No Kuja Dosha
            }
            case Ucham:
            {
                KujaPapa.KujaPapaRemark = KujaPapa.KujaPapaRemark + ". Mars in 'Uchashethra', No Kuja Dosh.";
                return KujaPapa; // No Kuja Dosha
            }
            case MoolaTrikana:
            {
                KujaPapa.KujaPapaRemark = KujaPapa.KujaPapaRemark + ". Mars in 'MoolaThrikona', No Kuja Dosh.";
                return KujaPapa; //No Kuja Dosha
            }
            case Neecham:
            {
                KujaPapa.KujaPapaRemark = KujaPapa.KujaPapaRemark + ". Mars in 'Neechashethra', No Kuja Dosh.";
                return KujaPapa; //No Kuja Dosha

            }
            default:
                break;
        }
        //Jupitar Aspect

        if (General.IsHaveAspect(5, SVargas[5][0], SVargas[3][0])) {
            KujaPapa.KujaPapaRemark = KujaPapa.KujaPapaRemark + ". Mars has Jupiter aspect, No Kuja Dosh.";
            return KujaPapa; // No Kuja Dosha
        }
        // Karkidaka Lagna
        if (SVargas[0][0] == 4) {
            KujaPapa.KujaPapaRemark = KujaPapa.KujaPapaRemark + ". Mars in 'Karkidaka Lagna', No Kuja Dosh.";
            return KujaPapa; // No Kuja Dosha
        }

        // Simha Legna
        if (SVargas[0][0] == 5) {
            KujaPapa.KujaPapaRemark = KujaPapa.KujaPapaRemark + ". Mars in 'Simha Legna', No Kuja Dosh.";
            return KujaPapa; // No Kuja Dosha
        }
              

        // Uses the same 17-degree orb that the constructor uses for the '@' mark on Mars.
        double Distance = Distance(PlntPos1[1], PlntPos1[3]);
        if (Distance <= 17) {
            KujaPapa.KujaPapaRemark = KujaPapa.KujaPapaRemark + ". Mars has 'Mowddyam', No Kuja Dosh.";
            return KujaPapa; // No Kuja Dosha
        }
        // The '<' mark comes from the constructor's next-day check in PlntRasiDeg.
        if ((PlntRasiDeg[3].contains("<"))) {
            KujaPapa.KujaPapaRemark = KujaPapa.KujaPapaRemark + ". Mars has Ritardation', No Kuja Dosh.";
            return KujaPapa; // No Kuja Dosha
        }
        KujaPapa.haveKujaPapa = true;
        KujaPapa.KujaPapaRemark = KujaPapa.KujaPapaRemark + ", has Kuja Dosh";
        return KujaPapa;
    }

    /**
     * Builds rows that count from the ascendant, the Moon and Venus across houses 1, 2, 4, 7, 8
     * and 12, and stores the sum of their totals in TotPapam. When IsPapa1 is false, RowNo 9, 10
     * and 11 serve as the SVargas columns for bhava, from-Moon and from-Venus counting. Row 4 gets
     * only its last cell.
     */
    String[][] GetPapaValueTable(structure.PapaExceptions PExceptions, boolean IsPapa1) {
        String[][] TbD = new String[5][8];
        TbD[0][0] = " - ";
        TbD[0][1] = " 1 ";
        TbD[0][2] = " 2 ";
        TbD[0][3] = " 4 ";
        TbD[0][4] = " 7 ";
        TbD[0][5] = " 8 ";
        TbD[0][6] = " 12 ";
        TbD[0][7] = " Total ";
        TbD[1] = GetPapaValuRow(9, 0, IsPapa1, PExceptions);
        TbD[2] = GetPapaValuRow(10, 2, IsPapa1, PExceptions);
        TbD[3] = GetPapaValuRow(11, 6, IsPapa1, PExceptions);
        // Each row total is the text written by GetPapaValuRow, parsed back to a float.
        TotPapam = Float.parseFloat(TbD[1][7]) + Float.parseFloat(TbD[2][7])
                + Float.parseFloat(TbD[3][7]);
        TbD[4][7] = String.valueOf(TotPapam);
        return TbD;
    }

    /**
     * Resets TotalRowPapa, lets each of the six GetPapaValueAtCell calls add to it, then writes
     * the total last. The field is shared, so rows must be built one at a time.
     */
    private String[] GetPapaValuRow(int RowNo, int PlntNo, boolean IsPapa1, structure.PapaExceptions PapaYogas) {

        String[] PapaRowVal = new String[8];

        switch (PlntNo) {
            case 0:
            {
                PapaRowVal[0] = "Asce.";
                break;
            }
            case 2:
            {
                PapaRowVal[0] = "Moon";
                break;
            }
            case 6:
            {
                PapaRowVal[0] = "Venus";
                break;
            }

            default:
                break;
        }

        TotalRowPapa = 0f;
        PapaRowVal[1] = GetPapaValueAtCell(1, RowNo, PlntNo, IsPapa1, PapaYogas);
        PapaRowVal[2] = GetPapaValueAtCell(2, RowNo, PlntNo, IsPapa1, PapaYogas);
        PapaRowVal[3] = GetPapaValueAtCell(4, RowNo, PlntNo, IsPapa1, PapaYogas);
        PapaRowVal[4] = GetPapaValueAtCell(7, RowNo, PlntNo, IsPapa1, PapaYogas);
        PapaRowVal[5] = GetPapaValueAtCell(8, RowNo, PlntNo, IsPapa1, PapaYogas);
        PapaRowVal[6] = GetPapaValueAtCell(12, RowNo, PlntNo, IsPapa1, PapaYogas);
        PapaRowVal[7] = String.valueOf(TotalRowPapa);

        return PapaRowVal;

    }

    /**
     * For house CellNo counted from PlntNo, lists which of Sun, Mars, Saturn, Rahu and Ketu are
     * there and tags each with any enabled exceptions. A planet adds the row weight to
     * TotalRowPapa only if no enabled exception applied. Returns " - " when none is there.
     * Counting from the Moon, Mars alone in house 7 with no exception gives "Ma" and 0.75.
     */
    private String GetPapaValueAtCell(int CellNo, int RowNo, int PlntNo, boolean IsPapa1, structure.PapaExceptions PapaYogas) {
        float[] RowSTr = new float[]{1.0f, 0.75f, 0.5f, 0.0f};
        String Cv = "";
        int Papa = 0;
        float Tot = 0f;
        float CellStr = 0f;
        switch (PlntNo) {
            case 0:
            {
                // Row weight: 1.0 for the ascendant, 0.75 for the Moon and 0.5 for Venus.
                CellStr = RowSTr[0];
                break;
            }
            case 2:
            {
                CellStr = RowSTr[1];
                break;
            }
            case 6:
            {
                CellStr = RowSTr[2];
                break;
            }

            default:
                break;
        }

        // Column of SVargas the houses are counted in
        int Cell2 = IsPapa1 ? 0 : RowNo;

        //Sun Papa
        boolean IsExceptFav = true;
        // The house count is the difference of sign numbers plus 1, lifted into the range 1 to 12.
        // The same pattern repeats for each planet below.
        Papa = SVargas[1][Cell2] - SVargas[PlntNo][Cell2];
        Papa = Papa + 1;
        if (Papa < 1) {
            Papa = Papa + 12;
        }
        if (Papa == CellNo) {
            Cv = "" + PlntNameSht[1];
            structure.PlnStrength PlntStrength = General.PositionalStrength(PlntPos1[1], 1);
            switch (PlntStrength) {
                case SwaShethram:
                {
                    if (PapaYogas.SwaShethram) {
                        Cv = Cv + "(S)";
                        IsExceptFav = false;
                    }
                    break;
                }
                case Ucham:
                {
                    if (PapaYogas.Ucham) {
                        Cv = Cv + "(U)";
                        IsExceptFav = false;
                    }
                    break;
                }
                case MoolaTrikana:
                {
                    if (PapaYogas.MoolaTrikona) {
                        Cv = Cv + "(M)";
                        IsExceptFav = false;
                    }
                    break;
                }
                case Neecham:
                {
                    if (PapaYogas.Neecham) {
                        Cv = Cv + "(N)";
                        IsExceptFav = false;
                    }
                    break;
                }
                default:
                    break;
            }
            //Jupitar Aspect
            if (General.IsHaveAspect(5, SVargas[5][Cell2], SVargas[1][Cell2])) {
                if (PapaYogas.JupiterAspect) {
                    Cv = Cv + "(J)";
                    IsExceptFav = false;
                }
            }
            // A condition cancels the weight only when its PapaExceptions flag is on, and the tag
            // is added only then.
            if (IsExceptFav) {
                Tot = Tot + CellStr;
            }
        }

        //Mars Papa
        IsExceptFav = true;
        Papa = SVargas[3][Cell2] - SVargas[PlntNo][Cell2];
        Papa = Papa + 1;
        if (Papa < 1) {
            Papa = Papa + 12;
        }
        if (Papa == CellNo) {
            Cv = Cv + PlntNameSht[3];
            structure.PlnStrength PlntStrength = General.PositionalStrength(PlntPos1[3], 3);
            switch (PlntStrength) {
                case SwaShethram:
                {
                    if (PapaYogas.SwaShethram) {
                        Cv = Cv + "(S)";
                        IsExceptFav = false;
                    }
                    break;
                }
                case Ucham:
                {
                    if (PapaYogas.Ucham) {
                        Cv = Cv + "(U)";
                        IsExceptFav = false;
                    }
                    break;
                }
                case MoolaTrikana:
                {
                    if (PapaYogas.MoolaTrikona) {
                        Cv = Cv + "(M)";
                        IsExceptFav = false;
                    }
                    break;
                }
                case Neecham:
                {
                    if (PapaYogas.Neecham) {
                        Cv = Cv + "(N)";
                        IsExceptFav = false;
                    }
                    break;

                }
                default:
                    break;
            }
            //Jupitar Aspect
            if (General.IsHaveAspect(5, SVargas[5][Cell2], SVargas[3][Cell2])) {
                if (PapaYogas.JupiterAspect) {
                    Cv = Cv + "(J)";
                    IsExceptFav = false;
                }
            }

            // For Mars, closeness to the Sun within 17 degrees adds the tag '(#)'. Saturn uses
            // '(@)' for the same test further down.
            double Distance = Distance(PlntPos1[1], PlntPos1[3]);
            if (Distance <= 17) {
                if (PapaYogas.Mowddyam) {
                    Cv = Cv + "(#)";
                    IsExceptFav = false;
                }
            }
           
            // The backward-motion tag relies on the '<' that the constructor appended.
            if (PapaYogas.Ret && (PlntRasiDeg[3].contains("<"))) {
                Cv = Cv + "(<)";
                IsExceptFav = false;
            }

            if (IsExceptFav) {
                Tot = Tot + CellStr;
            }
        }

        //Saturn Papa
        IsExceptFav = true;
        Papa = SVargas[7][Cell2] - SVargas[PlntNo][Cell2];
        Papa = Papa + 1;
        if (Papa < 1) {
            Papa = Papa + 12;
        }
        if (Papa == CellNo) {
            Cv = Cv + PlntNameSht[7];
            structure.PlnStrength PlntStrength = General.PositionalStrength(PlntPos1[7], 7);
            switch (PlntStrength) {
                case SwaShethram:
                {
                    if (PapaYogas.SwaShethram) {
                        Cv = Cv + "(S)";
                        IsExceptFav = false;
                    }
                    break;
                }
                case Ucham:
                {
                    if (PapaYogas.Ucham) {
                        Cv = Cv + "(U)";
                        IsExceptFav = false;
                    }
                    break;
                }
                case MoolaTrikana:
                {
                    if (PapaYogas.MoolaTrikona) {
                        Cv = Cv + "(M)";
                        IsExceptFav = false;
                    }
                    break;
                }
                case Neecham:
                {
                    if (PapaYogas.Neecham) {
                        Cv = Cv + "(N)";
                        IsExceptFav = false;
                    }
                    break;

                }
                default:
                    break;
            }
            //Jupitar Aspect
            if (General.IsHaveAspect(5, SVargas[5][Cell2], SVargas[7][Cell2])) {
                if (PapaYogas.JupiterAspect) {
                    Cv = Cv + "(J)";
                    IsExceptFav = false;
                }
            }

            double Distance = Distance(PlntPos1[1], PlntPos1[7]);
            if (Distance <= 17) {
                if (PapaYogas.Mowddyam) {
                    IsExceptFav = false;
                    Cv = Cv + "(@)";
                }
            }
            // Saturn's tag needs both the '<' mark and the Ret flag.
            if ((PlntRasiDeg[7].contains("<"))) {
                if (PapaYogas.Ret) {
                    Cv = Cv + "(<)";
                    IsExceptFav = false;
                }
            }

            if (IsExceptFav) {
                Tot = Tot + CellStr;
            }
        }

        // Rahu Papa
        IsExceptFav = true;
        // Rahu, and Ketu below, are checked for sign strength and Jupiter's aspect only.
        Papa = SVargas[8][Cell2] - SVargas[PlntNo][Cell2];
        Papa = Papa + 1;
        if (Papa < 1) {
            Papa = Papa + 12;
        }
        if (Papa == CellNo) {
            Cv = Cv + PlntNameSht[8];
            structure.PlnStrength PlntStrength = General.PositionalStrength(PlntPos1[8], 8);
            switch (PlntStrength) {
                case SwaShethram:
                {
                    if (PapaYogas.SwaShethram) {
                        Cv = Cv + "(S)";
                        IsExceptFav = false;
                    }
                    break;
                }
                case Ucham:
                {
                    if (PapaYogas.Ucham) {
                        Cv = Cv + "(U)";
                        IsExceptFav = false;
                    }
                    break;
                }
                case MoolaTrikana:
                {
                    if (PapaYogas.MoolaTrikona) {
                        Cv = Cv + "(M)";
                        IsExceptFav = false;
                    }
                    break;
                }
                case Neecham:
                {
                    if (PapaYogas.Neecham) {
                        Cv = Cv + "(N)";
                        IsExceptFav = false;
                    }
                    break;

                }
                default:
                    break;
            }
            //Jupitar Aspect
            if (General.IsHaveAspect(5, SVargas[5][Cell2], SVargas[8][Cell2])) {
                if (PapaYogas.JupiterAspect) {
                    Cv = Cv + "(J)";
                    IsExceptFav = false;
                }
            }

            if (IsExceptFav) {
                Tot = Tot + CellStr;
            }
        }

        //Ketu Papa
        IsExceptFav = true;
        Papa = SVargas[9][Cell2] - SVargas[PlntNo][Cell2];
        Papa = Papa + 1;
        if (Papa < 1) {
            Papa = Papa + 12;
        }
        if (Papa == CellNo) {
            Cv = Cv + PlntNameSht[9];
            structure.PlnStrength PlntStrength = General.PositionalStrength(PlntPos1[9], 9);
            switch (PlntStrength) {
                case SwaShethram:
                {
                    if (PapaYogas.SwaShethram) {
                        Cv = Cv + "(S)";
                        IsExceptFav = false;
                    }
                    break;
                }
                case Ucham:
                {
                    if (PapaYogas.Ucham) {
                        Cv = Cv + "(U)";
                        IsExceptFav = false;
                    }
                    break;
                }
                case MoolaTrikana:
                {
                    if (PapaYogas.MoolaTrikona) {
                        Cv = Cv + "(M)";
                        IsExceptFav = false;
                    }
                    break;
                }
                case Neecham:
                {
                    if (PapaYogas.Neecham) {
                        Cv = Cv + "(N)";
                        IsExceptFav = false;
                    }
                    break;

                }
                default:
                    break;
            }
            //Jupitar Aspect
            if (General.IsHaveAspect(5, SVargas[5][Cell2], SVargas[9][Cell2])) {
                if (PapaYogas.JupiterAspect) {
                    Cv = Cv + "(J)";
                    IsExceptFav = false;
                }
            }

            if (IsExceptFav) {
                Tot = Tot + CellStr;
            }
        }

        // Adds this cell's weight to the shared row total.
        TotalRowPapa = TotalRowPapa + Tot;

        if (Cv == "") {
            return " - ";
        }
        return Cv;
    }

    /**
     * Returns one row per position 0 to 13: name, sign and degree text, star, strength, the
     * planets aspecting its sign, and the sign's ruler. The sign number is 1 to 12, from the whole
     * degrees over 30.
     */
    String[][] GetPositionTable() {
        String[][] TbDt = new String[15][6];
        TbDt[0][0] = "Planet";
        TbDt[0][1] = "Position";
        TbDt[0][2] = "Star";
        TbDt[0][3] = "Strength";
        TbDt[0][4] = "Aspect";
        TbDt[0][5] = "Ruling";

        for (int i = 0; i < 14; i++) {
            TbDt[i + 1][0] = PlntName[i];
            TbDt[i + 1][1] = PlntRasiDeg[i];
            TbDt[i + 1][2] = General.GetStar(PlntPos1[i], true);
            TbDt[i + 1][3] = General.StrenthToString(General.PositionalStrength(PlntPos1[i], i));
            TbDt[i + 1][4] = WhoAreLookingMe(((int) (PlntPos1[i]) / 30) + 1);
            TbDt[i + 1][5] = General.GetKingPlanetofRasi(((int) (PlntPos1[i]) / 30) + 1);
        }
        return TbDt;
    }

    /**
     * Lists the short names of Sun to Ketu (1 to 9) whose aspect reaches sign Rasi, joined by ",
     * ". The length test writes the first name without a separator, so Sun and Mars give "Su, Ma".
     */
    private String WhoAreLookingMe(int Rasi) {
        String WhoAreLookingMe2 = "";
        for (int i = 1; i < 10; i++) {
            boolean IsHaveAspect = General.IsHaveAspect(i, ((int) (PlntPos1[i]) / 30) + 1, Rasi);
            if (IsHaveAspect) {
                if (WhoAreLookingMe2.length() < 2) {
                    WhoAreLookingMe2 = PlntNameSht[i];
                } else {
                    WhoAreLookingMe2 = WhoAreLookingMe2 + ", " + PlntNameSht[i];
                }
            }
        }
        return WhoAreLookingMe2;
    }

    /**
     * Shows positions 14 to 22 with their stars, under the nine names in AngaNames.
     */
    String[][] GetPrasanaSpudaTable( ) {

        String[] AngaNames = new String[]{"ThriSpudam", "ChathishSpudam", "PanchaSpudam",
            "Prana.", "DhehaSpudam", "MrithuSpudam", "SushThriSpudam", "LagnaBhaskara","Chithanya"
        };

        String[][] CakKra = new String[11][3];
        CakKra[0][0] = "Prasna";
        CakKra[0][1] = "Pos";
        CakKra[0][2] = "Star";
        for (int i = 0; i < 9; i++) {

            CakKra[i + 1][0] = AngaNames[i];
            CakKra[i + 1][1] = PlntRasiDeg[i+14];
            CakKra[i + 1][2] = General.GetStar(PlntPos1[i+14], true);
        }

        return CakKra;
    }

    /**
     * Assembles ten prediction paragraphs. Each text is looked up in PredictionData by a key from
     * GetFielValueString, except career, which builds its key directly.
     */
    public String[]  PradictionTable() {
        String[] TbDt = new String[10];       
        PredictionData PData=new PredictionData();
        String ID;
        TbDt[0] = "GENERAL PREDICTIONS" ;       
        //Character, Happyness, Career
        TbDt[1] ="CHARACTER - Based on SUN'S Bhava, Dhrekkana, Sapthamsa and Navamsa : ";
        ID=GetFielValueString(1,0);
        TbDt[1]=TbDt[1]+PData.GetGeneralData(ID);
        ID=GetFielValueString(1,2);
        TbDt[1]=TbDt[1]+"\n"+PData.GetGeneralData(ID);
        ID=GetFielValueString(1,3);
        TbDt[1]=TbDt[1]+"\n"+PData.GetGeneralData(ID);
        ID=GetFielValueString(1,4);
        TbDt[1]=TbDt[1]+"\n"+PData.GetGeneralData(ID);
       
        TbDt[2] ="\nHAPPINESS AND FULFILLMENT -  Based on MERCURY Bhava : ";
        ID=GetFielValueString(4,0);
        TbDt[2]=TbDt[2]+PData.GetGeneralData(ID);

        TbDt[3] ="\nLIFE STYLE -  Based on MOON  Bhava : ";
        ID=GetFielValueString(2,0);
        TbDt[3]=TbDt[3]+PData.GetGeneralData(ID);

        TbDt[4] ="\nCAREER -  Based on LAGNA : ";
        // The career key uses code 1, column 1 and the ascendant's own sign in place of a house
        // count.
        ID="1_1_"+SVargas[0][0];
        TbDt[4]=TbDt[4]+PData.GetGeneralData(ID);

        TbDt[5] ="\nOCCUPATION -  Based on SATURN Bhava : ";
        ID=GetFielValueString(7,0);
        TbDt[5]=TbDt[5]+PData.GetGeneralData(ID);

        TbDt[6] ="\nHEALTH -  Based on MARS Bhava : ";
        ID=GetFielValueString(3,0);
        TbDt[6]=TbDt[6]+PData.GetGeneralData(ID);

        TbDt[7] ="\nHOBBIES -  Based on NEPTUNE Bhava : ";
        ID=GetFielValueString(12,0);
        TbDt[7]=TbDt[7]+PData.GetGeneralData(ID);

        TbDt[8] ="\nLOVE MATTERS -  Based on VENUS Bhava : ";
        ID=GetFielValueString(6,0);
        TbDt[8]=TbDt[8]+PData.GetGeneralData(ID);

        TbDt[9] ="\nFINANCE -  Based on JUPITER Bhava : ";
        ID=GetFielValueString(5,0);
        TbDt[9]=TbDt[9]+PData.GetGeneralData(ID);

       return TbDt;
    }

     /**
      * Reads the static StarNo, ThithiNo, KaranaNo, NithyaYogaNo and PanDay, so GetPanchanga must
      * have run for this chart first; they hold the latest call's values from any instance. The
      * ascendant text is indexed by its sign minus 1.
      */
     public String[]  PradictionTable2() {
        String[] TbDt = new String[12];
     
        TbDt[0] = "Panchanga & Lagna Predictions" ;
        PredictionData PData=new PredictionData();
        TbDt[1] = PData.StarData[StarNo];
        TbDt[2] = " " ;
        TbDt[3] = PData.ThithiData[ThithiNo];
        TbDt[4] = " " ;
        TbDt[5] = PData.KaranamData[KaranaNo];
        TbDt[6] = " " ;
        TbDt[7] = PData.NitYogaData[NithyaYogaNo];
        TbDt[8] = " " ;
        TbDt[9] = PData.WeekData[PanDay];
        TbDt[10] = " " ;
        TbDt[11] = PData.LgnaData[SVargas[0][0]-1];     
           return TbDt;
    }

    /**
     * Builds the key for a planet's house from the ascendant in SVargas column Dimen. Pntids maps
     * the planet row to a code, the house is the sign difference plus 1 wrapped into 1 to 12, and
     * column 0 is written as 1. Sun (row 1, code 2) in sign 5 with ascendant sign 3 gives "2_1_3".
     */
    private String GetFielValueString(int PlntID,int Dimen)
    {
        // Pntids has 13 entries, so PlntID must be 0 to 12.
        int[] Pntids = new int[]{ 1,2,8, 5,3, 6, 4, 7,8, 9, 10, 11,12  };
        int Papa=SVargas[PlntID][Dimen]-SVargas[0][Dimen]+1;
        if (Papa<1)Papa=Papa+12;
        if(Dimen==0)Dimen=1;
        return Pntids[PlntID]+"_"+Dimen+"_"+Papa;
    }

    /**
     * Hands PlntPos1 to PlanetsYogas, runs each of its checks in a fixed sequence, and returns
     * whatever lines GetYogaLIst then holds.
     */
    String[] GetYogaTable( ) {      
         PlanetsYogas CPY = new PlanetsYogas(PlntPos1);
         CPY.Aashraya_RejjuYoga1();
         CPY.Aashraya_MusalYoga2();
         CPY.Aashraya_NalaYoga3();
         CPY.Dala_Maala4();
         CPY.Dala_Sarpa5();
         CPY.Aakriti_Shakata7();
         CPY.Aakriti_Pakshi_Vihaga8( );
         CPY.Aakriti_Shringataka9();
         CPY.Aakriti_Hala10();
         CPY.Aakriti_Hala11();
         CPY.Aakriti_Hala12();
         CPY.Aakriti_Vajra13();
         CPY.Aakriti_Yava14();
         CPY.Aakriti_Kamala15();
         CPY.Aakriti_Vaapi16();
         CPY.Aakriti_Yoopa17();
         CPY.Aakriti_Shara18();
         CPY.Aakriti_Shakti19();
         CPY.Aakriti_Danda20();
         CPY.Aakriti_Koota22();
         CPY.Aakriti_Chhatra23();
         CPY.Aakriti_Dhanush24();
         CPY.Aakriti_Chakra26();
         CPY.Aakriti_Samudra27();
         CPY.Sankhya_Yoga28to34();
         CPY.PanchaMahaPurusha(structure.PlanetsID.Mars,35);
         CPY.PanchaMahaPurusha(structure.PlanetsID.Mercury, 36);
         CPY.PanchaMahaPurusha(structure.PlanetsID.Jupiter, 37);
         CPY.PanchaMahaPurusha(structure.PlanetsID.Venus, 38);
         CPY.PanchaMahaPurusha(structure.PlanetsID.Saturn, 39);
         
         CPY.GagaKesari40_47();
         CPY.Chandra_Adhi48();
         CPY.ChandraYoga49to54_Durudhara5234to5267();
         CPY.ChandraKalpadruma63_64(0);
         CPY.ChandraKalpadruma63_64(2);         
         CPY.ChandraKalpadruma66();
         CPY.Vasumna_Vasumati73();
         CPY.UttamadiYogaMadhya74to76_206to208();
         CPY.ShakataYoga79();
         CPY.RaviVeshi_UbhayChariYoga80_81_83();
         CPY.AmalaKirti_KartariShubha84_85_87();
         CPY.KartariYogaPaapa86();
         CPY.ParvataYoga88_89();
         
         CPY.Chamara_ShankhaYogam92to95();
         CPY.Khadga_Yoga98();
         CPY.SaraswatiYoga118();
         CPY.ShrinathaYoga120();
         CPY.HariHaraBrahmaYoga121_123();
         CPY.IndraYoga124();
         CPY.BuddhaYoga125();
         CPY.SimhasanaYoga126();
         CPY.DhwajaYoga127();
         CPY.HamsaYoga128();
         CPY.KarikaYoga129();
         CPY.AmaraYoga130();
         CPY.AmaraYoga131();
         CPY.MahapatakaYoga132();
         CPY.RajaYoga133();
         CPY.ViparithaRaja151to153();
         CPY.DhanaYoga154to171();
         CPY.MahaParivartanaYoga173to179();
         CPY.AnantKalsarpa212_1to212_12();
         CPY.PlanetConjuctYoga();
         
         List<String> YogaTb= CPY.GetYogaLIst();
         return YogaTb.toArray(new String[YogaTb.size()]);
     }
    
    /**
     * Lists the dasa-to-sub-period endings after the chart day, with prediction texts. DayCnt
     * starts where the birth dasa would have begun had it run in full. Each sub-period lasts
     * Y(dasa) x Y(sub) x 3.04375 days, and since 3.04375 is 365.25 / 120 and the nine lengths add
     * to 120, the nine sub-periods fill Y x 365.25 days.
     */
    String[] GetDasaTableWithPrediction() {
        int[] DasaYears = new int[]{7, 20, 6, 10, 7, 18, 16, 19, 17};
        String[] DasaNames = new String[]{"Ketu", "Venus", "Sun", "Moon", "Mars", "Rahu", "Jupiter", "Saturn", "Mercury"};
        int[] PIds = new int[]{8, 9, 1, 2, 3, 4, 5, 6, 7};     
        // 74 entries hold the header, up to 72 sub-periods and the trailing empty entry.
        String[] DasaTb = new String[74];
        int DayStart = General.DateToDays(CalenderDate);
        double DayCnt = BalDasa.TotalDays + DayStart - (int) (DasaYears[BalDasa.DasaNo] * 365.25);
        int DasaNo = BalDasa.DasaNo;
        DasaTb[0] = "DASA & APAHARA Predictions : " + PredictionData.GetDasaData("20_20")+"\n";
        int k=1;        
        for (int kk = 0; kk < 8; kk++) {

            // Each dasa's entry opens with that dasa's own prediction text, keyed "code_10".
            DasaTb[k]=DasaNames[DasaNo] + ": " + PredictionData.GetDasaData(PIds[DasaNo]+"_10")+"\n\n";
            int ApDasaNo = DasaNo;
            for (int j = 0; j < 9; j++) {

                // For example, Venus (20) with Sun (6) gives 20 x 6 x 3.04375 = 365.25 days.
                DayCnt = DayCnt + DasaYears[DasaNo] * DasaYears[ApDasaNo] * 3.04375;
                int DayJ = (int) DayCnt;
                // Only sub-periods ending after the chart day are listed. After each one the next
                // entry is set to "", so the following sub-period's text can be appended to it.
                if(DayJ>DayStart)
                {  
                    DasaTb[k]=DasaTb[k] + DasaNames[DasaNo] + "->" + DasaNames[ApDasaNo] + ": Ending ";   
                    DasaTb[k]=DasaTb[k] + General.DaysToDateString(DayJ);
                    DasaTb[k]=DasaTb[k] + ", age " + General.DaysToAgeString(DayJ - DayStart)+"\n";
                    DasaTb[k]= DasaTb[k]+PredictionData.GetDasaData(PIds[DasaNo]+"_"+PIds[ApDasaNo])+"\n";
                    k=k+1;
                    DasaTb[k]="";                       
                }

                ApDasaNo = ApDasaNo + 1;
                if (ApDasaNo > 8) {
                    ApDasaNo = 0;
                }
            }
            DasaNo = DasaNo + 1;
            if (DasaNo > 8) {
                DasaNo = 0;
            }
        }
        return DasaTb;
    }
    
    /**
     * Renders SVargas columns 0 to 8 for each position. Sign numbers appear with their rulers,
     * column 1 shows Su for value 1 and Mo otherwise, and column 8 is used as an index into the
     * short planet names.
     */
    String[][] GetShadVargaTable() {
        String[][] TbDt = new String[15][10];
        TbDt[0][0] = "Planet";
        TbDt[0][1] = "1 ";
        TbDt[0][2] = "2  ";
        TbDt[0][3] = "3";
        TbDt[0][4] = "7";
        TbDt[0][5] = "9";
        TbDt[0][6] = "10";
        TbDt[0][7] = "12";
        TbDt[0][8] = "16";
        TbDt[0][9] = "30";

        for (int i = 0; i < 14; i++) {
            TbDt[i + 1][0] = PlntName[i];
            TbDt[i + 1][1] = SVargas[i][0]+":"+General.GetKingPlanetofRasi(SVargas[i][0]);
            TbDt[i + 1][2] = SVargas[i][1]==1?"Su":"Mo";
            TbDt[i + 1][3] = SVargas[i][2]+":"+General.GetKingPlanetofRasi(SVargas[i][2]);
            TbDt[i + 1][4] = SVargas[i][3]+":"+General.GetKingPlanetofRasi(SVargas[i][3]);
            TbDt[i + 1][5] = SVargas[i][4]+":"+General.GetKingPlanetofRasi(SVargas[i][4]);
            TbDt[i + 1][6] = SVargas[i][5]+":"+General.GetKingPlanetofRasi(SVargas[i][5]);
            TbDt[i + 1][7] = SVargas[i][6]+":"+General.GetKingPlanetofRasi(SVargas[i][6]);
            TbDt[i + 1][8] = SVargas[i][7]+":"+General.GetKingPlanetofRasi(SVargas[i][7]);
            TbDt[i + 1][9] = PlntNameSht[SVargas[i][8]];
        }
        return TbDt;
    }

    /**
     * Returns the longitude of Mandi, which is the ascendant at the Gulika moment. The offsets are
     * seconds within a 43200-second half day. They are scaled to the actual day length (sunrise to
     * sunset) or night length, then added to sunrise or sunset. SunRise and SunSet must be set
     * first.
     */
    public double Gulikan(Calendar CalenderDay) {
        Calendar CDay = Calendar.getInstance();
        CDay.setTime(CalenderDay.getTime());
        long[] DayOffset = {37440L, 31680L, 25920L, 20160L, 14400L, 8640L, 2880L};
        long[] NightOffset = {14400L, 8640L, 2880L, 37440L, 31680L, 25920L, 20160L};
        long RiseSec = SunRise.get(Calendar.HOUR_OF_DAY) * 3600 + SunRise.get(Calendar.MINUTE) * 60;
        long SetSec = SunSet.get(Calendar.HOUR_OF_DAY) * 3600 + SunSet.get(Calendar.MINUTE) * 60;
        long DayLength = SetSec - RiseSec;
        int WeekDay = CDay.get(Calendar.DAY_OF_WEEK);
        // DayNo 0 is Sunday. Before sunrise the previous weekday is used, and Sunday wraps to 6.
        int DayNo = WeekDay - 1;
        // Before sunrise the previous weekday still rules
        if (CDay.before(SunRise)) {
            if (DayNo == 0) {
                DayNo = 6;
            } else {
                DayNo = WeekDay - 2;
            }
        }
        double GulikaSec;
        if (CDay.after(SunRise) && CDay.before(SunSet)) {
            // Day example: Sunday, a 43200-second day and sunrise at 6:00 give 37440 + 21600 =
            // 59040 s, which is 16:24, plus one minute = 16:25.
            GulikaSec = DayOffset[DayNo] * DayLength / 43200L + RiseSec;
        } else {
            long NightLength = 86400L - DayLength;
            // Night length is the rest of the 24 hours. The result can pass midnight, and the
            // lenient Calendar rolls hours past 23 into the next day.
            GulikaSec = NightOffset[DayNo] * NightLength / 43200L + SetSec;
        }
        int GulikaHour = (int) (GulikaSec / 3600.0);
        CDay.set(Calendar.HOUR_OF_DAY, GulikaHour);
        CDay.set(Calendar.MINUTE, (int) ((GulikaSec - GulikaHour * 3600) / 60.0) + 1);
        // A time before sunrise belongs to the previous day's night, so the date moves back one
        // day.
        if (CalenderDay.before(SunRise)) {
            CDay.add(Calendar.DAY_OF_MONTH, -1);
        }
        return Lagnam(CDay);
    }

    /**
     * Builds SVargas from PlntPos1 and Bhava, so both must be set. Columns 0 to 8 copy
     * General.SpthaVargaOfAPlanet for all 23 rows. For rows 0 to 10, column 9 is the sign of the
     * bhava containing the position, counted from the ascendant sign. Columns 10 and 11 do the
     * same with 30-degree houses centred on the Moon and on Venus, and rows 11 to 22 keep 0 there.
     */
    private int[][] InitilizeSVarhas() {
        int[][] SVargas1 = new int[23][12];

        for (int i = 0; i < 23; i++) {
            int[] SPva = General.SpthaVargaOfAPlanet(PlntPos1[i]);
            for (int j = 0; j < 9; j++) {
                SVargas1[i][j] = SPva[j];
            }
        }

        for (int i = 0; i < 11; i++) {
            for (int j = 0; j < 12; j++) {
                if (General.IsInnerPosition(PlntPos1[i], Bhava[j][0], Bhava[j][2])) {
                    // Adds the 0-based house index j to the ascendant sign, so j = 0 gives the
                    // ascendant's own sign; results above 12 wrap.
                    SVargas1[i][9] = j + SVargas1[0][0];
                    if (SVargas1[i][9] > 12) {
                        SVargas1[i][9] = SVargas1[i][9] - 12;
                    }
                    break;
                }              
            }

            for (int j = 0; j < 12; j++) {
                // House j from the Moon spans Moon + 30j - 15 to Moon + 30j + 15. With the Moon at
                // 100, house 0 is 85 to 115.
                double DegS = PlntPos1[2] + (j * 30) - 15;
                if (General.IsInnerPosition(PlntPos1[i], DegS, DegS + 30)) {
                    SVargas1[i][10] = j + SVargas1[2][0];
                    if (SVargas1[i][10] > 12) {
                        SVargas1[i][10] = SVargas1[i][10] - 12;
                    }
                    break;
                }
            }

            for (int j = 0; j < 12; j++) {
                double DegS = PlntPos1[6] + (j * 30) - 15;
                if (General.IsInnerPosition(PlntPos1[i], DegS, DegS + 30)) {
                    SVargas1[i][11] = j + SVargas1[6][0];
                    if (SVargas1[i][11] > 12) {
                        SVargas1[i][11] = SVargas1[i][11] - 12;
                    }
                    break;
                }
            }
        }

        return SVargas1;

    }

    /**
     * Returns the shorter arc between two longitudes, 0 to 180. For example, 350 and 10 give 340,
     * which folds to 20.
     */
    private double Distance(double Plnt, double Moon) {
        double M_S = Math.abs(Plnt - Moon);
        if (M_S > 180) {
            M_S = 360 - M_S;
        }
        return M_S;
    }

    /**
     * Estimates a civil date for a Malayalam year, month and day. It starts at day 10 of Calendar
     * month 7 (August, since months count from 0) in year 824 + MalYear, then adds the months and
     * days. It then steps forward one day at a time, up to 19 times, until EngDateToMalayalamDay
     * reports the wanted day.
     */
    public Calendar MalDateToEngDat(int MalYear, int Month, int Day, int Hour, int minute) {
        Calendar Cal = Calendar.getInstance();
        Cal.set(824 + MalYear, 7, 10, Hour, minute, 0);
        Cal.add(Calendar.MONTH, Month);
        Cal.add(Calendar.DAY_OF_MONTH, Day);
        int C = 1;
        while (C < 20 && EngDateToMalayalamDay(Cal.getTime()) != Day) {
            Cal.add(Calendar.DAY_OF_MONTH, 1);
            C++;
        }
        return Cal;
    }

    //Finds Day only for Malayalam Calender (month area)
    public int EngDateToMalayalamDay(Date CurDate) {
        // The Malayalam month is the Sun's sign index at sunrise. If the sign changes before the
        // moment General.Get3by5ofDayTime gives, the day is already day 1 of the next month. The
        // loop then steps back a civil day at a time, up to 34 times, until the month differs; the
        // step count is the day of the month.
        int[] MonthArea = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        Calendar Cal = Calendar.getInstance();
        Cal.setTime(CurDate);
        structure.MalDateTime MDate = new structure.MalDateTime();
        Calendar SNRise = SunRise(Cal);
        Calendar SNSet = SunSet(Cal);
        MDate.Week = Cal.get(Calendar.DAY_OF_WEEK);
        double SunDeg = Sun(SNRise);
        MDate.Year = (Cal.get(Cal.YEAR) - 825);
        MDate.Month = (int) (SunDeg / 30);
        MDate.Day = ((int) (SunDeg) - (MDate.Month * 30)) + 1;
        // Takes the Sun again at the moment General.Get3by5ofDayTime picks between sunrise and
        // sunset.
        SunDeg = Sun(General.Get3by5ofDayTime(SNRise, SNSet));
        int PrevMonth = (int) (SunDeg / 30);
        if (MDate.Month != PrevMonth) {
            MDate.Day = 1;
            MDate.Month = MDate.Month + 1;
            if (MDate.Month > 11) {
                MDate.Month = 0;
            }
        }
        if (MDate.Month > 3 && MDate.Month < 8) {
            MDate.Year = MDate.Year + 1;
        }
        if (MDate.Month == 8 && Cal.get(Cal.MONTH) + 1 == 12) {
            MDate.Year = MDate.Year + 1;
        }
        // Step back day by day until the Malayalam month changes
        int SDay;
        for (SDay = 1; SDay < 35; SDay++) {
            // Moves back one day. The month-wrap branch takes lengths from MonthArea, with 28 for
            // February.
            Cal.set(Cal.DAY_OF_MONTH, (Cal.get(Cal.DAY_OF_MONTH) - 1));
            if (Cal.get(Cal.DAY_OF_MONTH) < 1) {
                int SMont = Cal.get(Cal.MONTH) - 1;
                if (SMont < 0) {
                    Cal.set(Cal.YEAR, (Cal.get(Cal.YEAR) - 1));
                    Cal.set(Cal.MONTH, 11);
                    Cal.set(Cal.DAY_OF_MONTH, 31);
                } else {
                    Cal.set(Cal.MONTH, SMont);
                    Cal.set(Cal.DAY_OF_MONTH, MonthArea[SMont]);
                }
            }
            SNRise = SunRise(Cal);
            SNSet = SunSet(Cal);
            int MalMnt = (int) (Sun(SNRise) / 30);
            if (MalMnt != (int) (Sun(General.Get3by5ofDayTime(SNRise, SNSet)) / 30)) {
                MalMnt = MalMnt + 1;
                if (MalMnt > 11) {
                    MalMnt = 0;
                }
            }
            if (MalMnt != MDate.Month) {
                break;
            }
        }
        // SDay 1 means the day before already belonged to another month.
        return SDay;
    }

    /**
     * Converts a civil moment to the Malayalam date record: kali day, nazhika and vinazhika since
     * sunrise or sunset, weekday, year, month 1 to 12, day, ayanam and rethu. Before sunrise it
     * sets the passed Date itself back 24 hours and counts from the previous sunset.
     */
    private structure.MalDateTime EngDateToMalayalam(Date CurDate) {
        int[] MonthArea = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        Calendar Cal = Calendar.getInstance();
        Cal.setTime(CurDate);
        structure.MalDateTime MDate = new structure.MalDateTime();
        Calendar SNRise = SunRise(Cal);
        Calendar SNSet = SunSet(Cal);
        int Nazika, Vinazika;
        MDate.Kalidhinam = General.KaliDhinam(CurDate, SNRise);
        // After sunrise it counts from today's sunrise, or, once past sunset, from today's sunset.
        if (Cal.after(SNRise)) {
            int Secnds, Secnds2;

            if (Cal.before(SNSet)) {
                MDate.AfterSunSet = false;
                Secnds = Cal.get(Cal.HOUR_OF_DAY) * 3600
                        + Cal.get(Cal.MINUTE) * 60;
                Secnds2 = SNRise.get(Cal.HOUR_OF_DAY) * 3600
                        + SNRise.get(Cal.MINUTE) * 60;
            } else {
                MDate.AfterSunSet = true;
                Secnds = Cal.get(Cal.HOUR_OF_DAY) * 3600
                        + Cal.get(Cal.MINUTE) * 60;
                Secnds2 = SNSet.get(Cal.HOUR_OF_DAY) * 3600
                        + SNSet.get(Cal.MINUTE) * 60;
            }
            Secnds2 = Secnds - Secnds2;
            // One nazhika is 1440 seconds and one vinazhika is 24 seconds. For example, 7300
            // seconds after sunrise give 5 nazhika and 100 / 24 = 4 vinazhika.
            Nazika = Secnds2 / (24 * 60);
            Vinazika = (Secnds2 - (Nazika * 24 * 60)) / 24;
        } else {
            //Yesterday
            CurDate.setTime(CurDate.getTime() - 1000 * 60 * 60 * 24);
            // Cal follows the moved Date, so the weekday and the day loop below start from the
            // previous day.
            Cal.setTime(CurDate);

            int Secnds, Secnds2;

            MDate.AfterSunSet = true;
            Secnds = Cal.get(Cal.HOUR_OF_DAY) * 3600
                    + Cal.get(Cal.MINUTE) * 60;
            Secnds2 = SNSet.get(Cal.HOUR_OF_DAY) * 3600
                    + SNSet.get(Cal.MINUTE) * 60;
            // Seconds since the evening before, using today's sunset. Sunset at 18:30 (66600) and
            // 05:00 now (18000) give 86400 - 66600 + 18000 = 37800, which is 26 nazhika and 15
            // vinazhika.
            Secnds2 = 86400 - Secnds2 + Secnds;

            Nazika = Secnds2 / (24 * 60);
            Vinazika = (Secnds2 - (Nazika * 24 * 60)) / 24;
        }
        MDate.Week = Cal.get(Calendar.DAY_OF_WEEK);
        double SunDeg = Sun(SNRise);
        MDate.Year = (Cal.get(Cal.YEAR) - 825);
        MDate.Month = (int) (SunDeg / 30);
        MDate.Day = ((int) (SunDeg) - (MDate.Month * 30)) + 1;
        SunDeg = Sun(General.Get3by5ofDayTime(SNRise, SNSet));
        int PrevMonth = (int) (SunDeg / 30);
        if (MDate.Month != PrevMonth) {
            MDate.Day = 1;
            MDate.Month = MDate.Month + 1;
            if (MDate.Month > 11) {
                MDate.Month = 0;
            }
        }
        // The year number rises by one for sign indices 4 to 7, and for index 8 when the civil
        // month is December.
        if (MDate.Month > 3 && MDate.Month < 8) {
            MDate.Year = MDate.Year + 1;
        }
        if (MDate.Month == 8 && Cal.get(Cal.MONTH) + 1 == 12) {
            MDate.Year = MDate.Year + 1;
        }
        // Step back day by day until the Malayalam month changes
        int SDay;
        for (SDay = 1; SDay < 35; SDay++) {
            Cal.set(Cal.DAY_OF_MONTH, (Cal.get(Cal.DAY_OF_MONTH) - 1));
            if (Cal.get(Cal.DAY_OF_MONTH) < 1) {
                int SMont = Cal.get(Cal.MONTH) - 1;
                if (SMont < 0) {
                    Cal.set(Cal.YEAR, (Cal.get(Cal.YEAR) - 1));
                    Cal.set(Cal.MONTH, 11);
                    Cal.set(Cal.DAY_OF_MONTH, 31);
                } else {
                    Cal.set(Cal.MONTH, SMont);
                    Cal.set(Cal.DAY_OF_MONTH, MonthArea[SMont]);
                }
            }
            SNRise = SunRise(Cal);
            SNSet = SunSet(Cal);
            int MalMnt = (int) (Sun(SNRise) / 30);
            if (MalMnt != (int) (Sun(General.Get3by5ofDayTime(SNRise, SNSet)) / 30)) {
                MalMnt = MalMnt + 1;
                if (MalMnt > 11) {
                    MalMnt = 0;
                }
            }
            if (MalMnt != MDate.Month) {
                break;
            }
        }
        MDate.Day = SDay;
        // The sign index becomes month 1 to 12 by adding 9 and wrapping: index 0 gives 9, and
        // index 4 gives 1.
        MDate.Month = MDate.Month + 9;
        if (MDate.Month > 12) {
            MDate.Month = MDate.Month - 12;
        }
        MDate.Nazika = Nazika;
        MDate.Vinazika = Vinazika;
        // Ayanam is true for months 6 to 11.
        if ((MDate.Month > 5) && (MDate.Month < 12)) {
            MDate.Ayanam = true;
        } else {
            MDate.Ayanam = false;
        }
        // Rethu takes values 1 to 6 and changes at day 8 within even months. For example, month 2
        // gives 3 before day 8 and 4 from day 8 on.
        switch (MDate.Month) {
            case 1: {
                MDate.Rethu = 3;
                break;
            }
            case 2: {
                if (MDate.Day < 8) {
                    MDate.Rethu = 3;
                } else {
                    MDate.Rethu = 4;
                }
                break;
            }
            case 3: {
                MDate.Rethu = 4;
                break;
            }
            case 4: {
                if (MDate.Day < 8) {
                    MDate.Rethu = 4;
                } else {
                    MDate.Rethu = 5;
                }
                break;
            }
            case 5: {
                MDate.Rethu = 5;
                break;
            }
            case 6: {
                if (MDate.Day < 8) {
                    MDate.Rethu = 5;
                } else {
                    MDate.Rethu = 6;
                }
                break;
            }
            case 7: {
                MDate.Rethu = 6;
                break;
            }
            case 8: {
                if (MDate.Day < 8) {
                    MDate.Rethu = 6;
                } else {
                    MDate.Rethu = 1;
                }
                break;
            }
            case 9: {
                MDate.Rethu = 1;
                break;
            }
            case 10: {
                if (MDate.Day < 8) {
                    MDate.Rethu = 1;
                } else {
                    MDate.Rethu = 2;
                }
                break;
            }
            case 11: {
                MDate.Rethu = 2;
                break;
            }
            case 12: {
                if (MDate.Day < 8) {
                    MDate.Rethu = 2;
                } else {
                    MDate.Rethu = 3;
                }
                break;
            }
            default:
                break;
        }
        return MDate;
    }

    /**
     * Walks the periods the same way as GetDasaTableWithPrediction, rendered as name, end date and
     * age rows. Up to 72 rows after the header fit in 74.
     */
    String[][] GetDasaTable() {
        String[][] Tb = new String[74][3];
        int DayStart = General.DateToDays(CalenderDate);
        double DayCnt = BalDasa.TotalDays + DayStart - (int) (DasaYears[BalDasa.DasaNo] * 365.25);
        int DasaNo = BalDasa.DasaNo;
        Tb[0] = new String[]{"Dasa", "End", "Age"};
        int k = 1;
        for (int kk = 0; kk < 8; kk++) {
            int ApDasaNo = DasaNo;
            for (int j = 0; j < 9; j++) {
                DayCnt = DayCnt + DasaYears[DasaNo] * DasaYears[ApDasaNo] * 3.04375;
                int DayJ = (int) DayCnt;
                if (DayJ > DayStart) {
                    Tb[k][0] = DasaNames[DasaNo] + "->" + DasaNames[ApDasaNo];
                    Tb[k][1] = General.DaysToDateString(DayJ);
                    Tb[k][2] = General.DaysToAgeString(DayJ - DayStart);
                    k = k + 1;
                }
                ApDasaNo = ApDasaNo + 1;
                if (ApDasaNo > 8) {
                    ApDasaNo = 0;
                }
            }
            DasaNo = DasaNo + 1;
            if (DasaNo > 8) {
                DasaNo = 0;
            }
        }
        return Tb;
    }

    /**
     * Lists dates from three months before to three years after the current clock time when the
     * Moon is in the birth star. It samples every 12 hours until the star matches, records that
     * moment with Saka year, weekday, star name and thithi, then jumps 27 days.
     */
    public String[] GetStarList() {
        Calendar StartDay = Calendar.getInstance();
        StartDay.add(Calendar.MONTH, -3);
        Calendar EndDay = Calendar.getInstance();
        EndDay.add(Calendar.YEAR, 3);
        List<String> StarList = new ArrayList<>();
        SimpleDateFormat DateFormat = new SimpleDateFormat("yyyy MMM dd");
        // Birth star index at the chart moment.
        int BirthStar = (int) (MoonRahuKethu(CalenderDate, TimeZone)[0] * 3.0 / 40.0);
        StarList.add("Birth Star Days - " + General.GetStarName(BirthStar));
        while (!StartDay.after(EndDay)) {
            double[] MoonElemts = MoonRahuKethu(StartDay, TimeZone);
            if ((int) (MoonElemts[0] * 3.0 / 40.0) != BirthStar) {
                StartDay.add(Calendar.HOUR_OF_DAY, 12);
                continue;
            }
            // This GetPanchanga call also overwrites the static panchanga fields with the values
            // for this moment.
            String[][] Panchanga = GetPanchanga(Sun(StartDay), MoonElemts[0], StartDay, false);
            structure.MalDateTimeString MStr = General.MalDateTimeString(EngDateToMalayalam(StartDay.getTime()));
            // The star text is "name:pada", and only the name is kept.
            String[] StarParts = Panchanga[0][1].split(":");
            StarList.add(DateFormat.format(StartDay.getTime()) + ", " + General.SakaVarsha(StartDay.getTime()) + ", "
                    + MStr.Week + ", " + StarParts[0] + ", " + Panchanga[1][1] + "\r\n");
            // The same star returns after about 27 days
            StartDay.add(Calendar.DAY_OF_MONTH, 27);
            if (StartDay.after(EndDay)) {
                break;
            }
        }
        return StarList.toArray(new String[StarList.size()]);
    }

    /**
     * Lists dasa, sub-period and third-level periods that overlap the window from five years
     * before to twenty years after the current clock time. A period is kept when it ends after the
     * window start and begins before the window end.
     */
    public String[] GetFullDasaApaharChidraList() {
        Calendar FromCal = Calendar.getInstance();
        FromCal.add(Calendar.YEAR, -5);
        int FromDay = General.DateToDays(FromCal);
        Calendar ToCal = Calendar.getInstance();
        ToCal.add(Calendar.YEAR, 20);
        int ToDay = General.DateToDays(ToCal);
        List<String> Tb = new ArrayList<>();
        Tb.add("Dasa->Apahara->Chidra");
        for (structure.DasaPeriod MahaDasa : GetMahaDasaList()) {
            if (MahaDasa.getEndDay() > FromDay && MahaDasa.getStartDay() < ToDay) {
                Tb.add(MahaDasa.getDasaName() + " " + General.DaysToDateString(MahaDasa.getStartDay()) + " - "
                        + General.DaysToDateString(MahaDasa.getEndDay()));
            }
            for (structure.DasaPeriod AntarDasa : GetAntardasaList(MahaDasa)) {
                if (AntarDasa.getEndDay() > FromDay && AntarDasa.getStartDay() < ToDay) {
                    Tb.add(AntarDasa.getDasaName() + " " + General.DaysToDateString(AntarDasa.getStartDay()) + " - "
                            + General.DaysToDateString(AntarDasa.getEndDay()));
                }
                for (structure.DasaPeriod ChidraDasa : GetChidraDasaList(MahaDasa.getDasaNo(), AntarDasa)) {
                    if (ChidraDasa.getEndDay() > FromDay && ChidraDasa.getStartDay() < ToDay) {
                        Tb.add(ChidraDasa.getDasaName() + " " + General.DaysToDateString(ChidraDasa.getStartDay())
                                + " - " + General.DaysToDateString(ChidraDasa.getEndDay()));
                    }
                }
            }
        }
        return Tb.toArray(new String[Tb.size()]);
    }

    /**
     * Returns nine periods: the balance dasa from the chart day for BalDasa.TotalDays, then eight
     * full ones in cycle order at Y x 365.25 days, truncated. Ages count from the chart day.
     */
    public List<structure.DasaPeriod> GetMahaDasaList() {
        List<structure.DasaPeriod> Tb = new ArrayList<>();
        int DasaNo = BalDasa.DasaNo;
        int DayStart = General.DateToDays(CalenderDate);
        // DayCnt is the end of the balance dasa and becomes the start of the next.
        int DayCnt = DayStart + BalDasa.TotalDays;
        Tb.add(new structure.DasaPeriod(BalDasa.DasaNo, BalDasa.DasaName, General.DaysToAgeString(BalDasa.TotalDays),
                DayStart, DayCnt));
        for (int i = 1; i < 9; i++) {
            DasaNo = DasaNo + 1;
            if (DasaNo > 8) {
                DasaNo = 0;
            }
            int DayEnd = DayCnt + (int) (DasaYears[DasaNo] * 365.25);
            Tb.add(new structure.DasaPeriod(DasaNo, DasaNames[DasaNo], General.DaysToAgeString(DayEnd - DayStart),
                    DayCnt, DayEnd));
            DayCnt = DayEnd;
        }
        return Tb;
    }

    /**
     * Splits a dasa into nine sub-periods, starting with its own lord, each lasting Y(dasa) x
     * Y(sub) x 3.04375 days. Today here is the chart day from CalenderDate. For a dasa that starts
     * after it, all nine are listed.
     */
    public List<structure.DasaPeriod> GetAntardasaList(structure.DasaPeriod MahaDasa) {
        List<structure.DasaPeriod> Tb = new ArrayList<>();
        int StartDay = MahaDasa.getStartDay();
        int EndDay = MahaDasa.getEndDay();
        int Today = General.DateToDays(CalenderDate);
        String DasaName = MahaDasa.getDasaName();
        if (StartDay > Today) {
            int DasaNo = MahaDasa.getDasaNo();
            for (int i = 0; i < 9; i++) {
                int PeriodEnd = StartDay + (int) (DasaYears[MahaDasa.getDasaNo()] * DasaYears[DasaNo] * 3.04375);
                // The ninth period is pinned to the dasa end, which absorbs the truncation of the
                // earlier ones.
                if (i == 8) {
                    PeriodEnd = MahaDasa.getEndDay();
                }
                Tb.add(new structure.DasaPeriod(DasaNo, DasaName + "->" + DasaNames[DasaNo],
                        General.DaysToAgeString(PeriodEnd - Today), StartDay, PeriodEnd));
                DasaNo = DasaNo + 1;
                if (DasaNo > 8) {
                    DasaNo = 0;
                }
                StartDay = PeriodEnd;
            }
        } else {
            // Running maha dasa: start from its full beginning and keep only the periods not yet over
            int DasaNo = MahaDasa.getDasaNo();
            // For example, a Venus dasa ending on day 50000 began on day 50000 - 7305 = 42695.
            int PeriodStart = EndDay - (int) (DasaYears[DasaNo] * 365.25);
            for (int i = 0; i < 9; i++) {
                int PeriodEnd = (int) (DasaYears[MahaDasa.getDasaNo()] * DasaYears[DasaNo] * 3.04375) + PeriodStart;
                if (i == 8) {
                    PeriodEnd = MahaDasa.getEndDay();
                }
                if (PeriodEnd > Today) {
                    if (PeriodStart < Today) {
                        PeriodStart = Today;
                    }
                    Tb.add(new structure.DasaPeriod(DasaNo, DasaName + "->" + DasaNames[DasaNo],
                            General.DaysToAgeString(PeriodEnd - Today), PeriodStart, PeriodEnd));
                }
                DasaNo = DasaNo + 1;
                if (DasaNo > 8) {
                    DasaNo = 0;
                }
                PeriodStart = PeriodEnd;
            }
        }
        return Tb;
    }

    /**
     * Splits a sub-period into nine third-level periods, starting with its own lord, each lasting
     * Y(dasa) x Y(sub) x Y(third) / 40 days in integer arithmetic. The nine add up to about 3 x
     * Y(dasa) x Y(sub) days, a little under the sub-period's 3.04375 factor, and pinning the ninth
     * to EndDay closes the gap. Venus, Venus, Venus gives 20 x 20 x 20 / 40 = 200 days.
     */
    public List<structure.DasaPeriod> GetChidraDasaList(int MahaDasaNo, structure.DasaPeriod AntarDasa) {
        List<structure.DasaPeriod> Tb = new ArrayList<>();
        int StartDay = AntarDasa.getStartDay();
        int EndDay = AntarDasa.getEndDay();
        int Today = General.DateToDays(CalenderDate);
        String DasaName = AntarDasa.getDasaName();
        if (StartDay > Today) {
            int DasaNo = AntarDasa.getDasaNo();
            for (int i = 0; i < 9; i++) {
                int PeriodEnd = DasaYears[MahaDasaNo] * DasaYears[AntarDasa.getDasaNo()] * DasaYears[DasaNo] / 40
                        + StartDay;
                if (i == 8) {
                    PeriodEnd = EndDay;
                }
                Tb.add(new structure.DasaPeriod(DasaNo, DasaName + "->" + DasaNames[DasaNo],
                        General.DaysToAgeString(PeriodEnd - Today), StartDay, PeriodEnd));
                DasaNo = DasaNo + 1;
                if (DasaNo > 8) {
                    DasaNo = 0;
                }
                StartDay = PeriodEnd;
            }
        } else {
            // Running antar dasa: start from its full beginning and keep only the periods not yet over
            int DasaNo = AntarDasa.getDasaNo();
            // The full start of the running sub-period is its end less Y(sub) x Y(dasa) x 3.04375
            // days. Periods already over are dropped, and the current one starts at the chart day.
            int PeriodStart = EndDay - (int) (DasaYears[DasaNo] * DasaYears[MahaDasaNo] * 3.04375);
            for (int i = 0; i < 9; i++) {
                int PeriodEnd = DasaYears[MahaDasaNo] * DasaYears[AntarDasa.getDasaNo()] * DasaYears[DasaNo] / 40
                        + PeriodStart;
                if (i == 8) {
                    PeriodEnd = EndDay;
                }
                if (PeriodEnd > Today) {
                    if (PeriodStart < Today) {
                        PeriodStart = Today;
                    }
                    Tb.add(new structure.DasaPeriod(DasaNo, DasaName + "->" + DasaNames[DasaNo],
                            General.DaysToAgeString(PeriodEnd - Today), PeriodStart, PeriodEnd));
                }
                DasaNo = DasaNo + 1;
                if (DasaNo > 8) {
                    DasaNo = 0;
                }
                PeriodStart = PeriodEnd;
            }
        }
        return Tb;
    }

    /**
     * Places both stars on a 28-step scale by moving indices above 20 up one, then takes the
     * forward count from the Sun's star to the Moon's. It returns false for the twelve listed
     * counts and true otherwise. Sun 2 and Moon 7 give 5, which is listed, so false; Sun 22 (now
     * 23) and Moon 3 give 3 + 28 - 23 = 8, so true.
     */
    public static boolean IsAkamNaal(int MoonStar, int SunStar) {
        if (SunStar > 20) {
            SunStar = SunStar + 1;
        }
        if (MoonStar > 20) {
            MoonStar = MoonStar + 1;
        }
        int Diff = (SunStar > MoonStar ? MoonStar + 28 : MoonStar) - SunStar;
        int[] SuNO = {4, 5, 6, 11, 12, 13, 18, 19, 20, 25, 26, 27};

        for (int i = 0; i < 12; i++) {
            if (SuNO[i] == Diff) {
                return false;
            }
        }
        return true;
    }

}
