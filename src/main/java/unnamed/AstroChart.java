/*
 * Computes a sidereal birth chart for one moment and place and renders it as text tables for
 * display. The six-argument constructor turns the clock time into Julian centuries counted from
 * day 694025. It gets each body's longitude from the Kepler solver computeOrbitalLongitude or from
 * the Moon series in lunarLongitudes. It then fills planetLongitudes, the house boundaries, the
 * divisional-sign table bhavaTable, the dasa state and the panchanga record, which the later
 * methods read. computeOrbitalLongitude keeps the Sun's vector in the static accumX and accumY and
 * adds it to every other body's vector, so a Sun call for the same moment (updateSolarState,
 * sunLongitudeAt or getLongitude) must come first; moonLongitude and mercuryLongitude2 also need
 * computeLunarTerms for that moment. buildPanchang stores five static indices that buildForecast
 * reads, so a forecast reflects the panchang built last by any instance.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * All fields are public and mutable. The no-argument constructor leaves the arrays null, so the
 * table methods need them set by the caller first. The static accumX, accumY, moonLongitudeCoeffs,
 * mercuryParams and forecast indices are shared by every instance and thread, so each computation
 * overwrites what the previous one left there.
 */
public final class AstroChart {
  public static int paksha;
  /**
   * Four terms written by computeLunarTerms and read only by moonLongitude. Index 0 is added to
   * the mean longitude, index 1 is divided by the eccentricity and added to the perihelion, index
   * 2 is added to the eccentricity and index 3 to the distance. The reference is final, but the
   * contents change on every computeLunarTerms call and so always belong to the last jc passed
   * there.
   */
  public static final double[] moonLongitudeCoeffs = new double[] {
    0.0D, 0.0D, 0.0D, 0.0D
  };
  /**
   * Running total of malefic weights. buildPlanetStrengths resets it to 0, then each of its six
   * computeStrengthText calls adds that house's total, so afterwards it holds the row total that
   * buildPlanetStrengths stores as text in the last cell.
   */
  public float scale;
  /**
   * Local sidereal time in hours, from 0 up to 24, left here by every call of the instance
   * computeAscendant. The phase searches and the Mandi step call that method many times, so the
   * constructor copies the value into correctedTime straight after the chart's own ascendant is
   * computed.
   */
  public double longitude1;
  /**
   * One row per entry of planetLongitudes (23). Columns 0 to 8 hold sign 1-12, hora 1 or 2,
   * drekkana, saptamsa, navamsa, dasamsa, dwadasamsa, shodasamsa and a trimsamsa lord index into
   * planetAbbrevs. Columns 9, 10 and 11 hold the sign of the house counted from the ascendant
   * cusps, from the Moon and from Venus. Those three columns are filled only for rows 0 to 10 and
   * stay 0 for the rest.
   */
  public int[][] bhavaTable;
  /**
   * After construction this has twelve rows, one per house, each holding the start, cusp and end
   * longitude in degrees. Each house ends where the next starts, and the twelfth ends where the
   * first starts.
   */
  public double[][] bhavaBoundaries;
  /**
   * Eight rows by thirteen columns. Rows 0 to 6 receive the scores fillTable adds (scoreRow 1 to
   * 7), row 7 gets the column totals and column 12 the row totals, so [7][12] is the grand total.
   * computeAspectTable zeroes the table before refilling it.
   */
  public int[][] aspectTable;
  public DasaState dasaState;
  /**
   * Panchanga record for the chart moment, computed at the end of the constructor. getDetails and
   * buildTransitTable compute it from their date argument only while it is still null.
   */
  public PanchangaData chart;
  /**
   * labels, planetAbbrevs and planetLongitudes share indices 0 to 13. The derived points at 14 to
   * 22 have no entry here; buildSpudamTable names them itself.
   */
  public String[] labels;
  public String[] planetAbbrevs;
  /**
   * Twelve sign abbreviations indexed by whole 30-degree sign, index 0 for longitudes below 30.
   * The constructor prefixes each formatted degree string with one of them.
   */
  public String[] houseNames;
  /**
   * Years per lord, index-aligned with dashaLords. The nine values sum to 120, and the sub-period
   * factor 3.04375 used by getDasaTable and getDasaPredictions is 365.25 / 120.
   */
  public int[] dasaYears;
  public String[] dashaLords;
  /**
   * Twenty-three longitudes in degrees. Entry 0 is the ascendant, 1 to 9 the bodies named in
   * labels, 10 Mandi, 11 to 13 the outer planets, and 14 to 22 sums and multiples of the others.
   * The constructor normalises every entry with VedicCalendar.normalizeDegrees only after the
   * derived sums are formed.
   */
  public double[] planetLongitudes;
  /**
   * Per entry of planetLongitudes: a sign abbreviation, a colon, and the degrees within the sign
   * from VedicCalendar.formatDms. The constructor may append '<' (the next-day longitude lies
   * behind) or '@' (the body is near the Sun). checkKujaDosh and computeStrengthText test these
   * strings for '<'.
   */
  public String[] planetDegreeStrings;
  /**
   * The same Calendar object the constructor works with, so it carries the chart moment in the
   * default time zone of the running system.
   */
  public Calendar birthCalendar;
  /**
   * Degrees. The longitude is divided by 15 and added as hours to the sidereal time, so an east
   * longitude moves local sidereal time forward.
   */
  public double latitude;
  public double longitude;
  // time zone offset in hours plus 12 (see the constructor)
  public double offset;
  /**
   * Quadratic in t, the Julian centuries from day 694025. For example, t = 1 gives 22.460148 +
   * 1.396042 + 0.000308 = 23.856498 degrees.
   */
  public double ayanamsa;
  /**
   * Local sidereal time in hours at the chart moment, copied from longitude1. getDetails shows it
   * through formatDms in its "Siderial" row.
   */
  public double correctedTime;
  /**
   * Moments found by findPhaseStart and findPakshaStart for the chart's calendar date. The Mandi
   * step, getDetails, getHoraTable and computeDayLords read only their hour and minute, as time
   * since midnight.
   */
  public Calendar dayStart;
  public Calendar dayEnd;

  /** An empty chart whose tables the caller fills (the sign-change finders do). */
  public AstroChart() {
  }

  /**
   * offset is the zone offset in hours plus 12, as VedicCalendar.parseTimeOffset reads it: the
   * formulas count days from noon. town_index is the moment of the chart.
   */
  public AstroChart(double latitude, double longitude, double offset, Date town_index) {
    // bhavaTable and bhavaBoundaries are replaced further down by arrays this constructor builds,
    // and the final bhavaBoundaries has twelve rows rather than thirteen.
    bhavaTable = new int[23][12];
    bhavaBoundaries = new double[13][3];
    // aspectTable keeps this 8 by 13 shape; computeAspectTable fills it later.
    aspectTable = new int[8][13];
    // Placeholder; the dasa balance computed from the Moon replaces it once the longitudes are
    // known.
    dasaState = new DasaState();
    // chart stays null until getFiveQualitiesOfTime runs near the end of the constructor.
    chart = null;
    labels = (new String[] { "Ascendant", "Sun", "Moon", "Mars", "Mercury", "Jupiter", "Venus", "Saturn", "Rahu", "Ketu", "Mandi",
          "Uranas", "Neptune", "Pluto" });
    planetAbbrevs = (new String[] { "Asc", "Su", "Mo", "Ma", "Me", "Ju", "Ve", "Sa", "Ra", "Ke", "Md",
          "Ur", "Ne", "Pl" });
    houseNames = (new String[] { "Mes", "Vris", "Mit", "Kar", "Sim", "Kan", "Tul", "Vri", "Dha", "Mak", "Kum",
          "Min" });
    // Same order as dashaLords and as the local tables in buildDashaPeriods and
    // getDasaPredictions; all of these must stay aligned with dasaState.lordIndex.
    dasaYears = (new int[] { 7, 20, 6, 10, 7, 18, 16, 19, 17 });
    dashaLords = (new String[] { "Ketu", "Venus", "Sun", "Moon", "Mars", "Rahu", "Jupiter", "Saturn", "Mercury" });
    // Sized for the 14 computed bodies plus the 9 derived points at indices 14 to 22.
    planetLongitudes = new double[23];
    planetDegreeStrings = new String[23];
    // Calendar.getInstance uses the system's default zone, so the hour, minute and weekday read
    // below are clock fields in that zone. The offset argument is what ties them to the chart's
    // place.
    Calendar town = Calendar.getInstance();
    // town and birthCalendar are the same Calendar object, so the house cusps below are cast for the
    // birth moment itself.
    birthCalendar = town;
    this.latitude = latitude;
    this.longitude = longitude;
    this.offset = offset;
    town.setTime(town_index);
    town.get(1);
    town.get(2);
    town.get(5);
    // Calendar field 11 is HOUR_OF_DAY and 12 is MINUTE. The numeric fields used elsewhere in this
    // constructor are also java.util.Calendar constants: 1 YEAR, 2 MONTH, 5 DAY_OF_MONTH, 7
    // DAY_OF_WEEK.
    int hour = town.get(11);
    // The day fraction is counted from noon because offset already includes the 12 hours. For
    // example, 18:30 with offset 17.5 (zone +5.5) gives (0.5 + 18 - 17.5) / 24 = 1/24.
    double nextT = (town.get(12) / 60.0D + hour + 0.0D - offset) / 24.0D;
    // Day number of the calendar date from VedicCalendar.toJulianDay; the time of day enters only
    // through nextT.
    long julianDay = VedicCalendar.toJulianDay(town);
    // Julian centuries of 36525 days from day 694025. For example, julianDay 694025 + 36525 with
    // nextT 0 gives t = 1.
    double t = (julianDay - 694025L + nextT) / 36525.0D;
    ayanamsa = t * 0.000308D * t + (t * 1.396042D + 22.460148D);

    // The Sun is computed first because its call, planet id 1, stores the Sun vector in accumX and
    // accumY. The Mars, Mercury and later planet calls then add their own vectors to it.
    planetLongitudes[1] = sunLongitudeAt(town, offset);
    // values[0] is the Moon, values[1] the ascending node and values[2] the point opposite the
    // node, all in degrees from 0 to 360.
    double values[] = lunarLongitudes(town, offset);
    planetLongitudes[2] = values[0];
    planetLongitudes[8] = values[1];
    planetLongitudes[9] = values[2];
    // The instance computeAscendant also leaves this moment's local sidereal time in longitude1.
    planetLongitudes[0] = computeAscendant(town);
    // The phase searches and the Mandi step call computeAscendant again and overwrite longitude1,
    // so its value for the chart moment is saved here first.
    correctedTime = longitude1;
    // Mars and Mercury use the Sun vector stored by the Sun call above for the same t.
    planetLongitudes[3] = marsLongitude(t);
    planetLongitudes[4] = mercuryLongitude(t);
    // Must run before moonLongitude and mercuryLongitude2, which read the terms it stores in
    // moonLongitudeCoeffs and mercuryParams.
    computeLunarTerms(t);
    // Slot 5, labelled Jupiter, comes from moonLongitude with the terms just stored.
    planetLongitudes[5] = moonLongitude(t);
    planetLongitudes[6] = venusLongitude(t);
    // Slot 7, labelled Saturn, comes from mercuryLongitude2 with the second set of terms,
    // mercuryParams.
    planetLongitudes[7] = mercuryLongitude2(t);
    // Both searches start at midnight of the chart's date and step through that day. They call
    // computeAscendant and getLongitude many times along the way.
    dayStart = findPhaseStart(town);
    dayEnd = findPakshaStart(town);

    // Mandi: its time is a weekday-dependent fraction of the day or of the night
    Calendar calendar = Calendar.getInstance();
    // Mandi gets its own Calendar because its hour and minute are overwritten; setting them on
    // town would also move birthCalendar.
    calendar.setTime(town.getTime());
    // Seven entries, one per weekday index. An entry divided by 43200 is the share of the day or
    // night length after which Mandi falls; for example 14400 / 43200 = 1/3. multiplyValues holds
    // the same numbers started four places later: entry i equals decrementValues[(i + 4) % 7].
    long[] decrementValues = new long[] { 37440L, 31680L, 25920L, 20160L, 14400L, 8640L, 2880L };
    long[] multiplyValues = new long[] { 14400L, 8640L, 2880L, 37440L, 31680L, 25920L, 20160L };
    // Only the hour and minute of dayStart (rise) and dayEnd (set) are used, as seconds
    // since midnight.
    int riseHourSeconds = dayStart.get(11) * 3600;
    // Rise and set become seconds since midnight. Only their clock fields are used, so both are
    // assumed to be on the chart's own calendar day.
    long riseSeconds = dayStart.get(12) * 60 + riseHourSeconds;
    int setHourSeconds = dayEnd.get(11) * 3600;
    long setSeconds = dayEnd.get(12) * 60 + setHourSeconds;
    // Day length in seconds; for rise 06:00 and set 18:00 this is 43200.
    long dayLength = setSeconds - riseSeconds;
    // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so dayIndex runs from 0 to 6.
    int weekday = calendar.get(7);
    int dayIndex = weekday - 1;
    // A moment before dayStart belongs to the previous weekday's night, so dayIndex steps back
    // one, with Sunday (0) wrapping to 6. For example, Monday before rise gives weekday 2 and
    // dayIndex 0.
    if (calendar.before(dayStart)) {
      if (dayIndex == 0) {
        dayIndex = 6;
      } else {
        dayIndex = weekday - 2;
      }
    }
    long mandiSeconds;
    // Only moments strictly between rise and set use the day formula. Exactly at rise or set, and
    // at any night moment before rise or after set, the night formula is used.
    if (calendar.after(dayStart) && calendar.before(dayEnd)) {
      // For example, dayIndex 0, rise 21600 and a 43200-second day give 37440 * 43200 / 43200 +
      // 21600 = 59040 seconds, 16:24.
      mandiSeconds = decrementValues[dayIndex] * dayLength / 43200L + riseSeconds;
    } else {
      // The night length is what remains of 86400 seconds after the day.
      long nightLength = 86400L - dayLength;
      // Counted from set, this value can pass 86400. For example, set 64800 with a 43200-second
      // night and entry 37440 gives 102240 seconds, hour 28, which the lenient Calendar carries
      // into the next day.
      mandiSeconds = multiplyValues[dayIndex] * nightLength / 43200L + setSeconds;
    }
    double mandiTime = mandiSeconds;
    // The hour is truncated from the seconds: 59040 / 3600 gives 16.
    int mandiHour = (int) (mandiTime / 3600.0D);
    calendar.set(11, mandiHour);
    // The minute is truncated, then one is added, so 59040 seconds becomes 16:25. A truncated 59
    // becomes 60, which the lenient Calendar carries into the next hour.
    calendar.set(12, (int) ((mandiTime - mandiHour * 3600) / 60.0D) + 1);
    // Before rise, the night being measured began on the previous evening. calendar still carries
    // the chart's own date at this point, so it moves back one day.
    if (town.before(dayStart)) {
      calendar.add(5, -1);
    }
    // Mandi's longitude is the ascendant at the Mandi moment.
    planetLongitudes[10] = computeAscendant(calendar);

    // The rise and set searches above leave the Sun's vector at other moments, so it is set
    // again for the chart moment before the outer planets.
    updateSolarState(t);
    // Only the fraction of the linear cycle count is kept, times 360, as the mean value in
    // degrees. For negative t, the cast toward zero leaves a negative fraction and a negative
    // angle.
    double uranusCycle = 1.19019D * t + 0.61372D;
    double uranusAnomaly = (uranusCycle - (long) uranusCycle) * 360.0D;
    // The arguments are L, perihelion LP, eccentricity E, I, distance N and a planet id other than
    // 1, so the Sun vector restored just above is added in. L is the mean value minus a
    // 0.166-degree sine term.
    planetLongitudes[11] = computeOrbitalLongitude(
        uranusAnomaly - Math.sin((50.0D + uranusAnomaly + ayanamsa) * 0.017453292519943295D) * 0.166D,
        0.088D * t + 149.09D, 2.7e-05D * t + 0.046344D, 0.000625D * t + 0.772464D, 19.218D, 11);
    double neptuneCycle = 0.60692D * t + 0.17361D;
    double neptuneAnomaly = (neptuneCycle - (long) neptuneCycle) * 360.0D;
    // Default for the tenth cusp. It is kept when the hour angle in the cusp step below is exactly
    // 0.
    double tenthCusp = 90.0D;
    // Neptune's value gets a 0.1-degree constant and a 0.1-degree sine term on half its angle. The
    // call then adds 0.166 * sin(t - 1), an argument Math.sin takes as radians.
    double neptuneCorrected = neptuneAnomaly + 0.1D
        - Math.sin((neptuneAnomaly / 2.0D - 90.0D + ayanamsa) * 0.017453292519943295D) * 0.1D;
    planetLongitudes[12] = computeOrbitalLongitude(
        Math.sin(t - 1.0D) * 0.166D + neptuneCorrected,
        0.028D * t + 24.27D, 6e-06D * t + 0.009D, 0.009544D * t + 1.779242D, 30.11D, 12);
    double plutoCycle = 0.40254D * t + 0.19434D;
    double plutoAnomaly = (plutoCycle - (long) plutoCycle) * 360.0D;
    planetLongitudes[13] = computeOrbitalLongitude(
        plutoAnomaly - Math.sin((ayanamsa + plutoAnomaly) * 0.017453292519943295D) * 0.1D,
        0.002D * t + 200.02D, 0.248644D, 17.146778D - t * 0.005531D, 39.52D, 13);

    // derived sensitive points
    planetLongitudes[14] = planetLongitudes[0] + planetLongitudes[2] + planetLongitudes[10];
    // Derived points are sums and multiples of the raw longitudes above and may pass 360 here; the
    // normalising loop below brings them into range. Slot 15 builds on 14, 16 on 15, and 20 on 17
    // to 19, so these lines must keep their order.
    planetLongitudes[15] = planetLongitudes[14] + planetLongitudes[1];
    planetLongitudes[16] = planetLongitudes[15] + planetLongitudes[8];
    planetLongitudes[17] = planetLongitudes[0] * 5D + planetLongitudes[10];
    planetLongitudes[18] = planetLongitudes[2] * 8D + planetLongitudes[10];
    planetLongitudes[19] = planetLongitudes[10] * 7D + planetLongitudes[1];
    planetLongitudes[20] = planetLongitudes[17] + planetLongitudes[18] + planetLongitudes[19];
    planetLongitudes[21] = planetLongitudes[0] + planetLongitudes[1];
    // The sum is multiplied by 9, so this value can reach many full turns before normalisation
    // reduces it.
    planetLongitudes[22] = (planetLongitudes[0] + planetLongitudes[2] + planetLongitudes[7]) * 9D;
    // Each entry is normalised, then split into a whole sign and the rest. For example, 95.5
    // degrees gives houseNames[3] "Kar" followed by formatDms(5.5). The sign index needs
    // normalizeDegrees to return less than 360, or houseNames is read past index 11.
    for (int i = 0; i < 23; i++) {
      planetLongitudes[i] = VedicCalendar.normalizeDegrees(planetLongitudes[i]);
      planetDegreeStrings[i] = houseNames[(int)(planetLongitudes[i] / 30D)]
        + ":" +
        VedicCalendar.formatDms(planetLongitudes[i] - (int)(planetLongitudes[i] / 30D) * 30);
    }

    // This takes the raw Moon value from lunarLongitudes, not the normalised one.
    dasaState = VedicCalendar.computeDashaBalance(values[0]);

    // house cusps: ascendant, tenth house from local sidereal time, the rest interpolated
    Calendar grhapravesh = birthCalendar;
    // Column 0 is a house's start, column 1 its cusp and column 2 its end, all in degrees.
    double[][] cusps = new double[12][3];
    // The first cusp is the ascendant at the chart moment.
    cusps[0][1] = computeAscendant(grhapravesh);
    // tenth is row 9 itself, so writing tenth[1] below sets cusps[9][1].
    double[] tenth = cusps[9];
    // localHour, clockHour, dayFraction and T repeat nextT and t for the same calendar and offset,
    // so T equals t here.
    double localHour = grhapravesh.get(11);
    double clockHour = grhapravesh.get(12) / 60.0D + localHour;
    double zone = this.offset;
    double dayFraction = (clockHour - zone) / 24.0D;
    double T = (VedicCalendar.toJulianDay(grhapravesh) - 694025L + dayFraction) / 36525.0D;
    // Only moonValues[1], the ascending node, is used below, in the obliquity term.
    double[] moonValues = lunarLongitudes(grhapravesh, zone);
    // Same polynomial as ayanamsa above, so the two values are equal.
    double localAyanamsha = 0.000308D * T * T + (1.396042D * T + 22.460148D);
    // Obliquity in degrees: a mean value that falls 0.0130125 per century, plus a 0.00426 cosine
    // term on the sum of the ayanamsa and the node.
    double obl = Math.cos(localAyanamsha + moonValues[1]) * 0.00426D + (23.452294D - 0.0130125D * T);
    // The fraction of siderealBase's turns, times 24, gives the sidereal hours at the day count.
    // The clock hours since noon, 12 more hours and the longitude in hours are added to that. The
    // fraction of the total over 24, times 24, is local sidereal time in hours.
    double siderealBase = T * 100.00214D + 0.2769D;
    double siderealDay = (this.longitude / 15.0D + (dayFraction * 24.0D + 12.0D + (siderealBase - (long) siderealBase) * 24.0D)) / 24.0D;
    // Subtracting 6 hours and then using latitude 0 in the ascendant formula below yields the
    // ecliptic point whose right ascension equals local sidereal time, which is the tenth cusp.
    // The wrap keeps the hour in the range 0 to 24.
    double siderealHour = (siderealDay - (long) siderealDay) * 24.0D - 6.0D;
    if (siderealHour < 0.0D) {
      siderealHour += 24.0D;
    }
    double oblRadians = obl * 0.017453292519943295D;
    // siderealHour * 15 is the sidereal time in degrees less 90, so adding 90 gives the sidereal
    // time in degrees, wrapped below into 0 to 360.
    double ramc = siderealHour * 15.0D + 90.0D;
    if (ramc >= 360.0D) {
      ramc -= 360.0D;
    }
    double hourAngle = siderealHour * 3.141592653589793D / 12.0D;
    // At an hour angle of 0, the denominator below (cos(obl) * sin(0) plus a zero latitude term)
    // is 0, so the default 90 is kept.
    if (hourAngle != 0.0D) {
      double numerator = -Math.cos(hourAngle);
      double sinLatitude = Math.sin(0.0D);
      // Latitude is fixed at 0 here, so this term is 0 and only the obliquity shapes the result.
      double latitudeTerm = Math.sin(oblRadians) * sinLatitude / Math.cos(0.0D);
      double sinHourAngle = Math.sin(hourAngle);
      // Math.atan returns between -90 and 90 degrees once divided by the radian factor; negatives
      // are raised by 180 below, giving 0 to 180.
      double midheaven = Math.atan(numerator / (Math.cos(oblRadians) * sinHourAngle + latitudeTerm)) / 0.017453292519943295D;
      if (midheaven < 0.0D) {
        midheaven += 180.0D;
      }
      // atan only separates points up to 180 degrees apart, so when ramc leads the candidate by
      // more than 75 degrees the opposite point is taken. For example, ramc 300 and midheaven 120
      // differ by 180, so 300 is used. The ayanamsa is then subtracted to make the value sidereal.
      double sidereal = (ramc - midheaven > 75.0D ? midheaven + 180.0D : midheaven) - localAyanamsha;
      tenthCusp = sidereal < 0.0D ? sidereal + 360.0D : sidereal;
      if (ramc - tenthCusp > 360.0D) {
        tenthCusp -= 360.0D;
      }
    }
    tenth[1] = tenthCusp;
    // The seventh cusp is opposite the first, and the fourth (set below) is opposite the tenth.
    // Each is reduced by 360 when it reaches 360.
    cusps[6][1] = cusps[0][1] + 180D;
    if (cusps[6][1] >= 360D) {
      cusps[6][1] -= 360D;
    }
    cusps[3][1] = cusps[9][1] + 180D;
    if (cusps[3][1] >= 360D) {
      cusps[3][1] -= 360D;
    }
    // Within each quarter, the two middle cusps come from VedicCalendar.interpolateDegrees between
    // the quarter's end cusps, with steps 1 and 2. The quarters run first to fourth, fourth to
    // seventh, seventh to tenth and tenth to first.
    cusps[1][1] = VedicCalendar.interpolateDegrees(cusps[0][1], cusps[3][1], 1);
    cusps[2][1] = VedicCalendar.interpolateDegrees(cusps[0][1], cusps[3][1], 2);
    cusps[4][1] = VedicCalendar.interpolateDegrees(cusps[3][1], cusps[6][1], 1);
    cusps[5][1] = VedicCalendar.interpolateDegrees(cusps[3][1], cusps[6][1], 2);
    cusps[7][1] = VedicCalendar.interpolateDegrees(cusps[6][1], cusps[9][1], 1);
    cusps[8][1] = VedicCalendar.interpolateDegrees(cusps[6][1], cusps[9][1], 2);
    cusps[10][1] = VedicCalendar.interpolateDegrees(cusps[9][1], cusps[0][1], 1);
    cusps[11][1] = VedicCalendar.interpolateDegrees(cusps[9][1], cusps[0][1], 2);
    // A house starts midway between the previous cusp and its own. When the cusp is smaller than
    // the previous one the pair spans 0, and 180 is added. For example, a previous cusp of 350 and
    // a cusp of 10 give 180, plus 180 is 360, which is reduced to 0.
    cusps[0][0] = (cusps[11][1] + cusps[0][1]) / 2D;
    if (cusps[0][1] < cusps[11][1]) {
      cusps[0][0] += 180D;
    }
    if (cusps[0][0] >= 360D) {
      cusps[0][0] -= 360D;
    }
    // Houses 2 to 12 get their starts the same way. Each start is also written as the end of the
    // house before, so neighbouring houses share their boundary exactly.
    for (int i = 1; i < 12; i++) {
      cusps[i][0] = (cusps[i - 1][1] + cusps[i][1]) / 2D;
      if (cusps[i][1] < cusps[i - 1][1]) {
        cusps[i][0] += 180D;
      }
      if (cusps[i][0] >= 360D) {
        cusps[i][0] -= 360D;
      }
      cusps[i - 1][2] = cusps[i][0];
    }

    // The twelfth house ends where the first starts, closing the circle.
    cusps[11][2] = cusps[0][0];
    bhavaBoundaries = cusps;

    // divisional chart signs of each point
    int[][] vargas = new int[23][12];
    // Every one of the 23 points, derived points included, gets the nine sign-based divisions.
    for (int i = 0; i < 23; i++) {
      double lon = planetLongitudes[i];
      int mode = VedicCalendar.accentColor;
      // sign is 0-based, from 0 to 11, and degree is the position within the sign, from 0 to 30.
      double signFraction = lon / 30.0D;
      int sign = (int) signFraction;
      // zodiac is the 1-based sign that column 0 stores.
      int zodiac = sign + 1;
      int signStart = sign * 30;
      double degree = lon - signStart;
      // half is 0 below 15 degrees within the sign and 1 above. An even 0-based sign gives hora 2
      // in its second half; an odd one gives 2 in its first half. For example, 40 degrees is sign
      // 1 at 10 degrees, so it gives hora 2.
      int half = (int) (degree / 15.0D);
      int parity = sign % 2;
      int hora = (parity == 0 ? half != 0 : half == 0) ? 2 : 1;
      int drekkanaBase;
      // The first ten degrees keep the sign itself; the next ten give the sign four on (the fifth
      // counting it); the last ten give the sign eight on. For example, sign index 8 at 25 degrees
      // gives 17, which wraps to 5.
      if (degree >= 0.0D && degree < 10.0D) {
        drekkanaBase = zodiac;
      } else if (degree >= 10.0D && degree < 20.0D) {
        drekkanaBase = sign + 5;
      } else {
        drekkanaBase = sign + 9;
      }
      // x - x / 12 * 12 is x mod 12 for the non-negative values here. The next line turns 0 into
      // 12, so every result is a sign from 1 to 12. The same pattern repeats for each division
      // below.
      int drekkana = drekkanaBase - drekkanaBase / 12 * 12;
      drekkana = drekkana == 0 ? 12 : drekkana;
      // Seven parts per sign, counted on from the first sign without restarting. For example, 100
      // degrees gives (int) 23.33 + 1 = 24, which becomes 12.
      int saptamsaBase = (int) (lon * 7.0D / 30.0D) + 1;
      int saptamsa = saptamsaBase - saptamsaBase / 12 * 12;
      saptamsa = saptamsa == 0 ? 12 : saptamsa;
      // Nine parts per sign, counted the same way. For example, 100 degrees gives (int) 30 + 1 =
      // 31, which becomes 7.
      int navamsaBase = (int) (lon * 9.0D / 30.0D) + 1;
      int navamsa = navamsaBase - navamsaBase / 12 * 12;
      navamsa = navamsa == 0 ? 12 : navamsa;
      // inSign is the fraction of the current sign already passed, from 0 up to 1.
      double inSign = signFraction - (long) signFraction;
      int tenthPart = (int) (inSign * 10.0D);
      int dasamsaBase;
      // Tenths count from the sign itself for an even 0-based sign, and from eight signs on for an
      // odd one. For example, 45 degrees is sign 1, half through, giving 5 + 1 + 9 = 15, which
      // becomes 3.
      if (parity == 0) {
        dasamsaBase = tenthPart + sign + 1;
      } else {
        dasamsaBase = tenthPart + sign + 9;
      }
      int dasamsa = dasamsaBase - dasamsaBase / 12 * 12;
      dasamsa = dasamsa == 0 ? 12 : dasamsa;
      // Twelfths count from the sign itself. For example, 45 degrees gives (int) 6 + 1 + 1 = 8.
      int dwadasamsaBase = (int) (inSign * 12.0D) + 1 + sign;
      int dwadasamsa = dwadasamsaBase - dwadasamsaBase / 12 * 12;
      dwadasamsa = dwadasamsa == 0 ? 12 : dwadasamsa;
      // Sixteen parts per sign, counted continuously. For example, 45 degrees gives (int) 24 + 1 =
      // 25, which becomes 1.
      int shodasamsaBase = (int) (16.0D * lon / 30.0D) + 1;
      int shodasamsa = shodasamsaBase - shodasamsaBase / 12 * 12;
      shodasamsa = shodasamsa == 0 ? 12 : shodasamsa;
      // wholeDegree runs from 0 to 29 within the sign. The lord numbers set below are
      // planetAbbrevs indices (3 Ma, 4 Me, 5 Ju, 6 Ve, 7 Sa), which buildNazhikaTable prints.
      int wholeDegree = (int) lon - signStart;
      int trimsamsaLord;
      // Even 0-based signs use spans of 5, 5, 8, 7 and 5 degrees for Ma, Sa, Ju, Me, Ve; a degree
      // outside 0 to 29 falls to 0.
      if (parity == 0) {
        switch (wholeDegree) {
          case 0: case 1: case 2: case 3: case 4:
            trimsamsaLord = 3;
            break;
          case 5: case 6: case 7: case 8: case 9:
            trimsamsaLord = 7;
            break;
          case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17:
            trimsamsaLord = 5;
            break;
          case 18: case 19: case 20: case 21: case 22: case 23: case 24:
            trimsamsaLord = 4;
            break;
          case 25: case 26: case 27: case 28: case 29:
            trimsamsaLord = 6;
            break;
          default:
            trimsamsaLord = 0;
            break;
        }
      } else {
        // Odd 0-based signs use the reverse order, Ve, Me, Ju, Sa, Ma, with spans of 5, 7, 8, 5
        // and 5 degrees.
        switch (wholeDegree) {
          case 0: case 1: case 2: case 3: case 4:
            trimsamsaLord = 6;
            break;
          case 5: case 6: case 7: case 8: case 9: case 10: case 11:
            trimsamsaLord = 4;
            break;
          case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19:
            trimsamsaLord = 5;
            break;
          case 20: case 21: case 22: case 23: case 24:
            trimsamsaLord = 7;
            break;
          case 25: case 26: case 27: case 28: case 29:
            trimsamsaLord = 3;
            break;
          default:
            trimsamsaLord = 0;
            break;
        }
      }
      // The array order fixes bhavaTable columns 0 to 8, which buildNazhikaTable and the strength
      // methods read by position.
      int planethouses[] = new int[] { zodiac, hora, drekkana, saptamsa, navamsa, dasamsa, dwadasamsa, shodasamsa, trimsamsaLord };
      for (int i2 = 0; i2 < 9; i2++)
        vargas[i][i2] = planethouses[i2];

    }

    // houses counted from the ascendant cusps, from the Moon and from Venus
    for (int i = 0; i < 11; i++) {
      // Column 9 takes the first house whose range from start to end VedicCalendar.isAngleInRange
      // accepts. Adding the ascendant's sign to that 0-based house index gives the house's sign.
      // When no range matches, the column keeps 0. Only rows 0 to 10 are placed.
      for (int i2 = 0; i2 < 12; i2++)
        if (VedicCalendar.isAngleInRange(planetLongitudes[i], bhavaBoundaries[i2][0], bhavaBoundaries[i2][2])) {
          // For example, ascendant sign 11 and house index 3 give 14, which wraps to 2.
          vargas[i][9] = i2 + vargas[0][0];
          if (vargas[i][9] > 12)
            vargas[i][9] -= 12;
          break;
        }

      // Column 10 uses 30-degree houses centred on the Moon, the i2-th starting 15 degrees before
      // Moon + 30 * i2. The result is that index plus the Moon's own sign, wrapped into 1 to 12.
      for (int i2 = 0; i2 < 12; i2++)
        if (VedicCalendar.isAngleInRange(planetLongitudes[i], planetLongitudes[2] + i2 * 30 - 15.0D, planetLongitudes[2] + i2 * 30 - 15.0D + 30D)) {
          // The Moon's own row always lands in index 0, so its column 10 equals its sign.
          vargas[i][10] = i2 + vargas[2][0];
          if (vargas[i][10] > 12)
            vargas[i][10] -= 12;
          break;
        }

      // Column 11 repeats the Moon-centred count around slot 6, labelled Venus.
      for (int i2 = 0; i2 < 12; i2++)
        if (VedicCalendar.isAngleInRange(planetLongitudes[i], planetLongitudes[6] + i2 * 30 - 15.0D, planetLongitudes[6] + i2 * 30 - 15.0D + 30D)) {
          vargas[i][11] = i2 + vargas[6][0];
          if (vargas[i][11] > 12)
            vargas[i][11] -= 12;
          break;
        }

    }
    // From here on, bhavaTable is the table just built.
    bhavaTable = vargas;

    VedicCalendar.formatShortDateTime(town_index);
    // Computes the panchanga record for the chart moment. This runs the two phase searches again
    // for every day the method walks back.
    chart = getFiveQualitiesOfTime(town_index);
    // one day later: a smaller longitude marks a retrograde planet
    double t2 = (julianDay - 694024L + nextT) / 36525.0D;
    // t2 uses 694024 in place of 694025, so it is the same clock time one day later. The Sun
    // vector is set for t2 before the day-later planet calls.
    updateSolarState(t2);
    // isBehind compares along the shorter arc, so a move across 0 degrees counts as forward
    // motion.
    double check = marsLongitude(t2);
    if (isBehind(check, planetLongitudes[3])) {
      StringBuilder sb = new StringBuilder();
      // The marker is appended through KindIndex.appendMarker. The resulting text is what
      // checkKujaDosh and computeStrengthText search for "<".
      planetDegreeStrings[3] = KindIndex.appendMarker(sb, planetDegreeStrings[3], "<");
    }
    check = mercuryLongitude(t2);
    if (isBehind(check, planetLongitudes[4])) {
      StringBuilder sb = new StringBuilder();
      planetDegreeStrings[4] = KindIndex.appendMarker(sb, planetDegreeStrings[4], "<");
    }
    check = moonLongitude(t2);
    if (isBehind(check, planetLongitudes[5])) {
      StringBuilder sb = new StringBuilder();
      planetDegreeStrings[5] = KindIndex.appendMarker(sb, planetDegreeStrings[5], "<");
    }
    check = venusLongitude(t2);
    if (isBehind(check, planetLongitudes[6])) {
      StringBuilder sb = new StringBuilder();
      planetDegreeStrings[6] = KindIndex.appendMarker(sb, planetDegreeStrings[6], "<");
    }
    check = mercuryLongitude2(t2);
    if (isBehind(check, planetLongitudes[7])) {
      StringBuilder sb = new StringBuilder();
      planetDegreeStrings[7] = KindIndex.appendMarker(sb, planetDegreeStrings[7], "<");
    }
    // close to the Sun: combust
    if (angularDistance(planetLongitudes[1], planetLongitudes[2]) <= 12D) {
      // Each body has its own distance from the Sun: 12 degrees for slot 2, 17 for 3, 13 for 4, 11
      // for 5, 9 for 6 and 15 for 7. At or under that distance, "@" is appended.
      StringBuilder sb = new StringBuilder();
      planetDegreeStrings[2] = KindIndex.appendMarker(sb, planetDegreeStrings[2], "@");
    }
    if (angularDistance(planetLongitudes[1], planetLongitudes[3]) <= 17D) {
      StringBuilder sb = new StringBuilder();
      planetDegreeStrings[3] = KindIndex.appendMarker(sb, planetDegreeStrings[3], "@");
    }
    if (angularDistance(planetLongitudes[1], planetLongitudes[4]) <= 13D) {
      StringBuilder sb = new StringBuilder();
      planetDegreeStrings[4] = KindIndex.appendMarker(sb, planetDegreeStrings[4], "@");
    }
    if (angularDistance(planetLongitudes[1], planetLongitudes[5]) <= 11D) {
      StringBuilder sb = new StringBuilder();
      planetDegreeStrings[5] = KindIndex.appendMarker(sb, planetDegreeStrings[5], "@");
    }
    if (angularDistance(planetLongitudes[1], planetLongitudes[6]) <= 9D) {
      StringBuilder sb = new StringBuilder();
      planetDegreeStrings[6] = KindIndex.appendMarker(sb, planetDegreeStrings[6], "@");
    }
    if (angularDistance(planetLongitudes[1], planetLongitudes[7]) <= 15D) {
      StringBuilder sb = new StringBuilder();
      planetDegreeStrings[7] = KindIndex.appendMarker(sb, planetDegreeStrings[7], "@");
    }
  }

