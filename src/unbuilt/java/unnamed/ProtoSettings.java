/*
 * Keeps one default instance, registered with oa4 when the class loads, and answers c by the value
 * of i minus 1. The values 2 to 6 give an nb4, a fresh instance, a kz3, the default itself or the
 * result of oa4.g, and any other value gives null. For example, i = 6 takes case 5 and returns the
 * default.
 */
package unnamed;

public final class ProtoSettings extends oa4 {
    private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();
    private int bitField;
    private boolean enabled;
    private int level;

    @Override // unnamed.oa4
    public final Object c(int i, oa4 message) {
        switch (i - 1) {
            case 2:
                Object[] objArr = {"", "", ""};
                ProtoSettings defaultInstance = DEFAULT_INSTANCE;
                return new nb4(defaultInstance, "", objArr);
            case 3:
                return new ProtoSettings();
            case 4:
                return new kz3(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return oa4.g(ProtoSettings.class);
            default:
                return null;
        }
    }

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE already exists when it is
        // registered here.
        oa4.i(ProtoSettings.class, DEFAULT_INSTANCE);
    }
}
