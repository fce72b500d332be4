/*
 * Holds one shared, zero-length two-dimensional char array.
 */
package unnamed;

public final class EmptyCharArrays {
   public static final char[][] EMPTY_CHAR_ARRAYS = new char[0][0];
}
