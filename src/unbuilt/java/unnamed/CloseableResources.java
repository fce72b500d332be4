/*
 * Holds a volatile closed flag, a tracker, and insertion-ordered entry and key collections, with a
 * helper that closes a resource and routes any Exception to Tracer.handle.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CloseableResources {
    public volatile boolean closed;
    public final ResourceTracker tracker = new ResourceTracker((byte) 2);
    public final LinkedHashMap entries = new LinkedHashMap();
    public final LinkedHashSet keys = new LinkedHashSet();

    public static void closeQuietly(AutoCloseable closeable) {
        // Null resources are skipped.
        if (closeable != null) {
            try {
                TextFormatter.closeResource(closeable);
            } catch (Exception e) {
                Tracer.handle(e);
            }
        }
    }
}
