/*
 * Message type with kind, flag, header, detail and extra fields. Its static block registers one
 * shared default instance. dispatchMethod answers the message runtime's numbered requests with a
 * layout, new instances, a factory, the default or a parser.
 */
package unnamed;

public final class CompositeRecord extends LiteMessage {
    private static final CompositeRecord DEFAULT_INSTANCE;
    private int bitField;
    private DetailInfo detailInfo_;
    private int flagsA_;
    private int flagsB_;
    private ProtoSettingsMessage headerInfo_;
    private int kindA_;
    private int kindB_;
    private int kindC_;
    private int kindD_;
    private ExtraInfo extraInfo_;

    static {
        CompositeRecord defaultInstance = new CompositeRecord();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(CompositeRecord.class, defaultInstance);
    }

    @Override
    public final Object dispatchMethod(int methodToInvoke, LiteMessage argument) {
        // The switch works on methodToInvoke minus one, so methodToInvoke 3 lands on case 2. Any
        // value outside 3 to 7 returns null.
        switch (methodToInvoke - 1) {
            case 2: {
                // The layout pairs the field descriptions with verifiers for the four kind fields
                // and flagsB. The entries must stay in the order the runtime reads them.
                return new MessageLayout(CompositeRecord.DEFAULT_INSTANCE, "", new Object[] {"", "", CompositeRecordVerifiers.KIND_A_VERIFIER, "", CompositeRecordVerifiers.KIND_B_VERIFIER, "", "", CompositeRecordVerifiers.KIND_C_VERIFIER, "", "", "", "", CompositeRecordVerifiers.KIND_D_VERIFIER, "", CompositeRecordVerifiers.FLAGS_B_VERIFIER});
            }
            case 3: {
                return new CompositeRecord();
            }
            case 4: {
                return new LazyMessageFactory(CompositeRecord.DEFAULT_INSTANCE);
            }
            case 5: {
                return CompositeRecord.DEFAULT_INSTANCE;
            }
            case 6: {
                return LiteMessage.parserFor(CompositeRecord.class);
            }
            default: {
                return null;
            }
        }
    }
}
