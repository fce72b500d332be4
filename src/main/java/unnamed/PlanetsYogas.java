package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The yogas of a chart, one check a yoga, each from the yoga's classical definition. positions
 * are sidereal longitudes in the chart order (0 Lagna, 1 Sun, 2 Moon, 3 Mars, 4 Mercury,
 * 5 Jupiter, 6 Venus, 7 Saturn, 8 Rahu, 9 Ketu). Houses count from the Lagna, 1 to 12; the
 * Nabhasa yogas (1 to 34) use the seven planets Sun to Saturn. Each check that holds adds
 * "Name\nmeaning" to the list that GetYogaLIst returns after its heading "Planets Yogas".
 */
public final class PlanetsYogas {
    public static final int SUN = 1, MOON = 2, MARS = 3, MERCURY = 4, JUPITER = 5, VENUS = 6, SATURN = 7,
            RAHU = 8, KETU = 9;
    public static final String[] NAMES = {"Lagna", "Sun", "Moon", "Mars", "Mercury", "Jupiter", "Venus",
            "Saturn", "Rahu", "Ketu"};
    /** Lord of each sign, Aries to Pisces. */
    public static final int[] SIGN_LORD = {MARS, VENUS, MERCURY, MOON, SUN, MERCURY, VENUS, MARS, JUPITER,
            SATURN, SATURN, JUPITER};
    /** Exaltation sign of Sun to Saturn (index 1 to 7). */
    public static final int[] EXALTATION = {-1, 0, 1, 9, 5, 3, 11, 6};
    public static final int[] SEVEN = {SUN, MOON, MARS, MERCURY, JUPITER, VENUS, SATURN};
    public static final int[] BENEFICS = {MERCURY, JUPITER, VENUS};
    public static final int[] MALEFICS = {SUN, MARS, SATURN};

    public final double[] positions;
    public final List<String> yogas = new ArrayList<>();

    public PlanetsYogas(double[] positions) {
        this.positions = positions;
        yogas.add("Planets Yogas");
    }

    public List<String> GetYogaLIst() {
        return yogas;
    }

    /** The yogas of a chart, heading first: the checks in the order of the older GetYogaTable. */
    public static String[] getPlanetYogas(double[] positions) {
        PlanetsYogas CPY = new PlanetsYogas(positions);
        CPY.Aashraya_RejjuYoga1();
        CPY.Aashraya_MusalYoga2();
        CPY.Aashraya_NalaYoga3();
        CPY.Dala_Maala4();
        CPY.Dala_Sarpa5();
        CPY.Aakriti_Shakata7();
        CPY.Aakriti_Pakshi_Vihaga8();
        CPY.Aakriti_Shringataka9();
        CPY.Aakriti_Hala10();
        CPY.Aakriti_Hala11();
        CPY.Aakriti_Hala12();
        CPY.Aakriti_Vajra13();
        CPY.Aakriti_Yava14();
        CPY.Aakriti_Kamala15();
        CPY.Aakriti_Vaapi16();
        CPY.Aakriti_Yoopa17();
        CPY.Aakriti_Shara18();
        CPY.Aakriti_Shakti19();
        CPY.Aakriti_Danda20();
        CPY.Aakriti_Koota22();
        CPY.Aakriti_Chhatra23();
        CPY.Aakriti_Dhanush24();
        CPY.Aakriti_Chakra26();
        CPY.Aakriti_Samudra27();
        CPY.Sankhya_Yoga28to34();
        CPY.PanchaMahaPurusha(MARS, 35);
        CPY.PanchaMahaPurusha(MERCURY, 36);
        CPY.PanchaMahaPurusha(JUPITER, 37);
        CPY.PanchaMahaPurusha(VENUS, 38);
        CPY.PanchaMahaPurusha(SATURN, 39);
        CPY.GagaKesari40_47();
        CPY.Chandra_Adhi48();
        CPY.ChandraYoga49to54_Durudhara5234to5267();
        CPY.ChandraKalpadruma63_64(0);
        CPY.ChandraKalpadruma63_64(2);
        CPY.ChandraKalpadruma66();
        CPY.Vasumna_Vasumati73();
        CPY.UttamadiYogaMadhya74to76_206to208();
        CPY.ShakataYoga79();
        CPY.RaviVeshi_UbhayChariYoga80_81_83();
        CPY.AmalaKirti_KartariShubha84_85_87();
        CPY.KartariYogaPaapa86();
        CPY.ParvataYoga88_89();
        CPY.Chamara_ShankhaYogam92to95();
        CPY.Khadga_Yoga98();
        CPY.SaraswatiYoga118();
        CPY.ShrinathaYoga120();
        CPY.HariHaraBrahmaYoga121_123();
        CPY.IndraYoga124();
        CPY.BuddhaYoga125();
        CPY.SimhasanaYoga126();
        CPY.DhwajaYoga127();
        CPY.HamsaYoga128();
        CPY.KarikaYoga129();
        CPY.AmaraYoga130();
        CPY.AmaraYoga131();
        CPY.MahapatakaYoga132();
        CPY.RajaYoga133();
        CPY.ViparithaRaja151to153();
        CPY.DhanaYoga154to171();
        CPY.MahaParivartanaYoga173to179();
        CPY.AnantKalsarpa212_1to212_12();
        CPY.PlanetConjuctYoga();
        List<String> YogaTb = CPY.GetYogaLIst();
        return YogaTb.toArray(new String[YogaTb.size()]);
    }

