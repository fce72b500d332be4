package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * Methods read and write the public fields directly: getLongitude depends on offset, and
 * computeAspectTable rewrites aspectTable in place.
 */
public final class AstroChart {

    public static int count;

    // ==========================================================================
    // CHART FIELDS
    // ==========================================================================

    public int[][] bhavaTable;

    public double[][] bhavaBoundaries;

    // Counts per planet row and sign column; column 12 holds row totals, row 7 column totals
    public int[][] aspectTable;

    // Planet longitudes in degrees, indexed by planet
    public double[] planetLongitudes;

    // Hours subtracted from the clock time before a longitude is computed
    public double offset;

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
        long julianDay = VedicCalendar.toJulianDay(utc);
        // Seconds are ignored. The clock time minus offset becomes a fraction of a day; for
        // example, 06:30 with offset 5.5 adds (0.5 + 6 - 5.5) / 24 = 1/24 day.
        double hour = utc.get(Calendar.HOUR_OF_DAY);

        // Centuries elapsed since the epoch used by the orbital elements
        double julianCenturies = (julianDay - 694025L
                + (utc.get(Calendar.MINUTE) / 60.0 + hour - offset) / 24.0) / 36525.0;

        // Only the fractional part of the revolution count is used, converted to degrees
        double meanAnomaly = 99.99826 * julianCenturies + 0.71455;

        // The (long) cast truncates toward zero, so the first angle lies in [0, 360) only while
        // the revolution count is non-negative.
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
        // Calendar.getInstance() uses the default time zone, so midnight here is midnight in that
        // zone, whatever zone searchFrom carries.
        cursor.setTime(searchFrom.getTime());
        cursor.set(Calendar.HOUR_OF_DAY, 0);
        cursor.set(Calendar.MINUTE,      0);
        cursor.set(Calendar.SECOND,      0);

        // The longitude is taken once at midnight and held fixed for the whole hour scan; the
        // minute pass reads it again at bestHour - 1.
        double sunLong  = getLongitude(cursor);
        int    bestHour = 0;
        double minGap   = 360;

        // Scan hour by hour while the gap keeps shrinking
        while (true) {
            double moonLong = computeAscendant(cursor);
            // diff is the forward angle from moonLong to sunLong, in (0, 360] when both lie in [0,
            // 360). For example, sun 10 and moon 350 give 20, sun 350 and moon 10 give 340, and
            // equal values give 360. Since diff never exceeds the starting minGap of 360, the
            // first pass always advances, so bestHour is at least 1 after this loop.
            double diff     = (sunLong > moonLong)
                            ? sunLong - moonLong
                            : 360 - (moonLong - sunLong);

            if (minGap < diff) break;   // gap started growing
            bestHour++;
            // Hours past 23 roll into the next day under the lenient default Calendar, so the scan
            // is bounded only by the gap starting to grow.
            cursor.set(Calendar.HOUR_OF_DAY, bestHour);
            minGap = diff;
        }

        // --- Refine from the previous hour at minute granularity ---
        cursor.set(Calendar.HOUR_OF_DAY, bestHour - 1);
        sunLong    = getLongitude(cursor);
        int bestMin = 0;
        minGap     = 360;

