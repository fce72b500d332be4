/*
 * Protobuf-lite style message with two int fields and two string fields that default to empty,
 * registering its default instance when the class loads.
 */
package unnamed;

public final class ProtoMessage2 extends oa4 {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int flags;
    private int mode;
    private String name_ = "";
    private String label_ = "";

    static {
        ProtoMessage2 protoMessage2 = new ProtoMessage2();
        DEFAULT_INSTANCE = protoMessage2;
        oa4.i(ProtoMessage2.class, protoMessage2);
    }

    @Override
    public final Object c(int i, oa4 message) {
        // Codes are offset by one: code 3 returns an nb4 built from the default instance, 4 a new
        // message, 5 a builder, 6 the default instance and 7 the result of oa4.g; any other code
        // gives null.
        int i2 = i - 1;
        if (i2 == 2) {
            return new nb4(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.DEFAULT_VERIFIER, "", ""});
        } else if (i2 == 3) {
            return new ProtoMessage2();
        } else {
            if (i2 == 4) {
                return new NewBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                return i2 != 6 ? null : oa4.g(ProtoMessage2.class);
            }
            return DEFAULT_INSTANCE;
        }
    }
}
