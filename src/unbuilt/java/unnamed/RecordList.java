/*
 * Message type with a revision, a repeated message list and two int lists. Each list field starts
 * at a shared empty sentinel. The default instance is registered statically, and dispatchMethod
 * answers the runtime's numbered requests.
 */
package unnamed;

public final class RecordList extends LiteMessage {
    private static final RecordList DEFAULT_INSTANCE;
    private int bitField;
    private long revision_;
    private ValueList messageTypes = EmptyList.EMPTY;
    private IntValues emptyList = EmptyFieldSet.EMPTY;
    /**
     * Field initializers run top to bottom, so listDefault starts out pointing at the same
     * EmptyFieldSet.EMPTY as emptyList.
     */
    private IntValues listDefault = this.emptyList;

    static {
        RecordList defaultInstance = new RecordList();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(RecordList.class, defaultInstance);
    }

    @Override
    public final Object dispatchMethod(int methodToInvoke, LiteMessage argument) {
        switch (methodToInvoke - 1) {
            case 2: {
                // The layout names RecordEntry as the element type of the repeated message list
                // and attaches ValueVerifier.DEFAULT to the two int lists.
                return new MessageLayout(RecordList.DEFAULT_INSTANCE, "", new Object[] {"", "", RecordEntry.class, "", "", ValueVerifier.DEFAULT, "", ValueVerifier.DEFAULT});
            }
            case 3: {
                return new RecordList();
            }
            case 4: {
                return new LazyMessageFactory(RecordList.DEFAULT_INSTANCE);
            }
            case 5: {
                return RecordList.DEFAULT_INSTANCE;
            }
            case 6: {
                return LiteMessage.parserFor(RecordList.class);
            }
            default: {
                return null;
            }
        }
    }
}
