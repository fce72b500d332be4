/*
 * Holds copies of a RegistryMap's typeMap and nameMap taken once at construction.
 */
package unnamed;

import java.util.HashMap;

public final class ServiceMaps {
    public final HashMap typeMap;
    public final HashMap nameMap;

    public ServiceMaps(RegistryMap registryMap) {
        // The new HashMaps copy only the entries, so later changes to the registry do not show
        // here.
        typeMap = new HashMap<>(registryMap.typeMap);
        nameMap = new HashMap<>(registryMap.nameMap);
    }
}
