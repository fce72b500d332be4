package unnamed;

/**
 * oa4 message with a bitField, two booleans and a count, dispatching through c the same way as the
 * other message types here.
 */
public final class ProtoFlagsMessage extends oa4 {
    private static final ProtoFlagsMessage DEFAULT_INSTANCE;
    private int bitField;
    private boolean mode;
    private boolean active;
    private int count;

    static {
        ProtoFlagsMessage defaultInstance = new ProtoFlagsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        oa4.i(ProtoFlagsMessage.class, defaultInstance);
    }


    @Override
    public final Object c(int method_type, oa4 instance) {
        // Same one-off mapping: method_type 5 reaches case 4 and returns an aw3 wrapping the
        // shared default instance.
        switch (method_type - 1) {
            case 1:
                return null;
            case 2:
                return new nb4(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", wr3.u});
            case 3:
                return new ProtoFlagsMessage();
            case 4:
                return new aw3(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return oa4.g(ProtoFlagsMessage.class);
            default:
                return null;
        }
    }
}
