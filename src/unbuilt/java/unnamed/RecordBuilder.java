/*
 * Builder whose setters each call ensureMutable before writing into the wrapped RecordMessage, so
 * every write goes through that check first; the constructor hands the message to the base class.
 */
package unnamed;

public final class RecordBuilder extends MessageBuilderBase {
    public final void setFirstString(String value) {
        this.ensureMutable();
        ((RecordMessage) this.instance).storeFirstString(value);
    }

    public final void setSecondString(String value) {
        this.ensureMutable();
        ((RecordMessage) this.instance).storeSecondString(value);
    }

    public final void setLongValue(long value) {
        this.ensureMutable();
        ((RecordMessage) this.instance).storeLongValue(value);
    }

    public RecordBuilder(MessageBase message) {
        super(message);
    }
}
