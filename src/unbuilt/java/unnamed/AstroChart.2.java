package unnamed;
import java.util.Calendar;

public final class AstroChart {
    /**
     * Written only by computeOrbitalLongitude for planetId 1, and read by every other id.
     */
    public static double accumX;
    public static double accumY;
    public static int cycleStep;
    // Orbital corrections: mean longitude, perihelion, eccentricity, distance
    public static final double[] mercuryParams = {0.0, 0.0, 0.0, 0.0};
    public float scale;
    public String[] labels;
    public double longitude;

    // Returns the Moon's longitude, the ascending node and the descending node (degrees).
    public static double[] lunarLongitudes(Calendar c, double tzHours) {
        double[] res = new double[3];

        long d = AstroMath.toJulianDay(c);

        double hours = c.get(Calendar.HOUR_OF_DAY);

        // Days since day 694025, plus the local clock shifted by tzHours, expressed as centuries
        // of 36525 days. Example: 14:30 with tzHours 5.5 adds (0.5 + 14 − 5.5)/24 = 0.375 day.
        double t1 = (d - 694025L + (c.get(Calendar.MINUTE) / 60.0 + hours - tzHours) / 24.0) / 36525.0;

        double sunMean = 99.99826 * t1 + 0.71455;
        // Keeps only the fractional revolution. The long cast truncates toward zero, so a negative
        // argument leaves a negative angle.
        sunMean = (sunMean - (long) sunMean) * 360.0;
        double sunPerigee = 0.323 * t1 + 258.76;
        double moonMean = 1336.851353 * t1 + 0.68882;
        moonMean = (moonMean - (long) moonMean) * 360.0;
        double moonPerigee = 11.298994 * t1 + 0.8663 - 3e-05 * t1 * t1;
        moonPerigee = (moonPerigee - (long) moonPerigee) * 360.0;

        // This angle falls as t1 grows, so its fraction turns negative and is wrapped below. For
        // example, −0.25 gives −90, then 270.
        double tmp = 0.65756 - t1 * 5.376495;
        double npn = (tmp - (long) tmp) * 360.0;

        if (npn < 0.0)
            npn += 360;

        double m1 = (moonMean - moonPerigee) * (Math.PI / 180.0);
        double m0 = (sunMean - sunPerigee) * (Math.PI / 180.0);
        double d1 = (moonMean - sunMean) * (Math.PI / 180.0);
        double f = (moonMean - npn) * (Math.PI / 180.0);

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
        tmp += 0.0021 * Math.sin((Math.PI / 180.0) * npn);
        tmp += 0.0021 * Math.sin(twoD1MinusM1 - twoM0);
        tmp -= 0.0018 * Math.sin(m1PlusTwoD1 - twoF);
        tmp += 0.0012 * Math.sin(fourD1MinusM1 - m0);
        tmp -= 0.0008 * Math.sin(d1 * 3.0 - m1);
        // This term reads the longitude summed so far, so it must stay after the other periodic
        // terms. π/90 per degree makes its argument twice the distance from the node, in radians.
        tmp -= 0.1143 * Math.sin((tmp - npn) * (Math.PI / 90.0));

        tmp += 0.0040;
        // One wrap each way suffices because the periodic terms shift the mean longitude by only a
        // few degrees.
        if (tmp >= 360)
            tmp -= 360;

        res[0] = tmp < 0 ? tmp + 360 : tmp;
        res[1] = npn;

        // The descending node lies opposite the ascending node. npn is already in [0, 360), so one
        // wrap suffices.
        tmp = npn + 180;
        res[2] = tmp;
        if (tmp >= 360)
            res[2] = tmp - 360;

        return res;
    }

