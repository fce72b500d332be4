package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * The marriage match of two births (female first, male second). The four-argument constructor
 * keeps each person's Moon, Rahu and Ketu in tertiaryValue and tagValue and their panchanga rows
 * in stateValue and defaultValue; buildAshtakootMatch scores the ten star-match categories and
 * buildCompatibilityTable lists both dasa sequences, leaving its two dasa summaries in
 * primaryValue and secondaryValue. mergeCharts puts the two papasamya tables together.
 */
public final class PanchangInfo {
    public Object primaryValue;
    public Object secondaryValue;
    public Object tertiaryValue;
    public Object tagValue;
    public Object stateValue;
    public Object defaultValue;

    /**
     * Computes each person's offset and position array from their calendar and value, keeping the
     * arrays in tertiaryValue and tagValue for buildAshtakootMatch. The first two slots stay null
     * until buildCompatibilityTable writes its summaries there.
     */
    public PanchangInfo(double femaleValue, Calendar femaleCalendar, double maleValue, Calendar maleCalendar) {
        this.primaryValue = null;
        this.secondaryValue = null;
        Calendar.getInstance();
        Calendar.getInstance();
        double femaleOffset = AstroChart.sunLongitudeAt(femaleCalendar, femaleValue);
        double[] femalePositions = AstroChart.lunarLongitudes(femaleCalendar, femaleValue);
        this.tertiaryValue = femalePositions;
        double maleOffset = AstroChart.sunLongitudeAt(maleCalendar, maleValue);
        double[] malePositions = AstroChart.lunarLongitudes(maleCalendar, maleValue);
        this.tagValue = malePositions;
        // Element 0 of each position array is the value buildAshtakootMatch treats as the moon
        // position.
        this.stateValue = AstroChart.buildPanchang(femaleOffset, femalePositions[0], femaleCalendar, false);
        this.defaultValue = AstroChart.buildPanchang(maleOffset, malePositions[0], maleCalendar, false);
        this.primaryValue = null;
        this.secondaryValue = null;
    }

    /**
     * Looks up a 27-entry table by star index 0 to 26, as produced by buildAshtakootMatch; any
     * other index throws ArrayIndexOutOfBoundsException. The array is built anew on every call.
     */
    public static int ganaOf(int star) {
        return (new int[]{2, 1, 0, 1, 2, 1, 2, 2, 0, 0, 1, 1, 2, 0, 2, 0, 2, 0, 0, 1, 1, 2, 0, 0, 1, 1, 2})[star];
    }

    /**
     * Has the same index contract as ganaOf, over its own 27-entry table; buildAshtakootMatch
     * compares the two people's entries.
     */
    public static int yoniOf(int star) {
        return (new int[]{1, 1, 0, 0, 0, 0, 0, 1, 1, 1, 0, 1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 1, 0, 0, 1, 0, 0})[star];
    }

    /**
     * Rows 0 to 4 of the table become the first five rows of the female chart, and rows 5 to 9 the
     * first five rows of the male chart. Each chart must return at least five rows, or arraycopy
     * throws IndexOutOfBoundsException.
     */
    public static String[][] mergeCharts(AstroChart femaleChart, AstroChart maleChart, PapaFlags settings, boolean flag) {
        String[][] table = (String[][]) Array.newInstance(String.class, new int[]{10, 8});
        System.arraycopy(femaleChart.buildStrengthSummary(settings, flag), 0, table, 0, 5);
        System.arraycopy(maleChart.buildStrengthSummary(settings, flag), 0, table, 5, 5);
        // System.arraycopy copied row references, so the eight-column rows allocated above were
        // replaced. These two labels are therefore written into the arrays returned by
        // buildStrengthSummary.
        table[0][0] = "Female";
        table[5][0] = "Male";
        return table;
    }