  /**
   * Returns eight DashaPeriod entries as day numbers. The first is the running lord from startDay
   * for dasha.totalDays days; each of the next seven lords of the fixed cycle starts where the
   * previous one ended. For example, lordIndex 7 and totalDays 1000 give Saturn for 1000 days,
   * then Mercury for 6209, then Ketu (index 8 wrapped to 0) for 2556.
   */
  public static ArrayList buildDashaPeriods(DasaState dasha, int startDay) {
    ArrayList chintamani = new ArrayList<>();
    // Years per lord, index-aligned with planets and with dasha.lordIndex.
    int times[] = {
      7, 20, 6, 10, 7, 18, 16, 19, 17
    };
    String planets[] = {
      "Ketu", "Venus", "Sun", "Moon", "Mars", "Rahu", "Jupiter", "Saturn", "Mercury"
    };
    // The first entry copies the running lord's name and index from the dasa state. Its length is
    // the remaining balance, not the lord's full years.
    DashaPeriod k = new DashaPeriod();
    k.name = dasha.lordName;
    k.planet = dasha.lordIndex;
    k.startDay = startDay;
    int balance = dasha.totalDays;
    k.endDay = startDay + balance;
    VedicCalendar.formatAgeDays(balance);
    chintamani.add(k);
    // index and end carry the cycle position and the running end day into the loop.
    int index = dasha.lordIndex;
    int end = k.endDay;
    // the seven periods that follow the current one
    for (int i = 0; i < 7; i++) {
      DashaPeriod next = new DashaPeriod();
      // Index 8 is followed by index 0, so the cycle repeats through all nine lords.
      if (++index > 8)
        index = 0;
      next.name = planets[index];
      next.planet = index;
      next.startDay = end;
      // Full years become days truncated to an int. For example, 20 years is 7305 days and 17
      // years is 6209.
      next.endDay = end + (int)(times[index] * 365.25D);
      VedicCalendar.formatAgeDays(next.endDay - startDay);
      chintamani.add(next);
      end = next.endDay;
    }

    return chintamani;
  }

  /**
   * Mars at t Julian centuries. The Sun vector for the same t must already be stored
   * (updateSolarState or a Sun call), because computeOrbitalLongitude adds it in.
   */
  public static double marsLongitude(double t) {
    // Only the fraction of the cycle count is used; times 360, it gives the mean value in degrees.
    double meanAnomaly = 53.16751D * t + 0.75358D;
    int mode = VedicCalendar.accentColor;
    return computeOrbitalLongitude((meanAnomaly - (long)meanAnomaly) * 360.0D, 0.445D * t + 311.76D,
        0.093313D - 9.2e-05D * t, 0.000675D * t + 1.850333D, 1.5237D, 4);
  }

  /**
   * Unlike marsLongitude(t), this derives t from the calendar and zone and calls
   * updateSolarState first.
   */
  public static double marsLongitudeAt(Calendar town_index, double offset) {
    long j = VedicCalendar.toJulianDay(town_index);
    double l = town_index.get(11);
    // Same centuries as the constructor's t: the day number from 694025 plus the noon-based day
    // fraction, over 36525.
    double t2 = (j - 694025L + (town_index.get(12) / 60D + l - offset) / 24D) / 36525D;
    // Stores the Sun vector for t2, so this method can be called without any earlier setup.
    updateSolarState(t2);
    double meanAnomaly = 53.16751D * t2 + 0.75358D;
    return computeOrbitalLongitude((meanAnomaly - (long)meanAnomaly) * 360.0D, 0.445D * t2 + 311.76D,
        0.093313D - 9.2e-05D * t2, t2 * 0.000675D + 1.850333D, 1.5237D, 4);
  }

  /**
   * Mercury at t. Like marsLongitude, it needs the Sun vector for the same t already stored.
   */
  public static double mercuryLongitude(double t) {
    double meanAnomaly = 415.20187D * t + 0.43255D;
    int mode = VedicCalendar.accentColor;
    return computeOrbitalLongitude((meanAnomaly - (long)meanAnomaly) * 360.0D, 0.159D * t + 53.44D,
        2e-05D * t + 0.205614D, 0.001861D * t + 7.00288D, 0.3871D, 2);
  }

  public static double mercuryLongitudeAt(Calendar town_index, double offset) {
    long j = VedicCalendar.toJulianDay(town_index);
    double l = town_index.get(11);
    double t2 = (j - 694025L + (town_index.get(12) / 60D + l - offset) / 24D) / 36525D;
    // Stores the Sun vector for the computed t2 before the Kepler call.
    updateSolarState(t2);
    double meanAnomaly = 415.20187D * t2 + 0.43255D;
    return computeOrbitalLongitude((meanAnomaly - (long)meanAnomaly) * 360.0D, 0.159D * t2 + 53.44D,
        2e-05D * t2 + 0.205614D, t2 * 0.001861D + 7.00288D, 0.3871D, 2);
  }

    /**
     * The Sun vector last stored by computeOrbitalLongitude with planet id 1. Every other planet's
     * vector is added to it, so it must belong to the same moment as the planet call.
     */
    public static double accumX;
    public static double accumY;
    // Orbital corrections: mean longitude, perihelion, eccentricity, distance
    public static final double[] mercuryParams = {0.0, 0.0, 0.0, 0.0};

    // Returns the Moon's longitude, the ascending node and the descending node (degrees).
    public static double[] lunarLongitudes(Calendar c, double tzHours) {
        // res[0] is the Moon, res[1] the ascending node and res[2] the opposite point, each in
        // degrees from 0 to 360.
        double[] res = new double[3];

        long d = VedicCalendar.toJulianDay(c);

        double hours = c.get(Calendar.HOUR_OF_DAY);

        // Julian centuries from day 694025, with tzHours subtracted from the clock hours exactly
        // as the constructor subtracts offset.
        double t1 = (d - 694025L + (c.get(Calendar.MINUTE) / 60.0 + hours - tzHours) / 24.0) / 36525.0;

        // Mean longitudes and perigees come as cycle counts; only the fraction, times 360, is kept
        // as degrees. sunPerigee is already in degrees and grows slowly.
        double sunMean = 99.99826 * t1 + 0.71455;
        sunMean = (sunMean - (long) sunMean) * 360.0;
        double sunPerigee = 0.323 * t1 + 258.76;
        double moonMean = 1336.851353 * t1 + 0.68882;
        moonMean = (moonMean - (long) moonMean) * 360.0;
        // The Moon's perigee also has a small term in t1 squared.
        double moonPerigee = 11.298994 * t1 + 0.8663 - 3e-05 * t1 * t1;
        moonPerigee = (moonPerigee - (long) moonPerigee) * 360.0;

        // The node's count falls with time, so its fraction turns negative for positive t1 and is
        // moved into 0 to 360 below.
        double tmp = 0.65756 - t1 * 5.376495;
        double npn = (tmp - (long) tmp) * 360.0;

        if (npn < 0.0)
            npn += 360;

        // m1 is the Moon's mean anomaly, m0 the Sun's, d1 the mean elongation and f the Moon's
        // distance from the node, all in radians.
        double m1 = (moonMean - moonPerigee) * (Math.PI / 180.0);
        double m0 = (sunMean - sunPerigee) * (Math.PI / 180.0);
        double d1 = (moonMean - sunMean) * (Math.PI / 180.0);
        double f = (moonMean - npn) * (Math.PI / 180.0);

        // Combinations reused by several terms of the series below.
        double twoM1 = m1 * 2.0;
        double threeM1 = m1 * 3.0;
        double twoD1 = d1 * 2.0;
        double twoD1MinusM1 = twoD1 - m1;
        double fourD1 = 4.0 * d1;
        double twoM0 = m0 * 2.0;
        double m1PlusTwoD1 = m1 + twoD1;
        double m1MinusM0 = m1 - m0;
        double twoF = f * 2.0;
        double fourD1MinusM1 = fourD1 - m1;
        double twoM1PlusM0 = twoM1 + m0;

        // Periodic corrections in degrees are added to the Moon's mean longitude. Each coefficient
        // multiplies the sine of a combination of the four angles, led by 6.2888 on the Moon's
        // anomaly.
        tmp = moonMean + 6.2888 * Math.sin(m1);
        tmp += 0.2136 * Math.sin(twoM1);
        tmp += 0.0100 * Math.sin(threeM1);
        tmp += 1.2740 * Math.sin(twoD1MinusM1);
        tmp += 0.0085 * Math.sin(fourD1 - twoM1);
        tmp -= 0.0347 * Math.sin(d1);
        tmp += 0.6583 * Math.sin(twoD1);
        tmp += 0.0039 * Math.sin(fourD1);
        tmp -= 0.1856 * Math.sin(m0);
        tmp -= 0.0021 * Math.sin(twoM0);
        tmp += 0.0052 * Math.sin(m1 - d1);
        tmp -= 0.0588 * Math.sin(twoM1 - twoD1);
        tmp += 0.0572 * Math.sin(twoD1MinusM1 - m0);
        tmp += 0.0533 * Math.sin(m1PlusTwoD1);
        tmp += 0.0458 * Math.sin(twoD1 - m0);
        tmp += 0.0410 * Math.sin(m1MinusM0);
        tmp -= 0.0305 * Math.sin(m1 + m0);
        tmp -= 0.0237 * Math.sin(f * 3.0 - m1);
        tmp -= 0.0153 * Math.sin(twoF - twoD1);
        tmp += 0.0107 * Math.sin(fourD1MinusM1);
        tmp -= 0.0079 * Math.sin(-m1 + m0 + twoD1);
        tmp -= 0.0068 * Math.sin(m0 + twoD1);
        tmp += 0.0050 * Math.sin(m0 + d1);
        tmp -= 0.0023 * Math.sin(m1 + d1);
        tmp += 0.0040 * Math.sin(twoM1 + twoD1);
        tmp += 0.0040 * Math.sin(m1MinusM0 + twoD1);
        tmp -= 0.0037 * Math.sin(threeM1 - twoD1);
        tmp -= 0.0026 * Math.sin(m1 - twoD1 + twoF);
        tmp += 0.0027 * Math.sin(twoM1 - m0);
        tmp -= 0.0024 * Math.sin(twoM1PlusM0 - twoD1);
        tmp += 0.0022 * Math.sin(twoD1 - twoM0);
        tmp -= 0.0021 * Math.sin(twoM1PlusM0);
        // This term takes the node itself, converted from degrees to radians.
        tmp += 0.0021 * Math.sin((Math.PI / 180.0) * npn);
        tmp += 0.0021 * Math.sin(twoD1MinusM1 - twoM0);
        tmp -= 0.0018 * Math.sin(m1PlusTwoD1 - twoF);
        tmp += 0.0012 * Math.sin(fourD1MinusM1 - m0);
        tmp -= 0.0008 * Math.sin(d1 * 3.0 - m1);
        // Multiplying by pi/90 converts to radians and doubles the angle at once, so this term is
        // 0.1143 * sin(2 * (longitude so far - node)).
        tmp -= 0.1143 * Math.sin((tmp - npn) * (Math.PI / 90.0));

        // A fixed 0.004 degrees is added. One subtraction of 360, plus the sign check below,
        // brings the value into 0 to 360, which is enough while the sum stays within one turn of
        // that range.
        tmp += 0.0040;
        if (tmp >= 360)
            tmp -= 360;

        res[0] = tmp < 0 ? tmp + 360 : tmp;
        res[1] = npn;

        // The opposite point is the node plus 180, reduced by 360 when needed.
        tmp = npn + 180;
        res[2] = tmp;
        if (tmp >= 360)
            res[2] = tmp - 360;

        return res;
    }

    // Moves back hour by hour until the index changes, then forward minute by minute until it changes again.
    public static Calendar adjustToHourBoundary(Calendar ref, double lat, int dir) {
        // result is a separate Calendar holding ref's instant, so the stepping below works on its
        // own copy.
        Calendar result = Calendar.getInstance();

        result.setTime(ref.getTime());

        // The index comes from VedicCalendar.getNakshatraNumber for the moment and the second
        // argument.
        int startHour = VedicCalendar.getNakshatraNumber(result, lat);
        int hr2;

        // With dir 1 the steps go back an hour at a time, with dir -1 forward, until the index
        // differs from the starting one.
        do {
            result = VedicCalendar.addSeconds(result, dir * -3600);

            hr2 = VedicCalendar.getNakshatraNumber(result, lat);
        } while (startHour == hr2);

        // One-minute steps then go the other way until the index leaves hr2. With dir 1 this stops
        // at the first minute of the running segment; with dir -1, at its last minute.
        do {
            result = VedicCalendar.addSeconds(result, dir * 60);
        } while (hr2 == VedicCalendar.getNakshatraNumber(result, lat));

        return result;
    }

    // Solves Kepler's equation and returns the geocentric longitude; planetId 1 stores the Sun's position.
    public static double computeOrbitalLongitude(double L, double LP, double E, double I, double N, int planetId) {
        // Mean anomaly in degrees. A single 360 is added when it is negative before conversion to
        // radians, so inputs are expected within one turn of the perihelion.
        double meanAnom = L - LP;
        meanAnom = (meanAnom < 0.0 ? meanAnom + 360.0 : meanAnom) * (Math.PI / 180.0);

        // Newton's method for Kepler's equation E - e sin E = M, starting from M + e sin M. It
        // stops once a step is no more than 0.01 radians.
        double eccAnom = Math.sin(meanAnom) * E + meanAnom;
        double delta;

        do {
            delta = (eccAnom - Math.sin(eccAnom) * E - meanAnom) / (1.0 - Math.cos(eccAnom) * E);
            eccAnom -= delta;
        } while (Math.abs(delta) > 0.01);

        // Distance from the focus: the N argument times (1 - e cos E).
        double r = (1.0 - Math.cos(eccAnom) * E) * N;
        // trueAnomaly holds the angle whose sine is E, so tan(pi/4 - trueAnomaly / 2) on the next
        // line equals sqrt((1 - E) / (1 + E)).
        double trueAnomaly = Math.atan(E / Math.sqrt(1.0 - E * E));
        double angle = Math.tan(Math.PI / 4 - trueAnomaly / 2.0);
        // Dividing tan(eccAnom / 2) by that factor gives the tangent of half the true anomaly, so
        // lambda2 is half the true anomaly, between -pi/2 and pi/2.
        double lambda2 = Math.atan(Math.tan(eccAnom / 2.0) / angle);

        double iRad = I * (Math.PI / 180.0);
        // A negative half angle is raised by pi, then the result is doubled and added to the
        // perihelion in radians, giving the longitude in the orbit plane.
        double lambdaTotal = (lambda2 < 0.0 ? lambda2 + Math.PI : lambda2) * 2.0 + LP * (Math.PI / 180.0);
        double diff = lambdaTotal - iRad;
        double oneMinusCosI = 1.0 - Math.cos(iRad);

        double xi = (Math.sin(iRad) * Math.sin(diff) * oneMinusCosI + Math.cos(lambdaTotal)) * r;
        double yi = (Math.sin(lambdaTotal) - Math.cos(iRad) * Math.sin(diff) * oneMinusCosI) * r;

        // Only planet id 1 writes the Sun vector. For that call the sum below is twice the same
        // vector, so the returned longitude is still the Sun's own direction.
        if (planetId == 1) {
            accumX = xi;
            accumY = yi;
        }

        // For other ids, the stored Sun vector and this body's vector are added before the angle
        // is taken.
        double totalX = accumX + xi;
        double totalY = accumY + yi;
        // atan gives -90 to 90 degrees. The checks below add 180 when x < 0, and 360 when x >= 0
        // and y < 0, so the result lies from 0 to 360.
        double longitude = Math.atan(totalY / totalX) / (Math.PI / 180.0);

        if (totalX < 0.0)
            return longitude + 180.0;

        return totalY < 0.0 ? longitude + 360.0 : longitude;
    }

    /**
     * Used for slot 7, labelled Saturn. The perturbations in mercuryParams and the Sun vector for
     * the same julCent must already be stored.
     */
    public static double mercuryLongitude2(double julCent) {
        double meanLong = 3.39476 * julCent + 0.67807;
        int mode = VedicCalendar.accentColor;
        double[] params = mercuryParams;
        // params[0] shifts the mean longitude, params[2] the eccentricity, params[3] the distance,
        // and params[1], divided by the eccentricity, the perihelion.
        double L = (meanLong - (long) meanLong) * 360.0 + params[0];
        double E = 0.055862 - 0.000346 * julCent + params[2];
        double I = 2.49252 - 0.00392 * julCent;
        double N = params[3] + 9.5547;
        double LP = params[1] / E + (0.562 * julCent + 68.64);
        // Planet id 6 is not 1, so the stored Sun vector is added in.
        return computeOrbitalLongitude(L, LP, E, I, N, 6);
    }

    public static double mercuryLongitudeAt2(Calendar ref, double lat) {
        long d = VedicCalendar.toJulianDay(ref);
        double hours = ref.get(Calendar.HOUR_OF_DAY);
        // The argument named lat is subtracted from the clock hours as the zone offset, the same
        // role tzHours has elsewhere.
        double jc = (d - 694025L + (ref.get(Calendar.MINUTE) / 60.0 + hours - lat) / 24.0) / 36525.0;

        // The Sun vector and both perturbation sets are refreshed for jc, so this method needs no
        // earlier setup.
        updateSolarState(jc);
        computeLunarTerms(jc);
        double meanLong = 3.39476 * jc + 0.67807;
        double[] params = mercuryParams;
        double L = (meanLong - (long) meanLong) * 360.0 + params[0];
        double E = 0.055862 - 0.000346 * jc + params[2];
        double I = 2.49252 - jc * 0.00392;
        double N = params[3] + 9.5547;
        double LP = params[1] / E + (0.562 * jc + 68.64);
        return computeOrbitalLongitude(L, LP, E, I, N, 6);
    }

    public static Calendar adjustToNakshatraBoundary(Calendar ref, double lat, int dir) {
        // Works on a separate Calendar holding ref's instant.
        Calendar result = Calendar.getInstance();
        result.setTime(ref.getTime());
        // The Moon's star index is its longitude over 13 1/3 degrees. For example, 100 degrees
        // gives 7.5, which becomes 7.
        int startNak = (int) (lunarLongitudes(result, lat)[0] * 3.0 / 40.0);
        int curNak;

        // The same hour-then-minute search as adjustToHourBoundary: dir 1 returns the star's first
        // minute, dir -1 its last.
        do {
            result = VedicCalendar.addSeconds(result, dir * -3600);
            curNak = (int) (lunarLongitudes(result, lat)[0] * 3.0 / 40.0);
        } while (startNak == curNak);

        do {
            result = VedicCalendar.addSeconds(result, dir * 60);
        } while (curNak == (int) (lunarLongitudes(result, lat)[0] * 3.0 / 40.0));

        return result;
    }

    /**
     * The argument named lat is subtracted from the clock hours as the zone offset. The call uses
     * planet id 1, so it also resets accumX and accumY.
     */
    public static double sunLongitudeAt(Calendar ref, double lat) {
        long d = VedicCalendar.toJulianDay(ref);

        double hours = ref.get(Calendar.HOUR_OF_DAY);

        // hours2 holds Julian centuries from day 694025, not hours.
        double hours2 = (d - 694025L + (ref.get(Calendar.MINUTE) / 60.0 + hours - lat) / 24.0) / 36525.0;

        double L = 99.99826 * hours2 + 0.71455;
        double e2 = 0.016751 - hours2 * 4.2e-05;

        return computeOrbitalLongitude((L - (long) L) * 360.0, 0.323 * hours2 + 258.76, e2, 0.0, 1.0, 1);
    }

    /**
     * The same Sun elements as sunLongitudeAt, taking centuries directly. The longitude is
     * discarded; only the Sun vector it leaves in accumX and accumY matters.
     */
    public static void updateSolarState(double jc) {
        double L = 99.99826 * jc + 0.71455;
        double E = 0.016751 - 4.2e-05 * jc;
        double I = 0.0;
        double N = 1.0;
        double phi = 0.323 * jc + 258.76;

        computeOrbitalLongitude((L - (long) L) * 360.0, phi, E, I, N, 1);
    }

    public static Calendar adjustToStepBoundary(Calendar ref, double lat, int dir) {
        Calendar result = Calendar.getInstance();
        result.setTime(ref.getTime());

        // The same hour-then-minute search as adjustToHourBoundary, on the index from
        // VedicCalendar.getTithiIndex.
        int startStep = VedicCalendar.getTithiIndex(result, lat);
        int curStep;

        do {
            result = VedicCalendar.addSeconds(result, dir * -3600);
            curStep = VedicCalendar.getTithiIndex(result, lat);
        } while (startStep == curStep);

        do {
            result = VedicCalendar.addSeconds(result, dir * 60);
        } while (curStep == VedicCalendar.getTithiIndex(result, lat));

        return result;
    }

    public static String formatDayTime(Calendar calendar) {
        // Day of month, then hour and minute without zero padding, so five past nine on the 3rd
        // prints as "3 - 9:5".
        return calendar.get(Calendar.DAY_OF_MONTH) + " - " + calendar.get(Calendar.HOUR_OF_DAY) + ":"
                + calendar.get(Calendar.MINUTE);
    }

    public static String formatDayTimeAlt(Calendar calendar) {
        // Gives exactly the same text as formatDayTime.
        return calendar.get(Calendar.DAY_OF_MONTH) + " - " + calendar.get(Calendar.HOUR_OF_DAY) + ":"
                + calendar.get(Calendar.MINUTE);
    }

    /**
     * Venus at jc. It needs the Sun vector for the same jc already stored.
     */
    public static double venusLongitude(double jc) {
        double L = 162.54949 * jc + 0.88974;
        int mode = VedicCalendar.accentColor;
        return computeOrbitalLongitude((L - (long) L) * 360.0, 0.012 * jc + 107.7, 0.00682 - 4.8e-05 * jc,
                0.001 * jc + 3.39363, 0.72333, 3);
    }

    public static double venusLongitudeAt(Calendar ref, double tzHours) {
        long d = VedicCalendar.toJulianDay(ref);
        double hours = ref.get(Calendar.HOUR_OF_DAY);
        double jc = (d - 694025L + (ref.get(Calendar.MINUTE) / 60.0 + hours - tzHours) / 24.0) / 36525.0;
        // Stores the Sun vector for jc first, so this call needs no setup.
        updateSolarState(jc);
        double L = 162.54949 * jc + 0.88974;
        return computeOrbitalLongitude((L - (long) L) * 360.0, 0.012 * jc + 107.7, 0.00682 - 4.8e-05 * jc,
                jc * 0.001 + 3.39363, 0.72333, 3);
    }

    // True when later lies behind earlier along the shorter arc, so a step across 0 counts forward.
    private static boolean isBehind(double later, double earlier) {
        // For example, earlier 359 and later 1 give -358, which becomes 2, so the result is false.
        // Earlier 10 and later 8 give -2, so the result is true.
        double d = later - earlier;
        if (d > 180.0) d -= 360.0;
        if (d < -180.0) d += 360.0;
        return d < 0.0;
    }

    // Shortest angular distance between two longitudes, in degrees.
    public static double angularDistance(double first, double second) {
        // Both inputs are expected within 0 to 360. For example, 350 and 10 differ by 340, which
        // gives 20.
        double abs = Math.abs(first - second);
        if (abs > 180.0) {
            return 360.0 - abs;
        }
        return abs;
    }

    /**
     * The chart-independent form of the ascendant: every input is a parameter and no field is
     * touched. It returns the sidereal ascendant in degrees.
     */
    public static double computeAscendant(double latitude, double longitude, double tzHours, Calendar calendar) {
        double hours = calendar.get(Calendar.HOUR_OF_DAY);
        // The day fraction is counted from noon, since tzHours already carries the extra 12 hours,
        // exactly as in the constructor.
        double dayFraction = (calendar.get(Calendar.MINUTE) / 60.0 + hours - tzHours) / 24.0;
        double jc = (VedicCalendar.toJulianDay(calendar) - 694025L + dayFraction) / 36525.0;
        double[] moon = lunarLongitudes(calendar, tzHours);
        // The same ayanamsa and obliquity formulas as the constructor's cusp step.
        double ayanamsa = 0.000308 * jc * jc + (1.396042 * jc + 22.460148);
        double obliquity = Math.cos(moon[1] + ayanamsa) * 0.00426 + (23.452294 - 0.0130125 * jc);
        double sidereal = jc * 100.00214 + 0.2769;
        // Local sidereal time as a fraction of a day, built from the same parts as in the
        // constructor's cusp step, but without the 6-hour shift.
        double lst = (longitude / 15.0 + (dayFraction * 24.0 + 12.0 + (sidereal - (long) sidereal) * 24.0)) / 24.0;
        double lstHours = (lst - (long) lst) * 24.0;
        if (lstHours < 0.0) {
            lstHours += 24.0;
        }
        double oblRad = obliquity * Math.PI / 180.0;
        // eastPoint is the sidereal time in degrees plus 90, reduced by 360 when it reaches 360.
        double eastPoint = 15.0 * lstHours + 90.0;
        if (eastPoint >= 360.0) {
            eastPoint -= 360.0;
        }
        double lstRad = lstHours * Math.PI / 12.0;
        double latRad = latitude * (Math.PI / 180.0);
        // Sidereal time 0 at latitude 0 would make the denominator below 0, so 90 is returned
        // directly.
        if (lstRad == 0.0 && latRad == 0.0) {
            return 90.0;
        }
        double num = -Math.cos(lstRad);
        double sinLat = Math.sin(latRad);
        // The latitude term: sin(obliquity) * tan(latitude).
        double tanTerm = Math.sin(oblRad) * sinLat / Math.cos(latRad);
        double sinLst = Math.sin(lstRad);
        // atan gives -90 to 90 degrees; negatives are raised by 180, leaving one of two opposite
        // points.
        double asc = Math.atan(num / (Math.cos(oblRad) * sinLst + tanTerm)) / (Math.PI / 180.0);
        if (asc < 0.0) {
            asc += 180.0;
        }
        // When eastPoint leads the candidate by more than 75 degrees the opposite point is taken,
        // then the ayanamsa is subtracted. A negative result is raised by 360.
        double result = (eastPoint - asc > 75.0 ? asc + 180.0 : asc) - ayanamsa;
        if (result < 0.0) {
            return result + 360.0;
        }
        return eastPoint - result > 360.0 ? result - 360.0 : result;
    }

