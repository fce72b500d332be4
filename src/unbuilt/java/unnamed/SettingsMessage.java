/*
 * Message type with a flag int, a sub-message, two strings, two item lists and metadata. At class
 * load it builds one default instance and registers it with oa4, and c serves reflective requests
 * against that instance.
 */
package unnamed;

public final class SettingsMessage extends oa4 {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int bits;
    private l94 subMessage;
    private String name = "";
    private String label = "";
    private ua4 items = mb4.e;
    /**
     * sortedItems starts as the same list object as items, not as a copy.
     */
    private ua4 sortedItems = items;
    private ad4 metadata;

    static {
        SettingsMessage defaultInstance = new SettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration must happen in the static block so that oa4 can find the default before any
        // parse or builder request.
        oa4.i(SettingsMessage.class, defaultInstance);
    }

    // Returns message info, a new instance, a builder, the default instance or a parser, by method id.
    @SuppressWarnings("unchecked")
    @Override
    public final Object c(int method, oa4 other) {
        // The switch is on method minus one, so 3 gives the field table, 4 a new empty message, 5
        // an m74 builder, 6 the shared default and 7 the parser from oa4.g. Ids 1, 2 and any id
        // above 7 give null.
        switch (method - 1) {
            case 2:
                // The two class entries are m94 and k94, the element and value types that the
                // field table names for nested fields.
                Object[] fields = new Object[]{"", "", "", "", "", "", m94.class, "", k94.class};
                SettingsMessage defaultInstance = DEFAULT_INSTANCE;
                return new nb4(defaultInstance, "", fields);
            case 3:
                return new SettingsMessage();
            case 4:
                return new m74(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return oa4.g(SettingsMessage.class);
            default:
                return null;
        }
    }
}
