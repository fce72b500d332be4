/*
 * Holds a two-entry seed table; loading the class also constructs an OpenHashMap.
 */
package unnamed;

public abstract class HashSeeds {
   public static final long[] SEEDS = new long[]{-9187201950435737345L, -1L};

   static {
      new OpenHashMap(0);
   }
}