    public static String[][] evaluateDefects(double sunLong, double moonLong, double signLong, Calendar calendar) {
        // buildPanchang also sets the static forecast indices. Only its star row (0) and thithi
        // row (1) are quoted here.
        String[][] positions = buildPanchang(sunLong, moonLong, calendar, Boolean.FALSE);
        String[][] defects = {{"PindaNool defect", ""}, {"VasuPanchaka defect", ""}, {"Karinal defect", ""},
                {"BaliNakshatra defect", ""}, {"Akamnaal defect", ""}};
        // The Moon's star index, from 0 to 26.
        int nakshatra = (int) (moonLong * 3.0 / 40.0);
        // PindaNool is "Yes" only for star indices 1, 2, 5, 8, 10, 17, 18, 19 and 24.
        if (nakshatra != 1 && nakshatra != 2 && nakshatra != 5 && nakshatra != 8 && nakshatra != 10
                && nakshatra != 17 && nakshatra != 18 && nakshatra != 19 && nakshatra != 24) {
            defects[0][1] = "No, " + positions[0][1];
        } else {
            defects[0][1] = "Yes, " + positions[0][1];
        }
        // VasuPanchaka is "Yes" for star indices 22 to 26.
        if (nakshatra > 21) {
            defects[1][1] = "Yes, " + positions[0][1];
        } else {
            defects[1][1] = "No, " + positions[0][1];
        }
        // signLong gives a 1-based sign; signs 2, 5, 8 and 11 set fixedSign to 1, and Karinal and
        // BaliNakshatra both require that flag.
        int sign = (int) (signLong / 30.0) + 1;
        int fixedSign;
        if (sign != 2 && sign != 5 && sign != 8 && sign != 11) {
            fixedSign = 0;
        } else {
            fixedSign = 1;
        }
        double elongation = moonLong - sunLong;
        // The cast applies to the wrapped elongation before the integer division, giving 0 to 29.
        // For example, 100 degrees gives 8.
        int tithi = (int) (elongation < 0.0 ? elongation + 360.0 : elongation) / 12;
        // Karinal needs the fixed sign, one of seven star indices and one of ten thithi indices.
        if (fixedSign != 0 && (nakshatra == 6 || nakshatra == 15 || nakshatra == 11 || nakshatra == 20
                || nakshatra == 25 || nakshatra == 26 || nakshatra == 3) && (tithi == 3 || tithi == 7
                || tithi == 8 || tithi == 13 || tithi == 14 || tithi == 18 || tithi == 22 || tithi == 23
                || tithi == 28 || tithi == 29)) {
            defects[2][1] = "Yes, " + positions[0][1] + ", " + positions[1][1];
        } else {
            defects[2][1] = "No, " + positions[0][1] + ", " + positions[1][1];
        }
        // BaliNakshatra uses another star list and a thithi list without 14.
        if (fixedSign != 0 && (nakshatra == 3 || nakshatra == 6 || nakshatra == 11 || nakshatra == 13
                || nakshatra == 15 || nakshatra == 17 || nakshatra == 21 || nakshatra == 22 || nakshatra == 26
                || nakshatra == 26) && (tithi == 3 || tithi == 7 || tithi == 8 || tithi == 13 || tithi == 18
                || tithi == 22 || tithi == 23 || tithi == 28 || tithi == 29)) {
            defects[3][1] = "Yes, " + positions[0][1] + ", " + positions[1][1];
        } else {
            defects[3][1] = "No, " + positions[0][1] + ", " + positions[1][1];
        }
        // Star indices above 20 move up one, so counting runs over 28 places and index 21 is left
        // unused. The same shift applies to the Moon's index below.
        int sunNakshatra = (int) (sunLong * 3.0 / 40.0);
        if (sunNakshatra > 20) {
            sunNakshatra++;
        }
        if (nakshatra > 20) {
            nakshatra++;
        }
        // The distance is counted forward from the Sun's star to the Moon's, modulo 28. For
        // example, Sun 25 (shifted to 26) and Moon 2 give 2 + 28 - 26 = 4.
        int distance = (sunNakshatra > nakshatra ? nakshatra + 28 : nakshatra) - sunNakshatra;
        // Distances 4 to 6, 11 to 13, 18 to 20 and 25 to 27 give "No, Puramnal"; every other
        // distance gives "Yes, Akamnal".
        if (distance != 4 && distance != 5 && distance != 6 && distance != 11 && distance != 12 && distance != 13
                && distance != 18 && distance != 19 && distance != 20 && distance != 25 && distance != 26
                && distance != 27) {
            defects[4][1] = "Yes, Akamnal; " + VedicCalendar.formatNakshatraPada(sunLong, false) + ", "
                    + VedicCalendar.formatNakshatraPada(moonLong, false);
            return defects;
        }
        defects[4][1] = "No, Puramnal; " + VedicCalendar.formatNakshatraPada(sunLong, false) + ", "
                + VedicCalendar.formatNakshatraPada(moonLong, false);
        return defects;
    }

    /*
     * The indices that pick one text from each forecast table, and buildForecast, which builds the
     * combined forecast from them. The five indices are class-wide (buildPanchang sets them); the
     * lagna comes from each instance's bhavaTable.
     */
	// Indices into the forecast tables: weekday, birth star, thithi, karana and nithyayoga.
	public static int weekday;
	/**
	 * cycleStep is the star index (0 to 26), stepX the thithi (0 to 29), karana the karana index
	 * (0 to 10) and yoga the yoga index (0 to 26). buildPanchang writes all of them.
	 */
	public static int cycleStep;
	public static int stepX;
	public static int karana;
	public static int yoga;

