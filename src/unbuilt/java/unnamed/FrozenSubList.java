/*
 * Read-only view over a window of another FrozenList that shares its backing array and shifts
 * every index by offset.
 */
package unnamed;

public final class FrozenSubList extends FrozenList {
   public final FrozenList source;
   public final transient int offset;
   public final transient int size;

   public FrozenSubList(FrozenList source, int offset, int size) {
      this.source = source;
      this.offset = offset;
      this.size = size;
   }

   @Override
   public final int arrayEnd() {
      // With a source starting at 0, offset 3 and size 4, the view covers array positions 3 to 7,
      // end exclusive.
      return this.source.arrayStart() + this.offset + this.size;
   }

   @Override
   public final int arrayStart() {
      return this.source.arrayStart() + this.offset;
   }

   @Override
   public final boolean isPartial() {
      return true;
   }

   @Override
   public final Object[] backingArray() {
      return this.source.backingArray();
   }

   @Override
   public final Object get(int index) {
      // Checked against this view's size before the shift, so get(1) with offset 3 reads source
      // index 4.
      AppUtils.checkIndex(index, this.size);
      return this.source.get(index + this.offset);
   }

   @Override
   public final FrozenList subList(int fromIndex, int toIndex) {
      AppUtils.checkRangeIndices(fromIndex, toIndex, this.size);
      FrozenList source = this.source;
      int offset = this.offset;
      // Slicing goes to the source with shifted bounds, so views never wrap other views.
      return source.subList(fromIndex + offset, toIndex + offset);
   }

   @Override
   public final int size() {
      return this.size;
   }
}
