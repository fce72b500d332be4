/*
 * Protobuf-lite style message holding a parameters entry and a version. bitField0 records field
 * presence, with bit 1 for parameters and bit 2 for version. The class registers its default
 * instance with LiteMessage when it is loaded, and builders are created from that default.
 */
package unnamed;

public final class VersionedEntry extends LiteMessage {
   private static final VersionedEntry DEFAULT_INSTANCE = new VersionedEntry();
   private int bitField0;
   private ScheduleEntry parameters;
   private long version;

   static {
      LiteMessage.registerDefault(VersionedEntry.class, DEFAULT_INSTANCE);
   }

   public static VersionedEntryBuilder newBuilder() {
      return (VersionedEntryBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static void setParameters(VersionedEntry entry, ScheduleEntry parameters) {
      entry.parameters = parameters;
      entry.bitField0 |= 1;
   }

   public static void setVersion(VersionedEntry entry, long version) {
      entry.bitField0 |= 2;
      entry.version = version;
   }

   // Returns the object requested by the message runtime for the given method code
   @Override
   public final Object dispatch(int method) {
      // Codes shift down by one. Method 1 returns byte 1, 3 returns the field layout, 4 a new
      // empty message, 5 a builder and 6 the shared default. Code 2 and anything else throw
      // NullPointerException.
      switch (method - 1) {
      case 0:
         return (byte)1;
      case 2:
         Object[] fields = new Object[]{"", "", ""};
         VersionedEntry defaultInstance = DEFAULT_INSTANCE;
         return new MessageLayout(defaultInstance, "", fields);
      case 3:
         return new VersionedEntry();
      case 4:
         return new VersionedEntryBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         throw null;
      }
   }
}
