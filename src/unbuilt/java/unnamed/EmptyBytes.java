/*
 * Holds one shared zero-length byte slice with offset and length zero.
 */
package unnamed;

public abstract class EmptyBytes {
    public static final ByteSlice EMPTY = new ByteSlice(new byte[0], 0, 0);
}