        while (true) {
            double moonLong = computeAscendant(cursor);
            double diff     = (sunLong > moonLong)
                            ? sunLong - moonLong
                            : 360 - (moonLong - sunLong);

            if (minGap < diff) break;   // gap started growing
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
        // If the minute wrapped to 0 just before the break, bestMin is -1 here, and the lenient
        // default Calendar turns minute -1 into minute 59 of the previous hour.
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

        Calendar cursor = Calendar.getInstance();
        cursor.setTime(searchFrom.getTime());
        cursor.set(Calendar.HOUR_OF_DAY, 0);
        cursor.set(Calendar.MINUTE,      0);
        cursor.set(Calendar.SECOND,      0);

        // Target opposition angle = Sun's longitude + 180°
        double oppositionLong = getLongitude(cursor) + 180;
        // For example, 200 + 180 = 380 becomes 20.
        if (oppositionLong > 360) oppositionLong -= 360;

        int    bestHour = 0;
        double minGap   = 360;

        // --- Hour scan ---
        while (true) {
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
        double sunLong = getLongitude(cursor) + 180;
        // This is recomputed at bestHour - 1 and wrapped the same way as above.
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

        int[] values = {value_1, value_2, value_3, value_4, value_5, value_6,
                        value_7, value_8, value_9, value_10, value_11, value_12};

        for (int i = 0; i < 12; i++) {
            // signIndex = (startSign + i - 1) mod 12
            int signIndex = startSign + i - 1;
            // For example, startSign 12 with i = 1 gives 12 + 1 - 13 = 0. A startSign below 1
            // gives a negative index.
            if (signIndex > 11) signIndex = startSign + i - 13;
            // Values are added rather than set, so the table must be cleared before a fill pass,
            // as computeAspectTable does.
            aspectTable[scoreRow - 1][signIndex] += values[i];
        }
    }

    // ==========================================================================
    // PANCHANGA
    // ==========================================================================

    /**
     * Computes the calendar data for the given date and time.
     * The given date is moved back one day when it does not lie after the phase start.
     *
     * @param currentDate the date and time for which the data is computed
     * @return a {@link PanchangaData} object holding the results
     */
    public final PanchangaData getFiveQualitiesOfTime(Date currentDate) {

        // Days per month without leap years, used when stepping back across a month boundary
        final int[] daysInMonth = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

        Calendar current = Calendar.getInstance();
        current.setTime(currentDate);

        PanchangaData fiveQualities = new PanchangaData();
        fiveQualities.dayOfMonth      = 0;
        fiveQualities.month           = 0;
        fiveQualities.samvatYear      = 0;
        fiveQualities.liped           = false;
        fiveQualities.ritu            = 0;
        fiveQualities.paksha          = false;
        fiveQualities.gatTimeDay      = 0;
        fiveQualities.gatTimeHr       = 0;
        fiveQualities.dayOfWeek       = 0;
        fiveQualities.julianDayNumber = 0;

        // ---------------------------------------------------------------------------
        // PHASE BOUNDARIES FOR THE CURRENT DAY
        // ---------------------------------------------------------------------------
        Calendar tithiStart = findPhaseStart(current);
        // Both searches start from midnight of the same day in the default time zone, and current
        // is compared with both below.
        Calendar tithiEnd   = findPakshaStart(current);

        // ---------------------------------------------------------------------------
        // DAY COUNT (manual calendar sum)
        // ---------------------------------------------------------------------------
        Calendar calRef = Calendar.getInstance();
        // calRef copies the instant before the else branch below can move currentDate back, so the
        // day count always uses the date as passed in.
        calRef.setTime(currentDate);

        int    refYear   = calRef.get(Calendar.YEAR);
        int    refMonth  = calRef.get(Calendar.MONTH);
        int    refDay    = calRef.get(Calendar.DAY_OF_MONTH);
        byte[] monthDays = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

        // Set February to 29 days in leap year
        if (refYear % 4 == 0) monthDays[1] = 29;

        // Earlier leap days are counted as every fourth year, matching the year % 4 test above.
        // For example, year 2001 gives 500 + 365 * 2000 = 730500 days before January.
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

        fiveQualities.julianDayNumber = exactDayCount;

        // ---------------------------------------------------------------------------
        // SECONDS ELAPSED SINCE THE LAST BOUNDARY
        // ---------------------------------------------------------------------------
        long elapsedMinutes;

        if (current.after(tithiStart)) {
            if (current.before(tithiEnd)) {
                fiveQualities.paksha = false;
                // Only hours and minutes enter, and seconds are dropped. For example, current
                // 14:20 and start 09:05 give 51600 - 32700 = 18900.
                elapsedMinutes = (current.get(Calendar.HOUR_OF_DAY) * 3600
                                  + current.get(Calendar.MINUTE) * 60)
                               - (tithiStart.get(Calendar.HOUR_OF_DAY) * 3600
                                  + tithiStart.get(Calendar.MINUTE) * 60);
            } else {
                fiveQualities.paksha = true;
                elapsedMinutes = (current.get(Calendar.HOUR_OF_DAY) * 3600
                                  + current.get(Calendar.MINUTE) * 60)
                               - (tithiEnd.get(Calendar.HOUR_OF_DAY) * 3600
                                  + tithiEnd.get(Calendar.MINUTE) * 60);
            }
        } else {
            // Not yet past the phase start: go back one day first
            currentDate.setTime(currentDate.getTime() - 86400000L);
            // currentDate was shifted in place just above, so the caller's Date object also ends
            // up one day earlier. tithiEnd still comes from the original day.
            current.setTime(currentDate);
            fiveQualities.paksha = true;
            // The gap is the time from tithiEnd to midnight (86400 minus its seconds of day) plus
            // the time of day on the shifted date.
            elapsedMinutes = (current.get(Calendar.HOUR_OF_DAY) * 3600
                              + current.get(Calendar.MINUTE) * 60)
                           + (86400 - (tithiEnd.get(Calendar.HOUR_OF_DAY) * 3600
                                       + tithiEnd.get(Calendar.MINUTE) * 60));
        }

        // ---------------------------------------------------------------------------
        // DAY OF THE WEEK
        // ---------------------------------------------------------------------------
        fiveQualities.dayOfWeek = current.get(Calendar.DAY_OF_WEEK);

        // ---------------------------------------------------------------------------
        // MONTH & YEAR
        // Month = number of whole 30° signs of the longitude at the phase start
        // ---------------------------------------------------------------------------
        double sunLongAtStart = getLongitude(tithiStart);
        // Year and month are read from current before the day-by-day loop below moves it; after
        // the else branch above, that is the day before the input date.
        fiveQualities.samvatYear  = current.get(Calendar.YEAR) - 825;
        fiveQualities.month       = (int) (sunLongAtStart / 30.0);
        // This value is provisional and is always replaced after the day-by-day loop below. For
        // example, longitude 95.4 gives month 3 and dayOfMonth 95 - 90 + 1 = 6.
        fiveQualities.dayOfMonth  = (int) sunLongAtStart - fiveQualities.month * 30 + 1;

        // Move on to the next sign if the longitude changes sign between the two boundaries
        double sunLongAtEnd = getLongitude(VedicCalendar.shiftByTimeDifference(tithiStart, tithiEnd));
        if (fiveQualities.month != (int) (sunLongAtEnd / 30.0)) {
            fiveQualities.dayOfMonth = 1;
            fiveQualities.month++;
            if (fiveQualities.month > 11) fiveQualities.month = 0;
        }

        if (fiveQualities.month > 3 && fiveQualities.month < 8) {
            fiveQualities.samvatYear++;
        }
        if (fiveQualities.month == 8 && current.get(Calendar.MONTH) + 1 == 12) {
            fiveQualities.samvatYear++;
        }

        // ---------------------------------------------------------------------------
        // DAY COUNT WITHIN THE MONTH (walk backward day by day until the month changes)
        // ---------------------------------------------------------------------------
        int tithiDayInMonth;
        // Each step runs both full phase searches. The loop stops at the first earlier day whose
        // sign index differs, leaving the counter at 1 to 34, or at 35 when none of the 34 days
        // differs.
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

            // The month test repeats the one above: the sign at the phase start, moved on by one
            // when the sign changes before the second boundary.
            Calendar prevTithiStart = findPhaseStart(current);
            Calendar prevTithiEnd   = findPakshaStart(current);

            int prevMonth = (int) (getLongitude(prevTithiStart) / 30.0);
            double prevEndLong = getLongitude(
                VedicCalendar.shiftByTimeDifference(prevTithiStart, prevTithiEnd));

            if (prevMonth != (int) (prevEndLong / 30.0)) {
                prevMonth++;
                if (prevMonth > 11) prevMonth = 0;
            }

            // Stop at the first day that belongs to another month
            if (prevMonth != fiveQualities.month) {
                break;
            }
        }
        fiveQualities.dayOfMonth = tithiDayInMonth;

        // Shift the month index by nine, into the range 1–12
        fiveQualities.month += 9;
        // For example, index 0 becomes 9, 3 becomes 12, and 4 becomes 13 and then 1.
        if (fiveQualities.month > 12) fiveQualities.month -= 12;

        // With 18900, gatTimeDay is 13 (13 * 1440 = 18720) and gatTimeHr is 180 / 24 = 7. The cast
        // applies before the division, which stays integer division.
        fiveQualities.gatTimeDay = (int) (elapsedMinutes / 1440L);
        fiveQualities.gatTimeHr  = (int) (elapsedMinutes - fiveQualities.gatTimeDay * 1440) / 24;

        // True for months 6 through 11 after the shift.
        fiveQualities.liped = (fiveQualities.month > 5 && fiveQualities.month < 12);

        // ---------------------------------------------------------------------------
        // RITU (SEASON) BASED ON MONTH
        // Every second month switches season after its seventh day
        // ---------------------------------------------------------------------------
        switch (fiveQualities.month) {
            // When the longitudes lie in [0, 360), month is 1 to 12 here, so a case always matches
            // and ritu ends in 1 to 6.
            case 1:  fiveQualities.ritu = 3; break;
            case 2:
                fiveQualities.ritu = (tithiDayInMonth < 8) ? 3 : 4;
                break;
            case 3:  fiveQualities.ritu = 4; break;
            case 4:
                fiveQualities.ritu = (tithiDayInMonth < 8) ? 4 : 5;
                break;
            case 5:  fiveQualities.ritu = 5; break;
            case 6:
                fiveQualities.ritu = (tithiDayInMonth < 8) ? 5 : 6;
                break;
            case 7:  fiveQualities.ritu = 6; break;
            case 8:
                fiveQualities.ritu = (tithiDayInMonth < 8) ? 6 : 1;
                break;
            case 9:  fiveQualities.ritu = 1; break;
            case 10:
                fiveQualities.ritu = (tithiDayInMonth < 8) ? 1 : 2;
                break;
            case 11: fiveQualities.ritu = 2; break;
            case 12:
                fiveQualities.ritu = (tithiDayInMonth < 8) ? 2 : 3;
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
            // All 8 × 13 cells are cleared, including the total row and column, because fillTable
            // and the totals below accumulate with +=. aspectTable must be at least 8 by 13.
            for (int y = 0; y < 13; y++) {
                this.aspectTable[x][y] = 0;
            }
        }

        // Each sign spans 30 degrees; sign numbers are 1-based
        double degreesPerSign = 30.0;
        int sigOffset = 1;

        // Longitudes in [0, 360) give signs 1 to 12, the 1-based startSign that fillTable expects.
        // planetLongitudes needs at least eight entries.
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
            // Row totals come first, so the column pass over column 12 below puts the grand total
            // in row 7, column 12.
            for (int y = 0; y < 12; y++) {
                this.aspectTable[x][12] += this.aspectTable[x][y];
            }
        }

        // Column totals into row 7
        for (int y = 0; y < 13; y++) {
            for (int x = 0; x < 7; x++) {
                this.aspectTable[7][y] += this.aspectTable[x][y];
            }
        }

        this.aspectTable = this.aspectTable;
        String[][] aspectTableStrings = new String[9][14];
        String[] rowMarkers = {"Su", "Mo", "Ma", "Me", "Ju", "Ve", "Sa", "Tot"};

        // Column headers: sign abbreviations
        aspectTableStrings[0] = new String[]{"Pl","Mes","Vri","Mit","Kar",
                                              "Sim","Kan","Tul","Vri","Dha",
                                              "Mak","Kum","Min","Tot"};

        // Fill data rows
        for (int i = 1; i < 9; i++) {
            aspectTableStrings[i][0] = rowMarkers[i - 1];
            for (int j = 0; j < 13; j++) {
                // Output row i, column j + 1 holds aspectTable[i - 1][j]; row 0 and column 0 carry
                // the labels.
                aspectTableStrings[i][j + 1] = Integer.toString(this.aspectTable[i - 1][j]);
            }
        }

        return aspectTableStrings;
    }
}
