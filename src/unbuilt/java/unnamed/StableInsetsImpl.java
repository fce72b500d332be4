/*
 * Backs inset queries with a platform WindowInsets object. Its stable insets are read lazily into
 * a cached Insets value that setStableInsets can overwrite. The consume methods wrap the platform
 * object's consumed copies in new compat objects.
 */
package unnamed;

import android.view.WindowInsets;

public class StableInsetsImpl extends PlatformInsetsImpl {

    public Insets stableInsets;

    public StableInsetsImpl(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
        this.stableInsets = null;
    }

    @Override
    public WindowInsetsCompat consumeStableInsets() {
        return WindowInsetsCompat.h(null, this.platformInsets.consumeStableInsets());
    }

    @Override
    public WindowInsetsCompat consumeSystemWindowInsets() {
        return WindowInsetsCompat.h(null, this.platformInsets.consumeSystemWindowInsets());
    }

    @Override
    public final Insets getStableInsets() {
        // Built once from the four platform stable inset values and then reused; setting null via
        // setStableInsets makes the next call rebuild it.
        if (this.stableInsets == null) {
            Insets fromInsets;
            fromInsets = Insets.of(this.platformInsets.getStableInsetLeft(), this.platformInsets.getStableInsetTop(), this.platformInsets.getStableInsetRight(), this.platformInsets.getStableInsetBottom());
            this.stableInsets = fromInsets;
        }
        return this.stableInsets;
    }

    @Override
    public boolean isConsumed() {
        return this.platformInsets.isConsumed();
    }

    @Override
    public void setStableInsets(Insets Insets) {
        this.stableInsets = Insets;
    }
}
