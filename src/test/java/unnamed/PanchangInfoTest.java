package unnamed;

import static org.junit.Assert.assertEquals;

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
        // The rows for one star twice are checked through the screen (CompatibilityScreenTest).
        Calendar birth = AstroChartTest.time("15 Jan 1990, 10:30 AM");
        ChartResult result = new ChartResult();
        String[][] stars = new PanchangInfo(ZONE, birth, ZONE, birth).buildAshtakootMatch(result);
        // The score is the sum of the ten rows' points; the summary is the last row's.
        float total = 0;
        for (int i = 0; i < 10; i++) {
            total += Float.parseFloat(stars[i][1]);
        }
        assertEquals(total, result.score, 0.001);
        assertEquals(stars[10][2], result.summary);

        // One chart twice: her papasamya total is his.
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

    static String[][] match(int femaleStar, int maleStar) {
        return new PanchangInfo(ZONE, moonInStar(femaleStar, "01 Jan 1990, 12:00 AM"), ZONE,
                moonInStar(maleStar, "01 Jan 1990, 12:00 AM")).buildAshtakootMatch(new ChartResult());
    }

    @Test
    public void maghaBrideWithSwatiGroom() {
        // Magha (Leo, a Rakshasa star) and Swati (Libra, a Deva star), the 6th star from Magha.
        String[][] stars = match(9, 14);
        assertEquals("0.0", points(stars, "1.Rasi Match"));           // the 3rd sign
        assertEquals("0.0", points(stars, "2.Rasadhipan Match"));     // Sun and Venus are enemies
        assertEquals("1.0", points(stars, "3.Vasyam Match"));         // Libra is vasya to Leo
        assertEquals("0.0", points(stars, "4.Ganam Match"));          // Rakshasa bride, Deva groom
        assertEquals("1.0", points(stars, "6.Dinam Match"));          // the 6th star is good
        assertEquals("0.0", points(stars, "8.Sthree Deergham Match")); // under 7 stars apart
    }

    @Test
    public void maghaBrideWithShatabhishaGroom() {
        // Magha (Leo) and Shatabhisha (Aquarius), both Rakshasa stars, the 15th star from Magha.
        String[][] stars = match(9, 23);
        assertEquals("1.0", points(stars, "1.Rasi Match"));           // the 7th sign
        assertEquals("0.0", points(stars, "2.Rasadhipan Match"));     // Sun and Saturn are enemies
        assertEquals("1.0", points(stars, "4.Ganam Match"));          // one ganam
        assertEquals("1.0", points(stars, "8.Sthree Deergham Match")); // beyond the 13th star
        assertEquals("1.0", points(stars, "9.Reju Match"));           // different rajju
    }

    @Test
    public void asviniBrideWithRohiniOrKrittikaGroom() {
        // Rohini (Taurus) is the 4th star from Asvini (Aries), Krittika (Aries) the 3rd.
        String[][] rohini = match(0, 3);
        assertEquals("0.0", points(rohini, "1.Rasi Match"));          // the 2nd sign
        assertEquals("0.5", points(rohini, "2.Rasadhipan Match"));    // Mars and Venus are neutral
        assertEquals("1.0", points(rohini, "6.Dinam Match"));         // the 4th star is good
        assertEquals("1.0", points(rohini, "7.Mahendhram Match"));    // 4th star
        String[][] krittika = match(0, 2);
        assertEquals("0.0", points(krittika, "6.Dinam Match"));       // the 3rd star is bad
        assertEquals("0.0", points(krittika, "7.Mahendhram Match"));
    }
}
