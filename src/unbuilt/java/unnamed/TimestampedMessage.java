/*
 * Message with a long timestamp and an int count. At class load it registers a shared default
 * instance with oa4, and c answers reflective requests by method id. The getters only read the two
 * fields, which keep the zero values of a new object until oa4 fills them.
 */
package unnamed;

public final class TimestampedMessage extends oa4 {
    private static final TimestampedMessage DEFAULT_INSTANCE;
    /**
     * The trailing underscores on the names match the field table built in c.
     */
    private long timestamp_;
    private int count_;

    static {
        TimestampedMessage defaultInstance = new TimestampedMessage();
        DEFAULT_INSTANCE = defaultInstance;
        oa4.i(TimestampedMessage.class, defaultInstance);
    }

    /**
     * All callers get the same default object, and its timestamp and count are both 0.
     */
    public static TimestampedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Returns message info, a new instance, a builder, the default instance or a parser, by method id.
    @SuppressWarnings("unchecked")
    @Override
    public final Object c(int method, oa4 other) {
        // method is shifted by one, so for example c(4, x) reaches case 3 and returns a fresh
        // empty message, and c(5, x) returns a d94 builder seeded with the default. Ids 1, 2 and
        // any id above 7 give null.
        switch (method - 1) {
            case 2:
                Object[] fields = new Object[]{"", ""};
                TimestampedMessage defaultInstance = DEFAULT_INSTANCE;
                return new nb4(defaultInstance, "", fields);
            case 3:
                return new TimestampedMessage();
            case 4:
                return new d94(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return oa4.g(TimestampedMessage.class);
            default:
                return null;
        }
    }

    public final long getTimestamp() {
        return timestamp_;
    }

    public final int getCount() {
        return count_;
    }
}
