/*
 * Message object reused through a shared pool of up to 20. obtain takes one from the pool, or
 * allocates a new one when the pool is empty.
 */
package unnamed;

public final class PooledMessage {
    public static final ObjectPool pool = new ObjectPool(20);

    public int what;
    public MessageTarget target;
    public MessageTarget callbackSlot;

    public static PooledMessage obtain() {
        var obtained = (PooledMessage) pool.acquire();
        return obtained != null ? obtained : new PooledMessage();
    }
}