	/**
	 * Needs buildPanchang to have run for the same moment; otherwise it quotes whatever indices
	 * the last panchang on any instance left. The lagna text comes from this instance's
	 * bhavaTable[0][0].
	 */
	public final String[] buildForecast ()
	{
	    // Text rows sit at odd indices 1 to 11 with single-space rows between them; row 0 is the
	    // heading.
	    String[] jathakam = new String[12];
	    jathakam[0] = "Panchanga & Lagna Predictions";

	    // Twelve lagna texts in sign order, read at the ascendant's sign minus 1.
	    String[] lagna_val =
              		/* mesha */ {
               "Lagna forecast:  Aries(MESA). The first Rasi (zodiac) in the cosmic system as understood by Indian astrology is the Mesha Rasi. If it is your Rasi, it can be said with certainty that you will be an eloquent person and shameless person with a trait of character that is straight without mincing matters. You are open minded and have good general knowledge with a remarkable interest in the arts and very fond of entertainments. Though you don't believe in the opinions of others blindly, you may condescend for keeping up the friendship. You will be ready to do anything for persons you are genuinely interested in. You may accomplish or finish very satisfactorily any work you have undertaken, into which you put your heart and soul. Whatever unhappiness you may have will not be exhibited or revealed to others. Though you are not prepared to work under anybody, you may become practical minded and may undergo many difficulties and face consequences to complete the tasks in your charge. Among such tasks it is likely to be artistic crafts including the making of sculptures, figures, figurines etc. If anybody or an authority tries to exert his / her influence on you, you may prevent it and sometimes you may go to the extent of defeating those authoritarian forces. You may feel both defeat and unhappiness as well as rise of happy states in life. Your revengeful thoughts and your bitter experiences may bring many unfortunate results and land you in very miserable conditions which could be avoided by the grace of God. The intensity of your sufferings will be reduced by God's kindness. You are interested in very good food but will compromise with light food also. You try to avoid hot food, and eatables which take time to digest such as the vegetables, butter, cheese, and dale. Though you may drink a wide variety of drinks and water, you may not accept them if you so desire, even if others compel you to consume them. You are a person who believes women and be prepared to anything for them in order to please them, consequently there will be chances for many unpleasant things in your married life. You may consult the astrologer before marriage and seek an alliance with good agreement between the stars. Though you may do things to please women you may like women enjoying freedom. But you try to read the mind of women and try to satisfy their feelings. If someone describes you as extremely desirous of women and of a sensual nature it is no exaggeration at all. It is likely that you may be attacked by some ailment of the head so you have to guard against that. It is better for you to avoid the spectacles and scenes of human suffering, and thus you can escape from mental weakness or even unconsciousness. It is better for you take precautions against dental complaints and sinusitis. If you form the habit of taking intoxicating drink it would be very difficult to stop it. The lags which are favourable are the Mesha, Vrisham, Karkata, Simha, Thula and Vriscika. Your good days of the week are Sundays, Mondays, Tuesdays, Thursdays and Fridays (not Wednesdays and Saturdays)."

	    /* vrisha */, "Lagna forecast: Taures(VRISA).  Vrisha is the second lagna in the cosmic zodiac. Those who belong to this lagna are very intelligent like you and are incomparable in memory. You will take a lot of time to become the friend of anybody. Though you are quick tempered and get angry very soon you may be of a calm and peaceful nature can adopt a patient attitude. You take a decision only after thinking over the problem and you stick to your position firmly. But you will never turn against anybody with a vengeance. Though you may now and them be taken away by the sycophancy of others, you may never try to rule others. Your love of nature, selflessness, sincerity and spirit of sacrifice are quite evident. You show your ability in many fields of life, and your talents will be flowering in literature, and literary and artistic activities as well as industry. You may be successful there. You are not crazy for luxury and in pomp and shows and generally you remain pleasant and gay. You may be a large hearted and a cheerful personality. You prefer to do things without the help of others and you do things yourself. That is because if you trust anything with others you will have to feel sorry for it later. As you are one who does check the accounts properly, it is not advisable for you to do business on partnership basis. Though you will be careful in governance, you may spend lavishly on luxury items. It is emotional gratification and physical comforts that is your greatest desires. You will experience both rises and falls in your life. You will be of average height, neither fat or lean, but have healthy body and your eyes will sparkle with energy. With all these characteristics it is very likely for you to be a handsome gentleman. In marital life you will have favourable conditions and circumstances, which you get as a bonus for your good conduct and charisma. Since your husband has greater wealth than you have you will to not be very happy in accepting her dominance. You are likely contract respiratory diseases, like tuberculosis against which you may guard yourself. Urinary or renal complaints are likely, besides diabetes, gas trouble, etc., but you have to be careful because by nature you do not like spending too much on your own medical care. The favourite and favourable lagans are: Vrisham, Midhuna, Kanya, Vriscika, Makara and Kumbha The auspicious days for you are Monday, Wednesday, Friday and Saturday"

	    /* mithuna*/, "Lagna forecast: Gemini(MITHUNA). Midhuna is the third rasi and those who were born when Midhuna rasi is dominant in the cosmic horizon may exhibit the following tendencies. Though you have the desire and will to work in co-operation with others, you may not put up with any one overruling you. You have the ability and tact to thrust your opinions on others and make them acceptable to them. Though you may learn many faculties you may not be able to complete or perfect any one of them. You will have a workable and more or less satisfactory knowledge in many subjects. Since you lack the capacity for forethought you get angry with others soon, but you will not sustain such anger. But this tendency of becoming calm and cool after a while should not be exploited by others. You have to guard against others capitalizing from your nature. You are not fond of loneliness and hence may like to travel as much as possible. You may engage yourself in many artistic activities, and you may be admired for your good performances. You are also quite excellent in entertaining others with your witty jokes and humorous comments. You may conduct several types of tasks simultaneously and all them of successfully, which is a rare thing. You cannot but bestow your interest in two things at the same time almost always. You are happy about this multi layered or dimensional activity. You cannot put up with laziness. You may enter into many troubles without much after thought, but luckily you may come out of them surprisingly unaffected. You may be interested in things you have been indulging in for sometime and even if you take up some of them, you may not be able to accomplish (complete them satisfactorily) them. But you will always try to finish the work you have undertaken with the utmost sincerity and involvement. You will stand in the forefront of public movements and will work for the progress of the public all the time. Serving the public is a strong motto of yours. Yours is more or less a tall body. It will not be a fat body. You have a broad forehead, and very attractive eye brows, black, long eye lashes. With all these finely blended in your appearance you will very easily win people of both sex. Your marital life will be successful. Your beautiful life partner will have either good scholarship and knowledge or will have a lot of wealth. Since you place complete trust in your life partner, there are chances for you to fall into pits of cheating and deception. Generally you are healthy but nevertheless you will be affected by gas trouble, rheumatism of blood, neurotic attacks etc. It is not advisable to avoid taking the necessary drugs and medicines. You have a tendency not take too many medicines. Your favourite houses of lags are \ufffd Vrisha, Mithuna, Simha, Tula, Dhanus and Kumbha. The days auspicious to you and all Midhuna people are Monday, Wednesday, Friday and Saturday."

	    /* karkata */, "Lagna forecast: Cancer (KARKATA). Karkaka is the fourth rasi in the astrological zodiac. Those who are born into this rasi are people who will take up any undertaking with responsibility and will exhibit a strong sense duty and charity. They are very industrious and hardworking people and have strong confidence in themselves. Adorned with such qualities you are very likely to succeed in every walk of life and in every task, generosity, large heartedness and other satvika (idealistic) qualities in you, you will be noted for your kind and considerate attitude towards friends and guests. Yu will overwhelm your guests with your service and hospitality. You are in favour of keeping the best decorum in dressing and making yourself up. Your prefer immaculate white garments to all the rest in the world of colours. You like luxury, pomp and show which is a dominant tendency in your personality. Your strong sense of justice along with your idealistic stance will be found reflecting in all your work and at the workplace, not to speak of the same approach at home also. You will try to plan very progressive schemes. Though your selflessness purity of mind and good parts you will be lavishing in social work, and achieve success also, unfortunately that invites the displeasure of your relatives and friends. You may realize with grief that it is people very close to you are those people turning hostile to your service to society. It is a real pity that they turn against you, but it is all because you are highly idealistic by nature. You have to face many oppositions and at the same time you get endeared by another group people. Since you are very fond of travel inside and outside the country, there is a chance for you to get employed in a foreign country. Though you may become wealthy it is quite likely on certain occasions to be highly pressed for money. Unexpected pitfalls are also very likely. If you entrust your money to others the money need not be considered returning to you. Your fortune forecast being what has already been described, you may part with any small or meager amounts of money. The body may not be very tall, but you pass for a tall man. Several sentiments and feelings are found on your countenance. You have a round and chubby face, a broad forehead and a long and prominent nose and all these combined you become a highly attractive shapely figure commanding the adoration and admiration from all people. You will be interested in spicy food, mostly of alcoholic content and nature and you prefer sumptuous foods. You desire and adopt a personal attitude that is always advantageous to your husband and children. You implement good decision at home in a peaceful manner. You can handle most situations without any emotional exuberance and deal with every crisis very peacefully, for which you have the proper knack. The Karkata rasi people are generally prepared to give women great respect. Some of them adore their wives. Any way, you will have to face either a separation from your life partner or your partner may be afflicted with some serious ailment. But it may be only for some years. You will be a victim of diseases related to or owing to impurity in blood or respiratory complaints and you may contract typhoid like fever quite often and the accompanying miseries. In order to overcome, such unhappy situations you have to adopt many precautious steps, to reduce sadness and misery and one good means is the keeping up your daily routine punctually i.e., having food at the appropriate time, sleeping enough to keep up your health. The rasis Mesha, Vrisha, Simha, Tula, Vriscika and Mina are favourable to you.  The good days of the week are Sunday, Monday, Tuesday, Thursday and Friday"

	   /* simha */, "Lagna forecast: Leo(SIMHA). This is the fifth rasi of the zodiac with 12 rasis. One who was born into the Simha rasi is self reliant and freedom loving. The Simhas are broad-minded and large hearted endowed with adequate intelligence to succeed in life and a spiritual elevation. By virtue of your habit of holding the head high you alienate others from you. So you have only very few intimate friends. Through good behaviour and balanced state of mind, you just act for the well being of your friends. You cannot but be sincere and render help to others with a spirit of sacrifice and through good ways and so your bond with the friends will get stronger. You have the capacity for defeating your opponents and rivals at all costs. You will also succeed in keeping the strategic moves you make a top secret. You exercise your intelligence, expertise in thinking and give shape to certain projects and programs, which may become objects of strong criticism and opposition of many people around you But you uphold your decision and you will strain every nerve for the successful implementation of the plans. You will oppose  the so called enemies with tooth and nail. You may show a great quest for knowledge. You are interested in philosophy and your mind very often engages in ruminating. This thoughtfulness helps you to understand any subject. But criticism is not your forte. You might shine in the following faculties and fields of human activity \ufffd astronomy, astrology, law, grammar and medical science. You are good connoisseur and have good knowledge of the arts, which you may not exhibit before others. Even though you will show a good deal of interest in spirituality, you are not prepared to take any trouble to delve deeply into the subject. Not only do you have perseverance and capacity for heard-work but also good ability to execute the projects you have planned. You will respect the advice of senior people endowed with wisdom and expertise. As you run short of tact, and cannot behave strategically what happens is you will have to overcome many difficulties all the time. It is your quick temper and dogmatism that make these things possible. You are not very much liked by the people and the general public and you make a few enemies. In spite of the hostility of others you may not be in a position to do any harm to anybody deliberately. It is also found that you can never sustain the revenge feeling in your mind. Keeping a long standing hostility to anybody, is not in your power. You forget and forgive. Generally the Simha people are not very tall, with an average height, their body becomes, strong and firm and stern with an accompanying sprightliness. You have eyes with some magnetic power and strong limbs, you have also long hands, your face reflects your seriousness, but here is cheerfulness also. By birth you have acquired the habit of walking slowly as elephants do. There is a dignified manner in your body language, walking or every movement you make. After marriage, as you bestow almost all your attention to your task at the work place you get only little time on the marital life. In conjugal love and satisfaction you always lay behind. It is not good for you to establish close contact with women of inferiour status, which may cause a lot of domestic problems. You may be afflicted with respiratory ailments besides those related to piles, teeth, and troubles due to indigestion. Those who do not practice any physical labour may develop diseases of the piles. The favourite rasi are Mesha, Tula, and Vriscika. The auspicious days are Sunday, Monday, Tuesday, Wednesday and Thursday."

	   /* kanya */, "Lagna forecast: Virgo(KANYA). This is the sixth rasi in the zodiac and being born into such a rasi means that he / she will be highly educated, and will always try to acquire more and more knowledge in Mathematics, Chemistry, Medicine, Law which are the subjects you are interested in and you may have an average proficiency in all arts. You have no disposition to enter voluntarily into a conversation with a stranger, but you are capable of behaving in a kindly and friendly manner, though you may not have very few intimate friends. Though you are not superstitions you may try to understand the meaning and purport of religion, God etc. There is a perfect balance between your good and bad qualities. You may shine in the political field and you may attain success in your activities even by breaking the customs. You will be racking your brain thinking about jobs other than your own work or profession. You have the capacity to make all excuses when you are questioned about your failure in handling any problem. You may enjoy the wealth of others but have no fortune to enjoy your own wealth. You always require the help of a person patient enough to administer affairs, your affairs especially. Some among the Kanya born persons may have good height generally you have adequate height and size and possess a nobility in your looks with high forehead, long nose, small eyes and hair that cannot be described as not beautiful. You are a blessed person as far as you marital happiness is concerned. If you have some feminine tendencies and good looks that will be a blessing in your life. You may make the person you like in your own possession and there are chances for you to become a womaniser in future. Not only you will have fewer children but also most of your children will be girls. Your craze for women may be create some disturbances and turmoil at home. You may either get too much wealth from your husband's side and you may grow rich after your marriage. You will be ready to face any difficult situation for the welfare of your family. You may try to create a peaceful atmosphere in your house by virtue of your excellence and proficiency in the art of conversation and eloquence. Though you may always be ready to help your brothers and sisters, you need not expect any support to you form their side. You may try to guard against the following diseases, venereal and mental ailments, besides the attack of phlegm and rheumatic complaints. So you have to be punctual in your food habits, exercise, etc., with which you can avoid many of these complaints. Your friendly lagnas are Vrisham and Midhuna (very favourable to you) and both Simha and Tula will give lesser favours to you than Vrisham and Midhuna lagnas. The favourable days in your life are Sunday, Wednesday, Friday and Saturday."

	   /* tula */, "Lagna forecast: Libra(TULA). Tula being the 7th rasi in the cosmic horizon with its own special features and peculiarities. It may be said that you have strong faith in God but no confidence in religious and practically no trust in priesthood. Though you may possess a wavering mind you will never be lagging behind anybody in the case of memory. Since you uphold truth and justice you will oppose all unjust activities that you come across and as a result of that you may have a lot of enemies who might try to defeat you. But you will not be vulnerable at all. You may progress through certain idealistic ideas and projects you initiate. You may also try to inculcate your ideals in others as well. As a result of which you may have a number of good friends. Respected by the populace, you are likely to succeed as a politician. You are patriotic and hence devote your time for the progress and welfare of the citizens. Even if you fail in your attempts to uplift the poor, you may continue your efforts facing all difficulties. You may even give up self respect, positions, and wealth for the success of your projects. Consequently you may be subjected to a lot of troubles and distresses. In industry and trade you keep all accounts in tact, error proof and properly kept and hence you may always succeed. You may show excellence in Mathematics and medicine. You have a number of very excellent friends and relatives from many walks of life with a wide variety of proficiencies. You may no be capable of showing gratitude to those who help you and you may not be reluctant to spend money on urgent needs. You are quite good to play the role of a liaison between and among different type of people and opinions, but at the same time you may be ready to fight for your causes and fight you will your opponent without compromise. You are not likely to be short in stature and will have a pair of attractive eyes and may have an elongated face. Though you may get a partner suitable for a comfortable marital / conjugal life. You are not very likely to have a contended family life. Though you may desire an ideal home life you have a tendency to think every thing depends upon spiritual comfort. Your children will be healthy and fortunate and there will be as many male children as the female ones. Distaste for food, piles, diseases related to nerves and the venereal attacks may come to you. Some people born in Tula may be affected by urinary troubles, and diabetes. Your favourtie rasis or lagnas are Makara, Midhuna, Karkata and Simha. Your good days of the week are Sunday, Monday, Wednesday, Friday and Saturday."

	   /* vriscika */, "Lagna forecast: Scorpio(VRISCIKA). Vriscika rasi is the eighth rasi or lagna in the cosmic zodiac or space. As you were born when Vriscika lagna was rising fully up in the cosmic horizon, you may have the following leading traits. First of all you will be of a pure and innocent heart, and of a noble disposition, besides being very active in good deeds. You are likely to have a strong respect and maleness and as such you hate the aggressive and unjust activities of others, with which you cannot put up. Though you have discipline, a quiet manner on occasion, you are likely to flare up. Endowed with intelligence and a power of understanding you can face any danger with fortitude and courage. You are likely to succeed in any job, because of your physical constitution and strength and you are interested enormously in sport, games and gymnastics etc. You will finish satisfactorily any job you are entrusted with, but you do not bother about the rewards. You have the best calibre for becoming a mediator and a successful one at that. Though it is difficult for you to succeed in agriculture and industry you may succeed in the legal side / profession. As it is generally found your life will also find both rise and fall interminglingly. Whenever you get economic benefits you may spend it all entirely. You may also shine and even may cut out a nitche for yourself if you seriously enter either politics or literature or law. Though you have a rounded up body that is fleshy yet, you may not become obese (very fat). You may have a prominent forehead, brilliant dazzling beautiful eyes and with such feature you may be a handsome person. You may even become a gigantic figure (some of the Vriscika people are). In family life you will be the most quarrelsome person. You will continue your quarrel until your opinion is accepted by others. your husband may be richer than you are and even then you are very keen on making her completely obedient and subservient to you. Since your husband, who will be a beauty, may be a noble and with good breeding things will go on rather smoothly. You are likely to show excessive love and interest on other women. Though you may have less number of male children, those you have will certainly be very fortunate, who may have love and respect to their parents. Still there will be occasions when you have to combat them. As you have many brothers and sisters you may not get too much maternal and paternal wealth. You need not expect any favour from your brothers or sisters. You may be afflicted by illness associated with head, teeth, blood, and urinary complaints. Another trait in you is that you will consult the physician only when your ailment reaches its worse state, which is a very dangerous approach indeed. The favourable lagnas of Vriscika are Vrisham, Karkata, Kanya and Mina. The auspicious days for you are Sunday, Monday and Thursday."

	   /* dhanus */, "Lagna forecast: Sagittarous(DHANUS). Dhanus Rasi is the ninth lagna in the cosmic space astrologically and those who were born in the Dhanus Rasi, are very likely to be capable of discharging any kind of duty seriously. Hence they get respect form many quarters they may have knowledge of many artistic and scientific subjects. With erudition you will grasp the fundamentals of many subjects and by virtue of you vast store of information and knowledge you may be a very successful teacher. Besides you may have the body language of the noble people in your walking, sitting, standing etc. and have the gift of eloquence, delightful and entertaining conversation, and you own a very large heart. You may hold a very high executive post. Though the Dhanus Rasi born people may not be really courageous, they may pose as if they are brave. You may appear brave before others as one who is ready to help others but not always being so. But you may hate unscrupulous actions. Though you may not enter immoral or unethical activities yourself you may be compelled by others and circumstances to indulge in wrong doing. You have miserliness and you may remind others of your official position to intimidate others. You do not know it is better to hide your official status as long as it is not necessary to reveal it. You are one who rises by dint of your own effort without anybody's support, and have chances of inheriting father's property or become his official successor. Your nature is to bestow your entire attention on the work on your hand, which will come to a close only when it is finished. You may indulge in a work even neglecting your daily comforts of life. So you can reap unusual success also. Your tactics and strategies, cooped with your professionalism plus the power to win over others your projects will always embrace success, with the full co-operation of the associates. You get chances to co-operate with the best minds and people of high rank and caliber and so you get covetable positions. Though you gain advantages by virtue of sycophancy, you will also be subjected to the same weakness becoming vulnerable to flattery. As to you physical appearance, you have a broad forehead and fat nose, strong and firm teeth, a round and elongated face and a tall body. You also possess a very dignified look and have all the parts for becoming a leader among men. Besides these you are blessed with a long life, not disturbed by frequent illness and on the whole a comfortable life. Fortune favours you almost throughout your life. In fact you are destined to have two marriages, one may be a secret alliance or affair with another woman and there is a chance for you to have loved and lost your marital life may sometimes be disturbed by some kind of unhappiness. Though these wives may be very smart and able they may suffer from some illness or other. They (the complaints) may be due to excessive bleeding or uterus complaints etc. and you may have only few children but those who are born as your children are fortunate in their lives. The diseases, to which you may become vulnerable, can be generally being called blood pressure, diabetes, enlarged belly, and respiratory problems. The favourite lagans are Mesha, Simha, Kanya, Kumbha and Mina. Good days Sunday, Tuesday and Thursday. The fortunes and misfortunes of people with Makara rasi."

	   /* makara */, "Lagna forecast: Capricornus(MAKARA). Makara rasi is the tenth lagna in the zodiac and those who were born into this lagna have more or less these general characteristic features. According to astrological analysis you are a respectable person with decent behaviour and of a humble disposition. You may not try to get close to anybody and when you become close and intimate to some people you will try to do any favours to them. If you once misunderstand some people you will never have any transactions with them. This sternness of character brings forth many confusions and troubles. You may be capable of suppressing your dislike when you have to behave to them. Similarly you can very safely keep the secrets of other people. But by nature you are benevolent and have a sense of justice and so you are quite confident of your public support. Though you may help some people in their real need, you may impose yourself certain limits in interfering with the material conditions. Your intervention is based on certain principles and it is done only where it is necessary you have a particular frame of reference and code for your interaction with others. Life is a competition, in which you learn from your errors and correct your behaviours, and life ought to be pursued as an independent thing for you and as such, you succeed in it. You are a person to whom a work can be entrusted with confidence, and it is very difficult to find any glaring mistake or fault from you. If anybody tries to find fault with you, he/she may become an object of ridicule. You show interest in not only doing things yourself, but making others do things according to your direction or independently. But when too much wealth comes to your custody, your tendency is to spend it lavishly. As you are a hedonist, with a love for pleasure, on occasions you may behave without any forethought and act indiscriminately. Though you expect others to trust you, you are not prepared put any trust on others yourself at all. Since you have the notion that others may cheat you, you act only with perfect caution in all your dealings with others. But you have a tremendous capacity for work and the gift of the gab to get things done by others well and quickly. You are not interested in public service at all. You may excel in agriculture, sales, and official work and in artistic activities. You have strong physique, but not very tall, and your face will be elliptical in shape with a long nose, and a very base and loud resonant voice and a calm face and a large head. Though you may appear as a healthy person, you may not be as healthy as you seem. The same principles can be applied in the case of your intelligence also. You may be a contented person in your marital life. Though you may be worried about the illness of your husband you may take all precautionary measures to tide over any difficulty at home and protect the homely affairs from things going astray. When you venture to do anything for your relations, unfortunately that will end only in failures. You need not expect any help or support from your brothers or sisters. You may make sacrifices for the well being and progress of your relatives. You may be fortunate enough to become the senior most member and the head of the family and get respect as such from others. You may be affected by respiratory diseases, rheumatism or asthma, and the illness of the endocrine systems. Though you may take precautions against diseases, if or when you are under their siege it will be difficult and take time to heal or get the cure. The lagnas favourable to your lagna are Mesha, Vrisham, Karkata, Kanya and Tula. The favourable days are Monday, Wednesday and Friday"

	   /* kumbha */, "Lagna forecast: Aquarius(KUMBHA). The Kumbha legna is the eleventh rasi of the zodiac. If you have been born in this lagna it happens that you have ardent faith in God, and you will do things with punctuality. Since you have belief in God you never over-joy at your success or fall unhappy in your failures. Yu will have every background to undertake tasks on your own accord and will have enough money to execute the work well, even if you will have to suffer many difficulties, crises, and hear rumours etc., in the end you will come out very successfully and reach a very high status and covetable position. If you are to envisage a new project and try to implement it carefully the success would be tremendous and you are capable of doing an enormous quantity of work, because of this special ability, you may continue any work persistently. Though your body condition may appear to be weak in fact, it need not be so. You will do any work well and very fast. But you generally think about the final result of anything from the beginning of the work to the end of it. You will proceed without ever minding the temporary hindrances. You will have to face a lot of difficulties in matters related to governance or administration. Besides there may not be anybody to render you help also. You may grow rich sometimes through ways not strictly straight. The unnecessary partnerships may land you in a lot of problems. You always proceed headlong on the basis of your opinions. Though you may hear others points of view, you never accept other views and will never implement their ideas. But you have every power, knowledge and ability to advise others from the position of a guru. You may not put the blame on your partners if any of the joint ventures fails. You will share the gains and losses equally with others (the partners). There is some likelihood on your part to go abroad and even settle in a foreign country which may help you to earn a lot of wealth. Whatever others earn on your support will be many times greater than you possibly earn from their supports. Even though you will have to put up with many difficulties and miseries till the age of 40 after forty you may have a different experience. You will attain success and the progress will be steady. Though you are short your body contains a lot of fat. Your head has a globular shape and the face quite round and circular in shape and you may pass for a quiet man. Generally speaking you marital life may be satisfactory or successful. your husband happens to be a lady coming from a below average family but she would be very capable and excellent in house management. You make a perfect couple resembling very close to each-other, physically and mentally, a made for each other couple so to speak. But it is a little difficult to control your husband. your husband has intelligence to act cleverly. You may develop difference even when you remain mutually very cordial, but after sometime both of you abandon the difference and join hands to fulfill the task you have before you. You will never get any assistance from the relatives. And you may abandon your relationship with the parental or ancestral family in due course. Since you consume intoxicating drinks even with perfect knowledge that they may bring illness, such as those of the brain and diabetes. It may end in serious consequences. There is a possibility of contracting rheumatism of the blood and dental complaints later. The lagnas most in favour of your lagna are Mesha, Vrisham, Mithuna, Tula, Makara and Mina. Good days for you are Tuesday, Friday and Saturday."

	   /* mina */, "Lagna forecast: Pisces(MINA). The Mina rasi is the twelfth lagna in the cosmic horizon, and the conditions of those who belong to this lagna may be summarily stated as follows. You are keen on getting the good name from others and try to be in the good books of others. You may try to sustain the good opinion of others about you at all costs, that is, by hook or crook. Since you are not capable of doing anything straight you may reason to hidden methods to defeat others. You have an eloquent and brilliant tongue to please others. You are afraid of the enemity of others, but you may have enemies who pretend to be friendly. They may strike you from behind. Though mentally brave you show fear outwardly. You may spend most of your time on study and research. In public affairs you often adopt a neutrality. If others find in you two different types of character they cannot be blamed. You are more or less a twin personality indeed. You have greater faith in God than anybody around you and by virtue of this quality you may escape from dangers, infamy, loss of name and money etc. Besides you have a readiness to accept your shortcomings and you are ready to mend or correct yourself. Above all you have a policy not to engage yourself in an unjust activity and you do not try to retort those who have opposed you previously. Anyhow you get a chance to enter any situation and you become ready to impart others proper advice and consolation, and confidence. You have a premonition as to what others might be doing against you by your kith and kin and friends. You have a wonderful adaptability to move with all kinds of people belonging to several levels. You can manage with the hut dwelling people as well as with the palace dwellers. You have chances to rise up immediately financially and to come down owing to the attack of your friends maligning your name. So naturally both success and failures will come to you alternately quite so often in your life. Whatever might happen to you will keep up your prestige and self respect and will not condescend, over and above these qualities you have a fine sense of humour which indeed is a very endearing quality. You may have average height. You have a broad forehead a projecting fat nose, and an attractive pair of eyes. Your conversational style is perhaps your trump card. If you are lucky enough to get a good husband that will be a blessing indeed. You may become a woman of good character and under the control of a good husband you may be reformed. So it is better to have astrological agreement between your star and that of your husband. You should consult the astrologer before marrying. There is a chance for you to enter into a love marriage. Sometimes you may even marry a widow for your husband. The marital life will have its blessings. The reason for such an enjoyment comes from your skill in behaving closely with women and to please them. Consequently you may have to face a number of rumours. You may also try to keep your surrounding neat and clean and you are very particular about the neatness, deliciousness, tastes etc., of the food you eat. You are likely to enjoy the pleasures of food and the pleasures of the bed more than the majority of people in the world but you may be perturbed by diseases of the respiratory system, especially asthma. If you go astray from normal family life and go to public women you may even contract sexually transmitted diseases. These lagnas are favourible to you \ufffd Mesha, Karkata, Vriscika and Dhanus. The best days for you are Sunday, Tuesday and Thursday."  };

	    // Twenty-seven texts in star order, the Moon's longitude over 13 1/3 degrees, as
	    // buildPanchang computes cycleStep.
	    String[] starForecasts = {
	 "Star forecast: Asvini is your birth star and by virtue your star, generally speaking, you will be the repository of all good qualities, and will have intelligence and courage combined. As you get knowledge as to what is wisdom, you will conduct poojas and such religious rites with great interest. Besides you are likely to be liked by the majority of people around you. You will have high / prominent nose, forehead and chest and will have very good physique. So naturally you ought to control your quick tempered nature. As there is a possibility for you to be born as the eldest child of your parents, you are likely to be fond of curries with the taste of sourness. You may have a luck spot either on your foot or face or chest. At the age of five you may experience respiratory complaint and at eight there with be some trouble from spider or such insects, at thirteen some ophthalmic ailment, at sixteen any bowel disease, such as swelling, at twenty one some poisonous attack, at thirty some trouble from the quadrupeds (cattle, dog etc) at thirty seven some unhappy incident may be caused, at forty two you get punishment from the government and at seventy attack from your enemies is likely to occur in your life. There is every chance for you to develop bowel troubles and at eighty six and attack of piles, which will cause a lot suffering, and monetary losses, etc. On such critical junctions of life you have to take steps to please your respective DASANATHAN by oblations, rites and poojas and prayers. Besides you may give clothes and food to the poor and indulge in acts of charity, which will help reduce your miseries and distresses.",
	 "Star forecast: To say things generally about you good at born with the star Bharani in the zodiac, you may have a prominent nose, and may possess a beautiful body. Though you may accumulate and absorb a lot of knowledge quick-temperedness will be a great curse. You may be thrilled by travel. With truthfulness, respectfulness, courage quite dominant in your character you deserve a long life. You are likely to have few children. At the age one and seven, you may have fever and at fifteen disease of the intestine will trouble you. At the age of twenty two you will be affected by gaseous troubles at twenty five you may be subjected to attack from the quadruples. At twenty five disease of the bowels at thirty two some sexually transmitted disease, at thirty four trouble from enemies will disturb you. And at forty four some kind poison may affect you and at fifty bowels related complaints at fifty six ailments such as piles and at sixty four some venereal complaints may cause a lot of distress and loss of money may follow.",
	 "Star forecast: Generally speaking as you were born under the star Krittika, you will be noted for fondness for talking and show a definite inclination for enquiring things in detail and try to find out the facts behind appearance and the phenomena. You have an inclination to help people and you have a good faith in God. You will become powerful and famous. Power comes easily to you. As you own a good shapely body you become the center of attraction of men. You have fondness for sweet smelling perfumes. As you are prone to be a little proud you would better put your pride under severe control. Your nature shows that you have more hunger than others. You may have a dark spot (mole) on your left.| During the first year of your birth as well as at the age of three you may have respiratory troubles. At the age of seven you may be subjected to either a danger caused by fire or accidental fall from some height. At ten from quadrupeds, and fourteen and fifteen you may have threat from food poisoning. At twenty five you are likely to be harmed by males and at twenty seven suffer from ailment related to the stomach. At 40 you have to face crisis due to robbers, and at forty five diseases of gas may disturb you. At fifty again you will affect by VATA rogams and at fifty five vata of a particular variety (KUZHAL VATA) may attack you. At sixty piles may appear and owing to old age infirmities you may at seventy eight you attacked by fever and other minor complaints which may make life quite miserable. In order to reduce all such distresses you may resort to devotion and try to propitiate the deity of each dasa and above all give a lot charities to the poor, in the form of food, clothes etc.",
	 "Star forecast: Rohini is your birth star which declares that generally you may own a healthy and well shaped body. You are beautiful as well as have good scholarship in many subjects. You are fond of fragrance and you are of an obedient nature. Above all you desire to travel a lot. It is very difficult for you tell a lie; your forehead and eye-brows are high and luxuriant with hair. It is likely that the sole of your feet may be raised and eyes may be flat. You have to guard against any accident to the eye. At the first year of your birth and at the third you will have respiratory problems. At the age of seven some untoward trouble from men, at nine there is a chance to fall from certain height. At ten attack from a quadruped is likely to be followed by a threat from poison at sixteen. At eighteen guard against fire and at twenty three some poisonous stuff may enter your body and do some hazard. At thirty two you will be a victim of one kind of vata known a kuzhal vatam. At fifty year you may encounter theft and at 57 may face a danger related to water. At 60 you may be shaken by abdomen and bowel complaints and again encounter the threat from water or flood. At sixty six you may have to face a lot animosities, and miserable experiences from your own relatives. During this period in order reduce the ill effects you may please the deities of your dasas, divine powers controlling your vicissitudes of life and lead a spiritual and devotional life quietly and humbly.",
	 "Star forecast: One who is born with Mrigasiras as his star will generally be found as a very smart and enthusiastic person. You are high-spirited by nature and has a prominent nose. Your body will be graceful. You are enormously interested in dancing and singing. Though quick tempered you cool down soon after your anger and hence you can go on living and acting with the co-operation of others. It is very difficult to discover the exact nature of your mind and so you can rule over others. Though you may go through a number of difficulties in your girlhood later you will earn a lot of wealth. You like to chew beetle and areca nut and may become a very reputed person. At eight you may have some trouble from water as well as from spiders or other insects. At twelve some respiratory trouble and at the age of sixteen you may have wounds from any weapon. At twenty one diseases of the stomach may affect you and at twenty four some harm might come from trees and also at thirty three you get poisoned by your enemy. At the age of thirty seven you may experience loss and you will have to put up with miserable experiences from your husband's side. On such critical situations you may indulge yourself in good and charitable activities helping the poor by giving them food, clothes and money, besides praying and conducting poojas to propitiate or please the deities of your zodiac (dasanathans). These good actions will act as a defence against the intensity of your miseries.",
	 "Star forecast: Generally speaking about those born with Ardra as their birth star, they are sure to have the habit of traveling. Though of a loving nature you do not have the power to control your anger. You are good at arguments, but you have to be very cautions about your pride, vanity and the lack of thankfulness. You may also hold the tendencies for not indulging in acts of public / common good. Also try to avoid jealousy from your mind. As you are very fond of sleep you also have proficiency to tempt and conquer men. You may make earning from cattle. People born in this star (Ardra) have high noses, red eyes and also broad chests. They are also blessed with a long life (longevity). On the year of your birth (first year) and at three you may be subjected to breathing difficulties and at seven you are likely to contract small pox or similar diseases. At twelve you may have some trouble from the quadrupeds. When sixteen you may have chance of consuming poison unknowingly and at eighteen likely to fall from some height. At the age twenty the trouble may come from the males. At twenty six you will be a victim of being poisoned by an enemy. At thirty guard yourself against thieves and at thirty six some punishment may come to you from the court of law and at forty may be affected by kazal vatham and at forty seven from intestinal complaints. Whereas at fifty piles may be curse to you and again at fifty seven the intestinal diseases may attack you and will have to spent a lot of many and experience a lot of miseries. In order to avoid as well as to reduce the intensity of these bad predicaments (fates of life) you should please all the deities of the zodiac and conduct poojas and sacred rites. You should make many charitable services to the derelict and poor.",
	 "Star forecast: Those born with Punarvasu star in their zodiac, generally speaking, may have high forehead, beautiful palms and may possess a very graceful figure. You may be a very eloquent and effective speaker and conversationalist. You always walk very slowly and cannot tell lies or tell lies only rarely. You have a partially for men and you become  their favourite. It is instinctive in you to have a fascination for men. You may be prepared even to abandon your family and degrade it. As you are really fortunate to be rich you may also have generosity to the poor. You have a proneness to drinking too much water. During the year of your birth and at the third year, you are to face respiratory discomforts. At five diseases of stomach, and at nine emergency owing to poison entering the body. At the age of fifteen the threat is from enemies and at 25 diseases like the small pox may affect you. At 30 you will be victim of intestinal or abdominal discomforts and 36 vatha complaints and at 49 you will have to encounter the strong displeasure of your losses or authorities. At 65 you have to guard against fire and mahodaram (extra ordinary enlargement of the abdomen). At 68 the disease related to lymph or lymphatic glands may bring you a lot of distress, loss of money etc., during these hours of crisis anticipating them you can take precautionary steps and try to propitiate the gods, besides observing religious rites, prayer and by giving alms to the poor in order to reduce the bad effects of the crises.",
	 "Star forecast: All those who are born with Pushya star in the horizon are generally at the top in intelligence, learning and in charity and wealth. Your nature is generally of the calm and peaceful mould. It is also beyond doubt that you will always remain happy and cheerful and not ashamed of doing anything you like. Your hands are lean and slender and you have a tall body which will be good to look at and very strong. Love for your mother is an instinctive nature in you but you have to put your angry tamper of mind under a secure control or it will be a real curse in your life. During the first year and on the third year you may be affected by diseases characteristic of heat and hot environments and at five may have poison going inside your body without your knowledge doing some harm to you. At 7 small pox, at 12 the attack of lymphatic diseases are to be guarded against and at fourteen fever or typhoid may pose a threat your health. At twenty five enemies might make siege on you. At 31 you may be affected by rheumatic complaints and at 51 may have threat from fire and at 65 some procedures to victimize you may come from government. All those may make you very unhappy and disarmed and weak, but by virtue of constant prayer, faith, poojas and many kinds of worship and rites you may reduce the harshness of your misfortunes. You may also engage yourself in giving alms to the poor, such as giving them food, clothes and money, besides seeking other means of reducing the evil results of bad times.",
	 "Star forecast: Since your birth star is Aslesha, it is clear that you are fond of fragrance, and select smelling things. Beside you have a strong faith in God. You are never capable of uttering a nonsensical word. Since you are blessed with good knowledge and wisdom you have a wonderful capacity for language and good argument and will be effective in public speech. Your tactful speech will be astonishing and it will win the hearts of others. Generally of a charitable and generous character, you may succeed in getting rid of your enemies one by one. Unfortunately it is probable  for you to live in exile or abroad. You may become the leader of a community or a group of people. You may amass a huge wealth. But it is advisable that you may control your quick temper. During the first and the third year you may be subjected to frequent fever and at five you will be shaken by many problems of ill health. At 8, you may have to face some trouble from  the quadrupeds and at 14 from small pox. And at 14 you may have swelling on the limbs or tumors. When 25 you have to guard against poison and when 45 you may again be under the siege of the quadrupeds. At fifty five you may suffer from VATA afflictions such as rheumatism and at 68 you have to be cautions about vehicles, from which some accident may occur and finally at 76 you may have threat from fire. So you are highly susceptible to general ill health afterwards and will have to put up with a lot of suffering. Under such circumstances it is imminent on your part to resort to prayer, poojas and other forms of worship to get the mercy of the gods and to ameliorate your distresses.",
	 "Star forecast: Since your birth star is none other than Magha, generally you possess a very beautiful and attractive body. You are capable of knowing what is true and untrue and a strong sense of what is right and wrong. You have great devotion to your father and will grow wealthy. You take great delight in religions rites and devotional ceremonies. Though all these good qualities combine in you will make others praise you always, you are unlucky to have a number of enemies and jealous people around whom you will have to encounter. You may be quite successful in attracting men to your side. You could mingle with all people with the warmth of love and there is a grace when you come to the stage to address. You are fond of sour food items. Your abdomen will be thick and there will a black mole. The first year after birth and at the 3rd year you will have threat from water and at 5 some, poisonous material will be consumed by you and smallpox can also cause which some problems will have to be faced by you. At nine beware of animals, and 15 guard against snake bite or similar trouble associated with poisoning. Then at twenty you may have abscess on the body and at 24 ailments of stomach and abdomen, and at 40 again a threat from animals, and 47 you can become a victim of the ire (anger) of the serpent. At 50 you may encounter the fire and at 80 you may be rocked up by intestinal complaints of a continuous nature causing a loss of money, sufferings of intense pain etc. As often recommended and advised by experienced people you have to please the deities through different kinds of worship and poojas and do charities in order to get relief from your miseries.",
	 "Star forecast: It is possible for people born with Purvaphal as their star to behave in a pleasing manner to all and they will be people who know the whims and fancies of others. Though you are prone to be angry very quickly you get pacified very soon. You may be tall, have a beautiful face, and calm nature and all these in combinations may be help you to become well known all over. Since you have the gift of gab to behave well among all people you may get government employment which is almost sure and though you may appear courageous before others your mind is full of fears. This is why there is always a pensive expression in you. During the year of birth and the second year you are likely to be hurt by weapons and at your fifth year there is a chance for being poisoned and at seven by smallpox like disease and at 14 some abdominal ailments may trouble you. At 18 the threat is from fire and 15 it is from quadrupeds, and at 25 trouble may shoot up against the eyes, at 37 you will be punished by high officials and at 47 you will be deceived by your enemies. There is every chance at 57the age to be affected by rheumatic complaints and at 65 you may suffer from typhoid fever and incur a lot of losses and experience many miseries. During such bad times and critical situations you may please the deities by offering special poojas, besides feeding the poor and giving them clothes etc.",
	 "Star forecast: Be born in Uttarphal is to be a person who is deeply attached to their parents, whom will not only respect but also look after them. These persons with Uttarphal star will never be an ally to any crime or criminal deed. They will have a good body and will be in contact with the best minds and dignified personalities. They love their relatives. The Uttarphal born people behave in a manner very pleasing to others and they are very humble also. Their way of talking and behavior are like gold having fragrance also. By virtue of all these you will get reputation and public support. Your financial state is satisfactory and you are the family leader who control every thing. There will be a black mole on your leg. The year of your birth and the third year will be threatened by fire. At 5 small-pox may be visiting you and the village, and at 7 you have to keep away from water and at 14 there is a chance for being attacked by quadrupeds. Also at 19 some poison may enter your body and 24 again there is some threat from poison. At 32 you may be hurt by some weapons or become a victim of diabetes and at 45 you are likely to fall down from some height. At 55 again there may be an onset of diabetes and at 79th age once more you become a victim to poisoning and may be subjected to many sufferings, loss of wealth and health. So you are advised to hold special poojas and worships and observe other ceremonies to pacify the angry deities for your afflictions to have only the least effects.",
	 "Star forecast: Speaking generally about one who is born under the Hastha star, you may be described as a very clever and very skilful person. You will be prosperous and possess knowledge and learning with an apparent memory. You may even handle mild weapons and show your dexterity with courage. So you may be deserving a government appoint, which you might get at last. You have high back and broad chest and likely to be very angry but luckily you become calm very soon. Besides everything you have great respect for elders, which may enable you rise to great heights in life. You have no great sense of shame which need not be considered a great disadvantage. You are likely to become an addict to intoxicating drinks and a strong desire for men. This you have to curb and control. Another feature is that you have more hunger than ordinary people have. The year of your birth, the third year are both dangerous and the threat comes from water and at 5 you may come under some danger caused by trees. At the age of 25 you have to encounter thieves and at 33 beasts may pose many threats to your life and at 48 you have to face the punishment from government and at 50 you will be affected by rheumatic complaints. Another misfortune of yours is that at 57 you will be subjected to downright cheating by some people and at 68 you will be attacked by a host of diseases and experience a lot of losses and sufferings. In order to get some relief from the above mentioned trying situations you will have to be God-fearing and try to please the Gods and deities by special worship and deep faith in God. Acts of charity will also be very helpful. Give the poor good and clothing which acts of generosity will result in ultimately reducing your own distresses by the face of God.",
	 "Star forecast: Person of your nature born with Chithra as the star will exhibit strong power of eloquence, but it is remarkable to note that not even a single untoward word will emerge from your mind. Having a broad chest and a graceful body you become the beloved of the males. You are likely to make a lot of money and you spend the money lavishly also. If you control your anger that will help you more than anybody else. You may have a lucky black spot either on your hip or on your trunk. The first year, and fifth year are not so good because you may develop abdominal and stomach complaints or respiratory troubles. At 7 you may be afflicted by diseases like smallpox, or diseases resulting from an overheated body and at 12 an attack from quadrupeds and at 14 a fall from some height may occur. Water might turn against you at 14 and at 20 someone may poison you as a means to reduce you. Besides these at 24 you may have an abscess on your body and twenty five a rheumatic complaint will be your lot. At 40 you may have to face an emergency owing to fire and at 64 rheumatism will be a constant source of uneasiness and discomfort to you. The edges of these things can be reduced if you have faith in God and hold regular prayers and observe ceremonies and special offerings to the deities. Such devotional actions will have a soothing effect on your discomforts and distresses. You should indulge in charitable activities as well.",
	 "Star forecast: Those who have Svati as their birth star may generally have the following characteristics. First and foremost you have an excellent facility for effectively speaking. You may not be behaving in a manner causing others displeasure. This delightful free nature of yours becomes a very essential ingredient for successful mutual transactions based on mutual trust. Having a good conduct and with a strong faith in God coupled with your preparedness to help the needy you will be well known. The riches at your disposal are all the fruits of your hard work. You may become the cynosure of all men, who will all like you. With your charity you may be blessed with very good sons. You have a power to bestow a second thought on all issues and as such one does not realize how wise this man or woman has been. In spite of all these plus points you have a weakness for food and take a great interest in the arts especially in the fine arts and you may supervise some artistic activity or programs. You are by nature introspective (i.e., try to hide yourself within) There may be a black mole on your thigh. The year of birth, and the third you will be disturbed by respiratory problems, and at fourth either by smallpox or similar diseases of overheat may affect you. At seven quadrupeds may cause trouble and 25 you will be harassed by males and at 26 poisons may be given to you by some enemy. At 35 you will have to face the governmental punishment and at 40 some crisis from animals and at 46, rheumatism will attack the soles of your feet and at 54, there will be swelling here and there and at 64 you will experience stomach ache and other miserable feelings, destitution and penury. In order to avoid or escape from similar sad experiences you may take advance steps by devoting time on good deeds, prayer, and worship and make efforts to please the duties of the zodiac. Besides these activities you may engage yourself in charitable activities, giving food, clothes etc., to the poor, and such acts of charity will help you face the difficulties you are likely to face in life.",
	 "Star forecast: As you are one among those were born in the star Visakha which is an auspicious one and hence it is predicted that you are generally speaking, very much attached to devotion and have deep faith in God. You have a round face and good looking. As you may be very talkative you may enter into quarrel with others. So you have to be cautions. You have no reluctance to praise or degrade others. You are not ready to spend money unnecessarily but really money may go away from your custody willy-nilly. So you should be very careful. It will make you feel jealous of others who make money and acquire fame. The first year (of your birth) and at the fifth year you may be a victim of spider's poison. At 7 you may have some danger form fire and at 33 you may encounter some crisis caused by water and at 40 you may be threatened by animals. At the age of 55 you may invite danger either from some weapons or suffer from stomach complaints and at 66 bite (PITHA) will attack your body constitution and at 68 you may have breathlessness and related respiratory diseases and consequently you have to incur a lot of monitory loss and accompanying discomforts and distresses. The best way of getting some relief on such occasions of bad times is that you have to lead a worshipful life doing special poojas and rites to please the deities of each zodiac. It goes without saying that you may observe charity also helping the poor and the needy with food, clothing etc. according to your might.",
	 "Star forecast: Generally speaking about you, born at the time of the Anuradha star ascendancy on the cosmic horizon, it may be said that not only you may show a lot of proficiency in your actions, you will be the owner of a good personality and individuality also. You are very fond of traveling abroad and very likely to stay for long abroad. Though it is difficult to describe you as a wealthy person, you can never hide your natural desire for your life partner. It is also possible for you to be frequently troubled by some ailment or other. Intelligent as you are you will always look upon your parents and your teachers with respect. You may feel more thirst and hunger than the ordinary people do. A projecting nose and a beautiful pair of eyes are your advantage. During the first fourth year you may be attacked by the spiders poison and when as at 7 respiratory ailments will crate troubles. At 13 year you may be attacked by a dog; at twenty two your personal safety will be upset by some men who will poison your food and at 28 animals may cause you some trouble. At 33 you will be under siege from your enemies. At 39 stomach complaints and at 44 from rheumatism or from diseases related to the head may affect you. At 65 you may have respiratory difficulties at 83 you may again be subjected to respiratory trouble or internal complaints. The sufferings from such complaints will be very acute and in order to reduce the intensity you may resort to worship and try to please the deities and giving alms and do charitable activities.",
	 "Star forecast: In general estimate, those who are born with Jyestha as their birth star, may have big nose and forehead, and will have red complexion. You are a beauty. You will be respected by the learned and you get fame. As you have got cleverness and cunning by birth may put your thoughts to go through complex way under control. Also you must curb your tendency to be angry and quick tempered which will very advantageous in the long turn. You may have few relatives, but you remain happy most of the time, and if you desire so you can be very charitable. Sometimes you may be fortunate to get a government job. You may have a black mole on your right hand, which may be called a lucky spot, but it need not turn out to be a real lucky spot at all.  The first year and the four year will be very troubled ones because of stomach related complaints or some ailment related to the eyes. At 7 you have to guard against dog bite and at 13 there are chances for poisoning. At 16 owing to using too much hot food some discomforts and at 20 you may have swelling on the body. At 22 you may be have some trouble coming from the males and at 30 your intestines or abdomen will have affliction and at 50 you may be subjected to scabies or itching on the limbs etc., or eye troubles and at 63 either from abdominal  irregularities or from respiratory conditions you may be put to a lot of sufferings. You may spend a lot of money on your health and become impoverished in resources. A means of reducing the shortcomings and handicaps coming from the bad times is to place strong faith in God and conduct regular prayers and worship and try to please the deities. This should be accompanied by charitable activities. Such as giving food and clothes to the poor and consoling the derelicts in the society in which you live. Such acts of kindness and charity will be rewarding.",
	 "Star forecast: Your birth star is Mula, generally speaking, you may an independence loving person with practically no enemies. There are no chances for bad or foolish words to emerge from your mouth. You act like a scholar and will show gratitude to those who have helped you. By virtue of these qualities you become popular and you can come up as a leader. Though you may acquire almost constant comfort and prosperity, on few occasions you will be afflicted with some minor ailments. You may grow rich. Your body may have a slight bend at the back. The first year of your birth and later at 12 you may be a victim of some attack from animals. At 20 you may have a fall from some height and at 34 your enemies may create a lot of troubles and at 44 you may have breathing difficulties. At 75 you may have some disease related to your head and at 80 you may experience a lot of sufferings owing to either abdominal diseases or phlegmatic diseases.",
	 "Star forecast: Speaking generally, about one like you born when the Purvasada is on the ascendance on the cosmic horizon it could be said that you are one with a lot of relatives. You look after your parents carefully and you can go will in co-operating with your husband. Because of these reasons your life will be very comfortable and fall of delight mostly. You are proud woman by nature yet your beauty, graceful body intelligence and truthfulness will make you well known among people, some of whom may even adore you. You bestow the keenest interest in your activities of promoting yourself and your family. The first and fourth year of your life will be frequently disturbed by preliminary troubles and at nine you have to be aware of the attack of animals and at 11 you may have inflammatory swellings. At 16 you are likely to get into trouble in relations to trees somehow and at 22 affected by eye diseases. At 28 you may encounter accident on travel and 30 become the object of displeasure of government authorities, at 34 may have harassment from your enemies. At 40 you may again develop respiratory discomforts at 45 to be disturbed by piles. At 58 vatha or rheumatic complaints at 59 phlegmatic diseases (of lymphatic system) and at 60 Asthma will trouble you may be racked by these old age diseases and on all those occasions and especially towards the old age period what you have to do is to spend time on prayer and the worshipping of the deities of dais (various stages influence of grahas) and please the Gods, over and above these pious and spiritual action you have help the poor people by undertaking charitable activities as one of the goals of your life.",
	 "Star forecast: When your case of being born with Uttarsada at the cosmic horizon is considered it can be foretold that you will a beautiful person and hold on to the moral principles very rigidly. Endowed with a nobility of character you may maintain a strong faith in God. You may also serve your teachers, the Brahmins, the priestly class. You may aim at becoming rich by dint of your own labour and hard work. By virtue of your good qualities you may develop a wide and enduring relationship. To begin with you may encounter some obstacles. Since you are very fond of traveling widely, the possibility for you to stay abroad for a period of time can not be discarded. An interesting thing about you is that nobody is able to know what is inside of you. Your first year and your fourth year will be full of complaints related to stomach and the eyes and at 7 you may keep away canine (dog) proximity (nearness) and at 13 it is likely that some poison might enter your inside and create some problems. Later at 16 owing to taking too much hot things like chilly you may develop some acute distress and at 20 body swelling and at 22 you may be the object of attack from men. But at 30 you will again develop complaints that trouble your belly at 50 you are likely to be pestered by skin complaints including constant itching as well as eye problems and at 63 you have to encounter respiratory and pulmonary disorders. Your condition will be worsened by advancing age and a lot of money will be spent on treatment. As very often recommended by well-meaning astrologers you have to be vigilant about pleasing each deity in charge of the vicissitudes of your life, by observing fasts conducting regular poojas and worships. This will give you Gods grace and your sufferings will be made bearable. All these pious activities will have to supplemented by acts of charity that is giving food and clothing to the poor and the derelict.",
	 "Star forecast: To speak about those who are in Sravan star it is certain that you will be a beautiful woman both rich and noble with great respect for the gurus (teachers). At all costs you are people who can never give up your devotion to God and love of truth. You believe that living on others help is no ideal, but one should stand on his/her own. You spend a lot of money and exercise no control on many occasions. Though you have to live away from your family you do not bother very much about it and you are destined to lead a very happy family life. One of the reasons for this success is the state of mind and character of your husband. It is probable that you may have only a limited number of close relatives. If you can succeed in controlling your anger it will serve you in the long run. The first year will be full of ailments characteristic of early babyhood and at four you many develop respiratory discomforts. After that at 13 a threat is to met from animals and at 21st year the challenges are posed by troubles of the bowels. At 28 you may have unpleasant experience in relation to women and at 30 scabies or similar skin diseases may affect you. At 36 later your eye sight may be put on severe trial or you may be hurt by any of the known weapons. At 47 you may have to combat disease of the bowels and later at 55 some epidemic is likely to come upon you and at the age of 65 your phlegmatic constitution may rise in revolt against your health. Not only you may face mental and bodily distresses but incur the loss of money also. In order get some relief or other for your sufferings there is only one refuge and that is  complete devotion to God and observe fasting conduct special poojas, regular prayers etc., and at the same time you should not forget the importance of serving the poor people according to your might them giving food, clothes, shelter etc.",
	 "Star forecast: Speaking quite generally about those who were born with Dhanistha in their horoscope it could be forecast that they have good shapely hands and legs and the body is good looking. You are beautiful and will have strong faith in God. Since your birth star is Dhanistha you will show great respect for your teachers and elders. You are a woman prone to charity. You may take delight in saying falsehood and has an angry disposition which is a second nature to you. You may possess stock of food grains and shall get good profit from cattle. You have an aptitude for arts especially in music and you could compel others to accept your views. You may have few sons, but there are chances for having more daughters. You are likely to be miserly and thrift, may be for the protection and the welfare of your daughters. You are fortunate enough to lead a life of prosperity till your death. \tThe year of birth and at 5 you may suffer from fever and at 7 you may be subjected diseases of the stomach and abdomen and illness associated with them. At 22 you may fall a victim to covert activities of males or may be unknowingly consuming poisonous food. At 26 year you may have an abscess on your hips and at 28 you may either be under government punishment or may be hurt by some sharp weapon. At thirty six beware of skin diseases and you may also have the attack of bile complaints. On similar crises you may try to observe religious and sacred rituals to please the deities ruling the various houses of the zodiac. You should give alms, offer prayers and serve the poor. These good and charitable activities will be protecting you from the severities of your bad times.",
	 "Star forecast: The general observation on the characteristics of those born into the Satabhisaj star may be summarized as follows. You are not reluctant to say the truth bluntly at the face of anybody. So naturally you have to pick up quarrels with many people. With such knowledge and power of discrimination you are not likely to be superstitious. As you are a repository of many good qualities you will always be acting with proper understanding. You will be befriending even very strong enemies, in a tactful manner. You may triumph over them. Though on rare occasions you may exhibit a miserly attitude and some proneness to be angry and rough, your family life will certainly be one of unalloyed happiness and comfort.But the first and third year you will have to suffer from fever (typhoid etc) and at the age of five the quadrupeds may attack you. At 9 you may guard against epidemics like small pox etc., and when 15 you may be vigilant in not climbing heights for there are chances for a dangerous fall. At nineteen you may experience back pain or feeling of numbness and at the age of 23 poison may be entering your body and cause trouble. At 32 you may have to face the threat from robbers and at thirty five it may be from animals. At the age 41 again some poison may find its entry into your body as engineered by your enemies and you will have to meet the hazards there from. While at 57 piles may affect you or similar ailments but the diseases related to bowels or entrails will be the most crucial which may exert a great strain on your economic sources. You may incur losses, and will feel very miserable. All these are likely to be unavoidable experiences in human life, but you can reduce the edges of evil and unhappiness by leading a pious life, and take necessary precautions against misfortunes by observing charitable acts and caring for the poor and the derelict. Such model acts will only help reducing your hardships. This is a kind of spiritual precautionary step against calamities coming against us in life.",
	 "Star forecast: Generally women with Purvabadra star at the time of birth will certainly get government job or employment under quasi government agencies. You may be prepared to do anything to make money and may become grow rich from your government job itself. But an adventurous person like you should be careful not to cheat others less fortunate and incapable than you. You will experience both miseries and comforts alternatively. You are by nature like to enter into debates and prone to angry reactions, but you are likely cool down soon later. You may regret your mistakes and excesses, and may certainly be very fond of sleep and good food. Taken as a whole, it may be forecast that with a number of desirable qualities you may be prosperous and are inclined to ceremonies, rituals and rites motivated by religious sense and spiritual bias. As a good consequence of this you have a long life (longevity). The first year and the third year are full of trials from the health point of view. You may have respiratory or pulmonary discomforts first and at 5th year the threat is from water. When at 7 years of age, some epidemic like the smallpox or chicken pox and at 16 there are chances for a fall from a tree. At the age of 21 the troubles come from men folk or weapons and at 33 thieves will try to plunder you. At an early age like 34 you may harassed by rheumatic complaints and at 42 animals may be the source of danger to you. The age of 46 is noted for the onset of gastric complaints, not to mention that at 50 again rheumatism may cause unhappiness. At 55 again troubles will shoot up in your stomach and entrails. These latest ailments will take away your economic resources leaving you in personal suffering. On such crucial context you may rely on faith in God and observe certain rites and pooja ceremonies to appease the angry deities representing the various houses in the zodiac relevant to your fate and prosperity. You may consider that such action is the only antidote to misfortunes in life, accepted traditionally by poor mortality.",
	 "Star forecast: The general observation on the characteristics of those born into the Uttarbadra star may be summarized as follows. You are capable of conversing with others in a very pleasing manner. Besides your tactical approach will also serve you well. You will show definite attachment to these values of life duty, justice, interest in saving and protecting the parents. Since you attribute great value to these qualities along with proper respect and deference to the gurus you will come to the notice of others. You may have few enemies and may get government favours and many favours from people holding power. You will never experience any dirt of food grains at home. You may take delight in science, a diversion that may yield you great benefits including mental satisfaction. You, by temperament care for your kith and kin and you may bestow you alteration your husband to whom you may listen for good. You may try to curb your angry temperament along with your habit of chewing beetle leaf and areca nut.  The first and third year is susceptible to suffocation and at 7 you have to guard against some common epidemic caused by extreme heat. You have to be conscious against the attach of animals at 15th year and at 22 take proper care against robbery. At that time men may also try to trap you. At the age of 25 indigenous poison may be given to you without your knowledge and at 30 you may unwontedly be tortured by the governmental authority. An important forecast is that at 35 you have a sure threat from fire and at 60 you will be rocked by many kinds of abdominal complaints and they will land you on the verge of financial ruin and intense suffering. As it is very often advised by the country's wise heritage, you may on such distressing situations indulge in charitable activities, and devotional deeds. It is also recommended that in order to forestall the wrath of the deities of the houses you may observe special prayers in order to ward off very unfortunate consequences.",
	 "Star forecast: In a general observation of the predicaments of people like you whose birth is during the presence of Revati in the cosmic horizon, one might say that you have beautifully shaped body as a gift. You are not only a very intelligent woman but also will be a very pious person. It is very easy for you to amass huge quantities of food grains. You are cautious about servants and avoid the flattery, (you are not a sycophant) and will be held high by public esteem. It is advisable that you should heed to your husband's words also. But guard against any attitude of the husband to follow him implicitly, which is not wise enough to succeed. You are fond of the habit of chewing beetle leaf and spices, and likely to have a lucky spot either on your neck or on your shoulder or on your breast. The first year and the fifth year of your life are not good because of chances of being exposed to too much atmospheric heat and at 7 a fall from a height is also likely. At 12 you may be the object of attack of men and at the age of twenty five somebody may try to tempt you and try to win you through the manipulation of poisoning you. At the age of 42 the threat is posed by robbers and at 48 you may suffer from suffocation and acute asthmatic complaints. When 51 you may be troubled by ailments related to stomach disorders, and at 52 piles might be the source of your discomforts. Ageing and stomach disorders will appear with greater Vehemence, but the rheumatic complaints affecting the legs that will the constant source of trouble besides the uneasiness of the oncoming old age. This may render you financially unsound and mentally feeble. So foretelling such bad conditions and situations of illness you may resort to a paramedical spiritual approach. It will be a solace to you in times of distress, if you give charity to the poor, the aged and the needy giving them food, clothing etc. These activities along with your devotional and prayerful attitude plus the rites, rituals etc., will amount to the pleasing of the deities in charge of the respective houses of the zodiac. It is a spiritual antidote to physical suffering, illness and so on"};

	    // Thirty texts in thithi order: entries 0 to 14 end at full moon, 15 to 29 at new moon,
	    // matching thithiNames in buildPanchang.
	    String[] thithiForecasts = {
	 "Thithi forecast: As you are fortunate enough to have born on the first day (PRATIPAD) of Suklapaksha you will have talent for sculpting, engraving etc., though you believe in the greatness of God you are likely to believe in necromancy (mantra Veda) also. As you are born during the Suklapaksha (tithe) the good aspects will be dominant in your life and inauspicious aspects will be weak.",
	 "Thithi forecast: As you are born on the second day (DVITIYA) of Suklapaksha, which is a sign of good fortune, you are keen on keeping up your self respect. You are keen on keeping up your self respect. You are lucky to have a good of your own. There are many good chances for you to become very rich. As your birth is in Suklapaksha the auspicious aspects will be more dominant in your life than the inauspicious.",
	 "Thithi forecast: Since your date of birth falls on the third day (TRITIYA) of the Suklapaksha (Thithi) you are in possession of a graceful body. A good character is your asset from birth. As you show a lot of love and regards to you relatives you will be notorious for your pride in your dealings with others. The good qualities will be in ascendancy and the bad qualities will be weak.",
	 "Thithi forecast: As you are born on the fourth day (CHATURTHI) of Suklapaksha, you are lucky but you will fear whether there will be any obstruction in whatever you venture. This will be described as your obstinacy by others. Since your birth occurred in the Suklapaksha tithe the good aspects will be strong and bad ones will be weak.",
	 "Thithi forecast: Since your birthday comes on the fifth day (PANCHAMI) of Suklapaksha you need not have any doubt that fortune is always with you. You need not take any hazards to get knowledge because knowledge and fortune will together make you rich. There is no doubt about your riches. You are very helpful to others and use to be very kind to others. The birth is in the Suklapaksha your good aspects will be powerful and the bad aspects will remain weak.",
	 "Thithi forecast: As you are fortunate enough to have born on the sixth day (SASHTI) of the Suklapaksha you have got a strong and healthy body and you will have every benefit of prosperity and well being. If you try to control your angry temperament it will be very good not only for you but to those around you. Since the birth is in the Suklapaksha, naturally the good and beneficial aspects will be strong and other aspects very weak in your life.",
	 "Thithi forecast: As you were born during the seventh day (SAPTAMI) of Suklapaksha, the possibility for you to be slightly weak in health cannot be dismissed. The strong, harsh and uncompromising manner of your talk will reduce the good quality of your character. So consider the fact you will have fewer friends, which is not very advantageous to you, even then since your birth in is Suklapaksha your good qualities will be stronger that the less admirable qualities weak.",
	 "Thithi forecast: As you are fortunate enough to be born on the eight day (ASTAMI) of the Suklapaksha Thithi it is clear that you are in favour of a very independent way of life. You have a good physique by birth. You are by nature adventurous and it is highly desirable on your part to control your sexual desire. Since the birth has taken place in the Suklapaksha good qualities will develop and outshine the negative qualities.",
	 "Thithi forecast: You are lucky to have been born on the ninth day (NAVAMI) of the Suklapaksha, or bright side of the moon, it is possible for you to be successful on the administrative side. If somebody says that is was because of the inherent stealthy nature in you, you cannot blame them. Those who have administrative qualities may have some selfish nature. This is not disputable. You have the benefit of the time of your birth in the Suklapaksha and so the good aspects will be prominent and the negative aspects of life will be powerless.",
	 "Thithi forecast: As you have been born in to the Suklapaksha and on the tenth day (DASAMI) you will be interested in charitable activities. By nature you are a person of mild and calm ways of behaviour and conduct. As you are destined to be rich you will be very respectful towards men and by virtue of your birth in the bright lunar paksha your plus qualities will outshine the negative qualities.",
	 "Thithi forecast: To be born on EKADASI i.e. on the eleventh day of the Suklapaksha is a good sign and it is indicative of your scholarship in many subjects. You get a good character by birth. As you live in the midst of plenty you will practice good and auspicious customs. This is because of the time of your birth in the Suklapaksha and so good qualities rise higher than the negative ones.",
	 "Thithi forecast: By virtue of your birth on the twelfth day (DVADASI) in Suklapaksha it is found that you are a good devotee of Vishnu. Hence we can say that you can move along with others very lovingly and with kindness. You are destined to earn money from your knowledge and scholarship. The advantage of being born in the Suklapaksha is that good aspects will gain power over negative aspects.",
	 "Thithi forecast: Since you are born on the thirteenth day (TRYODASI) of Suklapaksha tidhi there is no doubt in the fact that you have truthfulness. But being a little weak you are not likely to grow very rich. So you are likely to get the nickname. \ufffdMiserly\ufffd or a stingy person. But because birth being in the Suklapaksha good qualities will dominate over your the negative ones.",
	 "Thithi forecast: As you are born on the fourteenth day (CHTURDASI) of the Suklapaksha you are very likely to be a little obstinate and self opinionated. So if somebody describes you as a person of bad temper, he / she may not be blamed. You are prone to desire others' wealth. If your desire of the flesh is limited to your husband so much the better. Any how auspicious things will weigh over the negative ones.",
	 "Thithi forecast: Since you are born on a full moon day called the PURNIMA day, which is an auspicious matter and so you will acquire a vast quantity of knowledge and wisdom. So you are likely to be a scientist. Where there is knowledge and wisdom there will be humility also. With all these you will be well-known. Besides there is a leadership quality in you also.",
	 "Thithi forecast: As you are fortunate enough to have born on the first day (PRATIPAD) of Krishnapaksha you will have talent for sculpting, engraving etc., though you believe in the greatness of God you are likely to believe in necromancy (mantra Veda) also. Since your birth occurred in the Krishnapaksha tithe the bad aspects will be strong and good ones will be weak.",
	 "Thithi forecast: As you are born on the second day (DVITIYA) of Suklapaksha, which is a sign of good fortune, you are keen on keeping up your self respect. You are keen on keeping up your self respect. You are lucky to have a good of your own. There are many good chances for you to become very rich. Since your birth occurred in the Krishnapaksha tithe the bad aspects will be strong and good ones will be weak.",
	 "Thithi forecast: Since your date of birth falls on the third day (TRITIYA) of the Krishnapaksha (Tidhi) you are in possession of a graceful body. A good character is your asset from birth. As you show a lot of love and regards to you relatives you will be notorious for your pride in your dealings with others. Since your birth occurred in the Krishnapaksha tithe the bad aspects will be strong and good ones will be weak.",
	 "Thithi forecast: As you are born on the fourth day (CHATURTHI) of Krishnapaksha, you are lucky but you will fear whether there will be any obstruction in whatever you venture. This will be described as your obstinacy by others. Since your birth occurred in the Krishnapaksha tithe the bad aspects will be strong and good ones will be weak.",
	 "Thithi forecast: Since your birthday comes on the fifth day (PANCHAMI) of Krishnapaksha you need not have any doubt that fortune is always with you. You need not take any hazards to get knowledge because knowledge and fortune will together make you rich. There is no doubt about your riches. You are very helpful to others and use to be very kind to others. Since your birth occurred in the Krishnapaksha tithe the bad aspects will be strong and good ones will be weak.",
	 "Thithi forecast: As you are fortunate enough to have born on the sixth day (SASHTI) of the Krishnapaksha you have got a strong and healthy body and you will have every benefit of prosperity and well being. If you try to control your angry temperament it will be very good not only for you but to those around you. Since your birth occurred in the Krishnapaksha tithe the bad aspects will be strong and good ones will be weak.",
	 "Thithi forecast: As you were born during the seventh day (SAPTAMI) of Krishnapaksha, the possibility for you to be slightly weak in health, cannot be dismissed. The strong, harsh and uncompromising manner of your talk will reduce the good quality of your character. So consider the fact you will have fewer friends, which is not very advantageous to you, even then since your birth in is Krishnapaksha your bad qualities will be stronger that the less admirable qualities strong.",
	 "Thithi forecast: As you are fortunate enough to be born on the eight day (ASTAMI) of the Krishnapaksha Tidhi it is clear that you are in favour of a very independent way of life. You have a good physique by birth. You are by nature adventurous and it is highly desirable on your part to control your sexual desire. Since your birth occurred in the Krishnapaksha tithe the bad aspects will be strong and good ones will be weak.",
	 "Thithi forecast: You are lucky to have been born on the ninth day (NAVAMI) of the Krishnapaksha, or bright side of the moon, it is possible for you to be successful on the administrative side. If somebody says that is was because of the inherent stealthy nature in you, you cannot blame them. Those who have administrative qualities may have some selfish nature. This is not disputable. Since your birth occurred in the Krishnapaksha tithe the bad aspects will be strong and good ones will be weak.",
	 "Thithi forecast: As you have been born in to the Krishnapaksha and on the tenth day (DASAMI) you will be interested in charitable activities. By nature you are a person of mild and calm ways of behaviour and conduct. As you are destined to be rich you will be very respectful towards men. Since your birth occurred in the Krishnapaksha tithe the bad aspects will be strong and good ones will be weak.",
	 "Thithi forecast: To be born on EKADASI i.e. on the eleventh day of the Krishnapaksha is a good sign and it is indicative of your scholarship in many subjects. You get a good character by birth. As you live in the midst of plenty you will practice good and auspicious customs. This is because of the time of your birth is in the Krishnapaksha and so bad qualities rise higher than the good ones.",
	 "Thithi forecast: By virtue of your birth on the twelfth day (DVADASI) in Krishnapaksha it is found that you are a good devotee of Vishnu. Hence we can say that you can move along with others very lovingly and with kindness. You are destined to earn money from your knowledge and scholarship. Since your birth occurred in the Krishnapaksha tithe the bad aspects will be strong and good ones will be weak.",
	 "Thithi forecast: Since you are born on the thirteenth day (TRYODASI) of Krishnapaksha tidhi there is no doubt in the fact that you have truthfulness. But being a little weak you are not likely to grow very rich. So you are likely to get the nickname. \ufffdMiserly\ufffd or a stingy person. Since your birth occurred in the Krishnapaksha tithe the bad aspects will be strong and good ones will be weak.",
	 "Thithi forecast: As you are born on the fourteenth day (CHTURDASI) of the Krishnapaksha you are very likely to be a little obstinate and self opinionated. So if somebody describes you as a person of bad temper, he / she may not be blamed. You are prone to desire others' wealth. If your desire of the flesh is limited to your husband so much the better. Since your birth occurred in the Krishnapaksha tithe the bad aspects will be strong and good ones will be weak.",
	 "Thithi forecast: As you have been lucky enough to be born on the AMAVASYA day (the dark moon day) on the Krishnapaksha we cannot discard the chance for you remain risky in life. But miserable experiences in life need not be an obstruction to leading a life of sacrifice. It is sure and certain that you will be at the forefront in doing good things."};

	    // Eleven texts in the order of karanaNames in buildPanchang.
	    String[] karanaForecasts = {
	 "Karana forecast: As you are born on BAVA (lion) Karana, a moving Karana. You have a long life (longevity) and it is a real blessing. Besides this you are likely to become quite well known also.",
	 "Karana forecast: Since you are born on the BALAVA (tiger) Karana, a moving one it is difficult to say you have longevity. With no claim for a large number of relatives, comparatively you are a free person.",
	 "Karana forecast: Since your birth Karana is KAULAVA (the pig/ boar) you are destined to experience both comfort and distress alternatively. Even when you are at the peak of fame you may be subject to ill fame. You are likely to keep cattle and get the benefit from animal husbandry.",
	 "Karana forecast: As you are born in the Karana known as the TATILA (Donkey) you are not in a position to stay permanently anywhere. Similarly you never have any strong opinion on anything also in life.",
	 "Karana forecast: When you are born under the Karana of the GARA (Elephant) there is no doubt that you will be fond of eating like an elephant. As you are destined to be strong and beautiful there are chances for you to be very famous also.",
	 "Karana forecast: As you are born in the VANIJA (Cow) Karana you are prone to show a great fascination for the arts. You are likely to be troubled by many illness. You are by nature one who is afraid of anything and everything. But at the same time you have an erotic turn of mind.",
	 "Karana forecast: Since your Karana is VISHTI ( menial, inferior) by birth it is  always better to put your anger into severe control. It is because of your angry nature that there are obstructions in your way to earn your bread. So you have to lead your life even by doing any manual labour, i.e., carrying heavy loads as a coolie.",
	 "Karana forecast: Since you are born with the SAKUNI (a bird) Karana, you are a very intelligent person. You are certainly of a very enthusiastic and hard-working nature as well. Nevertheless there are chances for your sources of money often getting obstructed.",
	 "Karana forecast: Born under the CHATHUSHPADA (quadruped) Karana, you are very likely to be very intelligent. Over and above intelligence you are endowed with great scholarship. As you have longevity it is possible for you to accumulate a huge wealth.",
	 "Karana forecast: Since you are born with the NAGA (Snake) Karana you are independent and very intelligent. Besides you will be blessed with great fame. Those who are born in this Karana will try to cover up their sins.",
	 "Karana forecast: Since you are born under the KITUGHNA (worn) Karana, one cannot say that you will have longevity. You are very keen on doing service to others without any thought of reward. You will never get any reward except mere lip service"};

	    // Twenty-seven texts in the order of yogaNames in buildPanchang.
	    String[] yogaForecasts = {
	 "Nithyayoga forecast: Since you are born with the first yoga called 'VISHKAMBHA' (obstructed) you will be an expert in practicing nature and tantras (the esoteric) and you will have farsightedness. It is likely that you have a light bent of your body. You may also fortunate to keep a number of cows, yielding milk.",
	 "Nithyayoga forecast: As you have been born in the PRITHI yoga, you are a woman of good character and conduct and you are always a busy person engaged in all kinds of activities. Always liked by all you have a strong relatives and relationships and you will have a very large fortune.",
	 "Nithyayoga forecast: Since the you are born into AYUSHMAN yoga you will become a pandit (scholar) besides being a famous person. Having blessed with a long life, you will certain shine in any powerful office.",
	 "Nithyayoga forecast: As you are born in the SAUBHAGYA yoga, your are very likely to live abroad. Being rich and of a hedonistic state of mind you have great desire to have very good food and drinks always.",
	 "Nithyayoga forecast: Being born into the SHOBHANA yoga you are a person of great zest and zeal, and hence you have wealth you have made by the sweat of your brow. So you have a lot of relatives who will shower their blessings on you. So it is a blessing by birth for you to avail of the comforts of food, drinks, sleep and a lot of other comforts.",
	 "Nithyayoga forecast: Since you are born of the ATIGANDA yoga you are likely to have a tall body. Also there are chances for your presence in many arts in which you will prove your proficiency. But your nature in finding delight in quarrels, ought to be controlled for which you have to struggle indeed.",
	 "Nithyayoga forecast: As you are really fortunate enough to be born in the seventh yoga SUKARMA, you will be doing good deeds and of a charitable disposition. It is no exaggeration to say that you will choose the best partner in life, and lance so fortunate to build up a stable and comfortable life till death.",
	 "Nithyayoga forecast: Born in the DHRITI yoga you are fortunate to be very much interested in science and become a scholar and have great learning. There is every chance for you to become a great orator. Possessing a good shaped body, you have to be careful in controlling your obstinacy along with your tendency to covet the property of others.",
	 "Nithyayoga forecast: Being fortunate to have been born under the SHULA yoga (spear) there is no doubt to find you having a well shaped body. Also being fortunate to be rich you have to be cautious about your own quarrelsome nature, and if you try to conquer this weakness you will be successful.",
	 "Nithyayoga forecast: As your yoga is known as GANDA (which indicates crisis) you will have a tall body, but you have predisposition for wrong customs and consequently you may see the end of your own family.",
	 "Nithyayoga forecast: Being fortunate enough to be born in the eleventh yoga VRIDDHI (progress) you are certainly a highly intelligent person and thereby become a great scholar. Hence, undoubtedly you will be blessed with all kinds of prosperity. You will also have a good husband and very good sons which will be a great asset to you.",
	 "Nithyayoga forecast: As you are born so fortunately in the DHARUVA yoga, you have a very good body and fine structure along with an ability for tireless work with enthusiasm. Your ability to maintain strong opinions and patience will be praised by all. Though not very rich your property will be enjoyed by you and your successors constantly.",
	 "Nithyayoga forecast: Since your yoga is VYAGHATA at the time of your birth you will be the object of respect of every body in society. You have an unsteady nature and proneness to quick temper which you have to keep under control, without which you may not be able to maintain the social respectability. This you have bear in mind seriously. You are likely to develop some defect to your sight.",
	 "Nithyayoga forecast: You are born into the HARSHANA yoga which shows undoubtedly that you stand for truthfulness. Having the knowledge of the desires and wishes of others you will have qualification and the recognition to be the leader of your group or family. You will be one who respects the males.",
	 "Nithyayoga forecast: As you are fortunate enough to be born in the VAJRA (diamond) yoga you will be an expert in finding the fault of others, which is a personal delight to you. You have to face a number of hardships, oppositions, and obstructions in your life. Please be careful not to indulge in self-effacing activities. You may be the reason for some of your difficulties.",
	 "Nithyayoga forecast: You are born into the 16th yoga called SIDDHI and it goes without saying that you possess a perfectly beautiful and harmonious body. Being one of the most intelligent human beings you will be a tower of strength also. It can also be said that good children is another boon for you.",
	 "Nithyayoga forecast: As you are born at the time of the VYATIPATA yoga you will adorn a lordly position in society. But if you do not control your quick temper you will have to face a lot of troubles and consequently you will have to experience the bitterness of tears.",
	 "Nithyayoga forecast: Since you have been born into the VARIYAN yoga you will be of sanguine (pitha) nature of body. As you have every chance to become rich you will be very keen on leading an ethical and moral life. You will also be brave and have self-respect. You will do everything in your power to improve the conditions of your relatives. You are likely to get a very suitable partner in life.",
	 "Nithyayoga forecast: When you are born at the time of PARIGHA yoga, by fortune you have to possess a lean body but enormously interested in the martial arts, the art of fighting. Your financial state may not be very good, but you show a tendency to exploit others and try to create a lot of troubles to others. These tendencies have to be kept under severe control for the benefit of all involved.",
	 "Nithyayoga forecast: The 20th yoga is known as the SHIVA yoga and as you are born in this yoga, your are one capable of achieving a perfectly quiet and calm mind. With an ardent strong and unflinching faith in God, you are likely to become rich also. It is easy for your nature to acquire knowledge, wisdom and wealth. It is sure that you will be held in great respect by all.",
	 "Nithyayoga forecast: As you have been very fortunate to be born in the SIDDHA yoga, it is no exaggeration to say that you have a pure heart and you will get knowledge and wealth easily and by virtue of your good conduct you get great fame.",
	 "Nithyayoga forecast: Since you have been very lucky to be born at a time when there was the SADHYA yoga, the 22nd though you desire to lead a comfortable life you need not succeed wholly, but you will be a good scholar. As you are likely to be rich you will also be very charitable and kind. It is possible for you to become very talented in music and other arts from early childhood.",
	 "Nithyayoga forecast: It is really very fortunate to be born in to the SHUBHA (auspicious yoga) and so you have pure and innocent soul with no malice to any one. There is a possibility for becoming very rich and you possess a very graceful body. Your partner in life will also be a person of good character. That you will certainly amass a lot of wealth and social respectability is undoubted.",
	 "Nithyayoga forecast: As your yoga is SHUKLA (white) at the time of your birth you are fortunate to become a great scholar. But others will be of opinion that you are an angry person, quite often. There is good possibility of your becoming a rich person, but you will always uphold your self respect at all costs.",
	 "Nithyayoga forecast: It is good fortune to be born in a yoga called BRAHMA yoga which is an auspicious privilege and consequently you will possess knowledge about the Brahman. Your wise character, scholarship are your birth gifts, from the cradle, you may consider sacrifice as a great attainment but if you do not go after comforts of the flesh etc. and you will be enormously benefited. You may become rich but should control yourself. Your nature is phlegmatic.",
	 "Nithyayoga forecast: When you are fortunate enough to be born when there is the INDRA yoga you will gain reputation as a woman of human service but should guard against your quick temper and its consequences. As you are intelligent and hence wise  you will be a very good individual of many good parts. You body nature is by birth that of VATHA.",
	 "Nithyayoga forecast: As you have the VAIDHRITII yoga at the time of your birth you will have a very well proportioned body that is good looking without any blemish. But you are very fond of luxury. It is also found that you are interested in water sports, swimming etc., though you have a love of truth it is good for you if you check your prolixity to be comic and too much critical of others."};

	    // Sunday first, matching weekday = DAY_OF_WEEK - 1.
	    String[] weekdayForecasts = {
	 "Weekly forecast: Since your birthday comes on Sunday, you are likely to become intelligent and rich. It is also presumed that your inner being is pure. By birth you must have acquired some wisdom already. Hence, a person whom you like most will become the partner of your life.",
	 "Weekly forecast: Since your birthday is Monday you will always appear cheerful and bright and that sprightliness will be found in your character also. You have got this quality from purity of heart. The habit of talking moderately, which is very rare habit, now adds greater charm to your character.",
	 "Weekly forecast: As your birth day falls on a Tuesday it is clear that you are an adventurous person. You have to be extra careful not to increase the cruelty that is attached to the adventures spirit. These two aspects adventurous nature and the proneness to cruelty have to be held under severe control as they will make the relatives your enemies. You have to impose great control on your habit of getting angry.",
	 "Weekly forecast: As your birthday comes on Wednesday there is no doubt that you are more intelligent than others. In many ways you are very good-looking. Your mild and delightful talk; interest in others affairs and progress, knowledge in the sciences, and above all your ability to respect others will make you an endearing person to others.",
	 "Weekly forecast: Your birth day happened to occur on Thursday which proves that there are chances for you to have noble and good character. You have faith in God, and are likely to become a pious and sacred being. By virtue of all these your fame will spread everywhere. Your husband and children will also have your good character.",
	 "Weekly forecast: As your birthday has come on Friday there is no doubt that you have riches and your wealth is likely to come from agriculture. As you are beautiful as well as interested in erotic plays you will be very much liked by men.",
	 "Weekly forecast: Since your birthday falls on Saturday you are likely to be lean-bodied. If you have a will you can give up your laziness and easily become self-reliant. When others approach you to join in their fault finding and gossip talk you should keep away form them and should not degrade yourself."};

	    // Each static index picks one text; an index outside its table's range throws
	    // ArrayIndexOutOfBoundsException.
	    jathakam[1] = starForecasts[cycleStep];
	    jathakam[2] = " ";
	    jathakam[3] = thithiForecasts[stepX];
	    jathakam[4] = " ";
	    jathakam[5] = karanaForecasts[karana];
	    jathakam[6] = " ";
	    jathakam[7] = yogaForecasts[yoga];
	    jathakam[8] = " ";
	    jathakam[9] = weekdayForecasts[weekday];
	    jathakam[10] = " ";
	    // The ascendant's sign runs from 1 to 12, so minus 1 indexes lagna_val.
	    jathakam[11] = lagna_val[bhavaTable[0][0] - 1];

        return jathakam;
	}

