package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Chart for one moment and place, computed entirely in the constructor. In planetLongitudes,
 * indexes 0..13 follow labels and 14..22 are derived points.
 */
public final class AstroChart {
  public static int vara;
  public static double x;
  public static double y;
  public static int tithi;
  public static int paksha;
  public static int yoga;
  public static int karana;
  public static final double[] moonLongitudeCoeffs = new double[] {
    0.0D, 0.0D, 0.0D, 0.0D
  };
  public static final double[] moonMeanLongitudeCoeffs = new double[] {
    0.0D, 0.0D, 0.0D, 0.0D
  };
  public float scale;
  public double longitude1;
  public int[][] bhavas;
  public double[][] bhavaTable;
  public int[][] aspectTable;
  public PlanetDasha planetDasha;
  public LunarDateInput lunarDate;
  public String[] labels;
  public String[] labels2;
  public String[] houseNames;
  public int[] favorableNakshatras;
  public String[] dashaLords;
  public double[] planetLongitudes;
  public String[] planetDegreeStrings;
  public Calendar moonDetails;
  public double latitude;
  public double longitude;
  // time zone offset in hours
  public double longitude2;
  public double ayanamsha;
  public double correctedTime;
  public Calendar localCopy;
  public Calendar local_longitude;

  /**
   * longitude2 is the zone offset in hours; town_index is the moment of the chart.
   */
  public AstroChart(double latitude, double longitude, double longitude2, Date town_index) {
    bhavas = new int[23][12];
    bhavaTable = new double[13][3];
    aspectTable = new int[8][13];
    planetDasha = new PlanetDasha();
    lunarDate = null;
    labels = (new String[] { "Ascendant", "Sun", "Moon", "Mars", "Mercury", "Jupiter", "Venus", "Saturn", "Rahu", "Ketu", "Mandi",
          "Uranas", "Neptune", "Pluto" });
    labels2 = (new String[] { "Asc", "Su", "Mo", "Ma", "Me", "Ju", "Ve", "Sa", "Ra", "Ke", "Md",
          "Ur", "Ne", "Pl" });
    houseNames = (new String[] { "Mes", "Vris", "Mit", "Kar", "Sim", "Kan", "Tul", "Vri", "Dha", "Mak", "Kum",
          "Min" });
    favorableNakshatras = (new int[] { 7, 20, 6, 10, 7, 18, 16, 19, 17 });
    dashaLords = (new String[] { "Ketu", "Venus", "Sun", "Moon", "Mars", "Rahu", "Jupiter", "Saturn", "Mercury" });
    planetLongitudes = new double[23];
    planetDegreeStrings = new String[23];
    Calendar town = Calendar.getInstance();
    // town and moonDetails are the same Calendar object, so the house cusps below are cast for the
    // birth moment itself.
    moonDetails = town;
    this.latitude = latitude;
    this.longitude = longitude;
    this.longitude2 = longitude2;
    town.setTime(town_index);
    town.get(1);
    town.get(2);
    town.get(5);
    int hour = town.get(11);
    // Day fraction in universal time, the local clock minus the zone offset. For example, 14:30 in
    // zone +5.5 gives (14.5 − 5.5) / 24 = 0.375.
    double nextT = (town.get(12) / 60.0D + hour + 0.0D - longitude2) / 24.0D;
    long julianDay = AstroUtils.toJulianDay(town);
    // Julian centuries of 36525 days, counted from day number 694025.
    double t = (julianDay - 694025L + nextT) / 36525.0D;
    // This is 22.460148° at t = 0 and 23.856498° at t = 1.
    ayanamsha = t * 0.000308D * t + (t * 1.396042D + 22.460148D);

    planetLongitudes[1] = calculateSunLongitude(town);
    double values[] = calculateMoonLongitude(town, longitude2);
    planetLongitudes[2] = values[0];
    planetLongitudes[8] = values[1];
    planetLongitudes[9] = values[2];
    planetLongitudes[0] = calculateLagna(town);
    correctedTime = longitude1;
    planetLongitudes[3] = marsLongitude(t);
    planetLongitudes[4] = mercuryLongitude(t);
    calculateMoonCorrections(t);
    planetLongitudes[5] = moonLongitude(t);
    planetLongitudes[6] = venusLongitude(t);
    planetLongitudes[7] = mercuryLongitude2(t);
    localCopy = findMoonsBirthDate(town);
    local_longitude = moonDate(town);

    // Mandi: its time is a weekday-dependent fraction of the day or of the night
    Calendar calendar = Calendar.getInstance();
    // Mandi gets its own Calendar because its hour and minute are overwritten; setting them on
    // town would also move moonDetails.
    calendar.setTime(town.getTime());
    long[] decrementValues = new long[] { 37440L, 31680L, 25920L, 20160L, 14400L, 8640L, 2880L };
    long[] multiplyValues = new long[] { 14400L, 8640L, 2880L, 37440L, 31680L, 25920L, 20160L };
    // Only the hour and minute of localCopy (rise) and local_longitude (set) are used, as seconds
    // since midnight.
    int riseHourSeconds = localCopy.get(11) * 3600;
    long riseSeconds = localCopy.get(12) * 60 + riseHourSeconds;
    int setHourSeconds = local_longitude.get(11) * 3600;
    long setSeconds = local_longitude.get(12) * 60 + setHourSeconds;
    long dayLength = setSeconds - riseSeconds;
    int weekday = calendar.get(7);
    // DAY_OF_WEEK runs from 1 (Sunday) to 7, giving indexes 0..6 into both tables.
    int dayIndex = weekday - 1;
    // Before the rise time the previous weekday applies, so Sunday's index 0 wraps to 6 and the
    // other days step back one.
    if (calendar.before(localCopy)) {
      if (dayIndex == 0) {
        dayIndex = 6;
      } else {
        dayIndex = weekday - 2;
      }
    }
    long mandiSeconds;
    if (calendar.after(localCopy) && calendar.before(local_longitude)) {
      // Long arithmetic, multiplying before dividing, because 37440 × 86400 exceeds int range.
      // Example: a 46800 s day on Sunday gives 37440 × 46800 / 43200 = 40560 s after the rise
      // time.
      mandiSeconds = decrementValues[dayIndex] * dayLength / 43200L + riseSeconds;
    } else {
      long nightLength = 86400L - dayLength;
      // The night branch counts on from the set time and can pass 86400 s; the lenient Calendar
      // then rolls an hour of 24 or more into the next day.
      mandiSeconds = multiplyValues[dayIndex] * nightLength / 43200L + setSeconds;
    }
    double mandiTime = mandiSeconds;
    int mandiHour = (int) (mandiTime / 3600.0D);
    calendar.set(11, mandiHour);
    // The minute is truncated and then one is added, so the result is never earlier than the
    // computed second.
    calendar.set(12, (int) ((mandiTime - mandiHour * 3600) / 60.0D) + 1);
    // Before the rise time the date steps back one day, so the night is counted from the previous
    // evening's set time.
    if (town.before(localCopy)) {
      calendar.add(5, -1);
    }
    planetLongitudes[10] = calculateLagna(calendar);

    double uranusCycle = 1.19019D * t + 0.61372D;
    double uranusAnomaly = (uranusCycle - (long) uranusCycle) * 360.0D;
    planetLongitudes[11] = calculateMeanLongitude(
        uranusAnomaly - Math.sin((50.0D + uranusAnomaly + ayanamsha) * 0.017453292519943295D) * 0.166D,
        0.088D * t + 149.09D, 2.7e-05D * t + 0.046344D, 0.000625D * t + 0.772464D, 19.218D, 11);
    double neptuneCycle = 0.60692D * t + 0.17361D;
    double neptuneAnomaly = (neptuneCycle - (long) neptuneCycle) * 360.0D;
    double tenthCusp = 90.0D;
    double neptuneCorrected = neptuneAnomaly + 0.1D
        - Math.sin((neptuneAnomaly / 2.0D - 90.0D + ayanamsha) * 0.017453292519943295D) * 0.1D;
    planetLongitudes[12] = calculateMeanLongitude(
        Math.sin(t - 1.0D) * 0.166D + neptuneCorrected,
        0.028D * t + 24.27D, 6e-06D * t + 0.009D, 0.009544D * t + 1.779242D, 30.11D, 12);
    double plutoCycle = 0.40254D * t + 0.19434D;
    double plutoAnomaly = (plutoCycle - (long) plutoCycle) * 360.0D;
    planetLongitudes[13] = calculateMeanLongitude(
        plutoAnomaly - Math.sin((ayanamsha + plutoAnomaly) * 0.017453292519943295D) * 0.1D,
        0.002D * t + 200.02D, 0.248644D, 17.146778D - t * 0.005531D, 39.52D, 13);

    // derived sensitive points
    planetLongitudes[14] = planetLongitudes[0] + planetLongitudes[2] + planetLongitudes[10];
    planetLongitudes[15] = planetLongitudes[14] + planetLongitudes[1];
    planetLongitudes[16] = planetLongitudes[15] + planetLongitudes[8];
    planetLongitudes[17] = planetLongitudes[0] * 5D + planetLongitudes[10];
    planetLongitudes[18] = planetLongitudes[2] * 8D + planetLongitudes[10];
    planetLongitudes[19] = planetLongitudes[10] * 7D + planetLongitudes[1];
    planetLongitudes[20] = planetLongitudes[17] + planetLongitudes[18] + planetLongitudes[19];
    planetLongitudes[21] = planetLongitudes[0] + planetLongitudes[1];
    planetLongitudes[22] = (planetLongitudes[0] + planetLongitudes[2] + planetLongitudes[7]) * 9D;
    // The derived sums go far past 360 (index 22 multiplies by 9), so mod runs before the sign
    // lookup; houseNames[lon / 30] needs a value below 360.
    for (int i = 0; i < 23; i++) {
      planetLongitudes[i] = AstroUtils.mod(planetLongitudes[i]);
      // For example, 75.5° gives sign 2, "Mit", at 15.5° within it.
      planetDegreeStrings[i] = houseNames[(int)(planetLongitudes[i] / 30D)]
        + ":" +
        AstroUtils.formatDms(planetLongitudes[i] - (int)(planetLongitudes[i] / 30D) * 30);
    }

    // This takes the raw Moon value from calculateMoonLongitude, not the normalised one.
    planetDasha = AstroUtils.computeDashaBalance(values[0]);

    // house cusps: ascendant, tenth house from local sidereal time, the rest interpolated
    Calendar grhapravesh = moonDetails;
    // For each house, [0] is the start, [1] the cusp and [2] the end.
    double[][] cusps = new double[12][3];
    cusps[0][1] = calculateLagna(grhapravesh);
    double[] tenth = cusps[9];
    double localHour = grhapravesh.get(11);
    double clockHour = grhapravesh.get(12) / 60.0D + localHour;
    double zone = this.longitude2;
    double dayFraction = (clockHour - zone) / 24.0D;
    double T = (AstroUtils.toJulianDay(grhapravesh) - 694025L + dayFraction) / 36525.0D;
    double[] moonValues = calculateMoonLongitude(grhapravesh, zone);
    double localAyanamsha = 0.000308D * T * T + (1.396042D * T + 22.460148D);
    double obl = Math.cos(localAyanamsha + moonValues[1]) * 0.00426D + (23.452294D - 0.0130125D * T);
    double siderealBase = T * 100.00214D + 0.2769D;
    double siderealDay = (this.longitude / 15.0D + (dayFraction * 24.0D + 12.0D + (siderealBase - (long) siderealBase) * 24.0D)) / 24.0D;
    // The 6 h removed here comes back as the 90° added to ramc.
    double siderealHour = (siderealDay - (long) siderealDay) * 24.0D - 6.0D;
    if (siderealHour < 0.0D) {
      siderealHour += 24.0D;
    }
    double oblRadians = obl * 0.017453292519943295D;
    double ramc = siderealHour * 15.0D + 90.0D;
    if (ramc >= 360.0D) {
      ramc -= 360.0D;
    }
    double hourAngle = siderealHour * 3.141592653589793D / 12.0D;
    // At an hour angle of exactly 0, the tenth cusp keeps its default of 90.
    if (hourAngle != 0.0D) {
      double numerator = -Math.cos(hourAngle);
      // Latitude is fixed at 0 here, so latitudeTerm is 0 and this.latitude does not affect the
      // tenth cusp.
      double sinLatitude = Math.sin(0.0D);
      double latitudeTerm = Math.sin(oblRadians) * sinLatitude / Math.cos(0.0D);
      double sinHourAngle = Math.sin(hourAngle);
      double midheaven = Math.atan(numerator / (Math.cos(oblRadians) * sinHourAngle + latitudeTerm)) / 0.017453292519943295D;
      // atan returns −90..90 and this maps it to 0..180; the next line takes the opposite half
      // when ramc leads by more than 75°.
      if (midheaven < 0.0D) {
        midheaven += 180.0D;
      }
      double sidereal = (ramc - midheaven > 75.0D ? midheaven + 180.0D : midheaven) - localAyanamsha;
      tenthCusp = sidereal < 0.0D ? sidereal + 360.0D : sidereal;
      if (ramc - tenthCusp > 360.0D) {
        tenthCusp -= 360.0D;
      }
    }
    tenth[1] = tenthCusp;
    // The seventh and fourth cusps lie opposite the ascendant and the tenth, kept below 360.
    cusps[6][1] = cusps[0][1] + 180D;
    if (cusps[6][1] >= 360D) {
      cusps[6][1] -= 360D;
    }
    cusps[3][1] = cusps[9][1] + 180D;
    if (cusps[3][1] >= 360D) {
      cusps[3][1] -= 360D;
    }
    cusps[1][1] = AstroUtils.interpolateDegrees(cusps[0][1], cusps[3][1], 1);
    cusps[2][1] = AstroUtils.interpolateDegrees(cusps[0][1], cusps[3][1], 2);
    cusps[4][1] = AstroUtils.interpolateDegrees(cusps[3][1], cusps[6][1], 1);
    cusps[5][1] = AstroUtils.interpolateDegrees(cusps[3][1], cusps[6][1], 2);
    cusps[7][1] = AstroUtils.interpolateDegrees(cusps[6][1], cusps[9][1], 1);
    cusps[8][1] = AstroUtils.interpolateDegrees(cusps[6][1], cusps[9][1], 2);
    cusps[10][1] = AstroUtils.interpolateDegrees(cusps[9][1], cusps[0][1], 1);
    cusps[11][1] = AstroUtils.interpolateDegrees(cusps[9][1], cusps[0][1], 2);
    // A house starts at the midpoint of its neighbouring cusps. When they straddle 0 the plain
    // average points the opposite way, so 180 is added: 350 and 20 average to 185, then 365, which
    // wraps to 5.
    cusps[0][0] = (cusps[11][1] + cusps[0][1]) / 2D;
    if (cusps[0][1] < cusps[11][1]) {
      cusps[0][0] += 180D;
    }
    if (cusps[0][0] >= 360D) {
      cusps[0][0] -= 360D;
    }
    for (int i = 1; i < 12; i++) {
      cusps[i][0] = (cusps[i - 1][1] + cusps[i][1]) / 2D;
      if (cusps[i][1] < cusps[i - 1][1]) {
        cusps[i][0] += 180D;
      }
      if (cusps[i][0] >= 360D) {
        cusps[i][0] -= 360D;
      }
      // Each house ends where the next begins; after the loop the last house closes on the first
      // house's start.
      cusps[i - 1][2] = cusps[i][0];
    }

    cusps[11][2] = cusps[0][0];
    bhavaTable = cusps;

    // divisional chart signs of each point
    int[][] vargas = new int[23][12];
    for (int i = 0; i < 23; i++) {
      double lon = planetLongitudes[i];
      int mode = AstroUtils.mode;
      double signFraction = lon / 30.0D;
      int sign = (int) signFraction;
      int zodiac = sign + 1;
      int signStart = sign * 30;
      double degree = lon - signStart;
      int half = (int) (degree / 15.0D);
      int parity = sign % 2;
      // For an even sign index, the first 15° give 1 and the last 15° give 2; an odd index is the
      // reverse.
      int hora = (parity == 0 ? half != 0 : half == 0) ? 2 : 1;
      int drekkanaBase;
      // The first 10° stay in the sign, the next 10° go to the 5th sign from it and the last 10°
      // to the 9th. Example: sign index 11 at 25° gives 20, which wraps to 8.
      if (degree >= 0.0D && degree < 10.0D) {
        drekkanaBase = zodiac;
      } else if (degree >= 10.0D && degree < 20.0D) {
        drekkanaBase = sign + 5;
      } else {
        drekkanaBase = sign + 9;
      }
      // x − x/12×12 is x % 12 for non-negative x, and 0 becomes 12, so every result is 1..12.
      int drekkana = drekkanaBase - drekkanaBase / 12 * 12;
      drekkana = drekkana == 0 ? 12 : drekkana;
      int saptamsaBase = (int) (lon * 7.0D / 30.0D) + 1;
      int saptamsa = saptamsaBase - saptamsaBase / 12 * 12;
      saptamsa = saptamsa == 0 ? 12 : saptamsa;
      // Example: 100° gives 30 + 1 = 31, which wraps to 7.
      int navamsaBase = (int) (lon * 9.0D / 30.0D) + 1;
      int navamsa = navamsaBase - navamsaBase / 12 * 12;
      navamsa = navamsa == 0 ? 12 : navamsa;
      double inSign = signFraction - (long) signFraction;
      int tenthPart = (int) (inSign * 10.0D);
      int dasamsaBase;
      if (parity == 0) {
        dasamsaBase = tenthPart + sign + 1;
      } else {
        dasamsaBase = tenthPart + sign + 9;
      }
      int dasamsa = dasamsaBase - dasamsaBase / 12 * 12;
      dasamsa = dasamsa == 0 ? 12 : dasamsa;
      int dwadasamsaBase = (int) (inSign * 12.0D) + 1 + sign;
      int dwadasamsa = dwadasamsaBase - dwadasamsaBase / 12 * 12;
      dwadasamsa = dwadasamsa == 0 ? 12 : dwadasamsa;
      int shodasamsaBase = (int) (16.0D * lon / 30.0D) + 1;
      int shodasamsa = shodasamsaBase - shodasamsaBase / 12 * 12;
      shodasamsa = shodasamsa == 0 ? 12 : shodasamsa;
      int wholeDegree = (int) lon - signStart;
      int trimsamsaLord;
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
          // 0 occurs only when the whole degree falls outside 0..29.
          default:
            trimsamsaLord = 0;
            break;
        }
      } else {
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
      int planethouses[] = new int[] { zodiac, hora, drekkana, saptamsa, navamsa, dasamsa, dwadasamsa, shodasamsa, trimsamsaLord };
      for (int i2 = 0; i2 < 9; i2++)
        vargas[i][i2] = planethouses[i2];

    }

