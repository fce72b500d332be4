package unnamed;

public final class ConfigMessage extends GeneratedMessageLite {
    private int bitField0;
    private DetailsMessage details;
    private String name = "" ;
    private String label = "";

    private static final ConfigMessage DEFAULT_INSTANCE;
    static {
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(ConfigMessage.class, defaultInstance);
    }

    /**
     * Get the default instance of config message.
     *
     * @return The default instance of config message.
     */
    public static ConfigMessage getDefaultInstance(){
        return DEFAULT_INSTANCE;
    }

    /**
     * Handles the message method selected by {@code method}.
     *
     * @param method The selected method.
     * @param other Not used.
     * @return The result of the selected method, or null if it is not handled.
     **/
    @Override
    public final Object c(int method, GeneratedMessageLite other){
        switch (method) {
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE,  "", new Object[]{
                        "", "", "", "",
                });
            case 4:
                return new ConfigMessage();
            case 5:
                return new ConstructedValue(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                return g(ConfigMessage.class);
            default:
                return null;
        }
    }

    public final boolean hasDetails() {
        return (bitField0 & 1) != 0;
    }

    public final DetailsMessage getDetails() {
        DetailsMessage details = this.details;
        return details == null ? DetailsMessage.getDefaultInstance() : details;
    }

    public final String getName() {
        return name;
    }

    public final String getLabel() {
        return label;
    }
}