    public static int count;

    // ==========================================================================
    // LONGITUDE COMPUTATION
    // ==========================================================================

    /**
     * Computes a longitude from the orbital elements for the time of the given calendar,
     * shifted by the chart's hour offset.
     *
     * @param utc time of the computation
     * @return longitude in degrees
     */
    public final double getLongitude(Calendar utc) {
        // Gives the same value as sunLongitudeAt(utc, offset) with this chart's offset, and it
        // likewise rewrites the Sun vector in accumX and accumY.
        long julianDay = VedicCalendar.toJulianDay(utc);
        double hour = utc.get(Calendar.HOUR_OF_DAY);

        // Centuries elapsed since the epoch used by the orbital elements
        double julianCenturies = (julianDay - 694025L
                + (utc.get(Calendar.MINUTE) / 60.0 + hour - offset) / 24.0) / 36525.0;

        // Only the fractional part of the revolution count is used, converted to degrees
        double meanAnomaly = 99.99826 * julianCenturies + 0.71455;

        // Planet id 1, so the call stores the Sun vector as well as returning the Sun's longitude.
        return computeOrbitalLongitude(
            (meanAnomaly - (long) meanAnomaly) * 360.0,
            0.323 * julianCenturies + 258.76,
            0.016751 - julianCenturies * 4.2e-05,
            0.0, 1.0, 1);
    }

    // ==========================================================================
    // PHASE SEARCH
    // ==========================================================================

    /**
     * Scans forward from midnight of the given day, first hour by hour and then minute by
     * minute, for the moment at which the angle from {@link #computeAscendant(Calendar)} up to
     * the value of {@link #getLongitude(Calendar)} stops shrinking.
     *
     * @param searchFrom day to search in
     * @return calendar set to the minute found
     */
    public final Calendar findPhaseStart(Calendar searchFrom) {

        // Start the search at midnight
        Calendar cursor = Calendar.getInstance();
        // Midnight of searchFrom's date in the default zone; hour and minute are set to zero while
        // the rest of the date stays.
        cursor.setTime(searchFrom.getTime());
        cursor.set(Calendar.HOUR_OF_DAY, 0);
        cursor.set(Calendar.MINUTE,      0);
        cursor.set(Calendar.SECOND,      0);

        // The Sun's value is taken once at midnight and held for the whole hour scan.
        double sunLong  = getLongitude(cursor);
        int    bestHour = 0;
        // diff is at most 360, so the first pass never breaks and bestHour is at least 1 when the
        // loop ends.
        double minGap   = 360;

        // Scan hour by hour while the gap keeps shrinking
        while (true) {
            // Each computeAscendant call also overwrites longitude1.
            double moonLong = computeAscendant(cursor);
            // diff is the angle from the ascendant forward to the Sun, from 0 up to 360. For
            // example, Sun 100 with ascendant 90 gives 10, and with ascendant 110 gives 350.
            double diff     = (sunLong > moonLong)
                            ? sunLong - moonLong
                            : 360 - (moonLong - sunLong);

            // The gap shrinks while the ascendant approaches the Sun and jumps up once it passes,
            // so the crossing lies between bestHour - 1 and bestHour.
            if (minGap < diff) break;   // gap started growing
            bestHour++;
            // Hours past 23 roll into the next day, because the default Calendar is lenient.
            cursor.set(Calendar.HOUR_OF_DAY, bestHour);
            minGap = diff;
        }

        // --- Refine from the previous hour at minute granularity ---
        cursor.set(Calendar.HOUR_OF_DAY, bestHour - 1);
        // The minute scan restarts from the previous hour with the Sun recomputed there.
        sunLong    = getLongitude(cursor);
        int bestMin = 0;
        minGap     = 360;

        while (true) {
            double moonLong = computeAscendant(cursor);
            double diff     = (sunLong > moonLong)
                            ? sunLong - moonLong
                            : 360 - (moonLong - sunLong);

            if (minGap < diff) break;   // gap started growing
            // After minute 59 the cursor moves to bestHour:00 and the count restarts at 0, so the
            // scan can continue into the next hour.
            if (++bestMin < 60) {
                cursor.set(Calendar.MINUTE, bestMin);
            } else {
                cursor.set(Calendar.HOUR_OF_DAY, bestHour);
                cursor.set(Calendar.MINUTE, 0);
                bestMin = 0;
            }
            minGap = diff;
        }

        // Step back to the last minute before the gap grew
        bestMin--;
        // If bestMin drops to -1, the lenient Calendar turns it into minute 59 of the previous
        // hour.
        cursor.set(Calendar.MINUTE, bestMin);
        return cursor;
    }

    /**
     * Same search as {@link #findPhaseStart(Calendar)}, but measured against the point
     * opposite (180° away from) the value of {@link #getLongitude(Calendar)}.
     *
     * @param searchFrom day to search in
     * @return calendar set to the minute found
     */
    public final Calendar findPakshaStart(Calendar searchFrom) {

        // Same midnight start as findPhaseStart.
        Calendar cursor = Calendar.getInstance();
        cursor.setTime(searchFrom.getTime());
        cursor.set(Calendar.HOUR_OF_DAY, 0);
        cursor.set(Calendar.MINUTE,      0);
        cursor.set(Calendar.SECOND,      0);

        // Target opposition angle = Sun's longitude + 180°
        double oppositionLong = getLongitude(cursor) + 180;
        // The opposite point is reduced once when it exceeds 360; exactly 360 is kept.
        if (oppositionLong > 360) oppositionLong -= 360;

        int    bestHour = 0;
        double minGap   = 360;

        // --- Hour scan ---
        while (true) {
            // Same hour scan as findPhaseStart, measuring the gap to the opposite point instead of
            // to the Sun.
            double moonLong = computeAscendant(cursor);
            double diff     = (oppositionLong > moonLong)
                            ? oppositionLong - moonLong
                            : 360 - (moonLong - oppositionLong);

            if (minGap < diff) break;
            bestHour++;
            cursor.set(Calendar.HOUR_OF_DAY, bestHour);
            minGap = diff;
        }

        // --- Minute refinement ---
        cursor.set(Calendar.HOUR_OF_DAY, bestHour - 1);
        // The opposite point is recomputed at the previous hour before the minute refinement, as
        // findPhaseStart does for the Sun.
        double sunLong = getLongitude(cursor) + 180;
        oppositionLong = sunLong > 360 ? sunLong - 360 : sunLong;
        int bestMin    = 0;
        minGap         = 360;

        while (true) {
            double moonLong = computeAscendant(cursor);
            double diff     = (oppositionLong > moonLong)
                            ? oppositionLong - moonLong
                            : 360 - (moonLong - oppositionLong);

            if (minGap < diff) break;
            if (++bestMin < 60) {
                cursor.set(Calendar.MINUTE, bestMin);
            } else {
                cursor.set(Calendar.HOUR_OF_DAY, bestHour);
                cursor.set(Calendar.MINUTE, 0);
                bestMin = 0;
            }
            minGap = diff;
        }

        // Backtrack one minute
        bestMin--;
        cursor.set(Calendar.MINUTE, bestMin);
        return cursor;
    }

    /**
     * Adds twelve values to one row of the aspect table: the first goes to sign
     * {@code startSign}, the others to the following signs, wrapping after the twelfth.
     *
     * @param startSign first sign (1-based)
     * @param scoreRow  row index into aspectTable (1-based)
     */
    public final void fillTable(int value_1, int value_2, int value_3, int value_4,
                                int value_5, int value_6, int value_7, int value_8,
                                int value_9, int value_10, int value_11, int value_12,
                                int startSign, int scoreRow) {

        // Values go to twelve consecutive signs starting at startSign (1 to 12), added into row
        // scoreRow - 1 (scoreRow 1 to 8).
        int[] values = {value_1, value_2, value_3, value_4, value_5, value_6,
                        value_7, value_8, value_9, value_10, value_11, value_12};

        for (int i = 0; i < 12; i++) {
            // signIndex = (startSign + i - 1) mod 12
            int signIndex = startSign + i - 1;
            // This is (startSign + i - 1) mod 12. For example, startSign 11 sends the values to
            // indices 10, 11, 0, 1 and so on.
            if (signIndex > 11) signIndex = startSign + i - 13;
            // Values are added, not stored, so several calls on the same row accumulate.
            aspectTable[scoreRow - 1][signIndex] += values[i];
        }
    }

    // ==========================================================================
    // PANCHANGA
    // ==========================================================================

