/*
 * Message type carrying a count and a ratio. The class registers its default instance statically,
 * and the runtime reaches everything else through dispatchMethod by request number.
 */
package unnamed;

public final class Measurement2 extends LiteMessage {
    private static final Measurement2 DEFAULT_INSTANCE;
    private int bitField;
    private long count_;
    private float ratio_;

    static {
        Measurement2 defaultInstance = new Measurement2();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(Measurement2.class, defaultInstance);
    }

    @Override
    public final Object dispatchMethod(int methodToInvoke, LiteMessage argument) {
        // Request numbers are shifted down by one before the switch. For example, methodToInvoke 6
        // becomes case 5 and returns the shared default instance.
        switch (methodToInvoke - 1) {
            case 2: {
                return new MessageLayout(Measurement2.DEFAULT_INSTANCE, "", new Object[] {"", "", ""});
            }
            case 3: {
                return new Measurement2();
            }
            case 4: {
                return new InstanceFactory(Measurement2.DEFAULT_INSTANCE);
            }
            case 5: {
                return Measurement2.DEFAULT_INSTANCE;
            }
            case 6: {
                return LiteMessage.parserFor(Measurement2.class);
            }
            default: {
                return null;
            }
        }
    }
}
