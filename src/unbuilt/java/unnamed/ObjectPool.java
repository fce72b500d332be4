/*
 * Fixed-capacity stack of reusable objects: release and add push onto the top, acquire pops the
 * most recently stored one, and a full pool drops further objects. Example: with capacity 2,
 * releasing a and b fills the pool, releasing c then returns false, and acquire returns b.
 */
package unnamed;

public class ObjectPool implements Pool {
    public final Object[] mElements;
    public int mCount;

    public ObjectPool(int maxSize) {
        if (maxSize > 0) {
            mElements = new Object[maxSize];
        } else {
            ErrorReporter.fail("The max pool size must be > 0");
            throw null;
        }
    }

    public ObjectPool() {
        mElements = new Object[256];
    }

    // Stores the instance without checking whether it is already pooled.
    public void add(Object instance) {
        if (mCount < mElements.length) {
            mElements[mCount] = instance;
            mCount++;
        }
    }

    @Override
    public boolean release(Object instance) {
        // Throws NullPointerException for a null instance before anything is stored.
        instance.getClass();

        // Duplicates are found by identity, by scanning every pooled element.
        for (int i = 0; i < mCount; i++) {
            if (mElements[i] == instance) {
                Logger2.warn("Already in the pool!");
                return false;
            }
        }

        if (mCount < mElements.length) {
            mElements[mCount] = instance;
            mCount++;
            return true;
        }
        return false;
    }

    @Override
    public Object acquire() {
        if (mCount > 0) {
            final int lastIndex = mCount - 1;

            Object instance = mElements[lastIndex];
            instance.getClass();

            // Clearing the slot means the pool no longer holds a reference to the handed-out
            // object.
            mElements[lastIndex] = null;
            mCount--;

            return instance;
        }
        return null;
    }
}
