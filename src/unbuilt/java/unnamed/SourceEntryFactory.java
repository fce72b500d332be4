/*
 * Factory whose create pairs the fixed EntrySource with EntryType.DEFAULT in a new TypedHolder on
 * every call.
 */
package unnamed;

public final class SourceEntryFactory extends EntryFactory {
   public final EntrySource source;

   public SourceEntryFactory(EntrySource source) {
      this.source = source;
   }

   @Override
   public final TypedHolder create() {
      EntryType type = EntryType.DEFAULT;
      EntrySource source = this.source;
      return new TypedHolder(type, source);
   }
}
