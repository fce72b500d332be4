/*
 * Holds four optional boolean flags, each paired with a presence bit in bitField0_ (1, 2, 4, 8).
 * The hasX methods test that bit, while the getX methods return the stored value whether or not
 * the bit is set. A static block builds one shared default instance and passes it to oa4.i. The
 * method c returns a new instance, a builder, that default or other objects, depending on an
 * integer code.
 */
package unnamed;

public final class FlagSettings extends oa4 {

    private static final FlagSettings DEFAULT_INSTANCE;
    private int bitField0_;
    private boolean enabled_;
    private boolean visible_;
    private boolean cached_;
    private boolean pinned_;

    @Override
    public final Object c(int methodToInvoke, oa4 arg0) {
        // The code is shifted down by one, so 4 reaches case 3 and yields a new instance; codes
        // outside 3 to 7 return null.
        switch (methodToInvoke - 1) {
            case 2:
                Object[] objects = { "", "", "", "", "" };
                return new nb4(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new FlagSettings();
            case 4:
                return new FlagSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return oa4.g(FlagSettings.class);
            default:
                return null;
        }
    }

    public static FlagSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasEnabled() {
        // E.g. bitField0_ = 5 sets bits 1 and 4, so enabled and cached report present.
        return (bitField0_ & 1) != 0;
    }

    public final boolean getEnabled() {
        return enabled_;
    }

    public final boolean hasVisible() {
        return (bitField0_ & 2) != 0;
    }

    public final boolean getVisible() {
        return visible_;
    }

    public final boolean hasCached() {
        return (bitField0_ & 4) != 0;
    }

    public final boolean getCached() {
        return cached_;
    }

    public final boolean hasPinned() {
        return (bitField0_ & 8) != 0;
    }

    public final boolean getPinned() {
        return pinned_;
    }

    static {
        FlagSettings flagSettings = new FlagSettings();
        // Assigned before registration, so oa4.i receives the same object that getDefaultInstance
        // later returns.
        DEFAULT_INSTANCE = flagSettings;
        oa4.i(FlagSettings.class, flagSettings);
    }

}
