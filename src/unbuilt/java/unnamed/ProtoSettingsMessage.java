package unnamed;

/**
 * oa4 message with level, target, limit and an enabled flag, dispatched through c by method code.
 */
public final class ProtoSettingsMessage extends oa4 {
    private static final ProtoSettingsMessage DEFAULT_INSTANCE;
    private int bitField;
    private int level;
    private int target;
    private int limit;
    private boolean enabled;

    static {
        // Default instance is created and registered once, at class initialization.
        ProtoSettingsMessage defaultInstance = new ProtoSettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        oa4.i(ProtoSettingsMessage.class, defaultInstance);
    }

    /// Dynamic method override
    @Override
    public final Object c(int method_type, oa4 instance) {
        switch (method_type - 1) {
            case 1:
                return null;
            case 2:
                // Unlike the other messages here, this nb4 array holds only strings, with no
                // external references.
                return new nb4(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ProtoSettingsMessage();
            case 4:
                // Shares the ox3 wrapper type with ProtoConfigMessage, each built around its own
                // default instance.
                return new ox3(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return oa4.g(ProtoSettingsMessage.class);
            default:
                return null;
        }
    }
}
