package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Test;

/**
 * The chart engine as the screens drive it: a place line of the places table and a time read by
 * VedicCalendar, then an AstroChart. Expected values are facts of the calendar and the sky.
 */
public class AstroChartTest {
    static final String TRIVANDRUM = "Thiruvananthapuram,8:30N,76:57E,+05:30,IST";

    static Calendar time(String text) {
        return VedicCalendar.parseDateTime(text);
    }

    static double offset(String place) {
        assertEquals("", VedicCalendar.validatePlace(place));
        return VedicCalendar.parseTimeOffset(place.split(",")[3]);
    }

    static AstroChart chart(String place, String time) {
        String[] parts = place.split(",");
        return new AstroChart(VedicCalendar.parseLatLong(parts[1]), VedicCalendar.parseLatLong(parts[2]), offset(place),
                time(time).getTime());
    }

    static int minutes(Calendar calendar) {
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }

    @Test
    public void birthInTrivandrum() {
        AstroChart chart = chart(TRIVANDRUM, "15 Jan 1990, 10:30 AM");
        // 15 January 1990 was a Monday, a day after Makara Sankranti: the Sun is in Makara.
        String[][] day = chart.getDetails(time("15 Jan 1990, 10:30 AM").getTime(), TRIVANDRUM, true);
        assertEquals("Malayala Date", day[8][0]);
        assertTrue(day[8][1], day[8][1].endsWith("Mon"));
        assertTrue(chart.planetDegreeStrings[1], chart.planetDegreeStrings[1].startsWith("Mak:"));
        // Sunrise in Thiruvananthapuram in mid-January is about 06:41, sunset about 18:21.
        assertEquals(6 * 60 + 41, minutes(chart.dayStart), 12);
        assertEquals(18 * 60 + 21, minutes(chart.dayEnd), 12);
        // The Lahiri ayanamsa in 1990 was 23 degrees 43 minutes.
        assertEquals(23.72, chart.ayanamsa, 0.02);
        // The Moon moves 12 to 15 degrees a day.
        AstroChart nextDay = chart(TRIVANDRUM, "16 Jan 1990, 10:30 AM");
        double moonMove = (nextDay.planetLongitudes[2] - chart.planetLongitudes[2] + 360) % 360;
        assertTrue("Moon moved " + moonMove, moonMove > 11.5 && moonMove < 15.5);
    }

    @Test
    public void planetMovingOnPastTheEndOfPiscesIsNotRetrograde() {
        // Jupiter moved on from Meena into Mesha on 22 April 2023; a retrograde one carries "<".
        AstroChart chart = chart(TRIVANDRUM, "21 Apr 2023, 10:00 AM");
        assertTrue(chart.planetDegreeStrings[5], chart.planetDegreeStrings[5].startsWith("Min:29")
                && !chart.planetDegreeStrings[5].contains("<"));
    }

    @Test
    public void housesFromTheMoonReachBackPastZeroDegrees() {
        // Venus at 359 degrees, five behind a Moon at 4 degrees, shares the Moon's house (Mesha).
        AstroChart chart = chart(TRIVANDRUM, "28 Feb 2020, 10:00 AM");
        assertEquals(1, chart.bhavaTable[2][10]);
        assertEquals(1, chart.bhavaTable[6][10]);
    }

    @Test
    public void badPlaceLines() {
        assertEquals("Error in Place. comas(,) should be 4 Nos!!!", VedicCalendar.validatePlace("Thiruvananthapuram,8:30N"));
        assertEquals("Error in Latitude! Error in Time zone! ",
                VedicCalendar.validatePlace("Thiruvananthapuram,8.5,76:57E,0530,IST"));
    }

