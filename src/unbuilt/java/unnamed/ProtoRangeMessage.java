package unnamed;

/**
 * oa4 message holding four int values tracked by a bitField, with a static default registered
 * through oa4.i.
 */
public final class ProtoRangeMessage extends oa4 {
    private static final ProtoRangeMessage DEFAULT_INSTANCE;
    private int bitField;
    private int minValue;
    private int maxValue;
    private int step;
    private int precision;

    static {
        ProtoRangeMessage defaultInstance = new ProtoRangeMessage();
        DEFAULT_INSTANCE = defaultInstance;
        oa4.i(ProtoRangeMessage.class, defaultInstance);
    }

    @Override
    public final Object c(int method_type, oa4 instance) {
        switch (method_type - 1) {
            case 1:
                return null;
            case 2:
                // The nb4 is built anew on every method_type 3 call, pairing the default instance
                // with an array referencing three c44 values.
                return new nb4(DEFAULT_INSTANCE, "", new Object[]{"", "", c44.y, "", c44.x, "", c44.w, ""});
            case 3:
                return new ProtoRangeMessage();
            case 4:
                // or4 wraps the shared default, not a fresh copy.
                return new or4(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return oa4.g(ProtoRangeMessage.class);
            default:
                return null;
        }
    }
}
