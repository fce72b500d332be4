package unnamed;

public abstract class Utf8LineReader {

  public static final byte[] HEX_DIGITS = "0123456789abcdef".getBytes(oq.a);

  // Reads the line that ends at newline, dropping a carriage return just before it.
  public static final String readLine(long newline, OutputSink buffer) {
    String line;
    if (newline > 0L && buffer.getByte(newline - 1L) == (byte)13) {
      line = buffer.readString(newline - 1L, oq.a);
      buffer.skip(2L);
    } else {
      line = buffer.readString(newline, oq.a);
      buffer.skip(1L);
    }
    return line;
  }

}
