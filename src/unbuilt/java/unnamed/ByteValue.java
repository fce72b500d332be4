/*
 * Holds one byte, narrowing the int given to the constructor.
 */
package unnamed;

public final class ByteValue extends ValueBase {
    public final byte value;

    public ByteValue(final int value) {
        this.value = (byte) value;
    }
}
