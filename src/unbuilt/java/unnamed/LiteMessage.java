/*
 * A LiteMessageBase subclass that only forwards its prototype to the parent.
 */
package unnamed;

public final class LiteMessage
        extends LiteMessageBase {

    public LiteMessage(GeneratedMessageLite prototype) {
        super(prototype);
    }
}
