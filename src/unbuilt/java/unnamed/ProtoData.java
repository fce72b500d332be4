/*
 * Protobuf-style message with a shared default instance registered when the class loads.
 * dynamicMethod maps an operation number to the schema info, a new instance, a builder, the
 * default instance or a parser.
 */
package unnamed;

public final class ProtoData extends ProtoMessageBase {
    private static final ProtoData DEFAULT_INSTANCE;
    private boolean flag_ = false;
    private int bits_ = 0;

    @Override
    public final Object dynamicMethod(int what, ProtoMessageBase arg) {
        // The switch is on what minus 1, so what 3 to 7 reach cases 2 to 6. For example, what 4
        // returns a new instance; any other value returns null.
        switch (what-1) {
            case 2:
                Object[] objArr = {"", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoData();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoMessageBase.parserFor(ProtoData.class);
        }
        return null;
    }

    static {
        // The default is created and registered once, when the class initializes.
        ProtoData instance = new ProtoData();
        DEFAULT_INSTANCE = instance;
        ProtoMessageBase.registerDefault(ProtoData.class, instance);
    }
}
