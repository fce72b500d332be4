/*
 * Builds once, at class load, a shared RegistryMap that maps DefaultsRegistry, RegisteredRecord
 * and RegisteredEntry to their encoder singletons.
 */
package unnamed;

import java.util.HashMap;

public abstract class DefaultsRegistry {
    public static final RegistryMap registry;

    static {
        HashMap defaultFactoryRegistry = new HashMap();
        HashMap annotationRegistry = new HashMap();
        defaultFactoryRegistry.put(DefaultsRegistry.class, DefaultsRegistryEncoder.INSTANCE);
        annotationRegistry.remove(DefaultsRegistry.class);
        defaultFactoryRegistry.put(RegisteredRecord.class, RegisteredRecordEncoder.INSTANCE);
        annotationRegistry.remove(RegisteredRecord.class);
        defaultFactoryRegistry.put(RegisteredEntry.class, RegisteredEntryEncoder.INSTANCE);
        annotationRegistry.remove(RegisteredEntry.class);
        // Both maps are copied into fresh HashMaps before being handed over; nothing was put into
        // the second map, so it is passed empty.
        registry = new RegistryMap(new HashMap(defaultFactoryRegistry), new HashMap(annotationRegistry));
    }
}
