/*
 * Holds one shared ServiceRegistry, created at class initialization; volatile makes replacements
 * visible across threads.
 */
package unnamed;

public abstract class ServiceHolder {
    public static volatile ServiceRegistry instance = ServiceRegistry.create();
}
