/*
 * Tracks a walk through an emoji codepoint tree: the root, the current and previous nodes, the
 * last codepoint seen, and a count. reset returns to state 1 at the root, but keeps lastCodepoint
 * and previous.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EmojiCodepointReader {
   public final EmojiTreeNode root;
   public int lastCodepoint;
   public int codepointCount;
   public byte state;
   public EmojiTreeNode current;
   public EmojiTreeNode previous;

   public EmojiCodepointReader(EmojiTreeNode root) {
      this.root = root;
      this.state = 1;
      this.current = root;
   }

   public final void reset() {
      this.state = 1;
      this.current = this.root;
      this.codepointCount = 0;
   }

   public final boolean isEmojiStyle() {
      FlatTable table = this.current.metadata.table();
      // An offset of 0 means slot 6 is absent from the node's flat table, so the test falls back
      // to the last codepoint.
      int offset = table.offsetOf(6);
      if (offset != 0 && ((ByteBuffer)table.buffer).get(table.position + offset) != 0) {
         return true;
      } else {
         // U+FE0F, the emoji presentation selector
         return this.lastCodepoint == 65039;
      }
   }
}
