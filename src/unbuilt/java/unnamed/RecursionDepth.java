/*
 * Counter of nested levels. close lowers depth while it is positive and reports a mismatch at zero
 * instead of going negative.
 */
package unnamed;

import java.io.Closeable;

public final class RecursionDepth implements Closeable {
   public static final Marker LOCK = new Marker((byte)9);
   public int depth;

   @Override
   public final void close() {
      int current = this.depth;
      if (current > 0) {
         current--;
         this.depth = current;
         return;
      }

      Logger2.reportState("Mismatched calls to RecursionDepth (possible error in core library)");
   }
}