    @Test
    public void sunAndMoonAtEclipses() {
        double zone = offset(TRIVANDRUM);
        // Total lunar eclipse, 9 February 1990, 19:11 UT: the Moon opposite the Sun, beside a node.
        Calendar lunar = time("10 Feb 1990, 12:41 AM");
        double[] moon = AstroChart.lunarLongitudes(lunar, zone);
        double elongation = (moon[0] - AstroChart.sunLongitudeAt(lunar, zone) + 360) % 360;
        assertEquals(180, elongation, 1.5);
        double fromNode = Math.min(AstroChart.angularDistance(moon[0], moon[1]), AstroChart.angularDistance(moon[0], moon[2]));
        assertTrue("Moon " + fromNode + " from a node", fromNode < 12);
        // Annular solar eclipse, 26 January 1990, 19:31 UT: the Moon on the Sun.
        Calendar solar = time("27 Jan 1990, 01:01 AM");
        assertEquals(0, AstroChart.angularDistance(AstroChart.lunarLongitudes(solar, zone)[0],
                AstroChart.sunLongitudeAt(solar, zone)), 1.5);
        // That night's thithi is the new moon's, the 30th (index 29) or the first of the next.
        String thithi = AstroChart.buildPanchang(AstroChart.sunLongitudeAt(solar, zone),
                AstroChart.lunarLongitudes(solar, zone)[0], solar, false)[1][1];
        assertTrue(thithi, thithi.equals("Newmoon") || thithi.equals("Pratipad:Sukla"));
    }

    @Test
    public void ascendantPassesTheTwelveSignsInADay() {
        String[] parts = TRIVANDRUM.split(",");
        double lat = VedicCalendar.parseLatLong(parts[1]);
        double lon = VedicCalendar.parseLatLong(parts[2]);
        double zone = offset(TRIVANDRUM);
        Calendar moment = time("15 Jan 1990, 12:00 AM");
        int sign = (int) (AstroChart.computeAscendant(lat, lon, zone, moment) / 30);
        int changes = 0;
        for (int step = 0; step < 24 * 12; step++) {
            moment.add(Calendar.MINUTE, 5);
            int next = (int) (AstroChart.computeAscendant(lat, lon, zone, moment) / 30);
            if (next != sign) {
                assertEquals("sign after " + sign, (sign + 1) % 12, next);
                changes++;
                sign = next;
            }
        }
        assertEquals(12, changes);
    }

    @Test
    public void malayalamNewYear() {
        // 1 Chingam 1199 of the Malayalam era was 17 August 2023.
        AstroChart chart = chart(TRIVANDRUM, "17 Aug 2023, 12:00 PM");
        assertEquals(1199, chart.chart.year);
        assertEquals(1, chart.chart.month);
        assertEquals(1, chart.chart.day);
        Calendar gregorian = chart.toCalendar(1199, 0, 1, 12, 0);
        assertEquals(2023, gregorian.get(Calendar.YEAR));
        assertEquals(Calendar.AUGUST, gregorian.get(Calendar.MONTH));
        assertEquals(17, gregorian.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void vimshottariDasaOrder() {
        String[] lords = {"Ketu", "Venus", "Sun", "Moon", "Mars", "Rahu", "Jupiter", "Saturn", "Mercury"};
        int[] years = {7, 20, 6, 10, 7, 18, 16, 19, 17};
        AstroChart chart = chart(TRIVANDRUM, "15 Jan 1990, 10:30 AM");
        // The first dasa belongs to the lord of the Moon's star, the stars taking the lords in turn.
        int star = (int) (chart.planetLongitudes[2] * 3 / 40);
        assertEquals(lords[star % 9], chart.dasaState.lordName);
        ArrayList periods = AstroChart.buildDashaPeriods(chart.dasaState, VedicCalendar.getDayOfYear(chart.birthCalendar));
        for (int i = 1; i < periods.size(); i++) {
            DashaPeriod period = (DashaPeriod) periods.get(i);
            int lord = (star + i) % 9;
            assertEquals(lords[lord], period.name);
            assertEquals(((DashaPeriod) periods.get(i - 1)).endDay, period.startDay);
            assertEquals((int) (years[lord] * 365.25), period.endDay - period.startDay);
        }
        // A Moon at the very start of Asvini leaves all seven years of Ketu.
        DasaState start = VedicCalendar.computeDashaBalance(0.0);
        assertEquals("Ketu", start.lordName);
        assertEquals(7, start.years);
    }
}