    /**
     * Computes the calendar data for the given date and time.
     * The computation moves back one day when the given date does not lie after the phase start.
     *
     * @param currentDate the date and time for which the data is computed
     * @return a {@link PanchangaData} object holding the results
     */
    public final PanchangaData getFiveQualitiesOfTime(Date currentDate) {

        // Days per month without leap years, used when stepping back across a month boundary
        final int[] daysInMonth = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

        // current is a separate Calendar, so the shifts below leave the caller's Date unchanged.
        Calendar current = Calendar.getInstance();
        current.setTime(currentDate);

        PanchangaData fiveQualities = new PanchangaData();
        // Every field is reset, so no value carries over from another record.
        fiveQualities.day          = 0;
        fiveQualities.month        = 0;
        fiveQualities.year         = 0;
        fiveQualities.isUttarayana = false;
        fiveQualities.rituIndex    = 0;
        fiveQualities.isSetting    = false;
        fiveQualities.nazhika      = 0;
        fiveQualities.vinazhika    = 0;
        fiveQualities.weekday      = 0;
        fiveQualities.lunarDay     = 0;

        // ---------------------------------------------------------------------------
        // PHASE BOUNDARIES FOR THE CURRENT DAY
        // ---------------------------------------------------------------------------
        Calendar tithiStart = findPhaseStart(current);
        // The day's two search results. tithiStart and tithiEnd compare against current, and the
        // sign check below reads the Sun's longitude at both.
        Calendar tithiEnd   = findPakshaStart(current);

        // ---------------------------------------------------------------------------
        // DAY COUNT (manual calendar sum)
        // ---------------------------------------------------------------------------
        Calendar calRef = Calendar.getInstance();
        // calRef copies the instant as passed in, so the day count always uses that date.
        calRef.setTime(currentDate);

        // Only calRef's year, month and day enter the count.
        int    refYear   = calRef.get(Calendar.YEAR);
        int    refMonth  = calRef.get(Calendar.MONTH);
        int    refDay    = calRef.get(Calendar.DAY_OF_MONTH);
        byte[] monthDays = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

        // Set February to 29 days in leap year
        if (refYear % 4 == 0) monthDays[1] = 29;

        // Every fourth year counts as leap, matching the refYear % 4 test for February. For
        // example, refYear 5, month index 2 and day 10 give 1 + 1460 + 59 + 10 = 1530 before the
        // constant below.
        int exactDayCount = (refYear - 1) / 4
                          + 365 * (refYear - 1);

        // Sum all complete months up to (but not including) the current month
        for (int m = 0; m < refMonth; m++) {
            exactDayCount += monthDays[m];
        }

        // Add elapsed days within the current month
        exactDayCount += refDay;

        // One more day once the phase start has passed
        if (!calRef.after(tithiStart)) {
            exactDayCount += 1132943;
        } else {
            exactDayCount += 1132944;
        }

        // lunarDay keeps this running day number for the record.
        fiveQualities.lunarDay = exactDayCount;

        // ---------------------------------------------------------------------------
        // SECONDS ELAPSED SINCE THE LAST BOUNDARY
        // ---------------------------------------------------------------------------
        long elapsedMinutes;

        // current is compared with the two boundaries: after tithiStart and before tithiEnd, after
        // tithiEnd, or not yet after tithiStart.
        if (current.after(tithiStart)) {
            if (current.before(tithiEnd)) {
                fiveQualities.isSetting = false;
                // Despite the name, this value is in seconds, computed from clock fields only. For
                // example, 14:20 with tithiStart at 06:05 gives 51600 - 21900 = 29700.
                elapsedMinutes = (current.get(Calendar.HOUR_OF_DAY) * 3600
                                  + current.get(Calendar.MINUTE) * 60)
                               - (tithiStart.get(Calendar.HOUR_OF_DAY) * 3600
                                  + tithiStart.get(Calendar.MINUTE) * 60);
            } else {
                fiveQualities.isSetting = true;
                elapsedMinutes = (current.get(Calendar.HOUR_OF_DAY) * 3600
                                  + current.get(Calendar.MINUTE) * 60)
                               - (tithiEnd.get(Calendar.HOUR_OF_DAY) * 3600
                                  + tithiEnd.get(Calendar.MINUTE) * 60);
            }
        } else {
            // Not yet past the phase start: go back one day first
            current.setTimeInMillis(currentDate.getTime() - 86400000L);
            // Only current is shifted; the caller's Date object is left as passed. tithiEnd still
            // comes from the original day.
            fiveQualities.isSetting = true;
            // The seconds since the previous evening's boundary time: the time since midnight plus
            // what remained after tithiEnd's clock time. For example, 04:00 with tithiEnd 18:30
            // gives 14400 + 19800 = 34200.
            elapsedMinutes = (current.get(Calendar.HOUR_OF_DAY) * 3600
                              + current.get(Calendar.MINUTE) * 60)
                           + (86400 - (tithiEnd.get(Calendar.HOUR_OF_DAY) * 3600
                                       + tithiEnd.get(Calendar.MINUTE) * 60));
        }

        // ---------------------------------------------------------------------------
        // DAY OF THE WEEK
        // ---------------------------------------------------------------------------
        fiveQualities.weekday = current.get(Calendar.DAY_OF_WEEK);

        // ---------------------------------------------------------------------------
        // MONTH & YEAR
        // Month = number of whole 30° signs of the longitude at the phase start
        // ---------------------------------------------------------------------------
        double sunLongAtStart = getLongitude(tithiStart);
        // The year is the Gregorian year of current, after any one-day shift, minus 825.
        fiveQualities.year  = current.get(Calendar.YEAR) - 825;
        // The month is the whole 30-degree sign of the Sun at tithiStart, from 0 to 11.
        fiveQualities.month = (int) (sunLongAtStart / 30.0);
        // This value is provisional and is always replaced after the day-by-day loop below. For
        // example, longitude 95.4 gives month 3 and day 95 - 90 + 1 = 6.
        fiveQualities.day = (int) sunLongAtStart - fiveQualities.month * 30 + 1;

        // Move on to the next sign if the longitude changes sign between the two boundaries
        double sunLongAtEnd = getLongitude(VedicCalendar.shiftByTimeDifference(tithiStart, tithiEnd));
        // If the Sun's sign differs at the moment VedicCalendar.shiftByTimeDifference derives from
        // the two boundaries, the day counts as the first of the next month, with 11 wrapping to
        // 0.
        if (fiveQualities.month != (int) (sunLongAtEnd / 30.0)) {
            fiveQualities.day = 1;
            fiveQualities.month++;
            if (fiveQualities.month > 11) fiveQualities.month = 0;
        }

        // Month indices 4 to 7 move the year up by one, and so does index 8 when the Gregorian
        // month is December.
        if (fiveQualities.month > 3 && fiveQualities.month < 8) {
            fiveQualities.year++;
        }
        if (fiveQualities.month == 8 && current.get(Calendar.MONTH) + 1 == 12) {
            fiveQualities.year++;
        }

        // ---------------------------------------------------------------------------
        // DAY COUNT WITHIN THE MONTH (walk backward day by day until the month changes)
        // ---------------------------------------------------------------------------
        int tithiDayInMonth;
        // Walks back one calendar day at a time, at most 34 steps, computing each day's month by
        // the same rule. It stops at the first day that belongs to another month, so the steps
        // taken give the day of the month.
        for (tithiDayInMonth = 1; tithiDayInMonth < 35; tithiDayInMonth++) {
            // Go back one calendar day
            current.set(Calendar.DAY_OF_MONTH, current.get(Calendar.DAY_OF_MONTH) - 1);
            if (current.get(Calendar.DAY_OF_MONTH) < 1) {
                int previousCalendarMonth = current.get(Calendar.MONTH) - 1;
                if (previousCalendarMonth < 0) {
                    current.set(Calendar.YEAR,  current.get(Calendar.YEAR) - 1);
                    current.set(Calendar.MONTH, 11);
                    current.set(Calendar.DAY_OF_MONTH, 31);
                } else {
                    current.set(Calendar.MONTH, previousCalendarMonth);
                    current.set(Calendar.DAY_OF_MONTH, daysInMonth[previousCalendarMonth]);
                }
            }

            // Each step runs both phase searches again, which makes this loop the costly part of
            // the method.
            Calendar prevTithiStart = findPhaseStart(current);
            Calendar prevTithiEnd   = findPakshaStart(current);

            // The same month rule as for the current day: the sign at the earlier boundary, moved
            // on by one when the sign changes by the derived moment.
            int prevMonth = (int) (getLongitude(prevTithiStart) / 30.0);
            double prevEndLong = getLongitude(
                VedicCalendar.shiftByTimeDifference(prevTithiStart, prevTithiEnd));

            if (prevMonth != (int) (prevEndLong / 30.0)) {
                prevMonth++;
                if (prevMonth > 11) prevMonth = 0;
            }

            // Stop at the first day that belongs to another month
            if (prevMonth != fiveQualities.month) {
                // For example, a break on the first step leaves tithiDayInMonth 1.
                break;
            }
        }
        // This count replaces the provisional day set above.
        fiveQualities.day = tithiDayInMonth;

        // Shift the month index by nine, into the range 1–12
        fiveQualities.month += 9;
        // Sign index 0 becomes 9, index 3 becomes 12 and index 4 becomes 1.
        if (fiveQualities.month > 12) fiveQualities.month -= 12;

        // With 18900, nazhika is 13 (13 * 1440 = 18720) and vinazhika is 180 / 24 = 7. The cast
        // applies before the division, which stays integer division.
        fiveQualities.nazhika   = (int) (elapsedMinutes / 1440L);
        // The cast applies before the division by 24.
        fiveQualities.vinazhika = (int) (elapsedMinutes - fiveQualities.nazhika * 1440) / 24;

        // True for the shifted months 6 to 11.
        fiveQualities.isUttarayana = (fiveQualities.month > 5 && fiveQualities.month < 12);

        // ---------------------------------------------------------------------------
        // RITU (SEASON) BASED ON MONTH
        // Every second month switches season after its seventh day
        // ---------------------------------------------------------------------------
        switch (fiveQualities.month) {
            // For example, month 2 at day 10 gives ritu 4, while month 3 gives 4 on any day.
            case 1:  fiveQualities.rituIndex = 3; break;
            case 2:
                fiveQualities.rituIndex = (tithiDayInMonth < 8) ? 3 : 4;
                break;
            case 3:  fiveQualities.rituIndex = 4; break;
            case 4:
                fiveQualities.rituIndex = (tithiDayInMonth < 8) ? 4 : 5;
                break;
            case 5:  fiveQualities.rituIndex = 5; break;
            case 6:
                fiveQualities.rituIndex = (tithiDayInMonth < 8) ? 5 : 6;
                break;
            case 7:  fiveQualities.rituIndex = 6; break;
            case 8:
                fiveQualities.rituIndex = (tithiDayInMonth < 8) ? 6 : 1;
                break;
            case 9:  fiveQualities.rituIndex = 1; break;
            case 10:
                fiveQualities.rituIndex = (tithiDayInMonth < 8) ? 1 : 2;
                break;
            case 11: fiveQualities.rituIndex = 2; break;
            case 12:
                fiveQualities.rituIndex = (tithiDayInMonth < 8) ? 2 : 3;
                break;
        }

        return fiveQualities;
    }

    // ==========================================================================
    // PLANET ASPECT TABLE
    // ==========================================================================

    /**
     * Fills the aspect table from the planet longitudes and returns it as strings.
     * Rows 0–6 are the planets Su..Sa, row 7 holds column totals;
     * columns 0–11 are the twelve signs, column 12 holds row totals.
     *
     * @return String[9][14] table with a header row and a label column
     */
    public final String[][] computeAspectTable() {

        // Clear any prior table contents
        for (int x = 0; x < 8; x++) {
            // All 8 by 13 cells are zeroed, so the scores never include those of an earlier call.
            for (int y = 0; y < 13; y++) {
                this.aspectTable[x][y] = 0;
            }
        }

        // Each sign spans 30 degrees; sign numbers are 1-based
        double degreesPerSign = 30.0;
        // Signs are 1-based, as fillTable expects.
        int sigOffset = 1;

        // The sig_ values are, in order, the signs of planetLongitudes slots 0 to 7.
        int sig_Sun     = (int)(planetLongitudes[0] / degreesPerSign) + sigOffset;
        int sig_Moon    = (int)(planetLongitudes[1] / degreesPerSign) + sigOffset;
        int sig_Mars    = (int)(planetLongitudes[2] / degreesPerSign) + sigOffset;
        int sig_Mercury = (int)(planetLongitudes[3] / degreesPerSign) + sigOffset;
        int sig_Jupiter = (int)(planetLongitudes[4] / degreesPerSign) + sigOffset;
        int sig_Venus   = (int)(planetLongitudes[5] / degreesPerSign) + sigOffset;
        int sig_Saturn  = (int)(planetLongitudes[6] / degreesPerSign) + sigOffset;
        int sig_North   = (int)(planetLongitudes[7] / degreesPerSign) + sigOffset;

        // Row 1 (Su)
        fillTable(1,1,0, 1,0,0, 1,1,1, 1,1,0, sig_Moon   , 1);
        // Each row sums eight twelve-value patterns, one placed from each body's sign. Each call
        // adds 0 or 1 per sign, so a cell in rows 0 to 6 is at most 8.
        fillTable(0,0,1, 0,0,1, 0,0,0, 1,1,0, sig_Mars   , 1);
        fillTable(1,1,0, 1,0,0, 1,1,1, 1,1,0, sig_Mercury, 1);
        fillTable(0,0,1, 0,1,1, 0,0,1, 1,1,1, sig_Jupiter, 1);
        fillTable(0,0,0, 0,1,1, 0,0,1, 0,1,0, sig_Venus  , 1);
        fillTable(0,0,0, 0,0,1, 1,0,0, 0,0,1, sig_Saturn , 1);
        fillTable(1,1,0, 1,0,0, 1,1,1, 1,1,0, sig_North  , 1);
        fillTable(0,0,1, 1,0,1, 0,0,0, 1,1,1, sig_Sun    , 1);

        // Row 2 (Mo)
        fillTable(0,0,1, 0,0,1, 1,1,0, 1,1,0, sig_Moon   , 2);
        fillTable(1,0,1, 0,0,1, 1,0,0, 1,1,0, sig_Mars   , 2);
        fillTable(0,1,1, 0,1,1, 0,0,1, 1,1,0, sig_Mercury, 2);
        fillTable(1,0,1, 1,1,0, 1,1,0, 1,1,0, sig_Jupiter, 2);
        fillTable(1,0,0, 1,0,0, 1,1,0, 1,1,1, sig_Venus  , 2);
        fillTable(0,0,1, 1,1,0, 1,0,1, 1,1,0, sig_Saturn , 2);
        fillTable(0,0,1, 0,1,1, 0,0,0, 0,1,0, sig_North  , 2);
        fillTable(0,0,1, 0,0,1, 0,0,0, 1,1,0, sig_Sun    , 2);

        // Row 3 (Ma)
        fillTable(0,0,1, 0,1,1, 0,0,0, 1,1,0, sig_Moon   , 3);
        fillTable(0,0,1, 0,0,1, 0,0,0, 0,1,0, sig_Mars   , 3);
        fillTable(1,1,0, 1,0,0, 1,1,0, 1,1,0, sig_Mercury, 3);
        fillTable(0,0,1, 0,1,1, 0,0,0, 0,1,0, sig_Jupiter, 3);
        fillTable(0,0,0, 0,0,1, 0,0,0, 1,1,1, sig_Venus  , 3);
        fillTable(0,0,0, 0,0,1, 0,1,0, 0,1,1, sig_Saturn , 3);
        fillTable(1,0,0, 1,0,0, 1,1,1, 1,1,0, sig_North  , 3);
        fillTable(1,0,1, 0,0,1, 0,0,0, 1,1,0, sig_Sun    , 3);

        // Row 4 (Me)
        fillTable(0,0,0, 0,1,1, 0,0,1, 0,1,1, sig_Moon   , 4);
        fillTable(0,1,0, 1,0,1, 0,1,0, 1,1,0, sig_Mars   , 4);
        fillTable(1,1,0, 1,0,0, 1,1,1, 1,1,0, sig_Mercury, 4);
        fillTable(1,0,1, 0,1,1, 0,0,1, 1,1,1, sig_Jupiter, 4);
        fillTable(0,0,0, 0,0,1, 0,1,0, 0,1,1, sig_Venus  , 4);
        fillTable(1,1,1, 1,1,0, 0,1,1, 0,1,0, sig_Saturn , 4);
        fillTable(1,1,0, 1,0,0, 1,1,1, 1,1,0, sig_North  , 4);
        fillTable(1,1,0, 1,0,1, 0,1,0, 1,1,0, sig_Sun    , 4);

        // Row 5 (Ju)
        fillTable(1,1,1, 1,0,0, 1,1,1, 1,1,0, sig_Moon   , 5);
        fillTable(0,1,0, 0,1,0, 1,0,1, 0,1,0, sig_Mars   , 5);
        fillTable(1,1,0, 1,0,0, 1,1,0, 1,1,0, sig_Mercury, 5);
        fillTable(1,1,0, 1,1,1, 0,0,1, 1,1,0, sig_Jupiter, 5);
        fillTable(1,1,1, 1,0,0, 1,1,0, 1,1,0, sig_Venus  , 5);
        fillTable(0,1,0, 0,1,1, 0,0,1, 1,1,0, sig_Saturn , 5);
        fillTable(0,0,1, 0,1,1, 0,0,0, 0,0,1, sig_North  , 5);
        fillTable(1,1,0, 1,1,1, 1,0,1, 1,1,0, sig_Sun    , 5);

        // Row 6 (Ve)
        fillTable(0,0,0, 0,0,0, 0,1,0, 0,1,1, sig_Moon   , 6);
        fillTable(1,1,1, 1,1,0, 0,1,1, 0,1,1, sig_Mars   , 6);
        fillTable(0,0,1, 0,1,1, 0,0,1, 0,1,1, sig_Mercury, 6);
        fillTable(0,0,1, 0,1,1, 0,0,1, 0,1,0, sig_Jupiter, 6);
        fillTable(0,0,0, 0,1,0, 0,1,1, 1,1,0, sig_Venus  , 6);
        fillTable(1,1,1, 1,1,0, 0,1,1, 1,1,0, sig_Saturn , 6);
        fillTable(0,0,1, 1,1,0, 0,1,1, 1,1,0, sig_North  , 6);
        fillTable(1,1,1, 1,1,0, 0,1,1, 0,1,0, sig_Sun    , 6);

        // Row 7 (Sa)
        fillTable(1,1,0, 1,0,0, 1,1,0, 1,1,0, sig_Moon   , 7);
        fillTable(0,0,1, 0,0,1, 0,0,0, 0,1,0, sig_Mars   , 7);
        fillTable(0,0,1, 0,1,1, 0,0,0, 1,1,1, sig_Mercury, 7);
        fillTable(0,0,0, 0,0,1, 0,1,1, 1,1,1, sig_Jupiter, 7);
        fillTable(0,0,0, 0,1,1, 0,0,0, 0,1,1, sig_Venus  , 7);
        fillTable(0,0,0, 0,0,1, 0,0,0, 0,1,1, sig_Saturn , 7);
        fillTable(0,0,1, 0,1,1, 0,0,0, 0,1,0, sig_North  , 7);
        fillTable(1,0,1, 1,0,1, 0,0,0, 1,1,0, sig_Sun    , 7);

        // Row totals into column 12
        for (int x = 0; x < 7; x++) {
            // Column 12 becomes the sum of columns 0 to 11 for each of rows 0 to 6.
            for (int y = 0; y < 12; y++) {
                this.aspectTable[x][12] += this.aspectTable[x][y];
            }
        }

        // Column totals into row 7
        for (int y = 0; y < 13; y++) {
            // Row 7 sums rows 0 to 6 across all 13 columns, so [7][12] holds the grand total.
            for (int x = 0; x < 7; x++) {
                this.aspectTable[7][y] += this.aspectTable[x][y];
            }
        }

        this.aspectTable = this.aspectTable;
        // Row 0 is the header, and column 0 holds the row names; every other cell is a decimal
        // string of the table value.
        String[][] aspectTableStrings = new String[9][14];
        String[] rowMarkers = {"Su", "Mo", "Ma", "Me", "Ju", "Ve", "Sa", "Tot"};

        // Column headers: sign abbreviations
        aspectTableStrings[0] = new String[]{"Pl","Mes","Vri","Mit","Kar",
                                              "Sim","Kan","Tul","Vri","Dha",
                                              "Mak","Kum","Min","Tot"};

        // Fill data rows
        for (int i = 1; i < 9; i++) {
            // String row i shows table row i - 1, so "Tot" shows row 7.
            aspectTableStrings[i][0] = rowMarkers[i - 1];
            for (int j = 0; j < 13; j++) {
                aspectTableStrings[i][j + 1] = Integer.toString(this.aspectTable[i - 1][j]);
            }
        }

        return aspectTableStrings;
    }

    /*
     * Display tables of one chart's computed values, as rows of label and value strings.
     */
    public final String[][] getDetails(Date date, String str, boolean bShowPanchanga) {
        // The offset and birth calendar stay those of the constructor whatever date is passed,
        // while date drives the displayed date and the muhurta rows.
        double dbOffset = this.offset;
        Calendar calBirth = this.birthCalendar;
        if (this.chart == null) this.chart = getFiveQualitiesOfTime(date);
        String[][] details = new String[12][];
        details[0] = new String[]{"Date Time", ""};
        details[1] = new String[]{"Place", ""};
        details[2] = new String[]{"Time Zone", ""};
        details[3] = new String[]{"Lat,Lon,TimeZone", ""};
        details[4] = new String[]{"Sunrise, Sunset", ""};
        details[5] = new String[]{"Aynamsa", ""};
        details[6] = new String[]{"Siderial", ""};
        details[7] = new String[]{"Kali day", ""};
        details[8] = new String[]{"Malayala Date", ""};
        details[9] = new String[]{"Saka year", ""};
        details[10] = new String[]{"Time", ""};
        details[11] = new String[]{"Ayanam, Rethu", ""};
        // String.split drops trailing empty fields, so ",." is appended to keep an empty last
        // field. For example, "A,1,2,3," still yields an empty csv[4]. Fields 0 to 4 are the
        // place, latitude, longitude and two zone parts.
        String[] csv = (str + ",.").split(",");
        // The record is turned into text fields by VedicCalendar.buildPanchang; rows 7 to 11 quote
        // them.
        PanchangaInfo compRuntime = VedicCalendar.buildPanchang(this.chart);
        details[0][1] = VedicCalendar.formatDateTime(date);
        details[1][1] = csv[0];
        details[2][1] = csv[3] + ',' + csv[4];
        details[3][1] = csv[1] + ',' + csv[2] + ',' + csv[3];
        details[4][1] = VedicCalendar.formatTime(this.dayStart) + ',' + VedicCalendar.formatTime(this.dayEnd);
        details[5][1] = VedicCalendar.formatDms(this.ayanamsa);
        details[6][1] = VedicCalendar.formatDms(this.correctedTime);
        details[7][1] = (String) compRuntime.period;
        details[8][1] = (String) compRuntime.date + ", " + (String) compRuntime.week;
        details[9][1] = VedicCalendar.formatSakaDate(date);
        details[10][1] = (String) compRuntime.sunriseInfo;
        details[11][1] = (String) compRuntime.lunarDayOfMonth + ", " + (String) compRuntime.ritu;
        // A true flag returns only these twelve rows; otherwise the ingredient and muhurta rows
        // are appended.
        if (bShowPanchanga)
            return details;

        // Ingredients
        String[][] ingredients = new String[][]{
                {"VishaGathi", ""},
                {"AmrthaGathi", ""},
                {"UshnaShikha", ""},
                {"Tamil Karinaal", ""},
                {"Vaasthu God", ""},
        };
        // Ghati: the running nakshatra spans 60 ghatis between its two boundaries
        Calendar calStartGhati = Calendar.getInstance();
        // The running star's start and end give its length in seconds. That length counts as 60
        // units, so n units is n * length / 60 seconds after the start.
        Calendar calEndGhati = Calendar.getInstance();
        Calendar calTmp = Calendar.getInstance();
        Calendar calFromTmp = Calendar.getInstance();
        Calendar calToTmp = Calendar.getInstance();
        // The Moon's star index, from 0 to 26, selects the unit values below.
        int visha = (int) (planetLongitudes[2] * 3.0 / 40.0);
        double dbStart = 0., dbEnd = 0., dbDelta = 7., dbIncreament = 0.;
        // dir 1 returns the star's first minute and dir -1 its last, both around the birth moment.
        calStartGhati.setTime(adjustToNakshatraBoundary(calBirth, dbOffset, 1).getTime());
        calEndGhati.setTime(adjustToNakshatraBoundary(calBirth, dbOffset, -1).getTime());
        long tmpSeconds = (calEndGhati.getTimeInMillis() - calStartGhati.getTimeInMillis()) / 1000L;
        // Ghati ranges per nakshatra: VishaGathi start, AmrthaGathi start, UshnaShikha start and length
        switch (visha) {
            // dbStart and dbEnd start the two 4-unit windows, and dbIncreament and dbDelta give
            // the third window's start and length. Stars 15, 18, 21 and 24 set no dbDelta and keep
            // the initial 7.
            case 0:
                dbStart = 50;
                dbEnd = 42;
                dbIncreament = 7.5;
                dbDelta = 7.5;
                break;
            case 1:
                dbStart = 24;
                dbEnd = 48;
                dbIncreament = 55;
                dbDelta = 5;
                break;
            case 2:
                dbStart = 30;
                dbEnd = 54;
                dbIncreament = 21;
                dbDelta = 9;
                break;
            case 3:
                dbStart = 40;
                dbEnd = 52;
                dbIncreament = 7.5;
                dbDelta = 7.5;
                break;
            case 4:
                dbStart = 14;
                dbEnd = 38;
                dbIncreament = 55;
                dbDelta = 5;
                break;
            case 5:
                dbStart = 11;
                dbEnd = 35;
                dbIncreament = 21;
                dbDelta = 9;
                break;
            case 6:
            case 9:
                dbStart = 30;
                dbEnd = 54;
                dbIncreament = 7.5;
                dbDelta = 7.5;
                break;
            case 7:
            case 10:
                dbStart = 20;
                dbEnd = 44;
                dbIncreament = 55;
                dbDelta = 5;
                break;
            case 8:
                dbStart = 32;
                dbEnd = 56;
                dbIncreament = 21;
                dbDelta = 9;
                break;
            case 11:
                dbStart = 18;
                dbEnd = 42;
                dbIncreament = 21;
                dbDelta = 9;
                break;
            case 12:
                dbStart = 22;
                dbEnd = 45;
                dbIncreament = 7.5;
                dbDelta = 7.5;
                break;
            case 13:
                dbStart = 20;
                dbEnd = 34;
                dbIncreament = 55;
                dbDelta = 5;
                break;
            case 14:
                dbStart = 14;
                dbEnd = 48;
                dbIncreament = 21;
                dbDelta = 9;
                break;
            case 15:
                dbStart = 14;
                dbEnd = 38;
                dbIncreament = 1;
                break;
            case 16:
            case 22:
                dbStart = 10;
                dbEnd = 34;
                dbIncreament = 52;
                dbDelta = 8;
                break;
            case 17:
                dbStart = 14;
                dbEnd = 38;
                dbIncreament = 20;
                dbDelta = 10;
                break;
            case 18:
                dbStart = 20;
                dbEnd = 44;
                dbIncreament = 1;
                break;
            case 19:
            case 25:
                dbStart = 24;
                dbEnd = 48;
                dbIncreament = 52;
                dbDelta = 8;
                break;
            case 20:
                dbStart = 20;
                dbEnd = 44;
                dbIncreament = 20;
                dbDelta = 10;
                break;
            case 21:
                dbStart = 10;
                dbEnd = 34;
                dbIncreament = 1;
                break;
            case 23:
                dbStart = 18;
                dbEnd = 42;
                dbIncreament = 20;
                dbDelta = 10;
                break;
            case 24:
                dbStart = 16;
                dbEnd = 40;
                dbIncreament = 1;
                break;
            case 26:
                dbStart = 30;
                dbEnd = 54;
                dbIncreament = 20;
                dbDelta = 10;
                break;
            default:
                dbStart = 0;
                dbEnd = 0;
                dbIncreament = 0;
                dbDelta = 0;
                break;
        }
        calFromTmp.setTime(calStartGhati.getTime());
        calToTmp.setTime(calStartGhati.getTime());
        // For example, a star lasting 86400 seconds and dbStart 50 give a window from 72000 to
        // 77760 seconds after the star's start.
        calFromTmp = VedicCalendar.addSeconds(calFromTmp, (int) (dbStart * tmpSeconds / 60));
        calToTmp = VedicCalendar.addSeconds(calToTmp, (int) ((dbStart + 4) * tmpSeconds / 60));
        ingredients[0][0] += "\n (" + (int) dbStart + "-" + (int) (dbStart + 4) + ")";
        ingredients[0][1] = VedicCalendar.formatShortDateTime(calFromTmp.getTime()) + "\n To " + VedicCalendar.formatShortDateTime(calToTmp.getTime());
        calFromTmp.setTime(calStartGhati.getTime());
        calToTmp.setTime(calStartGhati.getTime());
        calFromTmp = VedicCalendar.addSeconds(calFromTmp, (int) (dbEnd * tmpSeconds / 60));
        calToTmp = VedicCalendar.addSeconds(calToTmp, (int) ((dbEnd + 4) * tmpSeconds / 60));
        ingredients[1][0] += "\n (" + (int) dbEnd + "-" + (int) (dbEnd + 4) + ")";
        ingredients[1][1] = VedicCalendar.formatShortDateTime(calFromTmp.getTime()) + "\n To " + VedicCalendar.formatShortDateTime(calToTmp.getTime());

        // dbIncreament and dbDelta are doubles, so this label prints with decimals, for example
        // "(7.5-15.0)".
        ingredients[2][0] += "\n (" + dbIncreament + "-" + (dbIncreament + dbDelta) + ")";
        calFromTmp.setTime(calStartGhati.getTime());
        calToTmp.setTime(calStartGhati.getTime());
        calFromTmp = VedicCalendar.addSeconds(calFromTmp, (int) (dbIncreament * tmpSeconds / 60));
        calToTmp = VedicCalendar.addSeconds(calToTmp, (int) ((dbIncreament + dbDelta) * tmpSeconds / 60));
        ingredients[2][1] = VedicCalendar.formatShortDateTime(calFromTmp.getTime()) + "\n To " + VedicCalendar.formatShortDateTime(calToTmp.getTime());
        // Sleeping
        switch (this.chart.month) {
            // Months are the shifted 1 to 12 from getFiveQualitiesOfTime; each case lists the days
            // that give "Yes". Any other month or day gives "No".
            case 2:
                switch (this.chart.day) {
                    case 16:
                    case 29:
                        ingredients[3][1] = "Yes";
                        break;
                    default:
                        ingredients[3][1] = "No";
                }
                break;
            case 9:
                switch (this.chart.day) {
                    case 6:
                    case 15:
                        ingredients[3][1] = "Yes";
                        break;
                    default:
                        ingredients[3][1] = "No";
                }
                break;
            case 10:
                switch (this.chart.day) {
                    case 7:
                    case 16:
                    case 17:
                        ingredients[3][1] = "Yes";
                        break;
                    default:
                        ingredients[3][1] = "No";
                }
                break;
            case 5:
                switch (this.chart.day) {
                    case 6:
                    case 9:
                    case 11:
                        ingredients[3][1] = "Yes";
                        break;
                    default:
                        ingredients[3][1] = "No";
                }
                break;
            case 1:
                switch (this.chart.day) {
                    case 2:
                    case 9:
                    case 28:
                        ingredients[3][1] = "Yes";
                        break;
                    default:
                        ingredients[3][1] = "No";
                }
                break;
            case 4:
                switch (this.chart.day) {
                    case 1:
                    case 10:
                    case 17:
                        ingredients[3][1] = "Yes";
                        break;
                    default:
                        ingredients[3][1] = "No";
                }
                break;
            case 8:
                switch (this.chart.day) {
                    case 6:
                    case 15:
                    case 19:
                        ingredients[3][1] = "Yes";
                        break;
                    default:
                        ingredients[3][1] = "No";
                }
                break;
            case 7:
                switch (this.chart.day) {
                    case 15:
                    case 16:
                    case 17:
                        ingredients[3][1] = "Yes";
                        break;
                    default:
                        ingredients[3][1] = "No";
                }
                break;
            case 11:
                switch (this.chart.day) {
                    case 1:
                    case 6:
                        ingredients[3][1] = "Yes";
                        break;
                    default:
                        ingredients[3][1] = "No";
                }
                break;
            case 12:
                switch (this.chart.day) {
                    case 2:
                    case 10:
                    case 20:
                        ingredients[3][1] = "Yes";
                        break;
                    default:
                        ingredients[3][1] = "No";
                }
                break;
            case 6:
                switch (this.chart.day) {
                    case 1:
                    case 2:
                    case 3:
                    case 11:
                    case 17:
                        ingredients[3][1] = "Yes";
                        break;
                    default:
                        ingredients[3][1] = "No";
                }
                break;
            case 3:
                switch (this.chart.day) {
                    case 6:
                    case 20:
                        ingredients[3][1] = "Yes";
                        break;
                    default:
                        ingredients[3][1] = "No";
                }
                break;
            default:
                ingredients[3][1] = "No";
        }
        // Vaasthu
        int numWay = 0;
        // Eight month and day pairs give a nonzero numWay; every other day shows "Sleeping".
        switch (this.chart.month) {
            case 3:
                if (this.chart.day == 11)
                    numWay = 2;
                break;
            case 6:
                if (this.chart.day == 12)
                    numWay = 8;
                break;
            case 7:
                if (this.chart.day == 20)
                    numWay = 16;
                break;
            case 9:
                if (this.chart.day == 10)
                    numWay = 5;
                break;
            case 1:
                if (this.chart.day == 6)
                    numWay = 21;
                break;
            case 4:
                if (this.chart.day == 8)
                    numWay = 10;
                break;
            case 10:
                if (this.chart.day == 21)
                    numWay = 8;
                break;
            case 12:
                if (this.chart.day == 11)
                    numWay = 2;
                break;
        }
        if (numWay == 0)
            ingredients[4][1] = "Sleeping";
        else {
            // The window starts numWay * 24 minutes after dayStart and lasts 90 minutes. For
            // example, numWay 5 gives 120 to 210 minutes after rise.
            calTmp.setTime(dayStart.getTime());
            calTmp.add(Calendar.MINUTE, numWay * 24);
            ingredients[4][1] = "Awaked (" + VedicCalendar.formatTime(calTmp) + " - ";
            calTmp.add(Calendar.MINUTE, 90);
            ingredients[4][1] += VedicCalendar.formatTime(calTmp) + ")";
        }
        // The ingredient rows follow the twelve detail rows.
        String[][] aspects = VedicCalendar.concatRows(details, ingredients);

        // Muhurtham
        Calendar curTime = Calendar.getInstance();
        curTime.setTime(date);
        // Weekday 1 (Sunday) to 7 (Saturday) of the passed date, made 0-based below.
        int dow = curTime.get(Calendar.DAY_OF_WEEK);
        String[] risingSigns = new String[]{"Kalan rise", "Paridhi rise", "Mrithyu rise", "ArdhaPraharan", "Yamakantaka", "Yaamashukra", "Gulika rise", "Rahu rise"};
        String[] rulers = new String[]{"Thamo Kala", "Sathwa Kala", "Rajo Kala"};
        Calendar calStart = Calendar.getInstance();
        Calendar calEnd = Calendar.getInstance();
        String[][] muhurtham = new String[10][2];
        // Day length in minutes from the clock fields of dayStart and dayEnd.
        int tmpTimeDiff = (dayEnd.get(Calendar.HOUR_OF_DAY) * 60 + dayEnd.get(Calendar.MINUTE)) - (dayStart.get(Calendar.HOUR_OF_DAY) * 60 + dayStart.get(Calendar.MINUTE));

        muhurtham[1][0] = "Abhijith\n Muhoortham";
        calStart.setTime(dayStart.getTime());
        // Two spans from integer minutes. For example, a 720-minute day gives 336 to 358 and 362
        // to 384 minutes after rise; the gap sits around noon of the day.
        calStart.add(Calendar.MINUTE, 7 * tmpTimeDiff / 15);
        calEnd.setTime(dayStart.getTime());
        calEnd.add(Calendar.MINUTE, tmpTimeDiff / 2 - 2);
        muhurtham[1][1] = VedicCalendar.formatTime(calStart) + " To " + VedicCalendar.formatTime(calEnd) + "\n";
        calEnd.add(Calendar.MINUTE, 4);
        calStart.setTime(dayStart.getTime());
        calStart.add(Calendar.MINUTE, 8 * tmpTimeDiff / 15);
        muhurtham[1][1] += VedicCalendar.formatTime(calEnd) + " To " + VedicCalendar.formatTime(calStart);


        muhurtham[0][0] = "Rahu Time";
        // seconds in one eighth of the day (or of the night)
        float increment = tmpTimeDiff * 60 / 8;
        // As in the Mandi step, a moment before rise uses the previous weekday, with 0 wrapping to
        // 6.
        dow--;
        calStart.setTime(dayStart.getTime());
        if (curTime.before(dayStart)) {
            if (dow == 0)
                dow = 6;
            else
                dow--;
        }
        int sunRise = dow;
        int dayRuler = dow;
        // At night the eighths are cut from the night's length starting at dayEnd, and both name
        // cycles move on: the Kala names by 2 and the rising names by 4.
        if (curTime.before(dayStart) || curTime.after(dayEnd)) {
            increment = (24 * 60 - tmpTimeDiff) * 60 / 8;
            calStart.setTime(dayEnd.getTime());
            sunRise = dow + 2;
            dayRuler = dow + 4;
        }

        // How many eighths after the start each weekday's Rahu span begins. For example, Sunday
        // with a 720-minute day starts at 7 * 5400 = 37800 seconds.
        int[] rahu = new int[]{7, 1, 6, 4, 5, 3, 2};
        calEnd.setTime(calStart.getTime());
        calEnd.add(Calendar.SECOND, (int) (rahu[dow] * increment));
        muhurtham[0][1] = VedicCalendar.formatTime(calEnd) + " To ";
        int curSpace = (int) increment;
        calEnd.add(Calendar.SECOND, curSpace);
        muhurtham[0][1] += VedicCalendar.formatTime(calEnd);

        // The Kala index cycles through 0 to 2, and the rising index through 0 to 6, so "Rahu
        // rise" at index 7 appears only in the last row.
        int indexSunRising = sunRise;
        if (indexSunRising > rulers.length - 1) {
            indexSunRising %= rulers.length;
        }
        int indexDayRuler = dayRuler;
        if (indexDayRuler > risingSigns.length - 2) {
            indexDayRuler %= risingSigns.length - 1;
        }

        if (curTime.before(dayStart)) {
            curTime.add(Calendar.DATE, 1);
        }
        // Seven consecutive eighths start from rise, or from set at night, each tagged with the
        // next name from both cycles.
        for (int i = 0; i < 7; i++) {

            calEnd.setTime(calStart.getTime());
            calEnd.add(Calendar.SECOND, (int) curSpace);
            muhurtham[i + 2][0] = risingSigns[indexDayRuler];
            muhurtham[i + 2][1] = VedicCalendar.formatTime(calStart) + " To " + VedicCalendar.formatTime(calEnd) + ", " + rulers[indexSunRising];
            calStart.setTime(calEnd.getTime());

            indexDayRuler++;
            if (indexDayRuler > risingSigns.length - 2) {
                indexDayRuler %= risingSigns.length - 1;
            }
            indexSunRising++;
            if (indexSunRising > rulers.length - 1) {
                indexSunRising %= rulers.length;
            }
        }
        calEnd.setTime(calStart.getTime());
        calEnd.add(Calendar.SECOND, (int) curSpace);
        // The eighth segment is always labelled "Rahu rise".
        muhurtham[9][0] = risingSigns[risingSigns.length - 1];
        muhurtham[9][1] = VedicCalendar.formatTime(calStart) + " To " + VedicCalendar.formatTime(calEnd) + ", " + rulers[indexSunRising];

        return VedicCalendar.concatRows(aspects, muhurtham);
    }