    /**
     * Builds the two-column period table for both people. As side results, it writes the
     * same-planet overlap summary to primaryValue and the close-start summary to secondaryValue.
     * Each period list must hold at least seven entries.
     */
    public String[][] buildCompatibilityTable(double femaleMoon, double maleMoon, int femaleStar, int maleStar) {
        // Today is a day-of-year number, compared directly with the periods' start and end days.
        int today = VedicCalendar.getDayOfYear(Calendar.getInstance());
        // Row 0 holds the headers. With one marker row, a column fills rows 1 to 8; cells a column
        // never reaches stay null.
        String[][] table = (String[][]) Array.newInstance(String.class, new int[]{10, 2});
        DasaState femaleBalance = VedicCalendar.computeDashaBalance(femaleMoon);
        DasaState maleBalance = VedicCalendar.computeDashaBalance(maleMoon);
        ArrayList femalePeriods = AstroChart.buildDashaPeriods(femaleBalance, femaleStar);
        ArrayList malePeriods = AstroChart.buildDashaPeriods(maleBalance, maleStar);
        table[0][0] = "Female";
        table[0][1] = "Male";
        int row = 1;
        for (int index = 0; index < 7; index++) {
            DashaPeriod period = (DashaPeriod) femalePeriods.get(index);
            int start = period.startDay;
            int end = period.endDay;
            // a blank row goes before the period running today
            if (today > start && today < end) {
                table[row][0] = " ";
                row++;
            }
            // Each cell reads name, a dot, the start date, three dots, then the end date. The test
            // above is strict, so a period that starts or ends exactly today gets no marker.
            table[row][0] = period.name + "." + VedicCalendar.formatDateFromDays(period.startDay) + "..." + VedicCalendar.formatDateFromDays(period.endDay);
            row++;
        }
        // The male column restarts at row 1, so the two columns line up row by row only when both
        // or neither have a marker before the same period.
        row = 1;
        for (int index = 0; index < 7; index++) {
            DashaPeriod period = (DashaPeriod) malePeriods.get(index);
            int start = period.startDay;
            int end = period.endDay;
            if (today > start && today < end) {
                table[row][1] = " ";
                row++;
            }
            table[row][1] = period.name + "." + VedicCalendar.formatDateFromDays(period.startDay) + "..." + VedicCalendar.formatDateFromDays(period.endDay);
            row++;
        }
        int overlapDay = VedicCalendar.getDayOfYear(Calendar.getInstance());
        // For each female period not yet ended, a male period of the same planet that starts
        // inside it adds "male start to female end". Otherwise, one that ends inside it adds
        // "female start to male end". The literal stays the same object until the first append, so
        // the identity check changes the "Good.& " prefix to "Bad.&" exactly once.
        String overlap = "Good.& ";
        for (int femaleIndex = 0; femaleIndex < 7; femaleIndex++) {
            DashaPeriod female = (DashaPeriod) femalePeriods.get(femaleIndex);
            if (female.endDay >= overlapDay) {
                for (int maleIndex = 0; maleIndex < 7; maleIndex++) {
                    DashaPeriod male = (DashaPeriod) malePeriods.get(maleIndex);
                    if (female.planet == male.planet) {
                        // Example: a female period on days 100 to 400 and a same-planet male
                        // period on days 300 to 700. The male start of 300 lies inside, so the
                        // line shows the dates for 300...400.
                        if (male.startDay >= female.startDay && male.startDay <= female.endDay) {
                            if (overlap == "Good.& ") {
                                overlap = "Bad.&";
                            }
                            overlap = new StringBuilder(overlap).append(male.name).append(": ")
                                    .append(VedicCalendar.formatDateFromDays(male.startDay)).append("...")
                                    .append(VedicCalendar.formatDateFromDays(female.endDay)).append("\n").toString();
                        } else if (male.endDay >= female.startDay && male.endDay <= female.endDay) {
                            if (overlap == "Good.& ") {
                                overlap = "Bad.&";
                            }
                            overlap = new StringBuilder(overlap).append(male.name).append(": ")
                                    .append(VedicCalendar.formatDateFromDays(female.startDay)).append("...")
                                    .append(VedicCalendar.formatDateFromDays(male.endDay)).append("\n").toString();
                        }
                    }
                }
            }
        }
        this.primaryValue = overlap;
        int pairDay = VedicCalendar.getDayOfYear(Calendar.getInstance());
        // Pairs every not-yet-ended female period with every not-yet-ended male period whose start
        // differs by under 180 days, whatever the planet. Example: starts of 1000 and 1150 differ
        // by 150 and are listed, while 1000 and 1180 differ by 180 and are not.
        String conflicts = "Good.& ";
        for (int femaleIndex = 0; femaleIndex < 7; femaleIndex++) {
            DashaPeriod female = (DashaPeriod) femalePeriods.get(femaleIndex);
            if (female.endDay >= pairDay) {
                for (int maleIndex = 0; maleIndex < 7; maleIndex++) {
                    DashaPeriod male = (DashaPeriod) malePeriods.get(maleIndex);
                    if (male.endDay >= pairDay && Math.abs(male.startDay - female.startDay) < 180) {
                        if (conflicts == "Good.& ") {
                            conflicts = "Bad.&";
                        }
                        conflicts = new StringBuilder(conflicts).append(female.name).append(" : ")
                                .append(VedicCalendar.formatDateFromDays(female.startDay)).append("...").append(male.name)
                                .append(" : ").append(VedicCalendar.formatDateFromDays(male.startDay)).append("\n").toString();
                    }
                }
            }
        }
        this.secondaryValue = conflicts;
        return table;
    }

