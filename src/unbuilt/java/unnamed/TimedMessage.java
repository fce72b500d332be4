/*
 * Lite message type with timestamp, detail, duration, count and active fields, whose newMessage
 * serves numbered requests.
 */
package unnamed;

public final class TimedMessage extends LiteMessage {
    private static final TimedMessage DEFAULT_INSTANCE;
    private int bitField;
    private long timestampMillis_;
    private DetailMessage detail_;
    private long durationMillis_;
    private int count_;
    private boolean active_;

    static {
        TimedMessage timedMessage = new TimedMessage();
        DEFAULT_INSTANCE = timedMessage;
        LiteMessage.registerDefault(TimedMessage.class, timedMessage);
    }

    @Override
    public final Object newMessage(int i, LiteMessage other) {
        // Request 3 gives the layout, 4 a new instance, 5 a MessageBuilder, 6 the shared default
        // and 7 the parser; for example, 4 gives i2 of 3 and a fresh TimedMessage.
        int i2 = i - 1;
        if (i2 == 2) {
            return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
        } else if (i2 == 3) {
            return new TimedMessage();
        } else {
            if (i2 == 4) {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                return i2 != 6 ? null : LiteMessage.parserFor(TimedMessage.class);
            }
            return DEFAULT_INSTANCE;
        }
    }
}
