/*
 * Protocol-buffer lite message with three byte-string fields, all starting as ByteString2.EMPTY,
 * plus a presence bit field. A shared default instance is registered when the class loads, and
 * dynamicMethod answers numbered requests with that instance, a parser, a builder, a fresh
 * instance or the message's schema info.
 */
package unnamed;

public final class DefaultMessage extends GeneratedMessageLite {
    private int bitField;
    private ByteString2 firstValue = ByteString2.EMPTY;
    private ByteString2 secondValue = firstValue;
    private ByteString2 thirdValue = secondValue;
    private static final DefaultMessage DEFAULT_INSTANCE = new DefaultMessage();

    static {
        GeneratedMessageLite.registerDefaultInstance(DefaultMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessageLite generatedMessageLite) {
        // Cases test n - 1, so n = 3 gives schema info, 4 a new instance, 5 a builder, 6 the
        // default instance and 7 a parser; any other n returns null.
        switch (n - 1) {
            case 5: {
                return DefaultMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                return GeneratedMessageLite.parserFor(DefaultMessage.class);
            }
            default: {
                return null;
            }
            case 4: {
                return new MessageBuilder(DefaultMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new DefaultMessage();
            }
            case 2: {
                return new RawMessageInfo(DefaultMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "" });
            }
        }
    }
}
