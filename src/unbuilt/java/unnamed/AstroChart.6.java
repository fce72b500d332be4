package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Holds one chart's computed positions and turns them into display tables. Row 0 of each returned
 * table is its header.
 */
public final class AstroChart
{
	public static int size;

    public float scale;
    public double ephemerisCorrection;
    public int[][] bhavaTable;
    public PanchangaData chart;
    public String[]    labels;
    public String[]   planetAbbrevs;
    public String[]    houseNames;
    public int[] dasaYears;
    public String[] dashaLords;
    public double[] planetLongitudes;
    public String[] planetDegreeStrings;
    public Calendar birthCalendar;
    public double offset;
    public double   ayanamsa;
    public Calendar dayStart;
    public Calendar   dayEnd;
    // -----------------------------------------------------------------------
    // Kuja Dosh logic
    // -----------------------------------------------------------------------

    public final KujaDoshResult checkKujaDosh()
    {
    	KujaDoshResult dl = new KujaDoshResult();
        double[]  r  = planetLongitudes;
        int[][]      b = bhavaTable;

        dl.hasDosh = false;
        dl.message = " No Kuja Dosh.";

        // Counts Mars's house from the lagna sign, wrapping into 1 to 12. For example, lagna 10
        // and Mars 3 give 3 - 10 + 1 = -6, which wraps to 6. House 6 is not listed below, so there
        // is no dosh.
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

        dl.message = "Mars in " + dl.house;

        int raw_zodiac = VedicCalendar.getDignity(3, r[3]);
        int ruling_planet_idx = Dignity.ordinal(raw_zodiac);

        // The checks run in order and the first match returns, so the message names only one
        // cancelling reason. Dignity ordinals 0, 6, 7 and 8 cancel before the aspect and lagna
        // checks are made.
        switch (ruling_planet_idx) {
            case 0:
                dl.message = dl.message+". Mars in 'Neechashethra', No Kuja Dosh.";
                return dl;
            case 8:
                dl.message = dl.message+". Mars in 'Uchashethra', No Kuja Dosh.";
                return dl;
            case 6:
                dl.message = dl.message+". Mars in 'Swashethra', No Kuja Dosh.";
                return dl;
            case 7:
                dl.message = dl.message+". Mars in 'MoolaThrikona', No Kuja Dosh.";
                return dl;
            default:
                // Jupiter aspect check
                if (VedicCalendar.hasAspect(5, b[5][0], b[3][0]))
                {
                    dl.message = dl.message+". Mars has Jupiter aspect, No Kuja Dosh.";
                    return dl;
                }

                int first_house_sign = b[0][0];
                if (first_house_sign == 4)
                {
                    dl.message = dl.message+". Mars in 'Karkidaka Lagna', No Kuja Dosh.";
                    return dl;
                }
                if (first_house_sign == 5)
                {
                    dl.message = dl.message+". Mars in 'Simha Legna', No Kuja Dosh.";
                    return dl;
                }

                // Mowddyam (combustion by the Sun)
                double moon_mars_diff = angularDistance(r[1], r[3]);
                if (moon_mars_diff <= 17.0)
                {
                    dl.message = dl.message+". Mars has 'Mowddyam', No Kuja Dosh.";
                    return dl;
                }

                // A "<" in Mars's degree string is treated as retrograde.
                if (planetDegreeStrings[3].contains("<"))
                {
                    dl.message = dl.message+". Mars has Ritardation', No Kuja Dosh.";
                    return dl;
                }

                dl.hasDosh  = true;
                dl.message = dl.message+", has Kuja Dosh";
                return dl;
        }
    }

