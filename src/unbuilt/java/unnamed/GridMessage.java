/*
 * Lite message with six int fields. Its dispatch answers requests by number after subtracting one:
 * 2 gives the field layout, 3 a new instance, 4 a LazyMessageFactory, 5 the shared default and 6 a
 * parser, and any other number gives null. Loading the class registers the default.
 */
package unnamed;

public final class GridMessage extends LiteMessage {

    private static final GridMessage defaultInstance = new GridMessage();
    private int cols_;
    private int count_;
    private int flags;
    private int pageHeight_;
    private int pageWidth_;
    private int rows_;

    static {
        LiteMessage.registerDefault(GridMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int method, LiteMessage message) {
        switch (method - 1) {
            case 2:
                return new MessageLayout(defaultInstance, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new GridMessage();
            case 4:
                return new LazyMessageFactory(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                return LiteMessage.parserFor(GridMessage.class);
            default:
                return null;
        }
    }
}
