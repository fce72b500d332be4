/*
 * Message type holding a RecordList and a RecordEntry, both null until set.
 */
package unnamed;

public final class RecordPair extends oa4 {
    private int bitField0;
    private RecordList recordList_ = null;
    private RecordEntry recordEntry_ = null;

    public RecordPair() {
    }

    @Override
    public final Object dispatchMethod(int method, oa4 arg) {
        switch (method - 1) {
            case 2:
                Object[] objects = {"", "", ""};
                return new nb4(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new RecordPair();
            case 4:
                return new LazyMessageFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return forClass(RecordPair.class);
            default:
                return null;
        }
    }

    /**
     * Field initializers and static blocks run in textual order, so this instance exists before
     * the static block registers it.
     */
    private static final RecordPair DEFAULT_INSTANCE = new RecordPair();

    static {
        oa4.registerDefault(RecordPair.class, DEFAULT_INSTANCE);
    }
}
