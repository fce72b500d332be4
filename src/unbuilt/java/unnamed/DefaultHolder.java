/*
 * Holds one shared ByteTag built from a zero byte.
 */
package unnamed;

public final class DefaultHolder {
  public static final ByteTag DEFAULT = new ByteTag((byte) 0);
}
