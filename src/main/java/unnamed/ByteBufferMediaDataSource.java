/*
 * Lets a media player read from a ByteBuffer already in memory, using Android's MediaDataSource
 * random-access contract. The reported size is the buffer's limit. Each read moves the buffer's
 * own position, so all reads share that one cursor.
 */
package unnamed;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferMediaDataSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferMediaDataSource(final ByteBuffer buffer) {
        super();
        this.buffer = buffer;
    }

    @Override
    public final long getSize() {
        return this.buffer.limit();
    }

    @Override
    public final void close() {
    }

    @Override
    public final int readAt(final long position, final byte[] destination, final int offset, int size) {
        final ByteBuffer buffer = this.buffer;
        // A position at or past the limit returns -1, which tells the player the data has ended.
        if (position >= buffer.limit()) {
            return -1;
        }
        ((Buffer) buffer).position((int) position);
        // Clamps the read to the bytes left after the position. For example, with limit 100,
        // position 90 and size 20, only 10 bytes are copied and 10 is returned.
        size = Math.min(size, buffer.remaining());
        buffer.get(destination, offset, size);
        return size;
    }
}
