/*
 * Message type whose c method follows the same integer dispatch as the other message classes,
 * using a MessageBuilder as its builder and TypeHolder.class in its message info.
 */
package unnamed;

public final class ListMessage extends GeneratedMessageLite {

    private static final ListMessage defaultInstance = new ListMessage();

    static {
        GeneratedMessageLite.i(ListMessage.class, defaultInstance);
    }

    private int bitField0;
    private FieldSchema schemaRef;
    /**
     * Starts as the shared EmptyList.EMPTY, so items is never null on a new instance.
     */
    private ValueList items = EmptyList.EMPTY;

    @Override
    public final Object c(int method, GeneratedMessageLite prototype) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", "", TypeHolder.class});
            case 3:
                return new ListMessage();
            case 4:
                return new MessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                return g(ListMessage.class);
        }
        return null;
    }
}
