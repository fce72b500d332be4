package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

/**
 * The marriage match as the compatibility screen runs it: two births, PanchangInfo's star match,
 * papasamya and dasa tables. Expected values are the rules of the traditional match.
 */
public class PanchangInfoTest {
    static final double ZONE = AstroChartTest.offset(AstroChartTest.TRIVANDRUM);

    // The first hour of 1990 from start on when the Moon is in the given star (0 Asvini .. 26 Revati).
    static Calendar moonInStar(int star, String start) {
        Calendar time = AstroChartTest.time(start);
        while ((int) (AstroChart.lunarLongitudes(time, ZONE)[0] * 3 / 40) != star) {
            time.add(Calendar.HOUR_OF_DAY, 1);
        }
        return time;
    }

    static String points(String[][] match, String category) {
        for (String[] row : match) {
            if (row[0].trim().equals(category)) {
                return row[1];
            }
        }
        throw new AssertionError(category);
    }

    @Test
    public void sameBirthTwice() {
        Calendar birth = AstroChartTest.time("15 Jan 1990, 10:30 AM");
        PanchangInfo match = new PanchangInfo(ZONE, birth, ZONE, birth);
        ChartResult result = new ChartResult();
        String[][] stars = match.buildAshtakootMatch(result);
        // One rasi, one lord and one ganam agree; one rajju is the rajju dosha; a star is no vedha
        // to itself.
        assertEquals("1.0", points(stars, "1.Rasi Match"));
        assertEquals("1.0", points(stars, "2.Rasadhipan Match"));
        assertEquals("1.0", points(stars, "4.Ganam Match"));
        assertEquals("0.0", points(stars, "9.Reju Match"));
        assertEquals("1.0", points(stars, "10.Vedhe Match"));
        float total = 0;
        for (int i = 0; i < 10; i++) {
            total += Float.parseFloat(stars[i][1]);
        }
        assertEquals(total, result.score, 0.001);
        assertEquals(stars[10][2], result.summary);

        // Both run the same dasas at the same time: both dasa matches are bad.
        String[][] dasas = match.buildCompatibilityTable(((double[]) match.tertiaryValue)[0], ((double[]) match.tagValue)[0],
                VedicCalendar.getDayOfYear(birth), VedicCalendar.getDayOfYear(birth));
        assertEquals("Female", dasas[0][0]);
        assertEquals("Male", dasas[0][1]);
        assertTrue((String) match.primaryValue, ((String) match.primaryValue).startsWith("Bad."));
        assertTrue((String) match.secondaryValue, ((String) match.secondaryValue).startsWith("Bad."));

        AstroChart chart = new AstroChart(8.5, 76.95, ZONE, birth.getTime());
        String[][] papa = PanchangInfo.mergeCharts(chart, chart, new PapaFlags(), true);
        assertEquals("Female", papa[0][0]);
        assertEquals("Male", papa[5][0]);
        assertEquals(papa[4][7], papa[9][7]);
    }

    @Test
    public void vedhaPairs() {
        // Asvini and Jyeshtha are a vedha pair; Asvini and Bharani are not.
        Calendar asvini = moonInStar(0, "01 Jan 1990, 12:00 AM");
        Calendar jyeshtha = moonInStar(17, "01 Jan 1990, 12:00 AM");
        Calendar bharani = moonInStar(1, asvini.get(Calendar.DAY_OF_MONTH) + " Jan 1990, 12:00 AM");
        String[][] vedha = new PanchangInfo(ZONE, asvini, ZONE, jyeshtha).buildAshtakootMatch(new ChartResult());
        assertEquals("0.0", points(vedha, "10.Vedhe Match"));
        String[][] none = new PanchangInfo(ZONE, asvini, ZONE, bharani).buildAshtakootMatch(new ChartResult());
        assertEquals("1.0", points(none, "10.Vedhe Match"));
    }
}