    // Moves back hour by hour until the index changes, then forward minute by minute until it changes again.
    public static Calendar adjustToHourBoundary(Calendar ref, double lat, int dir) {
        // A fresh Calendar, so ref itself is never handed to addSeconds.
        Calendar result = Calendar.getInstance();

        result.setTime(ref.getTime());

        int startHour = AstroMath.getNakshatraNumber(result, lat);
        int hr2;

        // Steps dir hours back until the index differs, then dir minutes forward until it differs
        // again. For dir 1 the result is the first minute after the boundary; for −1 it is the
        // last minute before the next one. A dir of 0, or an index that never changes, never ends.
        do {
            result = AstroMath.addSeconds(result, dir * -3600);

            hr2 = AstroMath.getNakshatraNumber(result, lat);
        } while (startHour == hr2);

        do {
            result = AstroMath.addSeconds(result, dir * 60);
        } while (hr2 == AstroMath.getNakshatraNumber(result, lat));

        return result;
    }

    // Solves Kepler's equation and returns the geocentric longitude; planetId 1 stores the Sun's position.
    public static double computeOrbitalLongitude(double L, double LP, double E, double I, double N, int planetId) {
        double meanAnom = L - LP;
        meanAnom = (meanAnom < 0.0 ? meanAnom + 360.0 : meanAnom) * (Math.PI / 180.0);

        double eccAnom = Math.sin(meanAnom) * E + meanAnom;
        double delta;

        // Newton's method on eccAnom − E·sin(eccAnom) = meanAnom, stopping once a step is at most
        // 0.01 rad. E must stay below 1, or this denominator and the sqrt below break.
        do {
            delta = (eccAnom - Math.sin(eccAnom) * E - meanAnom) / (1.0 - Math.cos(eccAnom) * E);
            eccAnom -= delta;
        } while (Math.abs(delta) > 0.01);

        double r = (1.0 - Math.cos(eccAnom) * E) * N;
        // Despite its name, this is the angle whose sine is E. tan(π/4 minus half of it) equals
        // sqrt((1−E)/(1+E)), so the next line turns half the eccentric anomaly into half the true
        // anomaly.
        double trueAnomaly = Math.atan(E / Math.sqrt(1.0 - E * E));
        double angle = Math.tan(Math.PI / 4 - trueAnomaly / 2.0);
        double lambda2 = Math.atan(Math.tan(eccAnom / 2.0) / angle);

        double iRad = I * (Math.PI / 180.0);
        // atan returns (−π/2, π/2). Adding π to a negative half-angle keeps the doubled true
        // anomaly in [0, 2π) before the perihelion longitude is added.
        double lambdaTotal = (lambda2 < 0.0 ? lambda2 + Math.PI : lambda2) * 2.0 + LP * (Math.PI / 180.0);
        double diff = lambdaTotal - iRad;
        double oneMinusCosI = 1.0 - Math.cos(iRad);

        double xi = (Math.sin(iRad) * Math.sin(diff) * oneMinusCosI + Math.cos(lambdaTotal)) * r;
        double yi = (Math.sin(lambdaTotal) - Math.cos(iRad) * Math.sin(diff) * oneMinusCosI) * r;

        // Only planetId 1 writes the shared Sun vector. Every other id adds its own vector to
        // whatever the last planetId 1 call stored, so updateSolarState must run for the same
        // instant first. For id 1 the sum is the vector doubled, which keeps its direction.
        if (planetId == 1) {
            accumX = xi;
            accumY = yi;
        }

        double totalX = accumX + xi;
        double totalY = accumY + yi;
        double longitude = Math.atan(totalY / totalX) / (Math.PI / 180.0);

        // atan alone loses the quadrant. Negative X adds 180, and negative Y with non-negative X
        // adds 360, so the result lies in [0, 360).
        if (totalX < 0.0)
            return longitude + 180.0;

        return totalY < 0.0 ? longitude + 360.0 : longitude;
    }

    /**
     * Reads the Sun vector stored by the last updateSolarState call, so callers must refresh it
     * for julCent first.
     */
    public static double mercuryLongitude2(double julCent) {
        double meanLong = 3.39476 * julCent + 0.67807;
        int mode = AstroMath.mode;
        double[] params = mercuryParams;
        double L = (meanLong - (long) meanLong) * 360.0 + params[0];
        double E = 0.055862 - 0.000346 * julCent + params[2];
        double I = 2.49252 - 0.00392 * julCent;
        double N = params[3] + 9.5547;
        // params[1] is divided by E, so E must not be zero.
        double LP = params[1] / E + (0.562 * julCent + 68.64);
        return computeOrbitalLongitude(L, LP, E, I, N, 6);
    }

