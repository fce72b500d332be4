package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The yoga checks of the Yogas tab on charts built for each rule, against the classical
 * definitions. Signs are numbered 0 Aries to 11 Pisces; the bodies are in chart order (Lagna,
 * Sun, Moon, Mars, Mercury, Jupiter, Venus, Saturn, Rahu, Ketu).
 */
public class PlanetsYogasTest {

    /** Longitudes with each body in the middle of the given sign; Ketu opposite Rahu. */
    static double[] chart(int lagna, int sun, int moon, int mars, int mercury, int jupiter, int venus, int saturn,
                          int rahu) {
        int[] signs = {lagna, sun, moon, mars, mercury, jupiter, venus, saturn, rahu};
        double[] positions = new double[10];
        for (int i = 0; i < signs.length; i++) {
            positions[i] = signs[i] * 30 + 10 + i;
        }
        positions[9] = (positions[8] + 180) % 360;
        return positions;
    }

    static List<String> yogas(double[] positions) {
        List<String> names = new ArrayList<>();
        for (String yoga : PlanetsYogas.getPlanetYogas(positions)) {
            names.add(yoga.split("\n")[0]);
        }
        return names;
    }

    @Test
    public void nabhasaYogasBySignsAndHouses() {
        // Aries rising; the seven planets in the four kendras, all movable signs, in four signs;
        // the benefics in three different kendras, the malefics in two.
        List<String> yogas = yogas(chart(0, 0, 3, 6, 9, 0, 3, 6, 1));
        assertTrue(yogas.toString(), yogas.containsAll(Arrays.asList("Rajju Yoga", "Kamala Yoga", "Kedaara Yoga", "Maala Yoga")));
        assertFalse(yogas.contains("Musala Yoga"));
        assertFalse(yogas.contains("Sarpa Yoga"));
        // Mars moved to the 10th: the malefics now hold three kendras; Cancer left empty
        // (Moon and Venus to Capricorn) and Kamala goes.
        yogas = yogas(chart(0, 0, 9, 9, 9, 0, 9, 6, 1));
        assertTrue(yogas.contains("Sarpa Yoga"));
        assertFalse(yogas.contains("Kamala Yoga"));
        assertTrue(yogas.contains("Shoola Yoga"));
    }

    @Test
    public void mahapurushaNeedsOwnOrExaltationSignInAKendra() {
        // Jupiter exalted in Cancer: the 4th from Aries (Hamsa), the 3rd from Taurus (none).
        assertTrue(yogas(chart(0, 4, 7, 8, 4, 3, 5, 10, 1)).contains("Hamsa Yoga"));
        assertFalse(yogas(chart(1, 4, 7, 8, 4, 3, 5, 10, 1)).contains("Hamsa Yoga"));
        // Saturn in its own Capricorn, the 10th from Aries: Sasa.
        assertTrue(yogas(chart(0, 4, 7, 8, 4, 2, 5, 9, 1)).contains("Sasa Yoga"));
    }

    @Test
    public void moonYogasCountThePlanetsBesideTheMoonButNotTheSun() {
        // Moon in Leo, Mars in Virgo (2nd from it), Venus in Cancer (12th): Durudhara.
        assertTrue(yogas(chart(0, 0, 4, 5, 1, 10, 3, 10, 2)).contains("Durudhara Yoga"));
        // Only the Sun beside the Moon: Kemadruma.
        List<String> alone = yogas(chart(0, 5, 4, 8, 7, 10, 8, 10, 2));
        assertTrue(alone.contains("Kemadruma Yoga"));
        // Jupiter in the 7th from the Moon: Gaja Kesari; in the 6th: not.
        assertTrue(alone.contains("Gaja Kesari Yoga"));
        assertFalse(yogas(chart(0, 5, 4, 8, 7, 9, 8, 10, 2)).contains("Gaja Kesari Yoga"));
    }

    @Test
    public void sunYogasAndTheMoonFromTheSun() {
        // Mercury in the 2nd from the Sun only: Vesi. The Moon in the 4th from the Sun (a
        // kendra): Adhama; in the 3rd (an apoklima): Uttama.
        List<String> yogas = yogas(chart(0, 0, 3, 6, 1, 6, 6, 6, 2));
        assertTrue(yogas.contains("Vesi Yoga"));
        assertTrue(yogas.contains("Adhama Yoga"));
        assertTrue(yogas(chart(0, 0, 2, 6, 1, 6, 6, 6, 3)).contains("Uttama Yoga"));
    }

    @Test
    public void exchangeOfSignsIsBetweenTheHousesTheLordsStandIn() {
        // Aries rising: Mars (1st lord) in Leo, the Sun (5th lord) in Aries: Maha Parivartana.
        assertTrue(yogas(chart(0, 0, 3, 4, 2, 8, 1, 9, 2)).contains("Maha Parivartana Yoga"));
        // Mercury (3rd and 6th lord) in Cancer, the Moon in Gemini: the 3rd and 4th exchange,
        // Khala; Mercury is not in Virgo, so it is no exchange of the 6th (Dainya).
        List<String> yogas = yogas(chart(0, 1, 2, 4, 3, 8, 1, 9, 5));
        assertTrue(yogas.contains("Khala Parivartana Yoga"));
        assertFalse(yogas.contains("Dainya Parivartana Yoga"));
    }

    @Test
    public void lordshipYogas() {
        // Aries rising: the Moon (4th lord) with the Sun (5th lord) in Taurus: Raja yoga.
        // Mercury (6th lord) in Scorpio, the 8th: Harsha.
        List<String> yogas = yogas(chart(0, 1, 1, 0, 7, 8, 5, 9, 3));
        assertTrue(yogas.contains("Raja Yoga"));
        assertTrue(yogas.contains("Harsha Yoga"));
        // Virgo rising: Saturn rules both the 5th and the 6th, so it cannot be in a kendra to
        // "the other" lord: no Shankha yoga.
        assertFalse(yogas(chart(5, 1, 1, 0, 5, 8, 5, 8, 3)).contains("Shankha Yoga"));
    }

    @Test
    public void kalaSarpaIsNamedByTheHouseOfRahu() {
        // Rahu in Taurus (2nd from Aries), all seven within the 180 degrees from Rahu to Ketu.
        double[] hemmed = chart(0, 2, 3, 4, 5, 6, 3, 2, 1);
        assertTrue(yogas(hemmed).contains("Kulika Kala Sarpa Yoga"));
        hemmed[7] = 0;   // Saturn in Aries, behind Rahu: the axis no longer hems them
        assertFalse(yogas(hemmed).toString().contains("Kala Sarpa"));
    }

    @Test
    public void sixBodiesInSagittariusAtTheEclipseOf26December2019() {
        // The annular eclipse of 26 December 2019 (05:18 UT) fell with the Sun, Moon, Mercury,
        // Jupiter, Saturn and Ketu together in sidereal Dhanu.
        AstroChart chart = new AstroChart(VedicCalendar.parseLatLong("8:31N"), VedicCalendar.parseLatLong("76:56E"),
                VedicCalendar.parseTimeOffset("+05:30"), VedicCalendar.parseDateTime("26 Dec 2019, 10:48 AM").getTime());
        List<String> yogas = yogas(chart.planetLongitudes);
        assertTrue(yogas.toString(), yogas.contains("Conjunction of Sun, Moon, Mercury, Jupiter, Saturn, Ketu"));
    }
}