    /**
     * Scores ten categories from the two moon positions, which are element 0 of the arrays stored
     * by the four-argument constructor. Each category scores 0, 1 or 2 and is shown as half that
     * in points, labelled by ratings at the score's index, so the total lies between 0 and 10. Row
     * 10 holds the total and its band, both also written to chartResult.
     */
    public String[][] buildAshtakootMatch(ChartResult chartResult) {
        String[] ratings = new String[]{"Poor", "Average", "Good", "Excellent"};
        double[] femalePositions = (double[]) this.tertiaryValue;
        double femaleMoon = femalePositions[0];
        // Multiplying by 3/40 splits the circle into 27 stars of 40/3 degrees each: 100 degrees
        // gives 7.5, so star 7. Positions must lie in [0, 360) to keep star within 0 to 26 and
        // sign within 1 to 12; 100 degrees falls in sign 4.
        int femaleStar = (int) (femaleMoon * 3.0 / 40.0);
        double[] malePositions = (double[]) this.tagValue;
        double maleMoon = malePositions[0];
        int maleStar = (int) (maleMoon * 3.0 / 40.0);
        int femaleSign = (int) (femaleMoon / 30.0) + 1;
        int maleSign = (int) (maleMoon / 30.0) + 1;
        String[][] table = (String[][]) Array.newInstance(String.class, new int[]{11, 3});
        int signDiff = maleSign - femaleSign;
        // Counts signs from the female sign to the male sign inclusive, wrapping past 12. Example:
        // female 4 and male 7 give 4, while female 10 and male 2 give -7, corrected to 5.
        int signCount = signDiff + 1;
        if (signCount < 1) {
            signCount = signDiff + 13;
        }
        int rasiScore;
        switch (signCount) {
            case 1:
            case 7:
            case 9:
            case 10:
            case 11:
            case 12: {
                rasiScore = 2;
                break;
            }
            case 4:
            case 8: {
                rasiScore = 1;
                break;
            }
            default: {
                rasiScore = 0;
                break;
            }
        }
        // Halving maps scores 0, 1 and 2 to 0, 0.5 and 1 point. Because the score itself indexes
        // ratings, no category row can show the last rating.
        float rasiPoints = rasiScore / 2.0F;
        float total = rasiPoints;
        table[0] = new String[]{"1.Rasi Match", Float.toString(rasiPoints), ratings[rasiScore]};
        int femaleLord;
        // Maps each sign 1 to 12 to a lord code 1 to 7, using the same mapping for both people.
        // Code 0 arises only from a sign outside 1 to 12.
        switch (femaleSign) {
            case 1:
            case 8: {
                femaleLord = 3;
                break;
            }
            case 2:
            case 7: {
                femaleLord = 6;
                break;
            }
            case 3:
            case 6: {
                femaleLord = 4;
                break;
            }
            case 4: {
                femaleLord = 2;
                break;
            }
            case 5: {
                femaleLord = 1;
                break;
            }
            case 9:
            case 12: {
                femaleLord = 5;
                break;
            }
            case 10:
            case 11: {
                femaleLord = 7;
                break;
            }
            default: {
                femaleLord = 0;
                break;
            }
        }
        int maleLord;
        switch (maleSign) {
            case 1:
            case 8: {
                maleLord = 3;
                break;
            }
            case 2:
            case 7: {
                maleLord = 6;
                break;
            }
            case 3:
            case 6: {
                maleLord = 4;
                break;
            }
            case 4: {
                maleLord = 2;
                break;
            }
            case 5: {
                maleLord = 1;
                break;
            }
            case 9:
            case 12: {
                maleLord = 5;
                break;
            }
            case 10:
            case 11: {
                maleLord = 7;
                break;
            }
            default: {
                maleLord = 0;
                break;
            }
        }
        int lordScore;
        // Equal lords score 2. Otherwise the table is keyed by the female code first and is not
        // symmetric: female 1 with male 4 scores 1, but female 4 with male 1 scores 2.
        if (femaleLord == maleLord) {
            lordScore = 2;
        } else {
            switch (femaleLord) {
                case 1: {
                    switch (maleLord) {
                        case 2:
                        case 3:
                        case 5: {
                            lordScore = 2;
                            break;
                        }
                        case 4: {
                            lordScore = 1;
                            break;
                        }
                        default: {
                            lordScore = 0;
                            break;
                        }
                    }
                    break;
                }
                case 2: {
                    switch (maleLord) {
                        case 1:
                        case 4: {
                            lordScore = 2;
                            break;
                        }
                        case 3:
                        case 5:
                        case 6:
                        case 7: {
                            lordScore = 1;
                            break;
                        }
                        default: {
                            lordScore = 0;
                            break;
                        }
                    }
                    break;
                }
                case 3: {
                    switch (maleLord) {
                        case 1:
                        case 2:
                        case 5: {
                            lordScore = 2;
                            break;
                        }
                        case 6:
                        case 7: {
                            lordScore = 1;
                            break;
                        }
                        default: {
                            lordScore = 0;
                            break;
                        }
                    }
                    break;
                }
                case 4: {
                    switch (maleLord) {
                        case 1:
                        case 6: {
                            lordScore = 2;
                            break;
                        }
                        case 3:
                        case 5:
                        case 7: {
                            lordScore = 1;
                            break;
                        }
                        default: {
                            lordScore = 0;
                            break;
                        }
                    }
                    break;
                }
                case 5: {
                    switch (maleLord) {
                        case 1:
                        case 2:
                        case 3: {
                            lordScore = 2;
                            break;
                        }
                        case 7: {
                            lordScore = 1;
                            break;
                        }
                        default: {
                            lordScore = 0;
                            break;
                        }
                    }
                    break;
                }
                case 6: {
                    switch (maleLord) {
                        case 4:
                        case 7: {
                            lordScore = 2;
                            break;
                        }
                        case 3:
                        case 5: {
                            lordScore = 1;
                            break;
                        }
                        default: {
                            lordScore = 0;
                            break;
                        }
                    }
                    break;
                }
                case 7: {
                    switch (maleLord) {
                        case 4:
                        case 6: {
                            lordScore = 2;
                            break;
                        }
                        case 5: {
                            lordScore = 1;
                            break;
                        }
                        default: {
                            lordScore = 0;
                            break;
                        }
                    }
                    break;
                }
                default: {
                    lordScore = 0;
                    break;
                }
            }
        }
        float lordPoints = lordScore / 2.0F;
        total += lordPoints;
        table[1] = new String[]{"2.Rasadhipan Match", Float.toString(lordPoints), ratings[lordScore]};
        int vasyamScore;
        // Scores 2 only when the male sign is among those listed for the female sign, and 0
        // otherwise; there is no middle score. Example: female 1 with male 5 scores 2, but female
        // 5 with male 1 scores 0.
        switch (femaleSign) {
            case 1: {
                vasyamScore = maleSign == 5 || maleSign == 8 ? 2 : 0;
                break;
            }
            case 2: {
                vasyamScore = maleSign == 4 || maleSign == 7 ? 2 : 0;
                break;
            }
            case 3: {
                vasyamScore = maleSign == 6 ? 2 : 0;
                break;
            }
            case 4: {
                vasyamScore = maleSign == 9 || maleSign == 8 ? 2 : 0;
                break;
            }
            case 5: {
                vasyamScore = maleSign == 7 ? 2 : 0;
                break;
            }
            case 6: {
                vasyamScore = maleSign == 3 || maleSign == 12 ? 2 : 0;
                break;
            }
            case 7: {
                vasyamScore = maleSign == 6 || maleSign == 10 ? 2 : 0;
                break;
            }
            case 8: {
                vasyamScore = maleSign == 4 ? 2 : 0;
                break;
            }
            case 9: {
                vasyamScore = maleSign == 12 ? 2 : 0;
                break;
            }
            case 10: {
                vasyamScore = maleSign == 11 || maleSign == 1 ? 2 : 0;
                break;
            }
            case 11: {
                vasyamScore = maleSign == 1 ? 2 : 0;
                break;
            }
            case 12: {
                vasyamScore = maleSign == 10 ? 2 : 0;
                break;
            }
            default: {
                vasyamScore = 0;
                break;
            }
        }
        float vasyamPoints = vasyamScore / 2.0F;
        total += vasyamPoints;
        table[2] = new String[]{"3.Vasyam Match", Float.toString(vasyamPoints), ratings[vasyamScore]};
        int femaleGana = ganaOf(femaleStar);
        int maleGana = ganaOf(maleStar);
        // Equal entries score 2. Otherwise only two ordered pairs score: male 2 with female 1
        // scores 2, and male 0 with female 1 scores 1. Every other pair, including the reverse of
        // these, scores 0.
        int ganaScore = femaleGana == maleGana ? 2 : (maleGana == 2 && femaleGana == 1 ? 2 : (maleGana == 0 && femaleGana == 1 ? 1 : 0));
        float ganaPoints = ganaScore / 2.0F;
        total += ganaPoints;
        table[3] = new String[]{"4.Ganam Match", Float.toString(ganaPoints), ratings[ganaScore]};
        int femaleYoni = yoniOf(femaleStar);
        int maleYoni = yoniOf(maleStar);
        // Female 0 with male 1 scores 2, both 0 scores 1, and any pair with a female entry of 1
        // scores 0.
        int yoniScore = femaleYoni == 0 && maleYoni == 1 ? 2 : (femaleYoni == 0 && maleYoni == 0 ? 1 : 0);
        float yoniPoints = yoniScore / 2.0F;
        table[4] = new String[]{"5.Yoni Match", Float.toString(yoniPoints), ratings[yoniScore]};
        total += yoniPoints;
        double femaleStarPosition = femalePositions[0] * 3.0 / 40.0;
        // The pada is the quarter of the star that the position falls in, 1 to 4, taken from the
        // fractional part. Example: 100 degrees gives 7.5, fraction 0.5, so pada 3.
        int femalePada = (int) ((femaleStarPosition - (long) femaleStarPosition) * 4.0) + 1;
        double maleStarPosition = malePositions[0] * 3.0 / 40.0;
        int malePada = (int) ((maleStarPosition - (long) maleStarPosition) * 4.0) + 1;
        // Counts stars from the female star to the male star inclusive, 1 to 27, wrapping by
        // adding 28 to the raw difference. Example: female 20 and male 5 give -14, corrected to
        // 13.
        int starDiff = maleStar - femaleStar;
        int starCount = starDiff + 1;
        int dinamCount;
        if (starCount <= 0) {
            dinamCount = starDiff + 28;
        } else {
            dinamCount = starCount;
        }
        int dinamScore = 2;
        // Counts 3, 5 and 7 always score 0. Counts 12, 14, 16, 21, 23 and 25 score 0 only with the
        // male pada written beside each; && binds tighter than ||, so each count pairs with its
        // own pada test.
        if (dinamCount == 3 || dinamCount == 5 || dinamCount == 7 || dinamCount == 12 && malePada == 1 || dinamCount == 14 && malePada == 4 || dinamCount == 16 && malePada == 3 || dinamCount == 21 && malePada == 1 || dinamCount == 23 && malePada == 4 || dinamCount == 25 && malePada == 3) {
            dinamScore = 0;
        }
        // Distance in quarter-stars on a 108-step circle (27 stars times 4 padas), wrapped into 1
        // to 108. When both positions share star and pada, for example both at 100 degrees, the
        // raw 0 becomes 108. A distance of 108 or 88 forces the score to 0 whatever the count test
        // gave.
        int padaDistance = (maleStar + 1) * 4 + malePada - ((femaleStar + 1) * 4 + femalePada);
        if (padaDistance <= 0) {
            padaDistance += 108;
        }
        if (padaDistance == 88 || padaDistance == 108) {
            dinamScore = 0;
        }
        float dinamPoints = dinamScore / 2.0F;
        total += dinamPoints;
        table[5] = new String[]{"6.Dinam Match ", Float.toString(dinamPoints), ratings[dinamScore]};
        // Recomputes the same corrected count as dinamCount, because starCount itself has not yet
        // been corrected at this point.
        int mahendraCount;
        if (starCount <= 0) {
            mahendraCount = starDiff + 28;
        } else {
            mahendraCount = starCount;
        }
        int mahendraScore;
        if (mahendraCount != 4 && mahendraCount != 7 && mahendraCount != 10 && mahendraCount != 13 && mahendraCount != 16 && mahendraCount != 19 && mahendraCount != 25) {
            mahendraScore = 0;
        } else {
            mahendraScore = 2;
        }
        float mahendraPoints = mahendraScore / 2.0F;
        total += mahendraPoints;
        table[6] = new String[]{"7.Mahendhram Match", Float.toString(mahendraPoints), ratings[mahendraScore]};
        // starCount is corrected in place only here, after its raw value fed the two counts above,
        // so it now equals dinamCount. Counts above 13 score 2, counts 8 to 13 score 1 and counts
        // below 8 score 0.
        if (starCount <= 0) {
            starCount = starDiff + 28;
        }
        int deerghamScore = starCount > 13 ? 2 : (starCount < 8 ? 0 : 1);
        float deerghamPoints = deerghamScore / 2.0F;
        total += deerghamPoints;
        table[7] = new String[]{"8.Sthree Deergham Match ", Float.toString(deerghamPoints), ratings[deerghamScore]};
        // A difference above 1 between the two entries scores 2. A difference of exactly 1 scores
        // 1 unless the male entry is 20 or 21, and equal entries score 0. Example: female star 2
        // and male star 3 read 30 and 31, so the score is 1; stars 0 and 6 both read 10 and score
        // 0.
        int[] rajjuGroups = new int[]{10, 20, 30, 31, 21, 11, 10, 20, 30, 31, 21, 11, 10, 20, 30, 31, 21, 11, 10, 20, 30, 31, 21, 11, 10, 20, 30};
        int maleGroup = rajjuGroups[maleStar];
        int groupDiff = maleGroup - rajjuGroups[femaleStar];
        if (groupDiff < 0) {
            groupDiff *= -1;
        }
        int rejuScore = groupDiff > 1 ? 2 : (groupDiff == 1 && maleGroup != 20 && maleGroup != 21 ? 1 : 0);
        float rejuPoints = rejuScore / 2.0F;
        total += rejuPoints;
        table[8] = new String[]{"9.Reju Match", Float.toString(rejuPoints), ratings[rejuScore]};
        // Most stars pair symmetrically, such as 0 with 17 and 17 with 0, but 4, 13 and 22 form a
        // cycle. The extra clauses make any two of those three count, so the check is symmetric
        // overall. A match scores 0 and anything else scores 2.
        int[] vedhaPartners = new int[]{17, 16, 15, 14, 13, 21, 20, 19, 18, 26, 25, 24, 23, 22, 3, 2, 1, 0, 8, 7, 6, 5, 4, 12, 11, 10, 9};
        int vedhaScore;
        if (vedhaPartners[femaleStar] == maleStar || femaleStar == 4 && (maleStar == 13 || maleStar == 22)
                || femaleStar == 13 && (maleStar == 4 || maleStar == 22)
                || femaleStar == 22 && (maleStar == 4 || maleStar == 13)) {
            vedhaScore = 0;
        } else {
            vedhaScore = 2;
        }
        float vedhaPoints = vedhaScore / 2.0F;
        total += vedhaPoints;
        table[9] = new String[]{"10.Vedhe Match", Float.toString(vedhaPoints), ratings[vedhaScore]};
        // The bands are: under 4 is Poor, 4 to under 5 is Average, 5 to under 7 is Good, and 7 or
        // more is Excellent. Both the band and the total are stored on chartResult for the caller.
        String rating = ratings[3];
        if (total < 4.0F) {
            rating = ratings[0];
        } else if (total < 5.0F) {
            rating = ratings[1];
        } else if (total < 7.0F) {
            rating = ratings[2];
        }
        table[10] = new String[]{"Star match value total ", Float.toString(total), rating};
        chartResult.summary = rating;
        chartResult.score = total;
        return table;
    }
}