    public static double mercuryLongitudeAt2(Calendar ref, double lat) {
        long d = AstroMath.toJulianDay(ref);
        double hours = ref.get(Calendar.HOUR_OF_DAY);
        double jc = (d - 694025L + (ref.get(Calendar.MINUTE) / 60.0 + hours - lat) / 24.0) / 36525.0;

        // Refreshes the shared Sun vector for jc before the Mercury call below reads it.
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
        Calendar result = Calendar.getInstance();
        result.setTime(ref.getTime());
        // The index is longitude·3/40, spans of 13⅓ degrees numbered 0 to 26; 100 degrees gives 7.
        // lat is passed where lunarLongitudes takes the time-zone offset in hours.
        int startNak = (int) (lunarLongitudes(result, lat)[0] * 3.0 / 40.0);
        int curNak;

        do {
            result = AstroMath.addSeconds(result, dir * -3600);
            curNak = (int) (lunarLongitudes(result, lat)[0] * 3.0 / 40.0);
        } while (startNak == curNak);

        do {
            result = AstroMath.addSeconds(result, dir * 60);
        } while (curNak == (int) (lunarLongitudes(result, lat)[0] * 3.0 / 40.0));

        return result;
    }

    public static double sunLongitudeAt(Calendar ref, double lat) {
        long d = AstroMath.toJulianDay(ref);

        double hours = ref.get(Calendar.HOUR_OF_DAY);

        double hours2 = (d - 694025L + (ref.get(Calendar.MINUTE) / 60.0 + hours - lat) / 24.0) / 36525.0;

        double L = 99.99826 * hours2 + 0.71455;
        double e2 = 0.016751 - hours2 * 4.2e-05;

        return computeOrbitalLongitude((L - (long) L) * 360.0, 0.323 * hours2 + 258.76, e2, 0.0, 1.0, 1);
    }

    public static void updateSolarState(double jc) {
        double L = 99.99826 * jc + 0.71455;
        int mode = AstroMath.mode;
        double E = 0.016751 - 4.2e-05 * jc;
        double I = 0.0;
        double N = 1.0;
        double phi = 0.323 * jc + 258.76;

        computeOrbitalLongitude((L - (long) L) * 360.0, phi, E, I, N, 1);
    }

    public static Calendar adjustToStepBoundary(Calendar ref, double lat, int dir) {
        Calendar result = Calendar.getInstance();
        result.setTime(ref.getTime());

        int startStep = AstroMath.getTithiIndex(result, lat);
        int curStep;

        do {
            result = AstroMath.addSeconds(result, dir * -3600);
            curStep = AstroMath.getTithiIndex(result, lat);
        } while (startStep == curStep);

        do {
            result = AstroMath.addSeconds(result, dir * 60);
        } while (curStep == AstroMath.getTithiIndex(result, lat));

        return result;
    }

    public static String formatDayTime(Calendar calendar) {
        // Minutes are not zero-padded, so 14:05 prints as "14:5".
        return calendar.get(Calendar.DAY_OF_MONTH) + " - " + calendar.get(Calendar.HOUR_OF_DAY) + ":"
                + calendar.get(Calendar.MINUTE);
    }

