/*
 * Carries out stream sink calls on two state objects that subclasses supply: a StreamState for
 * writes, buffering and the compressor, and a ConnectionState for flow-control windows.
 * incrementWindow works on the active window, which attachStream installs.
 */
package unnamed;

import java.util.Objects;
import java.util.logging.Logger;

public abstract class StreamHandlerBase implements StreamSink {
    public static final Logger LOGGER = Logger.getLogger(StreamHandlerBase.class.getName());

    public StreamHandlerBase() {
    }

    @Override
    public final void sendData(DataFrame frame) {
        try {
            if (!getTransport().closed) {
                getTransport().write(frame);
            }
        } finally {
            FrameUtil.release(frame);
        }
    }

    @Override
    public final void flush() {
        if (!getTransport().closed) {
            StreamState transport = getTransport();
            FrameBuffer buffer = transport.pendingBuffer;
            if (buffer != null) {
                if (buffer.size > 0) {
                    // The field is cleared before writeFrame and the count is reset afterward, so
                    // an empty buffer stays pending and a non-empty one is handed off once; for
                    // example, 3 pending messages are passed as 3 and then reset to 0.
                    transport.pendingBuffer = null;
                    int messageCount = transport.pendingMessages;
                    transport.sink.writeFrame(buffer, false, true, messageCount);
                    transport.pendingMessages = 0;
                }
            }
        }
    }

    @Override
    public final void setCompressor(Compressor compressor) {
        StreamState transport = getTransport();
        Checks.notNull(compressor, "compressor");
        // Dereferences transport, so a null transport throws NullPointerException before the
        // assignment.
        transport.getClass();
        transport.compressor = compressor;
    }

    @Override
    public final void incrementWindow(int increment) {
        ConnectionState transport = getConnectionState();
        int savedValue = TraceState.level;
        Objects.requireNonNull(transport);
        synchronized (transport.lock) {
            try {
                int version = TraceState.level;
                try {
                    StreamWindow window = transport.activeWindow;

                    boolean closed;
                    // A window with no source is treated as closed, and the increment is dropped.
                    if (window.source != null) {
                        closed = false;
                    } else {
                        closed = true;
                    }

                    if (!closed) {
                        window.pendingRequests += (long) increment;
                        window.deliver();
                    }
                } catch (Throwable inner) {
                    throw inner;
                }
            } catch (Throwable failure) {
                // Any throwable, including a NullPointerException when no active window exists, is
                // reported as a call failure with fresh Headers instead of propagating.
                Headers headers = new Headers();
                transport.reportFailure(CallStatus.fromThrowable(failure), true, headers);
            }
        }
    }

    @Override
    public final void attachStream() {
        ConnectionState connectionState = this.getConnectionState();
        StreamWindow rawWindow = connectionState.rawWindow;
        // Makes the connection state the raw window's listener and then makes that window the
        // active one used by incrementWindow.
        rawWindow.listener = connectionState;
        connectionState.activeWindow = rawWindow;
    }

    public abstract StreamState getTransport();

    public abstract ConnectionState getConnectionState();
}
