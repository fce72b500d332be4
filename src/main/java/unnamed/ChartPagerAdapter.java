/*
 * Supplies the pages of four tabbed chart screens. The kind field tells which screen the stored
 * activity is, getCount gives that screen's tab count, and getItem hands the position to that
 * screen's static page builder. Each builder reads the activity's current fields at the moment a
 * page is made. Because getItemPosition answers POSITION_NONE, a refresh makes the pager drop its
 * pages and ask getItem again. Two helpers strip null rows and lines before tables and predictions
 * reach the fragments.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import bramevik.prophet.astrology.english.CompatibilityActivity2;
import bramevik.prophet.astrology.english.Ephemeris2;
import bramevik.prophet.astrology.english.FragRasiView;
import bramevik.prophet.astrology.english.HoroscopeActivity2;
import bramevik.prophet.astrology.english.RasiTurnActivity2;

/**
 * The pages of a chart screen, built from the screen's current chart each time the pager asks:
 * kind 0 Compatibility, 1 Ephemeris, 2 Horoscope, 3 Rasi Turn. Every page is rebuilt after
 * notifyDataSetChanged (refresh), so a changed chart shows at once.
 */
public final class ChartPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Stored untyped; getItem casts it to the screen class for kind, so an activity that does not
     * match kind throws ClassCastException when the first page is built.
     */
    public final Object activity;
    /**
     * Any value other than 0 to 3 gives zero pages, and getItem returns null for it.
     */
    public final byte kind;

    public ChartPagerAdapter(Object activity, FragmentManager fm, byte kind) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed; the
        // neighbours the pager keeps alive are held at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
        this.kind = kind;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that no old page keeps its place, so after
        // notifyDataSetChanged each existing fragment is removed and getItem builds a new one; the
        // default POSITION_UNCHANGED would keep showing the old fragments.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // Each count must match its screen's tabs and its builder's cases, because the last
        // position falls to the builder's default branch: Compatibility 5 of 0 to 5, Ephemeris 7
        // of 0 to 7, Horoscope 14 of 0 to 14, Rasi Turn 9 of 0 to 9.
        switch (kind) {
            case 0:
                return 6;
            case 1:
                return 8;
            case 2:
                return 15;
            case 3:
                return 10;
            default:
                return 0;
        }
    }

    @Override
    public Fragment getItem(int position) {
        switch (kind) {
            case 0:
                return compatibilityPage((CompatibilityActivity2) activity, position);
            case 1:
                return ephemerisPage((Ephemeris2) activity, position);
            case 2:
                return horoscopePage((HoroscopeActivity2) activity, position);
            case 3:
                return rasiTurnPage((RasiTurnActivity2) activity, position);
            default:
                return null;
        }
    }

    /**
     * The 6 Compatibility tabs, in the order of CompatibilityActivity2.setupTabIcons. The face
     * table has a column per person (1 female, 2 male); its rows 1 to 3 (birth time, place, time
     * zone) open the editors and a Name row takes both names.
     */
    public static Fragment compatibilityPage(CompatibilityActivity2 match, int position) {
        switch (position) {
            case 0: {
                // Each detail row holds a label at [0] and a value at [1]. Only the female label
                // is shown, so both arrays must list their rows in the same order.
                String[][] femaleRows = (String[][]) match.panchangInfo.stateValue;
                String[][] maleRows = (String[][]) match.panchangInfo.defaultValue;
                // At most six detail rows are shown, and maleRows must have at least count rows.
                // For example, 9 female rows give count 6 and a table of 4 + 6 = 10 rows.
                int count = Math.min(6, femaleRows.length);
                String[][] face = new String[4 + count][];
                face[0] = new String[]{" ", "Female", "Male"};
                face[1] = new String[]{"Birth time", VedicCalendar.formatDateTime(match.femaleBirth.getTime()),
                        VedicCalendar.formatDateTime(match.maleBirth.getTime())};
                // Entry 0 of each place array is shown as the place and entry 3 as the time zone,
                // so both arrays need at least four entries.
                face[2] = new String[]{"Place", match.placeFemaleParts[0], match.placeMaleParts[0]};
                face[3] = new String[]{"Time zone", match.placeFemaleParts[3], match.placeMaleParts[3]};
                for (int r = 0; r < count; r++) {
                    face[4 + r] = new String[]{femaleRows[r][0], femaleRows[r][1], maleRows[r][1]};
                }
                // The leading 1 is the editable table kind, as on the first Horoscope and
                // Ephemeris pages; every other table page passes 0.
                ChartFragment page = ChartFragment.newTableFragment(1, "Birth Details", "", face);
                // The flag is put on the arguments after the fragment is made. Only this page and
                // the first Horoscope page set it; the first Ephemeris page does not.
                page.arguments.putBoolean("CustomerInputs", true);
                return page;
            }
            case 1:
                // Both people's bhava tables go to one chart page, but the planet abbreviations
                // come only from the female chart.
                return RasiChartFragment.newInstance(match.femaleChart.bhavaTable, match.maleChart.bhavaTable,
                        match.femaleChart.planetAbbrevs);
            case 2:
                return ChartFragment.newTableFragment(0, "Star Match", "", match.ashtakootTable);
            case 3:
                // Here the result text is the page title and the summary text sits below it.
                return ChartFragment.newTableFragment(0, match.resultText, match.summaryText, match.genderTable);
            case 4:
                // The text below the title joins entry 1 of the dasa overlap and equal dasa
                // arrays, each trimmed, one per line, so each array needs at least two entries.
                return ChartFragment.newTableFragment(0, match.dasaSummary,
                        match.dasaOverlapParts[1].trim() + "\n" + match.equalDasaParts[1].trim(),
                        match.compatibilityTable);
            default:
                return ChartFragment.newTableFragment(0, "Final Result", match.verdict, match.resultRows);
        }
    }

    /** The 15 Horoscope tabs, in the order of HoroscopeActivity2.setupTabs. */
    public static Fragment horoscopePage(HoroscopeActivity2 horoscope, int position) {
        AstroChart chart = horoscope.chart;
        switch (position) {
            case 0: {
                // Page 1 makes the date, place, time zone, Malayalam date and time rows editable.
                ChartFragment day = ChartFragment.newTableFragment(1, "Birth Details", "",
                        chart.getDetails(horoscope.birthTime.getTime(), String.join(",", horoscope.placeDetails), false));
                day.arguments.putBoolean("CustomerInputs", true);
                return day;
            }
            case 1:
                // A rasi page gets its position and the indices of the bhava tables to draw, named
                // one to one by the label array: here table 0 is Rashi and table 4 is Navamsha.
                return FragRasiView.newInstance(position, chart.bhavaTable, new int[]{0, 4},
                        new String[]{"Rashi", "Navamsha"}, chart.planetAbbrevs);
            case 2:
                return ChartFragment.newTableFragment(0, "Planetary Position - (<)Retardation, @()Mowddyam", "",
                        chart.buildPlanetTable());
            case 3:
                return FragRasiView.newInstance(position, chart.bhavaTable, new int[]{9, 10, 11},
                        new String[]{"Lagna Bhava", "Moon Bhava", "Venus Bhava"}, chart.planetAbbrevs);
            // papaMethodFlag chooses both the title's first line and the method given to
            // buildStrengthSummary, so the title names the basis the table was built on.
            case 4:
                // The exceptions line holds "(@)Mowddyam", and a footer with '@' is laid out as a
                // summary, so it goes under the title instead.
                return ChartFragment.newTableFragment(0,
                        (horoscope.papaMethodFlag ? "Papa value based on Rasi chart\n" : "Papa value based on Bhava chart\n")
                                + VedicCalendar.formatPapaExceptions(horoscope.chartOptions),
                        chart.checkKujaDosh().description,
                        chart.buildStrengthSummary(horoscope.chartOptions, horoscope.papaMethodFlag));
            case 5:
                // Null rows and rows whose first cell is null are removed from the dasa table
                // before it is shown.
                return ChartFragment.newTableFragment(0, "Dasa and Apahara", "", dropEmptyRows(chart.getDasaTable()));
            case 6:
                // Text-list pages, unlike tables, go through newPrdFragment.
                return ChartFragment.newPrdFragment(DasaChidraTable.list(chart));
            case 7:
                return ChartFragment.newPrdFragment(PlanetsYogas.getPlanetYogas(chart.planetLongitudes));
            case 8:
                return FragRasiView.newInstance(position, chart.bhavaTable, new int[]{2, 3, 5, 6, 7},
                        new String[]{"Drekkana", "Saptamsha", "Dashamsha", "Dwadashamsha", "Shodashamsha"},
                        chart.planetAbbrevs);
            case 9:
                // Pages 9 and 10 each call computeAspectTable on their own, one showing it as a
                // table and one drawing it.
                return ChartFragment.newTableFragment(0, "Ashtaka Varga Table", "", chart.computeAspectTable());
            case 10: {
                AshtakChartFragment ashtak = new AshtakChartFragment();
                Bundle args = new Bundle();
                // The table travels as a Serializable argument, so it is serialized with the
                // fragment's arguments when its state is saved.
                args.putSerializable("AshtakTable", chart.computeAspectTable());
                ashtak.setArguments(args);
                return ashtak;
            }
            case 11:
                return ChartFragment.newPrdFragment(dropNulls(chart.buildGeneralPredictions()));
            case 12:
                // buildForecast reads the panchanga indices that buildPanchang leaves, so they
                // are set from the birth first (as the PDF does); other pages reset them.
                AstroChart.buildPanchang(horoscope.ascendantDegree, horoscope.planetPositions[0], horoscope.birthTime, true);
                return ChartFragment.newPrdFragment(dropNulls(chart.buildForecast()));
            case 13:
                return ChartFragment.newPrdFragment(dropNulls(chart.getDasaPredictions()));
            default:
                // Position 14, the last of the 15, lands here.
                return ChartFragment.newPrdFragment(dropNulls(chart.listBirthStarDays()));
        }
    }

    /**
     * The 8 Ephemeris tabs, in the order of Ephemeris2.setupTabs. ayanamsaValue holds the Sun's
     * longitude and planetPositions the Moon's and the nodes'.
     */
    public static Fragment ephemerisPage(Ephemeris2 ephemeris, int position) {
        // The Ephemeris screen keeps its chart in the field named horoscope, and each page reads
        // the screen's calendar for the moment it shows.
        AstroChart chart = ephemeris.horoscope;
        switch (position) {
            case 0:
                // Page 1 makes the date, place, time zone, Malayalam date and time rows editable.
                return ChartFragment.newTableFragment(1, "Astro Day", "",
                        chart.getDetails(ephemeris.calendar.getTime(), String.join(",", ephemeris.placeParts), false));
            case 1:
                return ChartFragment.newTableFragment(0, "Astro Time", "",
                        AstroChart.buildPanchang(ephemeris.ayanamsaValue, ephemeris.planetPositions[0], ephemeris.calendar, true));
            case 2:
                return ChartFragment.newTableFragment(0, "Ephemeris", "", chart.buildTransitTable(ephemeris.calendar.getTime()));
            case 3:
                return ChartFragment.newTableFragment(0, "Temple Prasna Spuda", "", chart.buildSpudamTable());
            case 4:
                return ChartFragment.newTableFragment(0, "Kalahora", "", chart.getHoraTable(ephemeris.calendar.getTime()));
            case 5:
                return ChartFragment.newTableFragment(0, "Death Defects", "",
                        AstroChart.evaluateDefects(ephemeris.ayanamsaValue, ephemeris.planetPositions[0], chart.planetLongitudes[0], ephemeris.calendar));
            case 6:
                return ChartFragment.newTableFragment(0, "Muhoortha", "", chart.computeDayLords(ephemeris.calendar.getTime()));
            default:
                // Position 7, the last of the 8, draws bhava tables 0 and 4, as the Horoscope
                // Rashi page does.
                return FragRasiView.newInstance(position, chart.bhavaTable, new int[]{0, 4},
                        new String[]{"Rasi", "Navamsa"}, chart.planetAbbrevs);
        }
    }

    /**
     * Indexed by page position, so this order must match the cases of rasiTurnPage; its ten names
     * cover getCount's 10 pages.
     */
    public static final String[] RASI_TURN_BODIES = {"Ascendant", "Sun", "Moon", "Mars", "Mercury",
            "Jupiter", "Venus", "Saturn", "Rahu", "Kethu"};

    /**
     * The 10 Rasi Turn tabs, Ascendant to Kethu as in RasiTurnActivity2.setTabIcons: the moments
     * in the screen's range at which the body changes sign, from the same finders as the PDF.
     */
    public static Fragment rasiTurnPage(RasiTurnActivity2 rasiTurn, int position) {
        // The range and zone are read from the screen each time a page is built, so a refresh
        // after changing them reloads every list.
        Calendar from = rasiTurn.startDate;
        Calendar to = rasiTurn.endDate;
        double tz = rasiTurn.timeZone;
        String[][] changes;
        switch (position) {
            case 0:
                // Only the Ascendant finder needs latitude and longitude; the other finders take
                // the range, the zone and true.
                changes = ValueFactory.findSignIntervalsHourly(from, to, rasiTurn.latitude, rasiTurn.longitude, tz, true);
                break;
            case 1:
                changes = ValueFactory.findSignIntervalsByQuality(from, to, tz, true);
                break;
            case 2:
                // This finder serves three pages, chosen by its component argument: 1 for the Moon
                // here, 2 for Rahu and 3 for Kethu below.
                changes = ValueFactory.findSignIntervalsByComponent(from, to, tz, 1, true);
                break;
            case 3:
                changes = ValueFactory.findSignIntervalsBySpan(from, to, tz, true);
                break;
            case 4:
                changes = ValueFactory.findSignIntervalsByMode(from, to, tz, true);
                break;
            case 5:
                changes = ValueFactory.findSignIntervals(from, to, tz, true);
                break;
            case 6:
                changes = ValueFactory.findSignIntervalsByPlanet(from, to, tz, true);
                break;
            case 7:
                changes = ValueFactory.findSignIntervalsByNode(from, to, tz, true);
                break;
            case 8:
                changes = ValueFactory.findSignIntervalsByComponent(from, to, tz, 2, true);
                break;
            default:
                changes = ValueFactory.findSignIntervalsByComponent(from, to, tz, 3, true);
                break;
        }
        // The finders give {from sign, time, to sign}; the page shows from, to, time.
        String[][] table = new String[changes.length + 1][];
        table[0] = new String[]{"From rasi", "To rasi", "Time"};
        // Example: a change {Aries, t, Taurus} becomes the row {Aries, Taurus, t}. With no changes
        // the table is the header row alone.
        for (int i = 0; i < changes.length; i++) {
            table[i + 1] = new String[]{changes[i][0], changes[i][2], changes[i][1]};
        }
        // The body name is the title and the formatted range goes below it; position must be 0 to
        // 9 to index RASI_TURN_BODIES.
        return ChartFragment.newTableFragment(0, RASI_TURN_BODIES[position], VedicCalendar.formatDateTime(from.getTime())
                + " - " + VedicCalendar.formatDateTime(to.getTime()), table);
    }

    /** The table without its unused rows (null, or with a null first cell). */
    public static String[][] dropEmptyRows(String[][] table) {
        List<String[]> rows = new ArrayList<>();
        for (String[] row : table) {
            // A row with a null later cell is kept. Example: {{A, B}, null, {null, C}} leaves {{A,
            // B}}. A null table itself throws in the loop.
            if (row != null && row[0] != null) {
                rows.add(row);
            }
        }
        // The result is sized exactly to the kept rows, in their original order, and is empty if
        // no row is kept.
        return rows.toArray(new String[0][]);
    }

    /** The lines without their unused (null) entries. */
    public static String[] dropNulls(String[] lines) {
        // Order is kept and only null entries go; empty strings stay. A null array itself throws
        // NullPointerException in the loop.
        List<String> kept = new ArrayList<>();
        for (String line : lines) {
            if (line != null) {
                kept.add(line);
            }
        }
        return kept.toArray(new String[0]);
    }
}