    // houses counted from the ascendant cusps, from the Moon and from Venus
    for (int i = 0; i < 11; i++) {
      for (int i2 = 0; i2 < 12; i2++)
        if (AstroUtils.isAngleInRange(planetLongitudes[i], bhavaTable[i2][0], bhavaTable[i2][2])) {
          // The cusp index is added to the ascendant sign and wrapped to 1..12. Example: index 5
          // with sign 10 gives 15, which becomes 3.
          vargas[i][9] = i2 + vargas[0][0];
          if (vargas[i][9] > 12)
            vargas[i][9] -= 12;
          break;
        }

      for (int i2 = 0; i2 < 12; i2++)
        if (AstroUtils.isAngleInRange(planetLongitudes[i], planetLongitudes[2] + i2 * 30 - 15.0D, planetLongitudes[2] + i2 * 30 - 15.0D + 30D)) {
          vargas[i][10] = i2 + vargas[2][0];
          if (vargas[i][10] > 12)
            vargas[i][10] -= 12;
          break;
        }

      for (int i2 = 0; i2 < 12; i2++)
        if (AstroUtils.isAngleInRange(planetLongitudes[i], planetLongitudes[6] + i2 * 30 - 15.0D, planetLongitudes[6] + i2 * 30 - 15.0D + 30D)) {
          vargas[i][11] = i2 + vargas[6][0];
          if (vargas[i][11] > 12)
            vargas[i][11] -= 12;
          break;
        }

    }
    bhavas = vargas;