    /**
     * One row per house from bhavaBoundaries: start, cusp and end in formatDms text, with row 0 as
     * the header.
     */
    public final String[][] getMonthTable() {
        double[][] vals = bhavaBoundaries;
        String[][] months = new String[13][4];
        months[0] = new String[]{"No", "Start", "Mid", "End"};
        // The update part writes the row number into column 0, then increments i.
        for (int i = 1; i < 13; months[i][0] = Integer.toString(i++)) {
            months[i][1] = VedicCalendar.formatDms(vals[i - 1][0]);
            months[i][2] = VedicCalendar.formatDms(vals[i - 1][1]);
            months[i][3] = VedicCalendar.formatDms(vals[i - 1][2]);
        }
        return months;
    }

    /**
     * Lists, for eight lords from the running one, each sub-period that ends after the birth day.
     * Rows are lord pairs with their end date and age.
     */
    public final String[][] getDasaTable() {
        String[] dashaZodiac = dashaLords;

        String[][] dasa = new String[74][3];
        // The birth's day number from VedicCalendar.getDayOfYear; the dasa days are on the same
        // scale.
        int today = VedicCalendar.getDayOfYear(birthCalendar);
        int remaining = dasaState.totalDays + today;
        int y_idx = dasaState.lordIndex;
        int y_start = (int) (dasaYears[y_idx] * 365.25);

        // The running lord's full length is taken back from the end of its balance, giving the day
        // that dasa started before birth.
        int startDay = remaining - y_start;
        int subIdx;
        double days = startDay;
        int arrayRow = 1;

        dasa[0] = new String[]{"Dasa", "End", "Age"};

        for (int i = 0; i < 8; i++) {
            subIdx = y_idx;
            for (int j = 0; j < 9; j++) {
                // Sub-period length in days is years(main) * years(sub) * 365.25 / 120. For
                // example, Venus 20 with Sun 6 gives 365.25 days. A lord's nine sub-periods add up
                // to its full years.
                days = days + (dasaYears[y_idx] * dasaYears[subIdx] * 3.04375);
                int done = (int) days;
                // Sub-periods that end on or before the birth day are skipped, so the first rows
                // start inside the running dasa. At most 72 rows follow the header.
                if (done > today) {
                    dasa[arrayRow][0] = dashaZodiac[y_idx] + "->" + dashaZodiac[subIdx];
                    dasa[arrayRow][1] = VedicCalendar.formatDateFromDays(done);
                    dasa[arrayRow][2] = VedicCalendar.formatAgeDays(done - today);
                    arrayRow++;
                }
                subIdx++;
                if (subIdx > 8) {
                    subIdx = 0;
                }
            }
            y_idx++;
            if (y_idx > 8) {
                y_idx = 0;
            }
        }
        return dasa;
    }

    public final String[] getDasaPredictions() {

        int[] dashaSeed = new int[]{7, 20, 6, 10, 7, 18, 16, 19, 17}; // Ketu, venus, sun, moon, mars etc.
        String[] dashaZodiac = new String[]{"Ketu", "Venus", "Sun", "Moon", "Mars", "Rahu", "Jupiter", "Saturn", "Mercury"};
        // Text codes for each lord in dashaZodiac order. LangInfo.text is asked for "code_10" for
        // a lord's heading and "main_sub" for each sub-period.
        int[] lookupCodes = new int[]{8, 9, 1, 2, 3, 4, 5, 6, 7};

        String[] dasa = new String[74];
        int today = VedicCalendar.getDayOfYear(birthCalendar);
        int remaining = dasaState.totalDays + today;
        int y_idx = dasaState.lordIndex;
        int y_start = (int) (dashaSeed[y_idx] * 365.25);

        int startDay = remaining - y_start;
        int subIdx;
        double days = startDay;
        int arrayRow = 1;
        // Same walk and day scale as getDasaTable, but each row holds prediction text.
        dasa[0] = "DASA & APAHARA Predictions : " + LangInfo.text("20_20") + "\n";

        for (int i = 0; i < 8; i++) {
            // The lord's heading is placed in the current row. If none of its sub-periods end
            // after birth, the next lord's heading overwrites it.
            dasa[arrayRow] = dashaZodiac[y_idx] + ": " + LangInfo.text(lookupCodes[y_idx] + "_10") + "\n\n";
            subIdx = y_idx;
            for (int j = 0; j < 9; j++) {
                days = days + (dashaSeed[y_idx] * dashaSeed[subIdx] * 3.04375);
                int done = (int) days;
                if (done > today) {
                    // XX ->XX : ENDING DATE : AgE
                    dasa[arrayRow] = dasa[arrayRow] + dashaZodiac[y_idx] + "->" +
                            dashaZodiac[subIdx] + ": " + "Ending ";
                    dasa[arrayRow] = dasa[arrayRow] + VedicCalendar.formatDateFromDays(done);
                    dasa[arrayRow] = dasa[arrayRow] + ", age " + VedicCalendar.formatAgeDays(done - today) + "\n";

                    // Each listed sub-period appends its text, then moves to a fresh empty row.
                    dasa[arrayRow] = dasa[arrayRow] + LangInfo.text(lookupCodes[y_idx] + "_" + lookupCodes[subIdx]) + "\n";
                    arrayRow++;
                    dasa[arrayRow] = "";
                }
                subIdx++;
                if (subIdx > 8) {
                    subIdx = 0;
                }
            }
            y_idx++;
            if (y_idx > 8) {
                y_idx = 0;
            }
        }

        return dasa;

    }

    // Builds the text key from the row's code, the column and the house offset from row 0
    public final String getLookupKey(int row, int col) {
        // The house count from row 0's sign in the same column: for example, sign 5 against
        // ascendant sign 3 gives 3, and sign 2 against 11 gives 4.
        int value = bhavaTable[row][col] - bhavaTable[0][col];

        value = value + 1;
        if (value < 1) {
            value += 12;
        }
        // Maps the bhavaTable row to a text code; getLookupKey(1, 0) uses code 2 and gives
        // "2_1_<house>".
        int[] texts = new int[]{1, 2, 8, 5, 3, 6, 4, 7, 8, 9, 10, 11, 12};
        int code = col;
        // Column 0 uses code 1; any other column uses its own number.
        if (col == 0) {
            code = 1;
        }
        return texts[row] + "_" + code + "_" + value;
    }

    public final String[][] getHoraTable(Date date) {
        int likehood = VedicCalendar.accentColor;
        Calendar calFather = Calendar.getInstance();
        calFather.setTime(date);
        String[] houses = new String[]{"Ascen.", "Sun", "Moon", "Mars", "Mercury", "Jupiter", "Venus", "Saturn", "Rahu", "Ketu"};
        // The seven-step cycle 1, 6, 4, 2, 7, 5, 3 repeated four times, so an index up to 27 can
        // be read without wrapping.
        int[] tmpSequence = new int[]{1, 6, 4, 2, 7, 5, 3, 1, 6, 4, 2, 7, 5, 3, 1, 6, 4, 2, 7, 5, 3, 1, 6, 4, 2, 7, 5, 3};
        String[][] dasa = new String[12][2];
        Calendar calTime = Calendar.getInstance();
        int tmpTimeDiff = (dayEnd.get(Calendar.HOUR_OF_DAY) * 60 + dayEnd.get(Calendar.MINUTE)) - (dayStart.get(Calendar.HOUR_OF_DAY) * 60 + dayStart.get(Calendar.MINUTE));
        // Twelve equal parts of the day in minutes.
        double oneDhasa = tmpTimeDiff / 12D;

        int dow = calFather.get(Calendar.DAY_OF_WEEK);
        // 0-based weekday; before rise the previous weekday is used, with 0 wrapping to 6.
        int startSpace = (dow - 1);
        if (calFather.before(dayStart)) {
            if (startSpace == 0)
                startSpace = 6;
            else
                startSpace--;
        }
        Calendar calTmpx = Calendar.getInstance();
        Calendar calTmpEndx = Calendar.getInstance();
        calTime.setTime(dayStart.getTime());
        if (calFather.before(dayStart) || calFather.after(dayEnd)) {
            // At night, twelve parts of the night are measured from dayEnd, and the cycle start
            // moves on by 4, mod 7.
            oneDhasa = (1440 - tmpTimeDiff) / 12D;
            calTime.setTime(dayEnd.getTime());
            startSpace += 4;
        }
        calTmpx.setTime(calTime.getTime());
        calTmpEndx.setTime(calTime.getTime());
        if (startSpace > 6)
            startSpace %= 7;

        if (calFather.before(dayStart)) {
            calFather.add(Calendar.DATE, 1);
        }
        int idx;
        for (int i = 1; i < 13; i++) {
            // Each weekday moves the start three places in the cycle. For example, Monday daytime
            // starts at index 3, which gives "Moon"; Sunday starts at index 0, which gives "Sun".
            idx = i + (startSpace * 3) - 1;
            if (idx > 27) idx %= 28;
            calTime.setTime(calTmpx.getTime());
            // Each end is measured from the fixed start, so truncation to whole minutes does not
            // build up from row to row.
            calTime.add(Calendar.MINUTE, (int) ((i) * oneDhasa));
            dasa[i - 1][0] = i + ") " + houses[tmpSequence[idx]];
            dasa[i - 1][1] = VedicCalendar.formatTime(calTmpEndx) + " To " + VedicCalendar.formatTime(calTime);
            calTmpEndx.setTime(calTime.getTime());
        }
        return dasa;
    }

    /*
     * Display tables of one chart's computed positions. Row 0 of each returned table is its header.
     */
	public static int size;

    public double ephemerisCorrection;
    // -----------------------------------------------------------------------
    // Kuja Dosh logic
    // -----------------------------------------------------------------------

    public final KujaDoshResult checkKujaDosh()
    {
    	// Mars is judged by its house from the ascendant sign, then by a chain of exceptions; the
    	// first exception that holds ends the check without dosh.
    	KujaDoshResult dl = new KujaDoshResult();
        double[]  r  = planetLongitudes;
        int[][]      b = bhavaTable;

        dl.hasDosh = false;
        dl.description = " No Kuja Dosh.";

        // For example, Mars in sign 2 with ascendant 10 gives -7, which becomes 5, not one of the
        // listed houses, so the result is house 0.
        int offset_house = b[3][0] - b[0][0] + 1;
        offset_house = offset_house >= 1 ? offset_house : offset_house + 12;
        // Only the 2nd, 4th, 7th, 8th and 12th houses count
        if (offset_house != 2 && offset_house != 4 && offset_house != 7 && offset_house != 8 && offset_house != 12)
        {
            offset_house = 0;
        }
        dl.house = offset_house;

        if (dl.house == 0)
        {
            return dl;
        }

        dl.description = "Mars in " + dl.house;

        // Mars's dignity comes from VedicCalendar.getPlanetState and Dignity.ordinal. Ordinals 0,
        // 6, 7 and 8 are those buildPlanetTable labels Neecham, SwaShe, MoolaTri and Ucham.
        int raw_zodiac = VedicCalendar.getPlanetState(3, r[3]);
        int ruling_planet_idx = Dignity.ordinal(raw_zodiac);

        // The order matters, because the first exception wins: dignity, then Jupiter's aspect on
        // Mars's sign, then a Karkata or Simha ascendant, then nearness to the Sun, then the
        // retrograde marker.
        switch (ruling_planet_idx) {
            case 0:
                dl.description = dl.description+". Mars in 'Neechashethra', No Kuja Dosh.";
                return dl;
            case 8:
                dl.description = dl.description+". Mars in 'Uchashethra', No Kuja Dosh.";
                return dl;
            case 6:
                dl.description = dl.description+". Mars in 'Swashethra', No Kuja Dosh.";
                return dl;
            case 7:
                dl.description = dl.description+". Mars in 'MoolaThrikona', No Kuja Dosh.";
                return dl;
            default:
                // Jupiter aspect check
                if (VedicCalendar.matchesPlanetPosition(5, b[5][0], b[3][0]))
                {
                    dl.description = dl.description+". Mars has Jupiter aspect, No Kuja Dosh.";
                    return dl;
                }

                int first_house_sign = b[0][0];
                if (first_house_sign == 4)
                {
                    dl.description = dl.description+". Mars in 'Karkidaka Lagna', No Kuja Dosh.";
                    return dl;
                }
                if (first_house_sign == 5)
                {
                    dl.description = dl.description+". Mars in 'Simha Legna', No Kuja Dosh.";
                    return dl;
                }

                // Mowddyam (combustion by the Sun)
                double moon_mars_diff = angularDistance(r[1], r[3]);
                // The variable reads slot 1, the Sun, and slot 3, Mars; within 17 degrees counts
                // as combust.
                if (moon_mars_diff <= 17.0)
                {
                    dl.description = dl.description+". Mars has 'Mowddyam', No Kuja Dosh.";
                    return dl;
                }

                // The '<' marker the constructor appends when Mars's next-day longitude is behind.
                if (planetDegreeStrings[3].contains("<"))
                {
                    dl.description = dl.description+". Mars has Ritardation', No Kuja Dosh.";
                    return dl;
                }

                dl.hasDosh  = true;
                dl.description = dl.description+", has Kuja Dosh";
                return dl;
        }
    }

    // -----------------------------------------------------------------------
    // Muhurta table: fifteen divisions of the day or of the night
    // -----------------------------------------------------------------------
    public final String[][] computeDayLords(Date date)
    {
        // Fifteen equal muhurtas of the day or night, each named from ruler_names. Day names sit
        // at indices 1 to 15 and night names at 17 to 31.
        final int p = VedicCalendar.accentColor;
        final String[] ruler_names = new String[]
        {
            "0", "1.Rudhra(Ardra)(DAY)", "2.Uraga(Aslesha)", "3.Mithra(Anuradha)", "4.Pithru(Magha)", "5.Vasu(Dhanistha)", "6.Jalam(Purvashadha)", "7.Vishwedheva(Uttarashadha)", "8.Vidhi(Abhijith)", "9.Virinjan(Rohini)",
            "10.Indhran(Jyestha)", "11.Indhragni(Vishakha)", "12.Daithyan(Mula)", "13.Varuna(Shatabhisha)", "14.Aryama(Poorvaphalguni)", "15.Bhaga(Uttaraphalguni)", "16",
            "1.Ishwara(Ardraa)(Night)", "2.Ajaikapath(Poorvaabhaadrapada)", "3.Ahirbudhhni(Uttaraabhaadrapada)", "4.Pusha(Revati)", "5.Ashwinikumaras(Ashwini)",
            "6.Yama(Bharani)", "7.Agni(Krittikaa)", "8.Brahmaa(Rohini)", "9.Chandra(Mrugashira)", "10.Aditi(Punarvasu)", "11.Bruhaspati(Pushya)", "12.Vishnu(Shravana)",
            "13.Soorya(Hasta)", "14.Twashta(Citra)", "15.Vayu(Swati)"
        };

        final String[][] paksha_lord_table = new String[15][2];
        final int block_count = 15;

        Calendar current_cal = Calendar.getInstance();
        current_cal.setTime(date);

        // Length of the day in minutes
        double elapsed_minutes = dayEnd.get(Calendar.HOUR_OF_DAY) * 60
                + dayEnd.get(Calendar.MINUTE)
                - dayStart.get(Calendar.HOUR_OF_DAY) * 60
                - dayStart.get(Calendar.MINUTE);

        // Fifteen parts of the day length in minutes, which is read from clock fields only.
        double block_duration = elapsed_minutes / 15.0;
        int block_offset = 1;

        Calendar segment_start  = Calendar.getInstance();
        Calendar segment_end = Calendar.getInstance();
        Calendar boundary_cal = Calendar.getInstance();
        boundary_cal.setTime(dayStart.getTime());

        // Exactly at dayStart or dayEnd counts as day.
        final boolean is_day = !current_cal.before(dayStart) && !current_cal.after(dayEnd);

        if (!is_day)
        {
            block_duration = (1440.0 - elapsed_minutes) / 15.0;
            boundary_cal.setTime(dayEnd.getTime());
            // At night the blocks run from dayEnd, fifteen parts of the remaining minutes, with
            // names from index 17.
            block_offset = 17;
        }

        segment_start.setTime(boundary_cal.getTime());
        final double block_len = block_duration;

        for (int block_index = 1; block_index < block_count + 1; block_index++)
        {
            segment_end.setTime(boundary_cal.getTime());
            // Each end is measured from the fixed boundary, so truncated minutes do not build up
            // from block to block.
            segment_end.add(Calendar.MINUTE, (int) (block_index * block_len));
            paksha_lord_table[block_index - 1][0] = ruler_names[block_offset];
            paksha_lord_table[block_index - 1][1] = VedicCalendar.formatTime(segment_start)
                    + " To " + VedicCalendar.formatTime(segment_end);
            segment_start.setTime(segment_end.getTime());
            block_offset++;
        }

        return paksha_lord_table;
    }

