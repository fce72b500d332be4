/*
 * Wraps an InputStream in a DelegateHolder that shares this factory's BytePool; getSourceType
 * reports InputStream as the type load accepts.
 */
package unnamed;

import java.io.InputStream;

public final class InputStreamLoaderFactory implements RewinderFactory {
    public final BytePool pool;

    public InputStreamLoaderFactory(BytePool pool) {
        this.pool = pool;
    }

    @Override
    public final Class getSourceType() {
        return InputStream.class;
    }

    @Override
    public final Rewinder load(Object object) {
        // An argument that is not an InputStream fails the cast with ClassCastException.
        return new DelegateHolder((InputStream) object, this.pool);
    }
}
