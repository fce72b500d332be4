/*
 * Stores one schedule entry as a message whose shared DEFAULT_INSTANCE is registered with l45 when
 * the class loads. Static setters write a field and set its presence bit in bits, and j answers
 * l45's numbered requests.
 */
package unnamed;

public final class ScheduleEntry extends l45 {
    private static final ScheduleEntry DEFAULT_INSTANCE;
    /**
     * Presence mask: 1 code, 2 label, 4 kind, 8 note, 16 hour, 32 minute.
     */
    private int bits;
    private int code;
    private String label;
    private int kind;
    private String note;
    private int hour;
    private int minute;

    static {
        DEFAULT_INSTANCE = new ScheduleEntry();
        l45.f(ScheduleEntry.class, ScheduleEntry.DEFAULT_INSTANCE);
    }

    public ScheduleEntry() {
        this.label = "";
        this.note = "";
    }

    public static void code(final ScheduleEntry scheduleEntry, final int code) {
        scheduleEntry.bits |= 0x1;
        scheduleEntry.code = code;
    }

    public static ScheduleEntryBuilder newBuilder() {
        return (ScheduleEntryBuilder)ScheduleEntry.DEFAULT_INSTANCE.k();
    }

    public static void note(final ScheduleEntry scheduleEntry, final String note) {
        scheduleEntry.bits |= 8;
        scheduleEntry.note = note;
    }

    public static void label(final ScheduleEntry scheduleEntry, final String label) {
        // getClass throws NullPointerException for a null label before any bit or field changes;
        // note has no such check.
        label.getClass();
        scheduleEntry.bits |= 2;
        scheduleEntry.label = label;
    }

    public static void minute(final ScheduleEntry scheduleEntry, final int minute) {
        scheduleEntry.bits |= 32;
        scheduleEntry.minute = minute;
    }

    public static void hour(final ScheduleEntry scheduleEntry, final int hour) {
        scheduleEntry.bits |= 16;
        scheduleEntry.hour = hour;
    }

    public static void kind(final ScheduleEntry scheduleEntry, final int kind) {
        // Stores EntryKind.getNumber of the argument, not the argument itself.
        scheduleEntry.kind = EntryKind.getNumber(kind);
        scheduleEntry.bits |= 4;
    }

    @Override
    public final Object j(final int n) {
        // The request number is shifted down by one, so request 6 returns the default instance and
        // request 1 returns the byte 1; any unlisted number throws NullPointerException.
        switch (n - 1) {
            default: {
                throw null;
            }
            case 5: {
                return ScheduleEntry.DEFAULT_INSTANCE;
            }
            case 4: {
                return new ScheduleEntryBuilder(ScheduleEntry.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ScheduleEntry();
            }
            case 2: {
                return new t85(ScheduleEntry.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", KindVerifier.INSTANCE, "", "", "" });
            }
            case 0: {
                return (byte)1;
            }
        }
    }
}
