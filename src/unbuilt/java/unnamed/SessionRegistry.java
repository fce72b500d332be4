/*
 * Single shared INSTANCE that owns a concurrent map cache, which threads can use without locking,
 * plus a static VariantType constant of kind 3.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SessionRegistry {
    public final ConcurrentHashMap cache = new ConcurrentHashMap<>();
    public static final VariantType EMPTY_KEY = new VariantType("", (byte) 3);
    public static final SessionRegistry INSTANCE = new SessionRegistry();
}