    // -----------------------------------------------------------------------
    // Muhurta table: fifteen divisions of the day or of the night
    // -----------------------------------------------------------------------
    public final String[][] computeDayLords(Date date)
    {
        final int p = VedicCalendar.calcMode;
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

        double block_duration = elapsed_minutes / 15.0;
        int block_offset = 1;

        Calendar segment_start  = Calendar.getInstance();
        Calendar segment_end = Calendar.getInstance();
        Calendar boundary_cal = Calendar.getInstance();
        boundary_cal.setTime(dayStart.getTime());

        // Both ends are inclusive, so a time exactly at dayStart or dayEnd counts as day.
        final boolean is_day = !current_cal.before(dayStart) && !current_cal.after(dayEnd);

        if (!is_day)
        {
            // At night the fifteen blocks share the minutes not covered by the day and start at
            // dayEnd. A 750-minute day gives night blocks of (1440 - 750) / 15 = 46 minutes.
            block_duration = (1440.0 - elapsed_minutes) / 15.0;
            boundary_cal.setTime(dayEnd.getTime());
            // Index 17 is the first night name in ruler_names. Day blocks use indices 1 to 15.
            block_offset = 17;
        }

        segment_start.setTime(boundary_cal.getTime());
        final double block_len = block_duration;

        for (int block_index = 1; block_index < block_count + 1; block_index++)
        {
            segment_end.setTime(boundary_cal.getTime());
            // Each end is measured from the fixed boundary with the cumulative offset, so
            // truncating to whole minutes never drifts. With 49.33-minute blocks the ends fall at
            // 49, 98 and 147 minutes, not at multiples of 49.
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
        double[] longitudes = planetLongitudes;
        double offset_value  = offset;
        Calendar birth = birthCalendar;

        // The chart is computed lazily and cached on the field, so later calls reuse it whatever
        // date they pass.
        if (chart == null) {
			chart = computePanchanga(date);
		}

        String[][]           panchang = buildPanchang(longitudes[1], longitudes[2], birthCalendar, Boolean.TRUE);
        ComponentRuntime runtime = VedicCalendar.buildRuntime(chart);
        String[][]            arr = new String[6][3];
        arr[0] = new String[] {"Start", "Ephemeris, Nazhika, Degree", "End"};

        Calendar ns = adjustToNakshatraBoundary(birth, offset_value,  1);
        Calendar ne = adjustToNakshatraBoundary(birth, offset_value, -1);
        Calendar ss = adjustToStepBoundary(birth, offset_value,  1);
        Calendar se = adjustToStepBoundary(birth, offset_value, -1);
        Calendar xs = findTransitionTime(birth, offset_value,  1);
        Calendar xe = findTransitionTime(birth, offset_value, -1);
        Calendar ys = adjustToHourBoundary(birth, offset_value,  1);
        Calendar ye = adjustToHourBoundary(birth, offset_value, -1);

        arr[1][0] = dayStart.get(Calendar.HOUR_OF_DAY) + ":" + dayStart.get(Calendar.MINUTE);
        arr[1][1] = (String) runtime.stateValue + ", " + (String) runtime.tagValue;
        arr[1][2] = dayEnd.get(Calendar.HOUR_OF_DAY) + ":" + dayEnd.get(Calendar.MINUTE);

        arr[2][0] = formatDayTime(ns);
        arr[2][1] = panchang[0][1] + ", " + VedicCalendar.formatDms(longitudes[2]);
        arr[2][2] = formatDayTime(ne);

        // Wraps the difference into 0 to 360. For example, 10 - 350 = -340 becomes 20.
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

        Calendar[][] ranges = new Calendar[][]
        {
            null,
            {dayStart, dayEnd},
            {ns, ne}, {ss, se},
            {xs, xe}, {ys, ye}
        };

        // Only the middle column is kept, with each row's start and end times appended on a new
        // line. Row 0 has no range, which is why ranges[0] is null and the loop starts at 1.
        String[][] result = new String[arr.length][1];
        result[0][0] = arr[0][1].trim();

        for (int k = 1; k < arr.length; k++)
        {
            // A new formatter is made each time because SimpleDateFormat is not thread-safe.
            // Locale.ENGLISH fixes the AM/PM text.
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

    public final String[] buildPlanetStrengths(int column, int referenceBody, boolean useRasiOnly, KujaCancelFlags flags)
    {
        String[] r_arr = new String[8];

        // Other reference bodies leave the row label null.
        switch (referenceBody)
        {
            case 0: r_arr[0] = "Asce."; break;
            case 2: r_arr[0] = "Moon";  break;
            case 6: r_arr[0] = "Venus"; break;
        }

        // Reset before the six calls below, because computeStrengthText adds each house's weight
        // into scale. r_arr[7] then holds the total for this reference body.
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

    public final String computeStrengthText(int house, int column, int referenceBody, boolean useRasiOnly, KujaCancelFlags flags)
    {
        String[]   degreeStrings = planetDegreeStrings;
        String[] abbrevs = planetAbbrevs;
        double[] longitudes = planetLongitudes;
        int[][]      table = bhavaTable;

        // Weight of one uncancelled malefic, by reference body
        float  weight   = referenceBody == 0 ? 1.00f : referenceBody == 2 ? 0.75f : referenceBody == 6 ? 0.50f : 0.00f;
        float total = 0.0f;
        String s           = "";
        // With useRasiOnly every body is read from column 0. Otherwise the caller's column of
        // bhavaTable is used.
        int border_offset = useRasiOnly ? 0 : column;

        // Sun
        int sun_house  = table[1][border_offset] - table[referenceBody][border_offset] + 1;
        sun_house         = sun_house >= 1 ? sun_house : sun_house + 12;

        if (sun_house == house)
        {
            s = s + abbrevs[1];
            boolean counts = true;
            int sun_dignity      = VedicCalendar.getDignity(1, longitudes[1]);
            int sun_dignity_idx = Dignity.ordinal(sun_dignity);

            switch (sun_dignity_idx)
            {
                case 0:
                    if (flags.cancelNeecham)
                    { s+="(N)"; counts = false; }
                    break;
                case 6:
                    if (flags.cancelSwaShethra)
                    { s+="(S)"; counts = false; }
                    break;
                case 7:
                    if (flags.cancelMoolaTrikona)
                    { s+="(M)"; counts = false; }
                    break;
                case 8:
                    if (flags.cancelUcham)
                    { s+="(U)"; counts = false; }
                    break;
                default:
                    break;
            }

            if (VedicCalendar.hasAspect(5, table[5][border_offset], table[1][border_offset]) && flags.cancelJupiterAspect)
            {
                s+="(J)";
                counts = false;
            }

            // Several cancellations can each append a marker, but the weight is added at most
            // once, and only when none applied.
            if (counts)
            {
                total += weight;
            }
        }

        // Mars
        int mars_house = table[3][border_offset] - table[referenceBody][border_offset] + 1;
        mars_house = mars_house >= 1 ? mars_house : mars_house + 12;
        if (mars_house == house)
        {
            s +=abbrevs[3];
            boolean counts = true;
            int mars_pada      = VedicCalendar.getDignity(3, longitudes[3]);
            int mars_planet_idx = Dignity.ordinal(mars_pada);

            switch (mars_planet_idx)
            {
                case 0:
                    if (flags.cancelNeecham)
                    { s+="(N)"; counts = false; }
                    break;
                case 6:
                    if (flags.cancelSwaShethra)
                    { s+="(S)"; counts = false; }
                    break;
                case 7:
                    if (flags.cancelMoolaTrikona)
                    { s+="(M)"; counts = false; }
                    break;
                case 8:
                    if (flags.cancelUcham)
                    { s+="(U)"; counts = false; }
                    break;
                default:
                    break;
            }

            if (VedicCalendar.hasAspect(5, table[5][border_offset], table[3][border_offset]) && flags.cancelJupiterAspect)
            {
                s+="(J)";
                counts = false;
            }

            // Mowddyam and retrograde cancellations apply only to Mars and Saturn. Rahu, Ketu and
            // the Sun skip them.
            if (flags.cancelMowddyam && angularDistance(longitudes[1], longitudes[3]) <= 17.0)
            {
                s+= "(#)";
                counts = false;
            }

            if (flags.cancelRetrograde && degreeStrings[3].contains("<"))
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
        saturn_house = saturn_house >= 1 ? saturn_house : saturn_house + 12;
        if (saturn_house == house)
        {
            s += abbrevs[7];
            boolean counts = true;
            int saturn_pada      = VedicCalendar.getDignity(7, longitudes[7]);
            int saturn_planet_idx = Dignity.ordinal(saturn_pada);

            switch (saturn_planet_idx)
            {
                case 0:
                    if (flags.cancelNeecham)
                    { s+="(N)"; counts = false; }
                    break;
                case 6:
                    if (flags.cancelSwaShethra)
                    { s+="(S)"; counts = false; }
                    break;
                case 7:
                    if (flags.cancelMoolaTrikona)
                    { s+="(M)"; counts = false; }
                    break;
                case 8:
                    if (flags.cancelUcham)
                    { s+="(U)"; counts = false; }
                    break;
                default:
                    break;
            }

            if (VedicCalendar.hasAspect(5, table[5][border_offset], table[7][border_offset]) && flags.cancelJupiterAspect)
            {
                s+="(J)";
                counts = false;
            }

            if (angularDistance(longitudes[1], longitudes[7]) <= 17.0 && flags.cancelMowddyam)
            {
                // Saturn marks Mowddyam with "(@)" and Mars marks it with "(#)".
                s += "(@)";
                counts = false;
            }

            if (degreeStrings[7].contains("<") && flags.cancelRetrograde)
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
        rahu_house = rahu_house >= 1 ? rahu_house : rahu_house + 12;
        if ( rahu_house == house )
        {
        	s += abbrevs[8];
        	boolean counts = true;
        	int rahu_pada      = VedicCalendar.getDignity(8, longitudes[8]);
        	int rahu_planet_idx = Dignity.ordinal(rahu_pada);

        	switch (rahu_planet_idx)
        	{
        	case 0:
        		if (flags.cancelNeecham)
        		{ s+="(N)"; counts = false; }
        		break;
        	case 6:
        		if (flags.cancelSwaShethra)
        		{ s += "(S)"; counts = false; }
        		break;
        	case 7:
        		if (flags.cancelMoolaTrikona)
        		{ s+="(M)"; counts = false; }
        		break;
        	case 8:
        		if (flags.cancelUcham)
        		{ s+="(U)"; counts = false; }
        		break;
        	default:
        		break;
        	}

        	if (VedicCalendar.hasAspect(5, table[5][border_offset], table[8][border_offset]) && flags.cancelJupiterAspect)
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

        	int  ketu_pada      = VedicCalendar.getDignity(9, longitudes[9]);
        	int ketu_planet_idx = Dignity.ordinal(ketu_pada);

        	switch (ketu_planet_idx)
        	{
        	case 0:
        		if (flags.cancelNeecham)
        		{ s+="(N)"; counts = false; }
        		break;
        	case 6:
        		if (flags.cancelSwaShethra)
        		{ s += "(S)"; counts = false; }
        		break;
        	case 7:
        		if (flags.cancelMoolaTrikona)
        		{ s+="(M)"; counts = false; }
        		break;
        	case 8:
        		if (flags.cancelUcham)
        		{ s += "(U)"; counts = false; }
        		break;
        	default:
        		break;
        	}

        	if (VedicCalendar.hasAspect(5, table[5][border_offset], table[9][border_offset]) && flags.cancelJupiterAspect)
        	{
        		s+="(J)";
        		counts = false;
        	}

        	if (counts)
        	{
        		total += weight;
        	}
        }

        // Adds to the shared field, so buildPlanetStrengths must reset scale before its six calls.
        // Calling this method on its own leaves a running sum.
        scale += total;
        return s == "" ? " - " : s;
    }

    // Planet strength table (5 rows)

    public final String[][] buildStrengthSummary(KujaCancelFlags flags, boolean useRasiOnly)
    {
        String[][] arr = new String[5][8];

        arr[0] = new String[]{" - ", " 1 ", " 2 ", " 4 ", " 7 ", " 8 ", " 12 ", " Total "};

        // The first argument is the bhavaTable column used when useRasiOnly is false.
        arr[1] = buildPlanetStrengths(9,  0, useRasiOnly, flags);
        arr[2] = buildPlanetStrengths(10, 2, useRasiOnly, flags);
        arr[3] = buildPlanetStrengths(11, 6, useRasiOnly, flags);

        // The grand total is the sum of the ascendant, Moon and Venus totals. Only column 7 of row
        // 4 is filled.
        float first_total = Float.parseFloat(arr[1][7]);
        float partial_sum = Float.parseFloat(arr[2][7]) + first_total;
        float total_sum = Float.parseFloat(arr[3][7]) + partial_sum;
        arr[4][7] = String.valueOf(total_sum);

        return arr;
    }

    // Planet table with strength (one row per body)

    public final String[][] buildPlanetTable()
    {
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
            int dignity  = VedicCalendar.getDignity(p, longitudes[p]);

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

            // The cast binds before the division, so this is the whole-degree sign numbered 1 to
            // 12. For example, 95.4 gives 95 / 30 + 1 = 4.
            int planet_limb = (int) longitudes[p] / 30 + 1;
            String aspects       = "";

            // Only bodies 1 to 9 are tested as aspecting.
            for (int m = 1; m < 10; m++)
            {
                int pm_limb = (int) longitudes[m] / 30 + 1;
                if (VedicCalendar.hasAspect(m, pm_limb, planet_limb))
                {
                    // A list shorter than two characters is replaced rather than joined, so the
                    // first match carries no leading comma.
                    aspects = aspects.length() < 2
                            ? planetAbbrevs[m]
                            : aspects + ", " + planetAbbrevs[m];
                }
            }

            arr[p + 1][4] = aspects;
            arr[p + 1][5] = VedicCalendar.getPlanetAbbrev((int) longitudes[p] / 30 + 1);

            // The loop condition keeps p below 14, so this always adds 1. Rows 1 to 14 take bodies
            // 0 to 13, so labels and planetDegreeStrings need at least 14 entries.
            p = row_count - 1 > p ? p + 1 : p + 2;
        }

        return arr;
    }

    // Spudam table

    public final String[][] buildSpudamTable()
    {
        final String[] spudam_names = new String[]
        {
            "ThriSpudam", "ChathishSpudam", "PanchaSpudam", "Prana.",
            "DhehaSpudam", "MrithuSpudam", "SushThriSpudam", "LagnaBhaskara", "Chithanya"
        };
        final int row_count = 11;
        String[][] arr = new String[row_count][3];
        arr[0] = new String[]{"Prasna", "Pos", "Star"};

        int p;for(p = 0; p < 9; ++p) {
        	arr[p+ 1][0] = spudam_names[p];
        	// Spudam values sit after the 14 planet-table bodies, at indices 14 to 22 of
        	// planetDegreeStrings and planetLongitudes.
        	arr[p + 1][1] = planetDegreeStrings[14 + p];
        	arr[p + 1][2] = VedicCalendar.formatNakshatraPada(planetLongitudes[14 + p], true);
        }
        
        return arr;
    }

    // Divisional chart table

    public final String[][] buildNazhikaTable()
    {
        final int[][] table = bhavaTable;
        final int row_count = 15;
        String[][] arr = new String[row_count][10];
        arr[0] = new String[]{"Planet", "1 ", "2  ", "3", "7", "9", "10", "12", "16", "30"};
        int p = 0;
        while (p < row_count - 1)
        {
        	arr[p + 1][0] = labels[p];
        	arr[p + 1][1] = table[p][0] + ":" + VedicCalendar.getPlanetAbbrev(table[p][0]);
        	// Column 1 holds a flag. A value of 1 is shown as Su and any other value as Mo.
        	arr[p + 1][2] = table[p][1] == 1 ? "Su" : "Mo";
        	arr[p + 1][3] = table[p][2] + ":" + VedicCalendar.getPlanetAbbrev(table[p][2]);
        	arr[p + 1][4] = table[p][3] + ":" + VedicCalendar.getPlanetAbbrev(table[p][3]);
        	arr[p + 1][5] = table[p][4] + ":" + VedicCalendar.getPlanetAbbrev(table[p][4]);
        	arr[p + 1][6] = table[p][5] + ":" + VedicCalendar.getPlanetAbbrev(table[p][5]);
        	arr[p + 1][7] = table[p][6] + ":" + VedicCalendar.getPlanetAbbrev(table[p][6]);
        	arr[p + 1][8] = table[p][7] + ":" + VedicCalendar.getPlanetAbbrev(table[p][7]);
        	// Column 8 holds an index into planetAbbrevs, not a sign number.
        	arr[p + 1][9] = planetAbbrevs[table[p][8]];
            p = row_count - 1 > p ? p + 1 : p + 2;
        }
        return arr;
    }
}
