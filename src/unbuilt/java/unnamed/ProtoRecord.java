/*
 * Declares a message of numeric, flag, text and byte fields, registered with its default instance
 * at class load.
 */
package unnamed;

public final class ProtoRecord extends GeneratedMessage {
    private static final ProtoRecord DEFAULT_INSTANCE = new ProtoRecord();
    private int bitField0;
    private int type;
    private long timestamp;
    private float ratio;
    private int count;
    private boolean enabled;
    private boolean active;
    private int size;
    /**
     * Text fields start as empty strings and payload as ByteString2.EMPTY, so a fresh record holds
     * no null references.
     */
    private String name = "";
    private String label = "";
    private ByteString2 payload = ByteString2.EMPTY;

    @Override
    public final Object dynamicMethod(int methodId, GeneratedMessage argument) {
        // Same dispatch as the other messages: methodId 3 gives the field layout, 4 a new record,
        // 5 a builder, 6 the default, 7 a parser, otherwise null.
        int index = methodId - 1;
        if (index != 2) {
            if (index != 3) {
                if (index != 4) {
                    if (index == 5) {
                        return ProtoRecord.DEFAULT_INSTANCE;
                    }
                    if (index != 6) {
                        return null;
                    }
                    return parserFor(ProtoRecord.class);
                }
                return new MessageBuilder(ProtoRecord.DEFAULT_INSTANCE);
            }
            return new ProtoRecord();
        }
        return new MessageInfo(ProtoRecord.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", FieldType.VERIFIER});
    }

    static {
        registerDefaultInstance(ProtoRecord.class, ProtoRecord.DEFAULT_INSTANCE);
    }
}
