/*
 * Lite message type with a nested settings field and a boolean, whose newMessage serves numbered
 * requests.
 */
package unnamed;

public final class SettingsMessage2 extends LiteMessage {
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private int bitField;
    private NestedSettings nestedValue_;
    private boolean value_;

    static {
        SettingsMessage2 settingsMessage2 = new SettingsMessage2();
        DEFAULT_INSTANCE = settingsMessage2;
        LiteMessage.registerDefault(SettingsMessage2.class, settingsMessage2);
    }

    @Override
    public final Object newMessage(int i, LiteMessage other) {
        // Request 3 gives the layout, 4 a new instance, 5 a SettingsMessage2Builder, 6 the shared
        // default and 7 the parser; any other value returns null.
        int i2 = i - 1;
        if (i2 == 2) {
            return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        } else if (i2 == 3) {
            return new SettingsMessage2();
        } else {
            if (i2 == 4) {
                return new SettingsMessage2Builder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                return i2 != 6 ? null : LiteMessage.parserFor(SettingsMessage2.class);
            }
            return DEFAULT_INSTANCE;
        }
    }
}
