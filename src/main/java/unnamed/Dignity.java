package unnamed;

/**
 * The dignities that VedicCalendar.getPlanetState returns as codes 1..9, in order: Neecham,
 * AthiSathru, Sathru, Sama, Bandhu, AthiBandhu, SwaShethra, MoolaThrikona, Ucham. Code 10 (no
 * dignity) gives 9, which no table lists.
 */
public final class Dignity {
    private Dignity() {
    }

    public static int ordinal(int code) {
        return code - 1;
    }
}
