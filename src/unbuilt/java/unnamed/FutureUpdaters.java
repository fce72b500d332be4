/*
 * Holds five static field updaters that allow atomic compare-and-set on reference fields of Waiter
 * and Node2 objects, without wrapping each field in its own AtomicReference. On Waiter the field
 * types are Thread and Waiter; on Node2 they are Waiter, Listener2 and Object. All five are
 * created once, during class initialization.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FutureUpdaters extends AtomicHelper {
    public static final AtomicReferenceFieldUpdater threadUpdater = AtomicReferenceFieldUpdater
            .newUpdater(Waiter.class, Thread.class, "");

    public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater
            .newUpdater(Waiter.class, Waiter.class, "");

    public static final AtomicReferenceFieldUpdater waiterNextUpdater = AtomicReferenceFieldUpdater
            .newUpdater(Node2.class, Waiter.class, "");

    public static final AtomicReferenceFieldUpdater waiterListUpdater = AtomicReferenceFieldUpdater
            .newUpdater(Node2.class, Listener2.class, "");

    public static final AtomicReferenceFieldUpdater listenerUpdater = AtomicReferenceFieldUpdater
            .newUpdater(Node2.class, Object.class, "");
}
