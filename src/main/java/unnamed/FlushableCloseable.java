/*
 * Abstract type joining Closeable and Flushable, declaring no members itself.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public abstract class FlushableCloseable implements Closeable, Flushable {
}