    AstroUtils.formatShortDateTime(town_index);
    lunarDate = computePanchanga(town_index);
    // one day later: a smaller longitude marks a retrograde planet
    double t2 = (julianDay - 694024L + nextT) / 36525.0D;
    // The correction is refreshed for t2 before the positions one day later are computed.
    updateEphemerisCorrection(t2);
    double check = marsLongitude(t2);
    if (check < planetLongitudes[3]) {
      StringBuilder sb = new StringBuilder();
      planetDegreeStrings[3] = KindIndex.appendMarker(sb, planetDegreeStrings[3], "<");
    }
    check = mercuryLongitude(t2);
    if (check < planetLongitudes[4]) {
      StringBuilder sb = new StringBuilder();
      planetDegreeStrings[4] = KindIndex.appendMarker(sb, planetDegreeStrings[4], "<");
    }
    check = moonLongitude(t2);
    if (check < planetLongitudes[5]) {
      StringBuilder sb = new StringBuilder();
      planetDegreeStrings[5] = KindIndex.appendMarker(sb, planetDegreeStrings[5], "<");
    }
    check = venusLongitude(t2);
    if (check < planetLongitudes[6]) {
      StringBuilder sb = new StringBuilder();
      planetDegreeStrings[6] = KindIndex.appendMarker(sb, planetDegreeStrings[6], "<");
    }
    check = mercuryLongitude2(t2);
    if (check < planetLongitudes[7]) {
      StringBuilder sb = new StringBuilder();
      planetDegreeStrings[7] = KindIndex.appendMarker(sb, planetDegreeStrings[7], "<");
    }
    // close to the Sun: combust
    if (angularDistance(planetLongitudes[1], planetLongitudes[2]) <= 12D) {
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
   * Returns eight periods: the running one, which lasts its remaining days, then the next seven
   * lords in cycle. Each length is years × 365.25, truncated to whole days; Venus is 20 × 365.25 =
   * 7305.
   */
  public static ArrayList buildDashaPeriods(PlanetDasha dasha, int startDay) {
    ArrayList chintamani = new ArrayList<>();
    // Years per lord, index-aligned with planets and with dasha.index.
    int times[] = {
      7, 20, 6, 10, 7, 18, 16, 19, 17
    };
    String planets[] = {
      "Ketu", "Venus", "Sun", "Moon", "Mars", "Rahu", "Jupiter", "Saturn", "Mercury"
    };
    DashaPeriod k = new DashaPeriod();
    k.lord = dasha.lord;
    k.index = dasha.index;
    k.start = startDay;
    int balance = dasha.days;
    k.end = startDay + balance;
    AstroUtils.formatAgeDays(balance);
    chintamani.add(k);
    int index = dasha.index;
    int end = k.end;
    // the seven periods that follow the current one
    for (int i = 0; i < 7; i++) {
      DashaPeriod next = new DashaPeriod();
      // After Mercury (8) the cycle wraps to Ketu (0).
      if (++index > 8)
        index = 0;
      next.lord = planets[index];
      next.index = index;
      next.start = end;
      next.end = end + (int)(times[index] * 365.25D);
      AstroUtils.formatAgeDays(next.end - startDay);
      chintamani.add(next);
      end = next.end;
    }

    return chintamani;
  }

  public static double marsLongitude(double t) {
    // Revolutions since the epoch; the fractional part × 360 is the angle. At t = 0 it is 0.75358
    // × 360 = 271.2888°. Below t = 0 the fraction is negative, giving an angle in (−360, 0].
    double meanAnomaly = 53.16751D * t + 0.75358D;
    int mode = AstroUtils.mode;
    return calculateMeanLongitude((meanAnomaly - (long)meanAnomaly) * 360.0D, 0.445D * t + 311.76D,
        0.093313D - 9.2e-05D * t, 0.000675D * t + 1.850333D, 1.5237D, 4);
  }

  /**
   * Unlike marsLongitude(t), this derives t from the calendar and zone and calls
   * updateEphemerisCorrection first.
   */
  public static double marsLongitudeAt(Calendar town_index, double longitude2) {
    long j = AstroUtils.toJulianDay(town_index);
    double l = town_index.get(11);
    double t2 = (j - 694025L + (town_index.get(12) / 60D + l - longitude2) / 24D) / 36525D;
    updateEphemerisCorrection(t2);
    double meanAnomaly = 53.16751D * t2 + 0.75358D;
    return calculateMeanLongitude((meanAnomaly - (long)meanAnomaly) * 360.0D, 0.445D * t2 + 311.76D,
        0.093313D - 9.2e-05D * t2, t2 * 0.000675D + 1.850333D, 1.5237D, 4);
  }

  public static double mercuryLongitude(double t) {
    double meanAnomaly = 415.20187D * t + 0.43255D;
    int mode = AstroUtils.mode;
    return calculateMeanLongitude((meanAnomaly - (long)meanAnomaly) * 360.0D, 0.159D * t + 53.44D,
        2e-05D * t + 0.205614D, 0.001861D * t + 7.00288D, 0.3871D, 2);
  }

  public static double mercuryLongitudeAt(Calendar town_index, double longitude2) {
    long j = AstroUtils.toJulianDay(town_index);
    double l = town_index.get(11);
    double t2 = (j - 694025L + (town_index.get(12) / 60D + l - longitude2) / 24D) / 36525D;
    updateEphemerisCorrection(t2);
    double meanAnomaly = 415.20187D * t2 + 0.43255D;
    return calculateMeanLongitude((meanAnomaly - (long)meanAnomaly) * 360.0D, 0.159D * t2 + 53.44D,
        2e-05D * t2 + 0.205614D, t2 * 0.001861D + 7.00288D, 0.3871D, 2);
  }
}