    // ---- chart helpers

    /** Sign of body, 0 Aries to 11 Pisces. */
    public int sign(int body) {
        return (int) (positions[body] / 30.0) % 12;
    }

    /** Navamsa sign of body, 0 Aries to 11 Pisces. */
    public int navamsa(int body) {
        return (int) (positions[body] * 9.0 / 30.0) % 12;
    }

    /** House of sign s counted from sign from: the same sign is 1. */
    public static int houseFrom(int from, int s) {
        return (s - from + 12) % 12 + 1;
    }

    /** House of body from the Lagna. */
    public int house(int body) {
        return houseFrom(sign(0), sign(body));
    }

    /** House of body counted from the sign of reference body. */
    public int houseFromBody(int reference, int body) {
        return houseFrom(sign(reference), sign(body));
    }

    /** Lord of the given house from the Lagna. */
    public int lordOf(int house) {
        return SIGN_LORD[(sign(0) + house - 1) % 12];
    }

    public boolean ownSign(int body) {
        return body >= SUN && body <= SATURN && SIGN_LORD[sign(body)] == body;
    }

    public boolean exalted(int body) {
        return body >= SUN && body <= SATURN && EXALTATION[body] == sign(body);
    }

    public static boolean kendra(int house) {
        return house == 1 || house == 4 || house == 7 || house == 10;
    }

    public static boolean trikona(int house) {
        return house == 1 || house == 5 || house == 9;
    }

    public static boolean dusthana(int house) {
        return house == 6 || house == 8 || house == 12;
    }

    public static boolean upachaya(int house) {
        return house == 3 || house == 6 || house == 10 || house == 11;
    }

