/*
 * A lite message with a shared default instance that is registered once when the class loads, plus
 * two optional ProtoValue fields. dynamicMethod hands out the parser, the default instance, a
 * builder, message info or a fresh instance, depending on method. When a field is null, its getter
 * substitutes ProtoValue's default instance.
 */
package unnamed;

public final class ProtoConfig extends LiteMessage {
    private static final ProtoConfig DEFAULT_INSTANCE;

    static {
        ProtoConfig defaultInstance = new ProtoConfig();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(ProtoConfig.class, defaultInstance);
    }

    private int bitField;
    private ProtoValue first;
    private ProtoValue second;

    public static ProtoConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage arg1) {
        // Cases are keyed on method - 1, so method 7 returns the parser, method 4 returns a new
        // ProtoConfig and method 3 returns message info; unlisted values give null.
        switch (method - 1) {
            default:
                return null;
            case 6:
                return LiteMessage.parserFor(ProtoConfig.class);
            case 5:
                return DEFAULT_INSTANCE;
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 2:
                String info = "";
                Object[] objects = {info, info, info};
                return new MessageInfoData(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new ProtoConfig();
        }
    }

    public final ProtoValue getFirst() {
        ProtoValue protoValue;
        if (this.first == null) {
            protoValue = ProtoValue.getDefaultInstance();
        } else {
            protoValue = this.first;
        }
        return protoValue;
    }

    public final ProtoValue getSecond() {
        ProtoValue protoValue;
        if (this.second == null) {
            protoValue = ProtoValue.getDefaultInstance();
        } else {
            protoValue = this.second;
        }
        return protoValue;
    }
}
