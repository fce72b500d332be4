/*
 * Forwards writes to a sink, moving each len from remaining to written: capacity 100, then 30
 * bytes, leaves 70 and 30.
 */
package unnamed;

public final class BoundedWriter {
    public int remaining;
    public int written;
    public final OutputSink sink;

    public BoundedWriter(OutputSink sink, int capacity) {
        this.sink = sink;
        this.remaining = capacity;
    }

    public final void write(byte[] data, int off, int len) {
        this.sink.write(data, off, len);
        this.remaining -= len;
        this.written += len;
    }
}
