/*
 * Protocol Buffers lite message class. A shared default instance is registered at class load, and
 * dynamicMethod answers the runtime's requests for schema info, new instances, builders, the
 * default instance and a parser. The private fields hold the message's values and are reached by
 * the runtime through the schema info, not through accessors here.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessageLite {
    /**
     * Created before the static block below runs, because static initializers execute in textual
     * order, so registration always receives a non-null instance.
     */
    private static final ProtoMessage defaultInstance = new ProtoMessage();

    private int bitField;
    private int flagsField;
    private FieldSet unknownFields;
    private DefaultMessage subMessageA;
    private DefaultMessage subMessageB;
    private DefaultMessage subMessageC;
    private DefaultMessage subMessageD;
    private DefaultMessage subMessageE;
    private DefaultMessage subMessageF;
    private int intFieldD;
    private int intFieldE;
    private int intFieldF;
    private int intFieldG;
    private long longFieldH;
    private ValueMessage valueI;
    private ValueMessage valueJ;
    private ValueMessage valueK;
    private ValueMessage valueL;
    private ValueMessage valueM;
    private ValueMessage valueN;
    private int intFieldO;
    private int intFieldP;
    private int intFieldQ;
    private int intFieldR;
    private float floatFieldS;
    private int intFieldT;
    private double doubleFieldU;
    private int intFieldV;
    private int intFieldW;
    private float floatFieldX;
    private long longFieldY;
    private double doubleFieldZ;

    public ProtoMessage() {
        // Starts with the shared empty unknown-field set rather than null.
        this.unknownFields = EmptyFieldSet.EMPTY;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite arg) {
        // Any code not listed below, including 0, 1 and 2, returns null.
        switch (methodToInvoke) {
            default:
                return null;
            case 3:
                // Schema description made of the default instance, an info string and an object
                // array of 31 entries that the runtime reads together.
                return new RawMessageInfo(
                        defaultInstance,
                        "",
                        new Object[]
                        {
                        "", "", "", "", "", "", "", "", "", "",
                                "", "", "", "", "", "", "", "", "", "",
                                "", "", "", "", "", "", "", "", "", "",
                                ""
                        }
                );
            case 4:
                // Code 4 gives a fresh empty message, 5 a builder seeded with the default
                // instance, 6 the shared default, and 7 a parser for this class.
                return new ProtoMessage();
            case 5:
                return new MessageBuilder(defaultInstance);
            case 6:
                return defaultInstance;
            case 7:
                return GeneratedMessageLite.parserFor(ProtoMessage.class);
        }
    }
}
