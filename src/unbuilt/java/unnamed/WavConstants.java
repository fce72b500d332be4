/*
 * Holds shared constants: a RIFF byte sequence and an empty one, both made by q31.g from strings,
 * plus one shared StringBuilder.
 */
package unnamed;

public abstract class WavConstants {
  public static final ByteSequence RIFF_MAGIC;
  public static final ByteSequence EMPTY_BYTE_STRING;

  public static final StringBuilder scratchBuffer;

  static {
    ByteSequence unusedDefault = ByteSequence.DEFAULT;
    RIFF_MAGIC = q31.g("RIFF");
    EMPTY_BYTE_STRING = q31.g("");
    scratchBuffer = new StringBuilder();
  }

}