    /** Whether each of the bodies stands in one of the houses. */
    public boolean allIn(int[] bodies, int... houses) {
        for (int body : bodies) {
            boolean found = false;
            for (int h : houses) {
                if (house(body) == h) {
                    found = true;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /** Whether the seven planets stand only in the houses, and each house holds one of them. */
    public boolean filling(int... houses) {
        if (!allIn(SEVEN, houses)) {
            return false;
        }
        for (int h : houses) {
            if (bodiesIn(h, SEVEN).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /** The bodies among candidates that stand in house h from the Lagna. */
    public List<Integer> bodiesIn(int h, int[] candidates) {
        List<Integer> found = new ArrayList<>();
        for (int body : candidates) {
            if (house(body) == h) {
                found.add(body);
            }
        }
        return found;
    }

    /** Whether the lords of houses a and b have exchanged signs: the lord of a in b, the lord of b in a. */
    public boolean exchange(int a, int b) {
        return a != b && house(lordOf(a)) == b && house(lordOf(b)) == a;
    }

    public void add(String name, String meaning) {
        yogas.add(name + "\n" + meaning);
    }

    // ---- Nabhasa yogas: Ashraya (1-3), Dala (4-5), Akriti (6-27), Sankhya (28-34)

    /** All seven planets in movable signs. */
    public void Aashraya_RejjuYoga1() {
        if (allSigns(0)) {
            add("Rajju Yoga", "All planets in movable signs: fond of travel, good looking, earns abroad.");
        }
    }

    /** All seven planets in fixed signs. */
    public void Aashraya_MusalYoga2() {
        if (allSigns(1)) {
            add("Musala Yoga", "All planets in fixed signs: proud, learned, wealthy and steady of purpose.");
        }
    }

    /** All seven planets in dual signs. */
    public void Aashraya_NalaYoga3() {
        if (allSigns(2)) {
            add("Nala Yoga", "All planets in dual signs: clever, skilful and keen to gather wealth.");
        }
    }

    /** Whether the seven planets all stand in signs of one kind: 0 movable, 1 fixed, 2 dual. */
    public boolean allSigns(int kind) {
        for (int body : SEVEN) {
            if (sign(body) % 3 != kind) {
                return false;
            }
        }
        return true;
    }

    /** Mercury, Jupiter and Venus in three different kendras. */
    public void Dala_Maala4() {
        if (inThreeKendras(BENEFICS)) {
            add("Maala Yoga", "Benefics in three kendras: happy life, comforts, vehicles and good repute.");
        }
    }

    /** The Sun, Mars and Saturn in three different kendras. */
    public void Dala_Sarpa5() {
        if (inThreeKendras(MALEFICS)) {
            add("Sarpa Yoga", "Malefics in three kendras: hardship and dependence on others.");
        }
    }

    public boolean inThreeKendras(int[] three) {
        int a = house(three[0]), b = house(three[1]), c = house(three[2]);
        return kendra(a) && kendra(b) && kendra(c) && a != b && b != c && a != c;
    }

    /** All planets in the 1st and 7th houses. */
    public void Aakriti_Shakata7() {
        if (filling(1, 7)) {
            add("Shakata Yoga", "All planets in the 1st and 7th: livelihood by vehicles and toil; fortune rises and falls.");
        }
    }

    /** All planets in the 4th and 10th houses. */
    public void Aakriti_Pakshi_Vihaga8() {
        if (filling(4, 10)) {
            add("Vihaga Yoga", "All planets in the 4th and 10th: a wanderer and messenger, fond of quarrels.");
        }
    }

    /** All planets in the trines, 1st, 5th and 9th. */
    public void Aakriti_Shringataka9() {
        if (filling(1, 5, 9)) {
            add("Shringataka Yoga", "All planets in the trines: fortunate, fond of quarrels, happy in later life.");
        }
    }

    /** All planets in the 2nd, 6th and 10th houses. */
    public void Aakriti_Hala10() {
        if (filling(2, 6, 10)) {
            add("Hala Yoga", "All planets in the 2nd, 6th and 10th: lives by the land, eats well, serves others.");
        }
    }

    /** All planets in the 3rd, 7th and 11th houses. */
    public void Aakriti_Hala11() {
        if (filling(3, 7, 11)) {
            add("Hala Yoga", "All planets in the 3rd, 7th and 11th: lives by the land, eats well, serves others.");
        }
    }

    /** All planets in the 4th, 8th and 12th houses. */
    public void Aakriti_Hala12() {
        if (filling(4, 8, 12)) {
            add("Hala Yoga", "All planets in the 4th, 8th and 12th: lives by the land, eats well, serves others.");
        }
    }

    /** Benefics in the 1st and 7th, malefics in the 4th and 10th. */
    public void Aakriti_Vajra13() {
        if (allIn(BENEFICS, 1, 7) && allIn(MALEFICS, 4, 10)) {
            add("Vajra Yoga", "Benefics in the 1st and 7th, malefics in the 4th and 10th: happy in youth and old age, brave.");
        }
    }

    /** Malefics in the 1st and 7th, benefics in the 4th and 10th. */
    public void Aakriti_Yava14() {
        if (allIn(MALEFICS, 1, 7) && allIn(BENEFICS, 4, 10)) {
            add("Yava Yoga", "Malefics in the 1st and 7th, benefics in the 4th and 10th: happiest in middle age, charitable.");
        }
    }

    /** All planets in the four kendras. */
    public void Aakriti_Kamala15() {
        if (filling(1, 4, 7, 10)) {
            add("Kamala Yoga", "All planets in the kendras: famous, virtuous, long lived and wealthy.");
        }
    }

    /** All planets in the panapharas (2, 5, 8, 11) or all in the apoklimas (3, 6, 9, 12). */
    public void Aakriti_Vaapi16() {
        if (allIn(SEVEN, 2, 5, 8, 11) || allIn(SEVEN, 3, 6, 9, 12)) {
            add("Vaapi Yoga", "All planets out of the kendras: saves wealth, enjoys lasting comforts.");
        }
    }

    /** All planets in the four houses from the 1st. */
    public void Aakriti_Yoopa17() {
        if (filling(1, 2, 3, 4)) {
            add("Yoopa Yoga", "All planets in the 1st to 4th: religious, performs sacrifices, liberal.");
        }
    }

    /** All planets in the four houses from the 4th. */
    public void Aakriti_Shara18() {
        if (filling(4, 5, 6, 7)) {
            add("Shara Yoga", "All planets in the 4th to 7th: a maker of arrows, hunter, head of a jail.");
        }
    }

    /** All planets in the four houses from the 7th. */
    public void Aakriti_Shakti19() {
        if (filling(7, 8, 9, 10)) {
            add("Shakti Yoga", "All planets in the 7th to 10th: poor and sorrowful at first, then long lived and victorious.");
        }
    }

    /** All planets in the four houses from the 10th. */
    public void Aakriti_Danda20() {
        if (filling(10, 11, 12, 1)) {
            add("Danda Yoga", "All planets in the 10th to 1st: estranged from kin, serves others.");
        }
    }

    /** All planets in the seven houses from the 4th. */
    public void Aakriti_Koota22() {
        if (filling(4, 5, 6, 7, 8, 9, 10)) {
            add("Koota Yoga", "All planets in the 4th to 10th: untruthful, dwells in hills or forts.");
        }
    }

    /** All planets in the seven houses from the 7th. */
    public void Aakriti_Chhatra23() {
        if (filling(7, 8, 9, 10, 11, 12, 1)) {
            add("Chhatra Yoga", "All planets in the 7th to 1st: protects his people, kind, happy at the start and end of life.");
        }
    }

    /** All planets in the seven houses from the 10th. */
    public void Aakriti_Dhanush24() {
        if (filling(10, 11, 12, 1, 2, 3, 4)) {
            add("Chaapa Yoga", "All planets in the 10th to 4th: a liar, keeper of secrets, wanders in forests.");
        }
    }

    /** All planets in the six odd houses from the 1st. */
    public void Aakriti_Chakra26() {
        if (filling(1, 3, 5, 7, 9, 11)) {
            add("Chakra Yoga", "All planets in the odd houses: a ruler honoured by other rulers.");
        }
    }

    /** All planets in the six even houses from the 2nd. */
    public void Aakriti_Samudra27() {
        if (filling(2, 4, 6, 8, 10, 12)) {
            add("Samudra Yoga", "All planets in the even houses: wealthy, lives like a king, enjoys life.");
        }
    }

    /** The number of signs that the seven planets occupy, 7 down to 1. */
    public void Sankhya_Yoga28to34() {
        boolean[] used = new boolean[12];
        int count = 0;
        for (int body : SEVEN) {
            if (!used[sign(body)]) {
                used[sign(body)] = true;
                count++;
            }
        }
        switch (count) {
            case 7:
                add("Vallaki Yoga", "Planets in seven signs: many friends, fond of music and learning.");
                break;
            case 6:
                add("Daama Yoga", "Planets in six signs: generous, helps others, wealthy.");
                break;
            case 5:
                add("Paasha Yoga", "Planets in five signs: earns well but may be bound by others.");
                break;
            case 4:
                add("Kedaara Yoga", "Planets in four signs: lives by farming, useful to many.");
                break;
            case 3:
                add("Shoola Yoga", "Planets in three signs: brave, quarrelsome, meets wounds.");
                break;
            case 2:
                add("Yuga Yoga", "Planets in two signs: poor and unorthodox.");
                break;
            default:
                add("Gola Yoga", "Planets in one sign: poor, unlearned, wanders.");
        }
    }

    // ---- Pancha Mahapurusha yogas (35-39)

    /** Mars, Mercury, Jupiter, Venus or Saturn in its own or exaltation sign, in a kendra. */
    public void PanchaMahaPurusha(int body, int number) {
        if (!(ownSign(body) || exalted(body)) || !kendra(house(body))) {
            return;
        }
        switch (body) {
            case MARS:
                add("Ruchaka Yoga", "Mars strong in a kendra: brave, strong of body, commander, famous.");
                break;
            case MERCURY:
                add("Bhadra Yoga", "Mercury strong in a kendra: learned, eloquent, long lived, wealthy.");
                break;
            case JUPITER:
                add("Hamsa Yoga", "Jupiter strong in a kendra: righteous, respected by the good, handsome.");
                break;
            case VENUS:
                add("Malavya Yoga", "Venus strong in a kendra: enjoys comforts, vehicles and a happy marriage.");
                break;
            default:
                add("Sasa Yoga", "Saturn strong in a kendra: heads villages or towns, commands servants.");
        }
    }

    // ---- Moon yogas (40-83)

    /** Jupiter in a kendra from the Moon. */
    public void GagaKesari40_47() {
        if (kendra(houseFromBody(MOON, JUPITER))) {
            add("Gaja Kesari Yoga", "Jupiter in a kendra from the Moon: lasting fame, intelligence, victory over rivals.");
        }
    }

    /** Mercury, Jupiter and Venus all in the 6th, 7th and 8th from the Moon. */
    public void Chandra_Adhi48() {
        for (int body : BENEFICS) {
            int h = houseFromBody(MOON, body);
            if (h < 6 || h > 8) {
                return;
            }
        }
        add("Adhi Yoga", "Benefics in the 6th, 7th and 8th from the Moon: a leader, polite, healthy and wealthy.");
    }

    /**
     * Planets other than the Sun and the nodes in the 2nd from the Moon (Sunapha), in the 12th
     * (Anapha), in both (Durudhara), or in neither (Kemadruma).
     */
    public void ChandraYoga49to54_Durudhara5234to5267() {
        boolean second = false, twelfth = false;
        for (int body : new int[]{MARS, MERCURY, JUPITER, VENUS, SATURN}) {
            int h = houseFromBody(MOON, body);
            second |= h == 2;
            twelfth |= h == 12;
        }
        if (second && twelfth) {
            add("Durudhara Yoga", "Planets on both sides of the Moon: wealth, vehicles, a generous nature.");
        } else if (second) {
            add("Sunapha Yoga", "A planet in the 2nd from the Moon: self-earned wealth, intelligence and fame.");
        } else if (twelfth) {
            add("Anapha Yoga", "A planet in the 12th from the Moon: good health, manners and renown.");
        } else {
            add("Kemadruma Yoga", "No planet beside the Moon: struggles and want, unless other yogas relieve it.");
        }
    }

    /**
     * Kalpadruma from the reference (0 the Lagna, 2 the Moon): the lord of its sign, that lord's
     * dispositor and the lord of that lord's navamsa all in kendras or trikonas, or exalted.
     */
    public void ChandraKalpadruma63_64(int reference) {
        int lord = SIGN_LORD[sign(reference)];
        int dispositor = SIGN_LORD[sign(lord)];
        int navamsaLord = SIGN_LORD[navamsa(lord)];
        for (int body : new int[]{lord, dispositor, navamsaLord}) {
            int h = house(body);
            if (!(kendra(h) || trikona(h) || exalted(body))) {
                return;
            }
        }
        add(reference == MOON ? "Kalpadruma Yoga (from the Moon)" : "Kalpadruma Yoga",
                "The lord and its dispositors strong: prosperous, righteous, a leader.");
    }

    /** The Moon with Mars in one sign. */
    public void ChandraKalpadruma66() {
        if (sign(MOON) == sign(MARS)) {
            add("Chandra Mangala Yoga", "The Moon with Mars: earns by trade and enterprise.");
        }
    }

    /** Mercury, Jupiter and Venus all in upachaya houses from the Lagna or from the Moon. */
    public void Vasumna_Vasumati73() {
        boolean fromLagna = true, fromMoon = true;
        for (int body : BENEFICS) {
            fromLagna &= upachaya(house(body));
            fromMoon &= upachaya(houseFromBody(MOON, body));
        }
        if (fromLagna || fromMoon) {
            add("Vasumati Yoga", "Benefics in upachaya houses: always wealthy.");
        }
    }

    /** The Moon from the Sun: in a kendra Adhama, in a panaphara Madhya, in an apoklima Uttama. */
    public void UttamadiYogaMadhya74to76_206to208() {
        int h = houseFromBody(SUN, MOON);
        if (kendra(h)) {
            add("Adhama Yoga", "The Moon in a kendra from the Sun: modest wealth and learning.");
        } else if (h == 2 || h == 5 || h == 8 || h == 11) {
            add("Madhya Yoga", "The Moon in a panaphara from the Sun: moderate wealth and learning.");
        } else {
            add("Uttama Yoga", "The Moon in an apoklima from the Sun: wealth, learning and skill.");
        }
    }

    /** The Moon in the 6th, 8th or 12th from Jupiter, and not in a kendra from the Lagna. */
    public void ShakataYoga79() {
        if (dusthana(houseFromBody(JUPITER, MOON)) && !kendra(house(MOON))) {
            add("Shakata Yoga", "The Moon in a dusthana from Jupiter: fortune turns like a wheel, ups and downs.");
        }
    }

    /** Planets other than the Moon and the nodes in the 2nd (Vesi), 12th (Vasi) or both from the Sun. */
    public void RaviVeshi_UbhayChariYoga80_81_83() {
        boolean second = false, twelfth = false;
        for (int body : new int[]{MARS, MERCURY, JUPITER, VENUS, SATURN}) {
            int h = houseFromBody(SUN, body);
            second |= h == 2;
            twelfth |= h == 12;
        }
        if (second && twelfth) {
            add("Ubhayachari Yoga", "Planets on both sides of the Sun: eloquent, balanced, equal to a king.");
        } else if (second) {
            add("Vesi Yoga", "A planet in the 2nd from the Sun: truthful, balanced, prosperous.");
        } else if (twelfth) {
            add("Vasi Yoga", "A planet in the 12th from the Sun: happy, liberal, liked by rulers.");
        }
    }

    // ---- other yogas (84-133)

    /** A benefic in the 10th from the Lagna or the Moon (Amala); benefics on both sides of the Lagna. */
    public void AmalaKirti_KartariShubha84_85_87() {
        for (int body : BENEFICS) {
            if (house(body) == 10 || houseFromBody(MOON, body) == 10) {
                add("Amala Yoga", "A benefic in the 10th: lasting fame, a virtuous and prosperous life.");
                break;
            }
        }
        if (!bodiesIn(2, BENEFICS).isEmpty() && !bodiesIn(12, BENEFICS).isEmpty()) {
            add("Shubha Kartari Yoga", "The Lagna hemmed by benefics: healthy, wealthy and eloquent.");
        }
    }

    /** Malefics in both the 2nd and the 12th. */
    public void KartariYogaPaapa86() {
        int[] malefics = {SUN, MARS, SATURN, RAHU, KETU};
        if (!bodiesIn(2, malefics).isEmpty() && !bodiesIn(12, malefics).isEmpty()) {
            add("Papa Kartari Yoga", "The Lagna hemmed by malefics: obstacles and hard work for what is gained.");
        }
    }

    /** Benefics in kendras, and the 6th and 8th free of malefics. */
    public void ParvataYoga88_89() {
        boolean beneficInKendra = false;
        for (int body : BENEFICS) {
            beneficInKendra |= kendra(house(body));
        }
        int[] malefics = {SUN, MARS, SATURN, RAHU, KETU};
        if (beneficInKendra && bodiesIn(6, malefics).isEmpty() && bodiesIn(8, malefics).isEmpty()) {
            add("Parvata Yoga", "Benefics in kendras, the 6th and 8th clear: fortunate, liberal, a leader.");
        }
    }

    /**
     * The Lagna lord exalted in a kendra (Chamara); two different lords of the 5th and 6th in
     * kendras to each other, the Lagna lord in a kendra (Shankha).
     */
    public void Chamara_ShankhaYogam92to95() {
        int lagnaLord = lordOf(1);
        if (exalted(lagnaLord) && kendra(house(lagnaLord))) {
            add("Chamara Yoga", "The Lagna lord exalted in a kendra: a learned, eloquent leader.");
        }
        if (lordOf(5) != lordOf(6) && kendra(houseFromBody(lordOf(5), lordOf(6))) && kendra(house(lagnaLord))) {
            add("Shankha Yoga", "Lords of the 5th and 6th in kendras to each other: humane, long lived, prosperous.");
        }
    }

    /** Lords of the 2nd and 9th exchange signs, the Lagna lord in a kendra or trikona. */
    public void Khadga_Yoga98() {
        int h = house(lordOf(1));
        if (exchange(2, 9) && (kendra(h) || trikona(h))) {
            add("Khadga Yoga", "Lords of the 2nd and 9th exchanged: wealth, learning and good fortune.");
        }
    }

    /** Jupiter, Venus and Mercury in kendras, trikonas or the 2nd, Jupiter in its own or exaltation sign. */
    public void SaraswatiYoga118() {
        if (allIn(new int[]{JUPITER, VENUS, MERCURY}, 1, 2, 4, 5, 7, 9, 10) && (ownSign(JUPITER) || exalted(JUPITER))) {
            add("Saraswati Yoga", "Jupiter, Venus and Mercury well placed: learned, a poet, honoured for knowledge.");
        }
    }

    /** The 7th lord exalted in the 10th, the 10th lord with the 9th lord. */
    public void ShrinathaYoga120() {
        int seventh = lordOf(7);
        if (exalted(seventh) && house(seventh) == 10 && sign(lordOf(10)) == sign(lordOf(9))) {
            add("Shrinatha Yoga", "The 7th lord exalted in the 10th: wealth, children and honour.");
        }
    }

    /**
     * Benefics in the 2nd, 8th and 12th from the 2nd lord (Hari), in the 4th, 8th and 9th from the
     * 7th lord (Hara), in the 4th, 10th and 11th from the Lagna lord (Brahma).
     */
    public void HariHaraBrahmaYoga121_123() {
        if (beneficsAround(lordOf(2), 2, 8, 12)) {
            add("Hari Yoga", "Benefics around the 2nd lord: wealth, learning and children.");
        }
        if (beneficsAround(lordOf(7), 4, 8, 9)) {
            add("Hara Yoga", "Benefics around the 7th lord: comforts, learning and victory over rivals.");
        }
        if (beneficsAround(lordOf(1), 4, 10, 11)) {
            add("Brahma Yoga", "Benefics around the Lagna lord: long life, learning and good deeds.");
        }
    }

    /** Whether each of the houses counted from the lord holds a benefic. */
    public boolean beneficsAround(int lord, int... houses) {
        for (int h : houses) {
            boolean found = false;
            for (int body : BENEFICS) {
                found |= houseFromBody(lord, body) == h;
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /** Lords of the 5th and 11th exchange signs, the Moon in the 5th. */
    public void IndraYoga124() {
        if (exchange(5, 11) && house(MOON) == 5) {
            add("Indra Yoga", "Lords of the 5th and 11th exchanged, the Moon in the 5th: brave, famous, a ruler.");
        }
    }

    /** Jupiter in the Lagna, the Moon in a kendra, Rahu 2nd from the Moon, the Sun and Mars in the 3rd. */
    public void BuddhaYoga125() {
        if (house(JUPITER) == 1 && kendra(house(MOON)) && houseFromBody(MOON, RAHU) == 2
                && house(SUN) == 3 && house(MARS) == 3) {
            add("Budha Yoga", "Jupiter in the Lagna with the Moon in a kendra: learned, wealthy, a leader.");
        }
    }

    /** All planets in the 2nd, 6th, 8th and 12th. */
    public void SimhasanaYoga126() {
        if (allIn(SEVEN, 2, 6, 8, 12)) {
            add("Simhasana Yoga", "All planets in the 2nd, 6th, 8th and 12th: rises to a seat of authority.");
        }
    }

    /** Malefics in the 8th, benefics in the Lagna. */
    public void DhwajaYoga127() {
        if (allIn(MALEFICS, 8) && allIn(BENEFICS, 1)) {
            add("Dhwaja Yoga", "Malefics in the 8th, benefics in the Lagna: becomes a leader.");
        }
    }

    /** All planets in the 1st, 5th, 7th and 9th. */
    public void HamsaYoga128() {
        if (allIn(SEVEN, 1, 5, 7, 9)) {
            add("Hamsa Yoga (Nabhasa)", "All planets in the Lagna, trines and 7th: enjoys life, pure of mind.");
        }
    }

    /** Two different lords of the 4th and 9th in kendras to each other, the Lagna lord in a kendra (Kahala). */
    public void KarikaYoga129() {
        if (lordOf(4) != lordOf(9) && kendra(houseFromBody(lordOf(4), lordOf(9))) && kendra(house(lordOf(1)))) {
            add("Kahala Yoga", "Lords of the 4th and 9th in kendras to each other: bold, leads an army.");
        }
    }

    /** All malefics in kendras. */
    public void AmaraYoga130() {
        if (allIn(MALEFICS, 1, 4, 7, 10)) {
            add("Amara Yoga", "All malefics in kendras: a powerful leader of men.");
        }
    }

    /** All benefics in kendras. */
    public void AmaraYoga131() {
        if (allIn(BENEFICS, 1, 4, 7, 10)) {
            add("Amara Yoga", "All benefics in kendras: wealthy, learned and long lived.");
        }
    }

    /** The Moon with Rahu in one sign. */
    public void MahapatakaYoga132() {
        if (sign(MOON) == sign(RAHU)) {
            add("Mahapataka Yoga", "The Moon with Rahu: a restless mind; care is needed in conduct.");
        }
    }

    /** The lord of a kendra (4, 7, 10) in one sign with the lord of a trikona (5, 9). */
    public void RajaYoga133() {
        for (int k : new int[]{4, 7, 10}) {
            for (int t : new int[]{5, 9}) {
                int kl = lordOf(k), tl = lordOf(t);
                if (kl != tl && sign(kl) == sign(tl)) {
                    add("Raja Yoga", "Lords of the " + k + "th and " + t + "th together: power, status and success.");
                    return;
                }
            }
        }
    }

    /** The lord of the 6th (Harsha), 8th (Sarala) or 12th (Vimala) in a dusthana. */
    public void ViparithaRaja151to153() {
        if (dusthana(house(lordOf(6)))) {
            add("Harsha Yoga", "The 6th lord in a dusthana: happy, strong, overcomes enemies.");
        }
        if (dusthana(house(lordOf(8)))) {
            add("Sarala Yoga", "The 8th lord in a dusthana: long lived, fearless, learned.");
        }
        if (dusthana(house(lordOf(12)))) {
            add("Vimala Yoga", "The 12th lord in a dusthana: thrifty, independent, of good conduct.");
        }
    }

    /** Two of the lords of the 2nd, 5th, 9th and 11th together in one sign. */
    public void DhanaYoga154to171() {
        int[] houses = {2, 5, 9, 11};
        for (int i = 0; i < houses.length; i++) {
            for (int j = i + 1; j < houses.length; j++) {
                int a = lordOf(houses[i]), b = lordOf(houses[j]);
                if (a != b && sign(a) == sign(b)) {
                    add("Dhana Yoga", "Lords of the " + houses[i] + "th and " + houses[j] + "th together: wealth.");
                    return;
                }
            }
        }
    }

    /**
     * Lords of two houses exchange signs: among the 1st, 2nd, 4th, 5th, 7th, 9th, 10th and 11th
     * Maha Parivartana; with the 3rd Khala; with the 6th, 8th or 12th Dainya.
     */
    public void MahaParivartanaYoga173to179() {
        for (int a = 1; a <= 12; a++) {
            for (int b = a + 1; b <= 12; b++) {
                if (!exchange(a, b)) {
                    continue;
                }
                String pair = "Lords of houses " + a + " and " + b + " exchanged";
                if (dusthana(a) || dusthana(b)) {
                    add("Dainya Parivartana Yoga", pair + ": struggles that turn to gain late.");
                } else if (a == 3 || b == 3) {
                    add("Khala Parivartana Yoga", pair + ": fortune that comes and goes.");
                } else {
                    add("Maha Parivartana Yoga", pair + ": wealth, status and good fortune.");
                }
            }
        }
    }

    /** All seven planets on one side of the Rahu-Ketu axis; named by the house of Rahu. */
    public void AnantKalsarpa212_1to212_12() {
        String[] names = {"Ananta", "Kulika", "Vasuki", "Shankhapala", "Padma", "Mahapadma", "Takshaka",
                "Karkotaka", "Shankhachuda", "Ghataka", "Vishadhara", "Sheshanaga"};
        boolean ahead = true, behind = true;
        for (int body : SEVEN) {
            double fromRahu = (positions[body] - positions[RAHU] + 360.0) % 360.0;
            ahead &= fromRahu < 180.0;
            behind &= fromRahu > 180.0;
        }
        if (ahead || behind) {
            add(names[house(RAHU) - 1] + " Kala Sarpa Yoga", "All planets between Rahu and Ketu: struggle and delay, then sudden rise.");
        }
    }

    /** Each sign that holds two or more of the nine planets. */
    public void PlanetConjuctYoga() {
        for (int s = 0; s < 12; s++) {
            StringBuilder names = new StringBuilder();
            int count = 0;
            for (int body = SUN; body <= KETU; body++) {
                if (sign(body) == s) {
                    names.append(count++ == 0 ? "" : ", ").append(NAMES[body]);
                }
            }
            if (count > 1) {
                add("Conjunction of " + names, "In house " + houseFrom(sign(0), s) + " from the Lagna.");
            }
        }
    }
}