    public final String[][] buildTransitTable(Date date)
    {
        // Rows cover the day, star, thithi, karana and the getNakshatraNumber index. Each row
        // shows the running value with its start and end moments around the birth moment.
        double[] longitudes = planetLongitudes;
        double offset_value  = offset;
        Calendar birth = birthCalendar;

        if (chart == null) {
			chart = getFiveQualitiesOfTime(date);
		}

        // The detail flag adds nazhika counts to the quoted rows and, like every buildPanchang
        // call, resets the static forecast indices.
        String[][]           panchang = buildPanchang(longitudes[1], longitudes[2], birthCalendar, Boolean.TRUE);
        PanchangaInfo runtime = VedicCalendar.buildPanchang(chart);
        String[][]            arr = new String[6][3];
        arr[0] = new String[] {"Start", "Ephemeris, Nazhika, Degree", "End"};

        // Each pair is the running segment's first minute (dir 1) and last minute (dir -1).
        Calendar ns = adjustToNakshatraBoundary(birth, offset_value,  1);
        Calendar ne = adjustToNakshatraBoundary(birth, offset_value, -1);
        Calendar ss = adjustToStepBoundary(birth, offset_value,  1);
        Calendar se = adjustToStepBoundary(birth, offset_value, -1);
        Calendar xs = findTransitionTime(birth, offset_value,  1);
        Calendar xe = findTransitionTime(birth, offset_value, -1);
        Calendar ys = adjustToHourBoundary(birth, offset_value,  1);
        Calendar ye = adjustToHourBoundary(birth, offset_value, -1);

        arr[1][0] = dayStart.get(Calendar.HOUR_OF_DAY) + ":" + dayStart.get(Calendar.MINUTE);
        arr[1][1] = (String) runtime.week + ", " + (String) runtime.sunriseInfo;
        arr[1][2] = dayEnd.get(Calendar.HOUR_OF_DAY) + ":" + dayEnd.get(Calendar.MINUTE);

        arr[2][0] = formatDayTime(ns);
        arr[2][1] = panchang[0][1] + ", " + VedicCalendar.formatDms(longitudes[2]);
        arr[2][2] = formatDayTime(ne);

        // The Moon's lead over the Sun, wrapped into 0 to 360 and shown with the thithi.
        double moon_rashi_dist = longitudes[2] - longitudes[1];
        if (moon_rashi_dist < 0.0) moon_rashi_dist += 360.0;

        arr[3][0] = formatDayTimeAlt(ss);
        arr[3][1] = panchang[1][1] + ", " + VedicCalendar.formatDms(moon_rashi_dist);
        arr[3][2] = formatDayTimeAlt(se);

        arr[4][0] = formatDayTimeAlt(xs);
        arr[4][1] = panchang[2][1];
        arr[4][2] = formatDayTimeAlt(xe);

        double moon_sun_dist = longitudes[2] - longitudes[1];
        arr[5][0] = formatDayTimeAlt(ys);
        arr[5][1] = panchang[3][1];
        arr[5][2] = formatDayTimeAlt(ye);

        // Row k of ranges pairs with row k of arr; index 0 stays null because the header row takes
        // no range.
        Calendar[][] ranges = new Calendar[][]
        {
            null,
            {dayStart, dayEnd},
            {ns, ne}, {ss, se},
            {xs, xe}, {ys, ye}
        };

        String[][] result = new String[arr.length][1];
        result[0][0] = arr[0][1].trim();

        for (int k = 1; k < arr.length; k++)
        {
            // The 12-hour "hh:mm a" pattern with an English AM/PM marker.
            result[k][0] = arr[k][1] + "\n"
                    + new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.ENGLISH).format(ranges[k][0].getTime())
                    + " To "
                    + new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.ENGLISH).format(ranges[k][1].getTime());
        }

        return result;
    }

    // -----------------------------------------------------------------------
    // Malefic occupation of houses 1, 2, 4, 7, 8 and 12 from one reference body
    // -----------------------------------------------------------------------

    public final String[] buildPlanetStrengths(int column, int referenceBody, boolean useRasiOnly, PapaFlags flags)
    {
        // Cell 0 names the reference body, cells 1 to 6 show houses 1, 2, 4, 7, 8 and 12, and cell
        // 7 holds the weight total. Reference bodies other than 0, 2 and 6 leave cell 0 null.
        String[] r_arr = new String[8];

        switch (referenceBody)
        {
            case 0: r_arr[0] = "Asce."; break;
            case 2: r_arr[0] = "Moon";  break;
            case 6: r_arr[0] = "Venus"; break;
        }

        // Reset so that scale ends up with this row's total only.
        scale = 0.0f;
        r_arr[1] = computeStrengthText(1,  column, referenceBody, useRasiOnly, flags);
        r_arr[2] = computeStrengthText(2,  column, referenceBody, useRasiOnly, flags);
        r_arr[3] = computeStrengthText(4,  column, referenceBody, useRasiOnly, flags);
        r_arr[4] = computeStrengthText(7,  column, referenceBody, useRasiOnly, flags);
        r_arr[5] = computeStrengthText(8,  column, referenceBody, useRasiOnly, flags);
        r_arr[6] = computeStrengthText(12, column, referenceBody, useRasiOnly, flags);
        r_arr[7] = String.valueOf(scale);

        return r_arr;
    }

    public final String computeStrengthText(int house, int column, int referenceBody, boolean useRasiOnly, PapaFlags flags)
    {
        // Lists the malefics (slots 1, 3, 7, 8 and 9) in one house counted from the reference
        // body. Each one with no cancelling mark adds the reference body's weight to scale.
        String[]   degreeStrings = planetDegreeStrings;
        String[] abbrevs = planetAbbrevs;
        double[] longitudes = planetLongitudes;
        int[][]      table = bhavaTable;

        // Weight of one uncancelled malefic, by reference body
        float  weight   = referenceBody == 0 ? 1.00f : referenceBody == 2 ? 0.75f : referenceBody == 6 ? 0.50f : 0.00f;
        float total = 0.0f;
        String s           = "";
        // useRasiOnly counts houses by plain sign, column 0; otherwise the column passed in (9, 10
        // or 11) is used.
        int border_offset = useRasiOnly ? 0 : column;

        // Sun
        int sun_house  = table[1][border_offset] - table[referenceBody][border_offset] + 1;
        // The body's house from the reference: for example, sign 2 against reference 11 gives -8,
        // which becomes 4.
        sun_house         = sun_house >= 1 ? sun_house : sun_house + 12;

        if (sun_house == house)
        {
            s = s + abbrevs[1];
            boolean counts = true;
            // A dignity mark is added only when its flag is on, and only then does it stop the
            // body from counting.
            int sun_dignity      = VedicCalendar.getPlanetState(1, longitudes[1]);
            int sun_dignity_idx = Dignity.ordinal(sun_dignity);

            switch (sun_dignity_idx)
            {
                case 0:
                    if (flags.neecha)
                    { s+="(N)"; counts = false; }
                    break;
                case 6:
                    if (flags.swaShetram)
                    { s+="(S)"; counts = false; }
                    break;
                case 7:
                    if (flags.moolaThrikona)
                    { s+="(M)"; counts = false; }
                    break;
                case 8:
                    if (flags.ucham)
                    { s+="(U)"; counts = false; }
                    break;
                default:
                    break;
            }

            // Jupiter's aspect, tested by VedicCalendar.matchesPlanetPosition on Jupiter's and the
            // body's signs, cancels when jupiterAspect is set.
            if (VedicCalendar.matchesPlanetPosition(5, table[5][border_offset], table[1][border_offset]) && flags.jupiterAspect)
            {
                s+="(J)";
                counts = false;
            }

            if (counts)
            {
                total += weight;
            }
        }

        // Mars
        int mars_house = table[3][border_offset] - table[referenceBody][border_offset] + 1;
        // Mars also checks the Sun distance, marked "#", and the retrograde marker.
        mars_house = mars_house >= 1 ? mars_house : mars_house + 12;
        if (mars_house == house)
        {
            s +=abbrevs[3];
            boolean counts = true;
            int mars_pada      = VedicCalendar.getPlanetState(3, longitudes[3]);
            int mars_planet_idx = Dignity.ordinal(mars_pada);

            switch (mars_planet_idx)
            {
                case 0:
                    if (flags.neecha)
                    { s+="(N)"; counts = false; }
                    break;
                case 6:
                    if (flags.swaShetram)
                    { s+="(S)"; counts = false; }
                    break;
                case 7:
                    if (flags.moolaThrikona)
                    { s+="(M)"; counts = false; }
                    break;
                case 8:
                    if (flags.ucham)
                    { s+="(U)"; counts = false; }
                    break;
                default:
                    break;
            }

            if (VedicCalendar.matchesPlanetPosition(5, table[5][border_offset], table[3][border_offset]) && flags.jupiterAspect)
            {
                s+="(J)";
                counts = false;
            }

            if (flags.mowddyam && angularDistance(longitudes[1], longitudes[3]) <= 17.0)
            {
                s+= "(#)";
                counts = false;
            }

            if (flags.retardation && degreeStrings[3].contains("<"))
            {
                s+="(<)";
                counts = false;
            }

            if (counts)
            {
                total += weight;
            }
        }

        // Saturn
        int saturn_house = table[7][border_offset] - table[referenceBody][border_offset] + 1;
        // Saturn checks the same as Mars, but marks Sun nearness with "@".
        saturn_house = saturn_house >= 1 ? saturn_house : saturn_house + 12;
        if (saturn_house == house)
        {
            s += abbrevs[7];
            boolean counts = true;
            int saturn_pada      = VedicCalendar.getPlanetState(7, longitudes[7]);
            int saturn_planet_idx = Dignity.ordinal(saturn_pada);

            switch (saturn_planet_idx)
            {
                case 0:
                    if (flags.neecha)
                    { s+="(N)"; counts = false; }
                    break;
                case 6:
                    if (flags.swaShetram)
                    { s+="(S)"; counts = false; }
                    break;
                case 7:
                    if (flags.moolaThrikona)
                    { s+="(M)"; counts = false; }
                    break;
                case 8:
                    if (flags.ucham)
                    { s+="(U)"; counts = false; }
                    break;
                default:
                    break;
            }

            if (VedicCalendar.matchesPlanetPosition(5, table[5][border_offset], table[7][border_offset]) && flags.jupiterAspect)
            {
                s+="(J)";
                counts = false;
            }

            if (angularDistance(longitudes[1], longitudes[7]) <= 17.0 && flags.mowddyam)
            {
                s += "(@)";
                counts = false;
            }

            if (degreeStrings[7].contains("<") && flags.retardation)
            {
                s +="(<)";
                counts = false;
            }

            if (counts)
            {
                total += weight;
            }
        }

        // Rahu
        int rahu_house = table[8][border_offset] - table[referenceBody][border_offset] + 1;
        // Rahu and Ketu check dignity and Jupiter's aspect only.
        rahu_house = rahu_house >= 1 ? rahu_house : rahu_house + 12;
        if ( rahu_house == house )
        {
        	s += abbrevs[8];
        	boolean counts = true;
        	int rahu_pada      = VedicCalendar.getPlanetState(8, longitudes[8]);
        	int rahu_planet_idx = Dignity.ordinal(rahu_pada);

        	switch (rahu_planet_idx)
        	{
        	case 0:
        		if (flags.neecha)
        		{ s+="(N)"; counts = false; }
        		break;
        	case 6:
        		if (flags.swaShetram)
        		{ s += "(S)"; counts = false; }
        		break;
        	case 7:
        		if (flags.moolaThrikona)
        		{ s+="(M)"; counts = false; }
        		break;
        	case 8:
        		if (flags.ucham)
        		{ s+="(U)"; counts = false; }
        		break;
        	default:
        		break;
        	}

        	if (VedicCalendar.matchesPlanetPosition(5, table[5][border_offset], table[8][border_offset]) && flags.jupiterAspect)
        	{
        		s+="(J)";
        		counts = false;
        	}

        	if (counts)
        	{
        		total += weight;
        	}
        }

        // Ketu
        int ketu_house = table[9][border_offset] - table[referenceBody][border_offset] + 1;
        ketu_house = ketu_house >= 1 ? ketu_house : ketu_house + 12;
        if ( ketu_house == house )
        {
        	s+= abbrevs[9];
        	boolean counts = true;

        	int  ketu_pada      = VedicCalendar.getPlanetState(9, longitudes[9]);
        	int ketu_planet_idx = Dignity.ordinal(ketu_pada);

        	switch (ketu_planet_idx)
        	{
        	case 0:
        		if (flags.neecha)
        		{ s+="(N)"; counts = false; }
        		break;
        	case 6:
        		if (flags.swaShetram)
        		{ s += "(S)"; counts = false; }
        		break;
        	case 7:
        		if (flags.moolaThrikona)
        		{ s+="(M)"; counts = false; }
        		break;
        	case 8:
        		if (flags.ucham)
        		{ s += "(U)"; counts = false; }
        		break;
        	default:
        		break;
        	}

        	if (VedicCalendar.matchesPlanetPosition(5, table[5][border_offset], table[9][border_offset]) && flags.jupiterAspect)
        	{
        		s+="(J)";
        		counts = false;
        	}

        	if (counts)
        	{
        		total += weight;
        	}
        }

        scale += total;
        // s still refers to the initial "" literal when nothing was appended, so the identity test
        // returns " - " for an empty house.
        return s == "" ? " - " : s;
    }

    // Planet strength table (5 rows)

    public final String[][] buildStrengthSummary(PapaFlags flags, boolean useRasiOnly)
    {
        // Row 0 is the header and rows 1 to 3 count from the ascendant, the Moon and Venus. Row 4
        // holds only the overall total in its last cell; its other cells stay null.
        String[][] arr = new String[5][8];

        arr[0] = new String[]{" - ", " 1 ", " 2 ", " 4 ", " 7 ", " 8 ", " 12 ", " Total "};

        arr[1] = buildPlanetStrengths(9,  0, useRasiOnly, flags);
        arr[2] = buildPlanetStrengths(10, 2, useRasiOnly, flags);
        arr[3] = buildPlanetStrengths(11, 6, useRasiOnly, flags);

        // Each row's last cell holds the scale value buildPlanetStrengths wrote as text; the three
        // are parsed back and added.
        float first_total = Float.parseFloat(arr[1][7]);
        float partial_sum = Float.parseFloat(arr[2][7]) + first_total;
        float total_sum = Float.parseFloat(arr[3][7]) + partial_sum;
        arr[4][7] = String.valueOf(total_sum);

        return arr;
    }

    // Planet table with strength (one row per body)

    public final String[][] buildPlanetTable()
    {
        // Rows 1 to 14 show slots 0 to 13 with position, star, dignity label, the bodies aspecting
        // the sign and its lord.
        double[] longitudes = planetLongitudes;
        final int row_count = 15;
        String[][] arr = new String[row_count][6];

        arr[0] = new String[]{"Planet", "Position", "Star", "Strength", "Aspect", "Ruling"};
        int p = 0;
        while (p < row_count - 1)
        {
            arr[p + 1][0] = labels[p];
            arr[p + 1][1] = planetDegreeStrings[p];
            arr[p + 1][2] = VedicCalendar.formatNakshatraPada(longitudes[p], true);
            // The number after each label comes with the dignity ordinal; unknown ordinals show
            // "-".
            int dignity  = VedicCalendar.getPlanetState(p, longitudes[p]);

            switch (Dignity.ordinal(dignity))
            {
                case  0: arr[p + 1][3] = "Neecham-0";   break;
                case  1: arr[p + 1][3] = "AthiSat-24";  break;
                case  2: arr[p + 1][3] = "Sathru-4";    break;
                case  3: arr[p + 1][3] = "Sama-8";      break;
                case  4: arr[p + 1][3] = "Bandhu-16";   break;
                case  5: arr[p + 1][3] = "AthiBha-24";  break;
                case  6: arr[p + 1][3] = "SwaShe-32";   break;
                case  7: arr[p + 1][3] = "MoolaTri-48"; break;
                case  8: arr[p + 1][3] = "Ucham-64";    break;
                default: arr[p + 1][3] = "-"; break;
            }

            // Sign numbers here come from the longitude, not from bhavaTable.
            int planet_limb = (int) longitudes[p] / 30 + 1;
            String aspects       = "";

            for (int m = 1; m < 10; m++)
            {
                int pm_limb = (int) longitudes[m] / 30 + 1;
                // Bodies 1 to 9 are tested by VedicCalendar.matchesPlanetPosition with their own
                // sign and this row's sign.
                if (VedicCalendar.matchesPlanetPosition(m, pm_limb, planet_limb))
                {
                    // The abbreviations have at least two letters, so the length test is true only
                    // before the first match, which is therefore written without a comma.
                    aspects = aspects.length() < 2
                            ? planetAbbrevs[m]
                            : aspects + ", " + planetAbbrevs[m];
                }
            }

            arr[p + 1][4] = aspects;
            // The lord of the sign, from VedicCalendar.getSignLordAbbreviation.
            arr[p + 1][5] = VedicCalendar.getSignLordAbbreviation((int) longitudes[p] / 30 + 1);

            p = row_count - 1 > p ? p + 1 : p + 2;
        }

        return arr;
    }

    // Spudam table

    public final String[][] buildSpudamTable()
    {
        // Names for the derived points in slots 14 to 22, in that order.
        final String[] spudam_names = new String[]
        {
            "ThriSpudam", "ChathishSpudam", "PanchaSpudam", "Prana.",
            "DhehaSpudam", "MrithuSpudam", "SushThriSpudam", "LagnaBhaskara", "Chithanya"
        };
        final int row_count = 11;
        String[][] arr = new String[row_count][3];
        arr[0] = new String[]{"Prasna", "Pos", "Star"};

        // Rows 1 to 9 show slots 14 to 22; the last row of the array is left null.
        int p;for(p = 0; p < 9; ++p) {
        	arr[p+ 1][0] = spudam_names[p];
        	arr[p + 1][1] = planetDegreeStrings[14 + p];
        	arr[p + 1][2] = VedicCalendar.formatNakshatraPada(planetLongitudes[14 + p], true);
        }
        
        return arr;
    }

    // Divisional chart table

    public final String[][] buildNazhikaTable()
    {
        // Rows 1 to 14 show slots 0 to 13 across the first nine bhavaTable columns.
        final int[][] table = bhavaTable;
        final int row_count = 15;
        String[][] arr = new String[row_count][10];
        arr[0] = new String[]{"Planet", "1 ", "2  ", "3", "7", "9", "10", "12", "16", "30"};
        int p = 0;
        while (p < row_count - 1)
        {
        	arr[p + 1][0] = labels[p];
        	arr[p + 1][1] = table[p][0] + ":" + VedicCalendar.getSignLordAbbreviation(table[p][0]);
        	// Column 1 holds hora 1 or 2; 1 prints "Su" and anything else "Mo".
        	arr[p + 1][2] = table[p][1] == 1 ? "Su" : "Mo";
        	arr[p + 1][3] = table[p][2] + ":" + VedicCalendar.getSignLordAbbreviation(table[p][2]);
        	arr[p + 1][4] = table[p][3] + ":" + VedicCalendar.getSignLordAbbreviation(table[p][3]);
        	arr[p + 1][5] = table[p][4] + ":" + VedicCalendar.getSignLordAbbreviation(table[p][4]);
        	arr[p + 1][6] = table[p][5] + ":" + VedicCalendar.getSignLordAbbreviation(table[p][5]);
        	arr[p + 1][7] = table[p][6] + ":" + VedicCalendar.getSignLordAbbreviation(table[p][6]);
        	arr[p + 1][8] = table[p][7] + ":" + VedicCalendar.getSignLordAbbreviation(table[p][7]);
        	// The trimsamsa column holds a planetAbbrevs index, printed as that abbreviation.
        	arr[p + 1][9] = planetAbbrevs[table[p][8]];
            p = row_count - 1 > p ? p + 1 : p + 2;
        }
        return arr;
    }


    /**
     * The ascendant at this chart's place and zone (Planets.Lagnam). It also leaves the sidereal
     * time, in hours, in longitude1.
     */
    public final double computeAscendant(Calendar calendar) {
        // The noon-based day fraction and sidereal turns, as in the static version, using this
        // chart's offset and longitude.
        double dayFraction = (calendar.get(Calendar.MINUTE) / 60.0 + calendar.get(Calendar.HOUR_OF_DAY) - offset) / 24.0;
        double sidereal = (VedicCalendar.toJulianDay(calendar) - 694025L + dayFraction) / 36525.0 * 100.00214 + 0.2769;
        double lst = (longitude / 15.0 + (dayFraction * 24.0 + 12.0 + (sidereal - (long) sidereal) * 24.0)) / 24.0;
        // The fraction of a day times 24 gives local sidereal hours; a negative value is raised by
        // 24.
        longitude1 = (lst - (long) lst) * 24.0;
        if (longitude1 < 0.0) {
            longitude1 += 24.0;
        }
        // The ascendant itself comes from the static version with this chart's latitude, longitude
        // and offset.
        return computeAscendant(latitude, longitude, offset, calendar);
    }

    /**
     * Fills the perturbations of Jupiter (moonLongitudeCoeffs) and Saturn (mercuryParams) for jc,
     * Julian centuries from day 694025 (Planets.InitSatJup): the shift of the mean longitude, of
     * the perihelion (divided by the eccentricity), of the eccentricity and of the distance.
     */
    public static void computeLunarTerms(double jc) {
        // jc5 rescales the centuries (jc / 5 + 0.1) for the polynomial factors in the terms below.
        double jc5 = jc / 5 + 0.1;
        double jupiter = 8.43029 * jc + 0.65965;
        double saturn = 3.39476 * jc + 0.73866;
        double uranus = 1.19019 * jc + 0.67644;
        // Three mean angles in radians, each taken from the fraction of a linear cycle count.
        jupiter = (jupiter - (long) jupiter) * Math.PI * 2;
        saturn = (saturn - (long) saturn) * Math.PI * 2;
        uranus = (uranus - (long) uranus) * Math.PI * 2;
        // great is 5 times the second angle minus 2 times the first, and near is the difference of
        // those two. Their sines and cosines, and multiples of them, carry the terms below.
        double great = 5 * saturn - jupiter * 2;
        double near = saturn - jupiter;
        double ss = Math.sin(great);
        double ss2 = Math.sin(great * 2);
        double cs = Math.cos(great);
        double cs2 = Math.cos(great * 2);
        double sss = Math.sin(near);
        double sss2 = Math.sin(near * 2);
        double sss3 = Math.sin(near * 3);
        double sss4 = Math.sin(near * 4);
        double css = Math.cos(near);
        double css2 = Math.cos(near * 2);
        double css3 = Math.cos(near * 3);
        double css4 = Math.cos(near * 4);
        double s1 = Math.sin(saturn);
        double s11 = Math.sin(saturn * 2);
        double s13 = Math.sin(saturn * 3);
        double c1 = Math.cos(saturn);
        double c11 = Math.cos(saturn * 2);
        double c13 = Math.cos(saturn * 3);
        double us1 = Math.sin((uranus - saturn) * 3);
        double[] jup = moonLongitudeCoeffs;
        // The four terms are written in place into moonLongitudeCoeffs. Entries 2 and 3 are scaled
        // by 1e-07 and 1e-06.
        jup[0] = (0.331 - jc5 * 0.01) * ss - 0.064 * jc5 * cs + sss * 0.014
                + (sss2 * 0.018 - 0.034 * css * s1 - 0.036 * sss * c1);
        jup[1] = ss * 0.007 - 0.02 * cs + (sss * 0.007 + 0.034 * css + css2 * 0.006) * s1
                + (0.038 * sss + sss2 * 0.006 - css * 0.007) * c1
                + ((-0.005 * sss + css * 0.004) * s11 + (0.004 * sss + css * 0.006) * c11);
        jup[2] = (3606 * ss + (1289 - 580 * jc5) * cs
                + (-6764 * sss - 1110 * sss2 - 204 + 1284 * css) * s1
                + (1460 * sss - 817 + 6074 * css + 992 * css2 + 508 * css3) * c1
                + (-956 * sss - 997 * css + 480 * css2) * s11
                + (-956 * sss + 490 * sss2 + 179 + 1024 * css - 437 * css2) * c11) * 1e-07;
        jup[3] = (-263 * cs + 205 * css + 693 * css2 + 312 * css3 + ((299 * sss + 181 * css2) * s1
                + (204 * sss2 + sss3 * 111 - 337 * css - 111 * css2) * c1)) * 1e-06;
        // The second set goes into mercuryParams in the same order: mean longitude, perihelion,
        // eccentricity, distance.
        double[] sat = mercuryParams;
        sat[0] = (0.018 * jc5 + -0.814 - jc5 * 0.017 * jc5) * ss
                + ((0.161 * jc5 + -0.01) * cs - 0.149 * sss - 0.041 * sss2 - sss3 * 0.015)
                + (-0.006 - 0.017 * sss2 + 0.081 * css + css2 * 0.015) * s1
                + (0.086 * sss + css * 0.025 + 0.014 * css2 + 0.006 * css3) * c1;
        sat[1] = (0.007 * jc5 + 0.077) * ss + (0.046 - jc5 * 0.015) * cs - sss * 0.007
                - (0.076 * sss + 0.025 * sss2 + 0.009 * sss3) * s1
                + (-0.073 - 0.15 * css + 0.027 * css2 + 0.01 * css3) * c1
                + (-0.014 * sss - 0.008 * css + 0.014 * css2) * c13
                + (-0.014 * sss + 0.012 * sss2 + 0.015 * css - 0.013 * css2) * c11;
        sat[2] = ((2548 * jc5 + -7927) * ss + (1226 * jc5 + 13381) * cs
                + (ss2 * 248 - 305 + cs2 + 412 * sss2)
                + ((390 - 617 * jc5) * sss + 12415 + 26599 * css - 4687 * css2 - 1870 * css3 - css4 * 821) * s1
                + (163 - 611 * jc5 - 12696 * sss - 4200 * sss2 - 1503 * sss3 - sss4 * 619
                - (jc5 * 1306 + 282) * css) * c1
                + (2211 * sss + -350 - 2208 * sss2 - 568 * sss3 - 2780 * css + 2022 * css2) * s11
                + (-490 - 2842 * sss - 1594 * css + 2162 * css2 + 561 * css3 + us1 * 469) * c11) * 1e-07;
        sat[3] = (ss * 572 + cs * 2933 + 33629 * css - 3081 * css2 - 1423 * css3 - css4 * 671
                + s1 * (1098 - 2812 * sss + 688 * sss2 - 393 * sss3 + 2138 * css - 999 * css2 - 642 * css3)
                + c1 * (2206 * sss + -890 - 1590 * sss2 - 647 * sss3 + 2285 * css + 2172 * css2 + css3 * 296)
                + s11 * (-267 * sss2 - 778 * css + 495 * css2 + 250 * css3)
                + c11 * (-856 * sss + sss2 * 441 + css2 * 296 + 211 * css3)
                + (s13 * (sss * -427 + sss3 * 398) + c13 * (css * 344 - css3 * 427))) * 1e-06;
    }

    /**
     * Jupiter's longitude (Planets.Jupitar). Like mercuryLongitude2 (Saturn) it reads the Sun
     * vector and the perturbations, so updateSolarState and computeLunarTerms must run for jc
     * first.
     */
    public static double moonLongitude(double jc) {
        // Only the fraction of the cycle count is used as mean degrees, before adding params[0].
        double meanLong = 8.43029 * jc + 0.59886;
        double[] params = moonLongitudeCoeffs;
        double L = (meanLong - (long) meanLong) * 360.0 + params[0];
        double E = 0.048335 - 0.000164 * jc + params[2];
        // The perihelion term is divided by the eccentricity, already shifted by params[2], before
        // the linear perihelion is added.
        double LP = params[1] / E + (0.214 * jc + 350.26);
        return computeOrbitalLongitude(L, LP, E, 1.308376 - 0.005696 * jc, params[3] + 5.2026, 5);
    }

    // Jupiter's longitude at the calendar's clock time in zone tzHours.
    public static double moonLongitudeAt(Calendar ref, double tzHours) {
        double hours = ref.get(Calendar.HOUR_OF_DAY);
        double jc = (VedicCalendar.toJulianDay(ref) - 694025L + (ref.get(Calendar.MINUTE) / 60.0 + hours - tzHours) / 24.0) / 36525.0;
        // The Sun vector and the perturbations are refreshed for jc before moonLongitude reads
        // them.
        updateSolarState(jc);
        computeLunarTerms(jc);
        return moonLongitude(jc);
    }

    // Karana number, 0 to 59: the Moon's lead over the Sun in half-thithis of 6 degrees.
    private static int karanaIndex(Calendar calendar, double tzHours) {
        // For example, a lead of 100 degrees gives 16, and a negative lead is raised by 360 first.
        double lead = lunarLongitudes(calendar, tzHours)[0] - sunLongitudeAt(calendar, tzHours);
        return (int) ((lead < 0.0 ? lead + 360.0 : lead) / 6.0);
    }

    /**
     * Start (dir 1) or end (dir -1) of the karana running at ref, to the minute, searched as the
     * adjustTo*Boundary methods do (Planets.KaranamRise).
     */
    public static Calendar findTransitionTime(Calendar ref, double tzHours, int dir) {
        // The search starts from ref itself and moves through VedicCalendar.addSeconds.
        Calendar result = ref;
        int start = karanaIndex(result, tzHours);
        int current;
        // The hour-then-minute search of the adjustTo methods: dir 1 returns the karana's first
        // minute, dir -1 its last.
        do {
            result = VedicCalendar.addSeconds(result, dir * -3600);
            current = karanaIndex(result, tzHours);
        } while (start == current);
        do {
            result = VedicCalendar.addSeconds(result, dir * 60);
        } while (current == karanaIndex(result, tzHours));
        return result;
    }

    /**
     * The panchanga of a moment as rows of {name, value}: star and pada, thithi, karanam,
     * nithyayoga, weekday, the dasa balance at that moment, the age, dasa and dasa span for it
     * today, and the star's gem and ganam, yoni, element and animal, and name syllables
     * (Planets.GetPanchanga). detail adds the nazhika of the star, thithi and yoga. It also sets
     * the static cycleStep, stepX, karana, yoga and weekday that buildForecast reads.
     */
    public static String[][] buildPanchang(double sunLong, double moonLong, Calendar calendar, Boolean detail) {
        // First- and second-half karana numbers per thithi, 1-based into karanaNames.
        int[] firstKarana = {11, 2, 4, 6, 1, 3, 5, 7, 2, 4, 6, 1, 3, 5, 7, 2, 4, 6, 1, 3, 5, 7, 2, 4, 6, 1, 3, 5, 7, 9};
        int[] secondKarana = {1, 3, 5, 7, 2, 4, 6, 1, 3, 5, 7, 2, 4, 6, 1, 3, 5, 7, 2, 4, 6, 1, 3, 5, 7, 2, 4, 6, 8, 10};
        String[] karanaNames = {"Bava", "Balava", "Kaulava", "Tatila", "Gara", "Vanija", "Vishti", "Sakuni",
                "Chathushpada", "Naga", "Kitughna"};
        String[] thithiNames = {"Pratipad:Sukla", "Dvitiya:Sukla", "Tritiya:Sukla", "Chaturthi:Sukla",
                "Panchami:Sukla", "Sashti:Sukla", "Saptami:Sukla", "Astami:Sukla", "Navami:Sukla", "Dasami:Sukla",
                "Ekadasi:Sukla", "Dvadasi:Sukla", "Tryodasi:Sukla", "Chturdasi:Sukla", "Fullmoon",
                "Pratipad:Krishna", "Dvitiya:Krishna", "Tritiya:Krishna", "Chaturthi:Krishna", "Panchami:Krishna",
                "Sashti:Krishna", "Saptami:Krishna", "Astami:Krishna", "Navami:Krishna", "Dasami:Krishna",
                "Ekadasi:Krishna", "Dvadasi:Krishna", "Tryodasi:Krishna", "Chturdasi:Krishna", "Newmoon"};
        String[] yogaNames = {"Vishkambha", "Prithi", "Ayushman", "Saubhagya", "Shobhana", "Atiganda", "Sukarma",
                "Dhriti", "Shula", "Ganda", "Vridd", "Dhruva", "Vyaghata", "Harshana", "Vajra", "Siddhi", "Vyatipata",
                "Variyan", "Parigha", "Shiva", "Sidda", "Sadhya", "Shubha", "Shukla", "Brahm", "Indra", "Vaidhriti"};
        String[] weekNames = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
        String[][] rows = new String[12][2];

        // Star units of 13 1/3 degrees; the fraction gives the pada (quarters) and the nazhika
        // (sixtieths).
        double star = moonLong * 3.0 / 40.0;
        cycleStep = (int) star;
        rows[0][0] = "Star";
        // For example, star 7.6 gives name index 7 and pada 1 + (int) 2.4 = 3.
        rows[0][1] = VedicCalendar.getNakshatraName(cycleStep) + ":" + (1 + (int) (4 * (star - cycleStep)));
        if (detail) {
            rows[0][1] += " - Pada, " + (1 + (int) (60 * (star - cycleStep))) + " Nazhika";
        }

        double lead = moonLong - sunLong;
        if (lead < 0) {
            lead += 360;
        }
        // Thithis are 12 degrees of the Moon's lead, from 0 to 29; the fraction gives the nazhika.
        double thithi = lead / 12;
        stepX = (int) thithi;
        rows[1][0] = "Thithi";
        rows[1][1] = thithiNames[stepX];
        if (detail) {
            rows[1][1] += " " + (1 + (int) (60 * (thithi - stepX))) + " Nazhika";
        }

        // The first half of a thithi has one karana and the second half the next.
        karana = (thithi - stepX < 0.5 ? firstKarana : secondKarana)[stepX] - 1;
        // For example, stepX 0 in its first half gives firstKarana[0] = 11, which is index 10,
        // "Kitughna"; in its second half it gives 1, "Bava".
        rows[2][0] = "Karanam";
        rows[2][1] = karanaNames[karana];

        // The yoga is the sum of the two longitudes in 13 1/3-degree units, reduced once by 27.
        // For example, Moon 200 and Sun 100 give 22.5, which is "Shubha".
        double yogaUnits = (moonLong + sunLong) * 3.0 / 40.0;
        if (yogaUnits > 27) {
            yogaUnits -= 27;
        }
        yoga = (int) yogaUnits;
        rows[3][0] = "Nithyayoga";
        rows[3][1] = yogaNames[yoga];
        if (detail) {
            rows[3][1] += " " + (1 + (int) (60 * (yogaUnits - yoga)));
        }

        // DAY_OF_WEEK minus 1, so Sunday is 0, matching weekNames and weekdayForecasts.
        weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        rows[4][0] = "Day";
        rows[4][1] = weekNames[weekday];

        // The dasa balance comes from this Moon longitude, not from the instance's dasaState.
        DasaState balance = VedicCalendar.computeDashaBalance(moonLong);
        rows[5][0] = "Balance Dasa";
        rows[5][1] = balance.lordName + "-" + balance.years + ":" + balance.months + ":" + balance.days;

        // The dasa running today; before the first one starts, the first.
        int birthDay = VedicCalendar.getDayOfYear(calendar);
        // Today is taken from the system clock, so the age and running dasa rows change from day
        // to day.
        int today = VedicCalendar.getDayOfYear(Calendar.getInstance());
        ArrayList periods = buildDashaPeriods(balance, birthDay);
        DashaPeriod running = (DashaPeriod) periods.get(0);
        // The last period starting on or before today wins. If none has started, the first period
        // stays.
        for (Object period : periods) {
            if (((DashaPeriod) period).startDay <= today) {
                running = (DashaPeriod) period;
            }
        }
        rows[6][0] = "Age now";
        rows[6][1] = VedicCalendar.formatAgeDays(today - birthDay);
        rows[7][0] = "Dasa now";
        rows[7][1] = running.name;
        rows[8][0] = "Dasa Transit";
        rows[8][1] = VedicCalendar.formatDateFromDays(running.startDay) + "," + VedicCalendar.formatDateFromDays(running.endDay);

        rows[9][0] = "Gem, Ganam";
        rows[9][1] = VedicCalendar.getNakshatraAttribute(1, cycleStep);
        rows[10][0] = "Yoni,Bhootam,Animal";
        rows[10][1] = VedicCalendar.getNakshatraAttribute(2, cycleStep);
        rows[11][0] = "Name First Syllable";
        rows[11][1] = VedicCalendar.getNakshatraAttribute(3, cycleStep);
        return rows;
    }

    /**
     * The Gregorian date of a Malayalam date at this chart's place (Planets.MalDateToEngDat):
     * month 0 is Chingam, and year is the Malayalam era year. It starts at 10 August of year 824
     * + year, adds the months and days, then steps on a day at a time, at most 19 times, until
     * the Malayalam day is day. Hour and minute are set as given.
     */
    public final Calendar toCalendar(int year, int month, int day, int hour, int minute) {
        // The date is set from the year, August and day 10 at the given clock time, then the
        // months and days are added.
        Calendar calendar = Calendar.getInstance();
        calendar.set(824 + year, Calendar.AUGUST, 10, hour, minute, 0);
        calendar.add(Calendar.MONTH, month);
        calendar.add(Calendar.DAY_OF_MONTH, day);
        // Each attempt runs getFiveQualitiesOfTime, with its backward day walk. The loop stops at
        // 19 attempts even if the day still differs.
        for (int tries = 1; tries < 20 && getFiveQualitiesOfTime(calendar.getTime()).day != day; tries++) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar;
    }

    /**
     * The days from three months ago to three years ahead when the Moon is in the birth star,
     * each with its Saka date, Malayalam weekday, star and thithi (Planets.GetStarList). Row 0 is
     * the heading. Like buildPanchang, it leaves the static forecast indices set for the last day.
     */
    public final String[] listBirthStarDays() {
        // The scan runs from three months ago to three years ahead of the system clock.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, -3);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 3);
        // The birth star is the chart Moon's star index, from 0 to 26.
        int birthStar = (int) (planetLongitudes[2] * 3.0 / 40.0);
        ArrayList<String> days = new ArrayList<>();
        days.add("Birth Star Days - " + VedicCalendar.getNakshatraName(birthStar));
        SimpleDateFormat format = new SimpleDateFormat("yyyy MMM dd");
        while (!day.after(end)) {
            // The Moon is computed with this chart's offset at each step's clock time.
            double moon = lunarLongitudes(day, offset)[0];
            if ((int) (moon * 3.0 / 40.0) != birthStar) {
                // A star lasts about a day, so 12-hour steps cannot pass over it.
                day.add(Calendar.HOUR_OF_DAY, 12);
                continue;
            }
            // Builds the panchang for the matching day. This also resets the static forecast
            // indices.
            String[][] panchang = buildPanchang(sunLongitudeAt(day, offset), moon, day, false);
            // Only the week text is taken from the full record of that day.
            String week = VedicCalendar.buildPanchang(getFiveQualitiesOfTime(day.getTime())).week;
            // Each line gives the date, Saka date, weekday text, the star name without its pada,
            // and the thithi name.
            days.add(format.format(day.getTime()) + ", " + VedicCalendar.formatSakaDate(day.getTime()) + ", " + week
                    + ", " + panchang[0][1].split(":")[0] + ", " + panchang[1][1] + "\r\n");
            // The same star comes back after about 27 days.
            day.add(Calendar.DAY_OF_MONTH, 27);
        }
        return days.toArray(new String[0]);
    }

    /**
     * Nine general predictions after a heading (Planets.PradictionTable), each text looked up by
     * the key getLookupKey makes for the planet's house from the lagna.
     */
    public final String[] buildGeneralPredictions() {
        // Row 0 is the heading; rows 1 to 9 each join a topic label with LangInfo texts.
        String[] rows = new String[10];
        rows[0] = "GENERAL PREDICTIONS";
        // Character joins four texts from the Sun's row: columns 0, 2, 3 and 4.
        rows[1] = "CHARACTER - Based on SUN'S Bhava, Dhrekkana, Sapthamsa and Navamsa : " + LangInfo.text(getLookupKey(1, 0))
                + "\n" + LangInfo.text(getLookupKey(1, 2)) + "\n" + LangInfo.text(getLookupKey(1, 3))
                + "\n" + LangInfo.text(getLookupKey(1, 4));
        rows[2] = "\nHAPPINESS AND FULFILLMENT -  Based on MERCURY Bhava : " + LangInfo.text(getLookupKey(4, 0));
        rows[3] = "\nLIFE STYLE -  Based on MOON  Bhava : " + LangInfo.text(getLookupKey(2, 0));
        // Career uses the ascendant's sign directly in the key "1_1_<sign>".
        rows[4] = "\nCAREER -  Based on LAGNA : " + LangInfo.text("1_1_" + bhavaTable[0][0]);
        rows[5] = "\nOCCUPATION -  Based on SATURN Bhava : " + LangInfo.text(getLookupKey(7, 0));
        rows[6] = "\nHEALTH -  Based on MARS Bhava : " + LangInfo.text(getLookupKey(3, 0));
        // Hobbies use row 12 of bhavaTable, whose column 9 stays 0 because houses are placed only
        // for rows 0 to 10.
        rows[7] = "\nHOBBIES -  Based on NEPTUNE Bhava : " + LangInfo.text(getLookupKey(12, 0));
        rows[8] = "\nLOVE MATTERS -  Based on VENUS Bhava : " + LangInfo.text(getLookupKey(6, 0));
        rows[9] = "\nFINANCE -  Based on JUPITER Bhava : " + LangInfo.text(getLookupKey(5, 0));
        return rows;
    }
}
