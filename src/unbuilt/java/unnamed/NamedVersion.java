/*
 * Message pairing a name string with a timestamp version. A shared default instance backs
 * getDefaultInstance, newBuilder and the runtime requests in dispatchMethod. The volatile PARSER
 * field is created lazily the first time it is requested.
 */
package unnamed;

public final class NamedVersion extends ProtoLiteMessage {
    public static final int NAME_FIELD_NUMBER = 1;
    private static volatile MessageParser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 2;
    private static final NamedVersion DEFAULT_INSTANCE = new NamedVersion();
    private int bitField0_;
    private String name_ = "";
    private TimestampProto version_;

    static {
        ProtoLiteMessage.registerDefaultInstance(NamedVersion.class, DEFAULT_INSTANCE);
    }

    public static NamedVersion getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NamedVersionBuilder newBuilder() {
        // The builder comes from the default instance, so a new builder starts from an empty name
        // and no version.
        return (NamedVersionBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dispatchMethod(int methodToInvoke) {
        // methodIndex maps the request number onto the cases below. Index 1 and any index above 6
        // have no case and fall through to the throw.
        switch (CommonUtils.methodIndex(methodToInvoke)) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new FieldLayout(NamedVersion.DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "name_", "version_"});
            }
            case 3: {
                return new NamedVersion();
            }
            case 4: {
                return new NamedVersionBuilder(NamedVersion.DEFAULT_INSTANCE);
            }
            case 5: {
                return NamedVersion.DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking ensures only one parser is created. The volatile PARSER
                // makes the finished parser visible to other threads that skip the lock.
                MessageParser parser = NamedVersion.PARSER;
                if(parser == null) {
                    synchronized(NamedVersion.class) {
                        parser = NamedVersion.PARSER;
                        if(parser == null) {
                            parser = new DefaultMessageParser(NamedVersion.DEFAULT_INSTANCE);
                            NamedVersion.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        // Throwing null raises a NullPointerException for any request index with no case.
        throw null;
    }

    public final String getName() {
        return this.name_;
    }

    public final TimestampProto getVersion() {
        TimestampProto tsp = this.version_;
        // getVersion never returns null: an unset version is reported as the TimestampProto
        // default instance.
        return tsp == null ? TimestampProto.getDefaultInstance() : tsp;
    }

    public final void setName(String value) {
        this.name_ = value;
    }

    public final void setVersion(TimestampProto value) {
        this.version_ = value;
        // Setting a version marks bit 0 of bitField0_ as present. setName changes no bit.
        this.bitField0_ |= 1;
    }
}
