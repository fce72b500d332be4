/*
 * Message type with a status field, a map schema, a limit and a count. Its shared default instance
 * is created in the static block and passed with the class to GeneratedMessageLite.i.
 */
package unnamed;

public final class SettingsMessage3 extends GeneratedMessageLite {
    private static final SettingsMessage3 defaultInstance;

    static {
        SettingsMessage3 arbiMessage = defaultInstance = new SettingsMessage3();
        GeneratedMessageLite.i(SettingsMessage3.class, arbiMessage);
    }

    private int bitField0;
    private StatusField statusField;
    private MapSchema schemaMap;
    private int limit;
    private int count;

    @Override
    public final Object c(int method, GeneratedMessageLite prototype) {
        // Dispatch is on method minus one, so method 2 or any unlisted value returns null. For
        // example, method 4 lands on case 3 and returns a new instance.
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", "", DescriptorHolder.verifier, "", ""});

            case 3:
                return new SettingsMessage3();

            case 4:
                return new NewBuilder(defaultInstance);

            case 5:
                return defaultInstance;

            case 6:
                return g(SettingsMessage3.class);
        }
        return null;
    }
}
