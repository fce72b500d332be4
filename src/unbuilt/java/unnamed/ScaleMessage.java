/*
 * Lite message with a flags int and two float scale factors. Its dispatch subtracts one from the
 * method number and then selects the layout, a new instance, an InstanceFactory, the shared
 * default or a parser for 2 through 6, and null for anything else. Loading the class registers the
 * default.
 */
package unnamed;

public final class ScaleMessage extends LiteMessage {

    private static final ScaleMessage defaultInstance = new ScaleMessage();
    private int flags;
    private float scaleX;
    private float scaleY;

    static {
        LiteMessage.registerDefault(ScaleMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int method, LiteMessage message) {
        switch (method - 1) {
            case 2:
                return new MessageLayout(defaultInstance, "", new Object[]{"", "", ""});
            case 3:
                return new ScaleMessage();
            case 4:
                return new InstanceFactory(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                return LiteMessage.parserFor(ScaleMessage.class);
            default:
                return null;
        }
    }
}