    public static String formatDayTimeAlt(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_MONTH) + " - " + calendar.get(Calendar.HOUR_OF_DAY) + ":"
                + calendar.get(Calendar.MINUTE);
    }

    /**
     * Reads the Sun vector stored by the last updateSolarState call, so callers must refresh it
     * for jc first.
     */
    public static double venusLongitude(double jc) {
        double L = 162.54949 * jc + 0.88974;
        int mode = AstroMath.mode;
        return computeOrbitalLongitude((L - (long) L) * 360.0, 0.012 * jc + 107.7, 0.00682 - 4.8e-05 * jc,
                0.001 * jc + 3.39363, 0.72333, 3);
    }

    public static double venusLongitudeAt(Calendar ref, double tzHours) {
        long d = AstroMath.toJulianDay(ref);
        double hours = ref.get(Calendar.HOUR_OF_DAY);
        double jc = (d - 694025L + (ref.get(Calendar.MINUTE) / 60.0 + hours - tzHours) / 24.0) / 36525.0;
        updateSolarState(jc);
        double L = 162.54949 * jc + 0.88974;
        return computeOrbitalLongitude((L - (long) L) * 360.0, 0.012 * jc + 107.7, 0.00682 - 4.8e-05 * jc,
                jc * 0.001 + 3.39363, 0.72333, 3);
    }

    // Shortest angular distance between two longitudes, in degrees.
    public static double angularDistance(double first, double second) {
        double abs = Math.abs(first - second);
        if (abs > 180.0) {
            return 360.0 - abs;
        }
        return abs;
    }

    public static double computeAscendant(double latitude, double longitude, double tzHours, Calendar calendar) {
        double hours = calendar.get(Calendar.HOUR_OF_DAY);
        double dayFraction = (calendar.get(Calendar.MINUTE) / 60.0 + hours - tzHours) / 24.0;
        double jc = (AstroMath.toJulianDay(calendar) - 694025L + dayFraction) / 36525.0;
        double[] moon = lunarLongitudes(calendar, tzHours);
        // Subtracted from the ascendant below to give the final value.
        double ayanamsa = 0.000308 * jc * jc + (1.396042 * jc + 22.460148);
        double obliquity = Math.cos(moon[1] + ayanamsa) * 0.00426 + (23.452294 - 0.0130125 * jc);
        double sidereal = jc * 100.00214 + 0.2769;
        // longitude/15 turns degrees into hours. The sum is local sidereal time in days, and only
        // its fraction is kept below.
        double lst = (longitude / 15.0 + (dayFraction * 24.0 + 12.0 + (sidereal - (long) sidereal) * 24.0)) / 24.0;
        double lstHours = (lst - (long) lst) * 24.0;
        if (lstHours < 0.0) {
            lstHours += 24.0;
        }
        double oblRad = obliquity * Math.PI / 180.0;
        double eastPoint = 15.0 * lstHours + 90.0;
        if (eastPoint >= 360.0) {
            eastPoint -= 360.0;
        }
        double lstRad = lstHours * Math.PI / 12.0;
        double latRad = latitude * (Math.PI / 180.0);
        // Avoids atan of 0/0 at zero sidereal time on the equator. This early value skips the
        // ayanamsa subtraction.
        if (lstRad == 0.0 && latRad == 0.0) {
            return 90.0;
        }
        double num = -Math.cos(lstRad);
        double sinLat = Math.sin(latRad);
        double tanTerm = Math.sin(oblRad) * sinLat / Math.cos(latRad);
        double sinLst = Math.sin(lstRad);
        double asc = Math.atan(num / (Math.cos(oblRad) * sinLst + tanTerm)) / (Math.PI / 180.0);
        // atan gives (−90, 90), and shifting negatives gives [0, 180). The next line takes the
        // opposite solution when it lies more than 75 degrees behind the east point.
        if (asc < 0.0) {
            asc += 180.0;
        }
        double result = (eastPoint - asc > 75.0 ? asc + 180.0 : asc) - ayanamsa;
        if (result < 0.0) {
            return result + 360.0;
        }
        return eastPoint - result > 360.0 ? result - 360.0 : result;
    }

    public static String[][] evaluateDefects(double sunLong, double moonLong, double signLong, Calendar calendar) {
        String[][] positions = describePositions(sunLong, moonLong, calendar, Boolean.FALSE);
        // Second entries start empty, and every one is filled before return.
        String[][] defects = {{"PindaNool defect", ""}, {"VasuPanchaka defect", ""}, {"Karinal defect", ""},
                {"BaliNakshatra defect", ""}, {"Akamnaal defect", ""}};
        int nakshatra = (int) (moonLong * 3.0 / 40.0);
        if (nakshatra != 1 && nakshatra != 2 && nakshatra != 5 && nakshatra != 8 && nakshatra != 10
                && nakshatra != 17 && nakshatra != 18 && nakshatra != 19 && nakshatra != 24) {
            defects[0][1] = "No, " + positions[0][1];
        } else {
            defects[0][1] = "Yes, " + positions[0][1];
        }
        if (nakshatra > 21) {
            defects[1][1] = "Yes, " + positions[0][1];
        } else {
            defects[1][1] = "No, " + positions[0][1];
        }
        // Signs are numbered 1 to 12 by 30-degree spans. 2, 5, 8 and 11 set fixedSign.
        int sign = (int) (signLong / 30.0) + 1;
        int fixedSign;
        if (sign != 2 && sign != 5 && sign != 8 && sign != 11) {
            fixedSign = 0;
        } else {
            fixedSign = 1;
        }
        double elongation = moonLong - sunLong;
        // The int cast applies to the wrapped elongation before integer division, so tithi runs 0
        // to 29; 100 degrees gives 8.
        int tithi = (int) (elongation < 0.0 ? elongation + 360.0 : elongation) / 12;
        if (fixedSign != 0 && (nakshatra == 6 || nakshatra == 15 || nakshatra == 11 || nakshatra == 20
                || nakshatra == 25 || nakshatra == 26 || nakshatra == 3) && (tithi == 3 || tithi == 7
                || tithi == 8 || tithi == 13 || tithi == 14 || tithi == 18 || tithi == 22 || tithi == 23
                || tithi == 28 || tithi == 29)) {
            defects[2][1] = "Yes, " + positions[0][1] + ", " + positions[1][1];
        } else {
            defects[2][1] = "No, " + positions[0][1] + ", " + positions[1][1];
        }
        if (fixedSign != 0 && (nakshatra == 3 || nakshatra == 6 || nakshatra == 11 || nakshatra == 13
                || nakshatra == 15 || nakshatra == 17 || nakshatra == 21 || nakshatra == 22 || nakshatra == 26
                || nakshatra == 26) && (tithi == 3 || tithi == 7 || tithi == 8 || tithi == 13 || tithi == 18
                || tithi == 22 || tithi == 23 || tithi == 28 || tithi == 29)) {
            defects[3][1] = "Yes, " + positions[0][1] + ", " + positions[1][1];
        } else {
            defects[3][1] = "No, " + positions[0][1] + ", " + positions[1][1];
        }
        // Indices above 20 shift up by one, mapping 27 spans onto 28 slots, and distance is taken
        // modulo 28. Sun 25 becomes 26, and with moon 3 the distance is 3 + 28 − 26 = 5.
        int sunNakshatra = (int) (sunLong * 3.0 / 40.0);
        if (sunNakshatra > 20) {
            sunNakshatra++;
        }
        if (nakshatra > 20) {
            nakshatra++;
        }
        int distance = (sunNakshatra > nakshatra ? nakshatra + 28 : nakshatra) - sunNakshatra;
        // Distances outside this list give "Yes, Akamnal" and return early; the rest give "No,
        // Puramnal".
        if (distance != 4 && distance != 5 && distance != 6 && distance != 11 && distance != 12 && distance != 13
                && distance != 18 && distance != 19 && distance != 20 && distance != 25 && distance != 26
                && distance != 27) {
            defects[4][1] = "Yes, Akamnal; " + AstroMath.formatLongitude(sunLong, false) + ", "
                    + AstroMath.formatLongitude(moonLong, false);
            return defects;
        }
        defects[4][1] = "No, Puramnal; " + AstroMath.formatLongitude(sunLong, false) + ", "
                + AstroMath.formatLongitude(moonLong, false);
        return defects;
    }
}
