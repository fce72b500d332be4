/*
 * Message type with a size and a total field. Its default instance is registered when the class
 * loads, and dispatchMethod hands the message runtime a layout, fresh instances, a factory, the
 * default or a parser.
 */
package unnamed;

public final class Counter extends LiteMessage {
    private static final Counter DEFAULT_INSTANCE;
    private int bitField;
    private int size_;
    private long total_;

    static {
        Counter defaultInstance = new Counter();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(Counter.class, defaultInstance);
    }

    @Override
    public final Object dispatchMethod(int methodToInvoke, LiteMessage argument) {
        // Subtracting one shifts the request numbers, so only methodToInvoke values 3 through 7
        // return something and every other value yields null.
        switch (methodToInvoke - 1) {
            case 2: {
                return new MessageLayout(Counter.DEFAULT_INSTANCE, "", new Object[] {"", "", ""});
            }
            case 3: {
                return new Counter();
            }
            case 4: {
                return new InstanceFactory(Counter.DEFAULT_INSTANCE);
            }
            case 5: {
                return Counter.DEFAULT_INSTANCE;
            }
            case 6: {
                return LiteMessage.parserFor(Counter.class);
            }
            default: {
                return null;
            }
        }
    }
}
