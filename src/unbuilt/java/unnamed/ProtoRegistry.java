/*
 * Its static initializer builds registry tables from the single default entry and copies their
 * primary and secondary maps into new HashMaps; FLAGS is 0.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;

public abstract class ProtoRegistry {
   public static final int FLAGS;

   static {
      FLAGS = 0;
      RegistryTables tables = RegistryBuilder.fromEntries(Collections.singleton(CoreEntry.DEFAULT));
      HashMap primaryCopy = new HashMap();
      HashMap secondaryCopy = new HashMap();
      primaryCopy.putAll(tables.primary);
      secondaryCopy.putAll(tables.secondary);
   }
}
