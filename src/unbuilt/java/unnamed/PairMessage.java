/*
 * Lite message holding a count and flags. Loading the class registers its shared default. dispatch
 * subtracts one from the method number and maps 2 to the layout, 3 to a new instance, 4 to an
 * InstanceFactory, 5 to the default and 6 to a parser, and anything else to null.
 */
package unnamed;

public final class PairMessage extends LiteMessage {

    private static final PairMessage defaultInstance = new PairMessage();
    private int count_;
    private int flags;

    static {
        LiteMessage.registerDefault(PairMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int method, LiteMessage message) {
        switch (method - 1) {
            case 2:
                return new MessageLayout(defaultInstance, "", new Object[]{"", ""});
            case 3:
                return new PairMessage();
            case 4:
                return new InstanceFactory(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                return LiteMessage.parserFor(PairMessage.class);
            default:
                return null;
        }
    }
}
