package unnamed;

public final class WrapperMessage extends LiteMessageBase {

    /**
     * Creates a wrapper around the given message.
     *
     * @param message Specifies the message for the super constructor.
     */
    public WrapperMessage(GeneratedMessageLite message) {
        super(message);
    }


}
