/*
 * Supplies the atomic operations for a future's state through AtomicReferenceFieldUpdaters. Two
 * lazy stores set a WaitNode's next link and thread. Three compare-and-set methods update the
 * state's listener field, its value field and its waiter field. A compare-and-set is retried only
 * while the field still holds the expected value, so a spurious failure is retried and a real
 * change returns false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FieldUpdaterSet extends AtomicOperations {
    public final AtomicReferenceFieldUpdater threadUpdater;
    /**
     * Used by lazySetNext to write a WaitNode's next link.
     */
    public final AtomicReferenceFieldUpdater headUpdater;
    public final AtomicReferenceFieldUpdater headCasUpdater;
    public final AtomicReferenceFieldUpdater itemCasUpdater;
    public final AtomicReferenceFieldUpdater nextCasUpdater;

    public FieldUpdaterSet(final AtomicReferenceFieldUpdater threadUpdater,
                           final AtomicReferenceFieldUpdater headUpdater,
                           final AtomicReferenceFieldUpdater headCasUpdater,
                           final AtomicReferenceFieldUpdater itemCasUpdater,
                           final AtomicReferenceFieldUpdater nextCasUpdater) {
        this.threadUpdater = threadUpdater;
        this.headUpdater = headUpdater;
        this.headCasUpdater = headCasUpdater;
        this.itemCasUpdater = itemCasUpdater;
        this.nextCasUpdater = nextCasUpdater;
    }

    @Override
    public final void lazySetNext(final WaitNode node, final WaitNode next) {
        // lazySet is an ordered store that other threads may see later than a volatile write would
        // show them.
        this.headUpdater.lazySet(node, next);
    }

    @Override
    public final void lazySetThread(final WaitNode node, final Thread thread) {
        this.threadUpdater.lazySet(node, thread);
    }

    @Override
    public final boolean compareAndSetItem(final FutureState state, final ListenerNode expected, final ListenerNode update) {
        // For example, with expected A: if the field is still A after a failed compare-and-set,
        // the loop tries again, and if it now holds B, the method returns false.
        while (true) {
            final AtomicReferenceFieldUpdater itemCasUpdater = this.itemCasUpdater;
            if (itemCasUpdater.compareAndSet(state, expected, update)) {
                return true;
            }
            if (itemCasUpdater.get(state) != expected) {
                return false;
            }
        }
    }

    @Override
    public final boolean compareAndSetOwner(final FutureState state, final Object expected, final Object update) {
        while (true) {
            // This updater holds the field named by compareAndSetOwner.
            final AtomicReferenceFieldUpdater nextCasUpdater = this.nextCasUpdater;
            if (nextCasUpdater.compareAndSet(state, expected, update)) {
                return true;
            }
            if (nextCasUpdater.get(state) != expected) {
                return false;
            }
        }
    }

    @Override
    public final boolean compareAndSetNext(final FutureState state, final WaitNode expected, final WaitNode update) {
        while (true) {
            final AtomicReferenceFieldUpdater headCasUpdater = this.headCasUpdater;
            if (headCasUpdater.compareAndSet(state, expected, update)) {
                return true;
            }
            if (headCasUpdater.get(state) != expected) {
                return false;
            }
        }
    }
}
