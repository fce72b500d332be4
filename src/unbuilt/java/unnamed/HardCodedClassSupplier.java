/*
 * Returns a read-only list of up to two name resolver provider classes that can be found at
 * runtime. Each class that cannot be found is logged at FINE level and left out of the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class HardCodedClassSupplier implements Provider3 {
    /**
     * The constructor is private, so this is the only instance the code creates.
     */
    public static final HardCodedClassSupplier INSTANCE = new HardCodedClassSupplier();

    private HardCodedClassSupplier() {
    }

    @Override
    public final Object get() {
        Logger logger = ResolverLog.logger;
        ArrayList classes = new ArrayList();

        try {
            // Never taken; keeps the catch below legal.
            if (false) {
                throw (ClassNotFoundException) null;
            }

            // Reading the field initializes the provider class.
            boolean available = DnsResolverProvider.available;
            Class dnsProviderClass = DnsResolverProvider.class;
            classes.add(dnsProviderClass);
        } catch (ClassNotFoundException e) {
            ResolverLog.logger.logp(Level.FINE, "io.grpc.NameResolverRegistry", "getHardCodedClasses", "Unable to find DNS NameResolver", e);
        }

        try {
            // Looked up by name, so a missing class at runtime is logged and skipped instead of
            // failing class linking.
            Class intentProviderClass = Class.forName("io.grpc.binder.internal.IntentNameResolverProvider");
            classes.add(intentProviderClass);
        } catch (ClassNotFoundException e) {
            ResolverLog.logger.logp(Level.FINE, "io.grpc.NameResolverRegistry", "getHardCodedClasses", "Unable to find IntentNameResolverProvider", e);
        }

        // A new list is built on each call, and adding to the returned list throws
        // UnsupportedOperationException.
        return Collections.unmodifiableList(classes);
    }
}
