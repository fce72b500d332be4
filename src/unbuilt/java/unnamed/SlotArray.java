/*
 * Two parallel arrays, values and handlers, both allocated with length i, with every slot null at
 * start.
 */
package unnamed;

public final class SlotArray {
    public final Object[] values;
    public final SlotHandler[] handlers;

    public SlotArray(int i, CodecOptions codecOptions) {
        this.values = new Object[i];
        this.handlers = new SlotHandler[i];
    }
}
