/*
 * oa4 message whose state is a bitField plus typed fields; its c method answers a numeric code
 * with the shared default instance, a fresh instance, an ox3 around the default, an nb4 or oa4.g's
 * result.
 */
package unnamed;

public final class ProtoConfigMessage extends oa4 {
    private static final ProtoConfigMessage DEFAULT_INSTANCE;
    private int bitField;
    private int version;
    private int format;
    private int size;
    private int flagH;
    private int flagI;
    private boolean enabledJ;
    private w04 handler;
    private int retries;
    private int timeout;
    private jz3 policy;
    private boolean flagO;
    private boolean flagP;
    private boolean flagQ;
    private boolean flagR;
    private boolean flagS;
    private int kind;
    private sa4 defaultValue = pa4.e;
    /**
     * Initializers run in order, so fallback starts as the same pa4.e value as defaultValue.
     */
    private sa4 fallback = defaultValue;

    static {
        ProtoConfigMessage defaultInstance = new ProtoConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Registers the shared default instance with oa4 once, at class load.
        oa4.i(ProtoConfigMessage.class, defaultInstance);
    }

    /// Dynamic method override
    @Override
    public final Object c(int method_type, oa4 instance) {
        // Codes are shifted down by one: a method_type of 4 hits case 3 and yields a new empty
        // message; only method_type 3 to 7 return something, everything else gives null.
        switch (method_type - 1) {
            case 1:
                return null;
            case 2:
                return new nb4(DEFAULT_INSTANCE, "", new Object[]{"", "", ty3.d, "", ty3.f, "", ty3.e, "", ty3.c, "", ty3.b, "", "", "", "", ty3.w, "", ty3.y, "", "", "", "", "", "", "", gx3.s, "", ty3.z});
            case 3:
                return new ProtoConfigMessage();
            case 4:
                return new ox3(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return oa4.g(ProtoConfigMessage.class);
            default:
                return null;
        }
    }
}
