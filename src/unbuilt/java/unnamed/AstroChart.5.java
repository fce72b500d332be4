package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * Holds one chart's computed values and builds its display tables as rows of label and value
 * strings.
 */
public final class AstroChart {
    public float scale;
    public int[][] bhavaTable;
    public double[][] bhavaBoundaries;
    public int[][] aspectTable;
    public DasaState dasaState;
    public PanchangaData chart;
    public int[] dasaYears;
    public String[] dashaLords;
    public double[] planetLongitudes;
    public Calendar birthCalendar;
    public double latitude;
    public double offset;
    public double ayanamsa;
    public double correctedTime;
    public Calendar dayStart;
    public Calendar dayEnd;

    public final String[][] getDetails(Date date, String str, boolean bShowPanchanga) {
        double dbOffset = this.offset;
        Calendar calBirth = this.birthCalendar;
        // The panchanga is computed once and kept; later calls reuse it even for a different date.
        if (this.chart == null) this.chart = computePanchanga(date);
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
        // The appended ",." stops split from dropping a trailing empty field. csv[0] to csv[4] are
        // read, so str needs at least four comma-separated fields or an
        // ArrayIndexOutOfBoundsException follows.
        String[] csv = (str + ",.").split(",");
        ComponentRuntime compRuntime = VedicCalendar.buildPanchang(this.chart);
        details[0][1] = VedicCalendar.formatLongDateTime(date);
        details[1][1] = csv[0];
        details[2][1] = csv[3] + ',' + csv[4];
        details[3][1] = csv[1] + ',' + csv[2] + ',' + csv[3];
        details[4][1] = VedicCalendar.formatTime(this.dayStart) + ',' + VedicCalendar.formatTime(this.dayEnd);
        details[5][1] = VedicCalendar.formatDms(this.ayanamsa);
        details[6][1] = VedicCalendar.formatDms(this.correctedTime);
        details[7][1] = (String) compRuntime.defaultValue;
        details[8][1] = (String) compRuntime.primaryValue + ", " + (String) compRuntime.stateValue;
        details[9][1] = VedicCalendar.sakaYear(date);
        details[10][1] = (String) compRuntime.tagValue;
        details[11][1] = (String) compRuntime.secondaryValue + ", " + (String) compRuntime.tertiaryValue;
        // With bShowPanchanga set, only the 12 detail rows return. Otherwise 5 ingredient rows and
        // 10 muhurtham rows follow, in that order.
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
        Calendar calEndGhati = Calendar.getInstance();
        Calendar calTmp = Calendar.getInstance();
        Calendar calFromTmp = Calendar.getInstance();
        Calendar calToTmp = Calendar.getInstance();
        // Multiplying by 3/40 cuts the longitude into 13°20' parts, giving an index 0 to 26 for a
        // longitude in [0, 360); 100° gives 7.5, so case 7. Any other index falls to the default,
        // and every window collapses onto the nakshatra start.
        int visha = (int) (planetLongitudes[2] * 3.0 / 40.0);
        double dbStart = 0., dbEnd = 0., dbDelta = 7., dbIncreament = 0.;
        calStartGhati.setTime(nakshatraBoundary(calBirth, dbOffset, 1).getTime());
        calEndGhati.setTime(nakshatraBoundary(calBirth, dbOffset, -1).getTime());
        // The span is split into 60 ghatis, so one ghati is tmpSeconds / 60 seconds; an
        // 86400-second span gives 1440 seconds per ghati.
        long tmpSeconds = (calEndGhati.getTimeInMillis() - calStartGhati.getTimeInMillis()) / 1000L;
        // Ghati ranges per nakshatra: VishaGathi start, AmrthaGathi start, UshnaShikha start and length
        switch (visha) {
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
            // Cases 15, 18, 21 and 24 never set dbDelta, so it keeps its initial 7 and their
            // UshnaShikha window is 7 ghatis long.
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
        // An offset of g ghatis becomes g * tmpSeconds / 60 seconds, truncated to int. With 1440 s
        // per ghati, dbStart 50 lands 72000 s after the start, and the window ends 4 ghatis (5760
        // s) later.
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

        // dbIncreament and dbDelta are doubles and print with decimals, e.g. "(55.0-60.0)", unlike
        // the int-cast labels above.
        ingredients[2][0] += "\n (" + dbIncreament + "-" + (dbIncreament + dbDelta) + ")";
        calFromTmp.setTime(calStartGhati.getTime());
        calToTmp.setTime(calStartGhati.getTime());
        calFromTmp = VedicCalendar.addSeconds(calFromTmp, (int) (dbIncreament * tmpSeconds / 60));
        calToTmp = VedicCalendar.addSeconds(calToTmp, (int) ((dbIncreament + dbDelta) * tmpSeconds / 60));
        ingredients[2][1] = VedicCalendar.formatShortDateTime(calFromTmp.getTime()) + "\n To " + VedicCalendar.formatShortDateTime(calToTmp.getTime());
        // Sleeping
        switch (this.chart.month) {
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
        // numWay is nonzero only on the listed month and day pairs; on any other day the row reads
        // "Sleeping".
        if (numWay == 0)
            ingredients[4][1] = "Sleeping";
        else {
            calTmp.setTime(dayStart.getTime());
            // The window opens numWay * 24 minutes after dayStart and lasts 90 minutes; numWay 21
            // opens it 8 h 24 min after dayStart.
            calTmp.add(Calendar.MINUTE, numWay * 24);
            ingredients[4][1] = "Awaked (" + VedicCalendar.formatTime(calTmp) + " - ";
            calTmp.add(Calendar.MINUTE, 90);
            ingredients[4][1] += VedicCalendar.formatTime(calTmp) + ")";
        }
        String[][] aspects = VedicCalendar.concatRows(details, ingredients);

        // Muhurtham
        Calendar curTime = Calendar.getInstance();
        curTime.setTime(date);
        int dow = curTime.get(Calendar.DAY_OF_WEEK);
        String[] risingSigns = new String[]{"Kalan rise", "Paridhi rise", "Mrithyu rise", "ArdhaPraharan", "Yamakantaka", "Yaamashukra", "Gulika rise", "Rahu rise"};
        String[] rulers = new String[]{"Thamo Kala", "Sathwa Kala", "Rajo Kala"};
        Calendar calStart = Calendar.getInstance();
        Calendar calEnd = Calendar.getInstance();
        // Row 0 is Rahu time, row 1 is Abhijith, and rows 2 to 9 are the eight segments of the day
        // or night.
        String[][] muhurtham = new String[10][2];
        // Minutes from dayStart to dayEnd, taken from clock fields only; 06:00 to 18:30 gives 750.
        // The value goes negative if dayEnd's clock time is earlier than dayStart's.
        int tmpTimeDiff = (dayEnd.get(Calendar.HOUR_OF_DAY) * 60 + dayEnd.get(Calendar.MINUTE)) - (dayStart.get(Calendar.HOUR_OF_DAY) * 60 + dayStart.get(Calendar.MINUTE));

        muhurtham[1][0] = "Abhijith\n Muhoortham";
        calStart.setTime(dayStart.getTime());
        // Abhijith covers 7/15 to 8/15 of the daytime, split by a 4-minute gap at its middle. With
        // 750 minutes that is 350 to 373 and 377 to 400 minutes after dayStart.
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
        // Calendar.SUNDAY is 1, so dow becomes 0 for Sunday to index rahu.
        dow--;
        calStart.setTime(dayStart.getTime());
        // Before sunrise the time still belongs to the previous weekday; Sunday wraps to 6.
        if (curTime.before(dayStart)) {
            if (dow == 0)
                dow = 6;
            else
                dow--;
        }
        int sunRise = dow;
        int dayRuler = dow;
        // Outside daytime the eighths come from the night length (1440 minus daytime) and are
        // counted from dayEnd. Both sequences are also shifted: the Kala cycle by 2 and the rising
        // cycle by 4.
        if (curTime.before(dayStart) || curTime.after(dayEnd)) {
            increment = (24 * 60 - tmpTimeDiff) * 60 / 8;
            calStart.setTime(dayEnd.getTime());
            sunRise = dow + 2;
            dayRuler = dow + 4;
        }

        // The eighth in which Rahu time begins, indexed from Sunday. On a 750-minute Sunday, 7 *
        // 5625 s puts it 10 h 56 min 15 s after dayStart.
        int[] rahu = new int[]{7, 1, 6, 4, 5, 3, 2};
        calEnd.setTime(calStart.getTime());
        calEnd.add(Calendar.SECOND, (int) (rahu[dow] * increment));
        muhurtham[0][1] = VedicCalendar.formatTime(calEnd) + " To ";
        int curSpace = (int) increment;
        calEnd.add(Calendar.SECOND, curSpace);
        muhurtham[0][1] += VedicCalendar.formatTime(calEnd);

        int indexSunRising = sunRise;
        if (indexSunRising > rulers.length - 1) {
            indexSunRising %= rulers.length;
        }
        int indexDayRuler = dayRuler;
        // Only the first seven rising names rotate, because the last is reserved for row 9.
        // dayRuler can reach 10, which wraps to 3.
        if (indexDayRuler > risingSigns.length - 2) {
            indexDayRuler %= risingSigns.length - 1;
        }

        if (curTime.before(dayStart)) {
            curTime.add(Calendar.DATE, 1);
        }
        // Rows 2 to 8 hold seven consecutive eighths from calStart, each truncated to whole
        // seconds; row 9 takes the eighth.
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
        muhurtham[9][0] = risingSigns[risingSigns.length - 1];
        muhurtham[9][1] = VedicCalendar.formatTime(calStart) + " To " + VedicCalendar.formatTime(calEnd) + ", " + rulers[indexSunRising];

        return VedicCalendar.concatRows(aspects, muhurtham);
    }

    public final String[][] getMonthTable() {
        double[][] vals = bhavaBoundaries;
        String[][] months = new String[13][4];
        months[0] = new String[]{"No", "Start", "Mid", "End"};
        // The label is written in the update clause; i++ yields the old i, so each row gets its
        // own number before i advances. bhavaBoundaries needs 12 rows of at least 3 values.
        for (int i = 1; i < 13; months[i][0] = Integer.toString(i++)) {
            months[i][1] = VedicCalendar.formatDms(vals[i - 1][0]);
            months[i][2] = VedicCalendar.formatDms(vals[i - 1][1]);
            months[i][3] = VedicCalendar.formatDms(vals[i - 1][2]);
        }
        return months;
    }

    public final String[][] getDasaTable() {
        String[] dashaZodiac = dashaLords;

        // One header row plus at most 8 lords × 9 sub-periods makes 73 rows; rows not reached keep
        // null cells.
        String[][] dasa = new String[74][3];
        int today = VedicCalendar.getDayOfYear(birthCalendar);
        int remaining = dasaState.balanceDays + today;
        int y_idx = dasaState.lordIndex;
        int y_start = (int) (dasaYears[y_idx] * 365.25);

        // Subtracting the lord's full length from the remaining balance moves the running day
        // count back to where the current lord's period began. Sub-periods that already ended are
        // then skipped by the done > today test.
        int startDay = remaining - y_start;
        int subIdx;
        double days = startDay;
        int arrayRow = 1;

        dasa[0] = new String[]{"Dasa", "End", "Age"};

        for (int i = 0; i < 8; i++) {
            subIdx = y_idx;
            for (int j = 0; j < 9; j++) {
                // A sub-period lasts lordYears * subYears * 3.04375 days; Venus within Venus with
                // 20 years is 20 * 20 * 3.04375 = 1217.5. The nine only add up to the lord's span
                // when dasaYears totals 120.
                days = days + (dasaYears[y_idx] * dasaYears[subIdx] * 3.04375);
                int done = (int) days;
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

        // The nine seeds total 120 years, and 3.04375 is 365.25 / 120. So a lord's nine
        // sub-periods add up to its full years in days: 20 * 120 * 3.04375 = 7305 = 20 * 365.25.
        int[] dashaSeed = new int[]{7, 20, 6, 10, 7, 18, 16, 19, 17}; // Ketu, venus, sun, moon, mars etc.
        String[] dashaZodiac = new String[]{"Ketu", "Venus", "Sun", "Moon", "Mars", "Rahu", "Jupiter", "Saturn", "Mercury"};
        int[] lookupCodes = new int[]{8, 9, 1, 2, 3, 4, 5, 6, 7};

        // 74 entries cover the header, up to 72 sub-period rows and the empty string written after
        // the last one; unreached entries stay null.
        String[] dasa = new String[74];
        int today = VedicCalendar.getDayOfYear(birthCalendar);
        int remaining = dasaState.balanceDays + today;
        int y_idx = dasaState.lordIndex;
        int y_start = (int) (dashaSeed[y_idx] * 365.25);

        int startDay = remaining - y_start;
        int subIdx;
        double days = startDay;
        int arrayRow = 1;
        dasa[0] = "DASA & APAHARA Predictions : " + LangInfo.text("20_20") + "\n";

        for (int i = 0; i < 8; i++) {
            // The lord's heading is prefixed to the row of its first listed sub-period. If none of
            // its sub-periods passes today, the next lord's heading overwrites it.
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
        // The house offset from row 0 is wrapped into 1..12 as long as the two entries differ by
        // less than 12; 3 against 10 gives -7 + 1 = -6, then 6.
        int value = bhavaTable[row][col] - bhavaTable[0][col];

        value = value + 1;
        if (value < 1) {
            value += 12;
        }
        int[] texts = new int[]{1, 2, 8, 5, 3, 6, 4, 7, 8, 9, 10, 11, 12};
        int code = col;
        // Column 0 uses code 1, so columns 0 and 1 produce the same middle part of the key.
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
        int[] tmpSequence = new int[]{1, 6, 4, 2, 7, 5, 3, 1, 6, 4, 2, 7, 5, 3, 1, 6, 4, 2, 7, 5, 3, 1, 6, 4, 2, 7, 5, 3};
        String[][] dasa = new String[12][2];
        Calendar calTime = Calendar.getInstance();
        int tmpTimeDiff = (dayEnd.get(Calendar.HOUR_OF_DAY) * 60 + dayEnd.get(Calendar.MINUTE)) - (dayStart.get(Calendar.HOUR_OF_DAY) * 60 + dayStart.get(Calendar.MINUTE));
        // Each of the 12 horas is one twelfth of the daytime, or of the night when the time falls
        // outside dayStart..dayEnd.
        double oneDhasa = tmpTimeDiff / 12D;

        int dow = calFather.get(Calendar.DAY_OF_WEEK);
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
            oneDhasa = (1440 - tmpTimeDiff) / 12D;
            calTime.setTime(dayEnd.getTime());
            // Night shifts the start by four weekdays before the wrap into 0..6.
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
            // tmpSequence repeats its seven-planet cycle four times, so i - 1 + startSpace * 3 can
            // reach 29 and is wrapped by the modulo below. Sunday daytime starts at index 0,
            // houses[1] "Sun".
            idx = i + (startSpace * 3) - 1;
            if (idx > 27) idx %= 28;
            calTime.setTime(calTmpx.getTime());
            // Each end is measured from the segment start plus i twelfths rather than added to the
            // previous end, so minute truncation does not accumulate.
            calTime.add(Calendar.MINUTE, (int) ((i) * oneDhasa));
            dasa[i - 1][0] = i + ") " + houses[tmpSequence[idx]];
            dasa[i - 1][1] = VedicCalendar.formatTime(calTmpEndx) + " To " + VedicCalendar.formatTime(calTime);
            calTmpEndx.setTime(calTime.getTime());
        }
        return dasa;
    }

}
