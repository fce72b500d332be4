/*
 * Declares a message with a code, an optional value and a payload, created through a shared
 * default instance and a builder.
 */
package unnamed;

import java.util.Objects;

public final class ConfigMessage extends GeneratedBase {
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private int bitField0;
    private int code;
    private ConfigValue value;
    private ByteBuffer2 payload;

    static {
        registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    public ConfigMessage() {
        payload = ByteBuffer2.EMPTY;
    }

    /**
     * Stores the value and sets bit 0 of bitField0 to mark it present.
     */
    public static void setValue(ConfigMessage configMessage, ConfigValue object) {
        configMessage.value = object;
        configMessage.bitField0 |= 1;
    }

    @Override
    public final Object dynamicMethod(int methodId) {
        // methodId 3 gives the field layout, 4 a new message, 5 a builder, 6 the default instance;
        // other ids return null.
        switch (methodId - 3) {
            case 0: {
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            }
            case 1: {
                return new ConfigMessage();
            }
            case 2: {
                return new ConfigBuilder(DEFAULT_INSTANCE);
            }
            case 3: {
                return ConfigMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public final int getCode() {
        return this.code;
    }

    public static ConfigBuilder newBuilder() {
        // Casts the default instance's builder; a builder of any other type would throw
        // ClassCastException.
        return (ConfigBuilder) ConfigMessage.DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage getDefaultInstance() {
        return ConfigMessage.DEFAULT_INSTANCE;
    }

    public final ConfigValue getValue() {
        // An unset value reads as ConfigValue's default instance rather than null.
        if (this.value == null) {
            return ConfigValue.getDefaultInstance();
        }
        return this.value;
    }

    public static void setPayload(ConfigMessage configMessage, PayloadValue payloadValue) {
        // Null is refused with NullPointerException before assignment, so payload, which starts as
        // ByteBuffer2.EMPTY, is never set to null here.
        Objects.requireNonNull(payloadValue);
        configMessage.payload = payloadValue;
    }

    public final ByteBuffer2 getPayload() {
        return this.payload;
    }
}
