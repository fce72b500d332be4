package unnamed;

/**
 * Adds nothing to MessageBuilderBase and only passes the oa4 message to its constructor.
 */
public final class ScopedWrapper extends MessageBuilderBase {

    public ScopedWrapper(oa4 message) {
        super(message);
    }
}
