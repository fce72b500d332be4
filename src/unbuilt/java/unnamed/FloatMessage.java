/*
 * Lite message type with int and float fields, built on LiteMessage, whose newMessage answers
 * numbered requests.
 */
package unnamed;

public final class FloatMessage extends LiteMessage {
    private static final FloatMessage DEFAULT_INSTANCE;
    private int bitField;
    private int value_;
    private float floatValue_;
    private int secondValue_;
    private float secondFloatValue_;
    private int thirdValue_;

    static {
        FloatMessage floatMessage = new FloatMessage();
        DEFAULT_INSTANCE = floatMessage;
        LiteMessage.registerDefault(FloatMessage.class, floatMessage);
    }

    @Override
    public final Object newMessage(int i, LiteMessage other) {
        // Requests 3 to 7 return the field layout, a new instance, a builder, the shared default
        // and the class parser, and any other value returns null; for example, 6 gives i2 of 5 and
        // returns DEFAULT_INSTANCE.
        int i2 = i - 1;
        if (i2 == 2) {
            return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
        } else if (i2 == 3) {
            return new FloatMessage();
        } else {
            if (i2 == 4) {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                return i2 != 6 ? null : LiteMessage.parserFor(FloatMessage.class);
            }
            return DEFAULT_INSTANCE;
        }
    }
}
