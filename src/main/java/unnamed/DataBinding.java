package unnamed;

import android.view.View;

/** A layout's binding: its root view and the values to show, applied by applyBindings. */
public abstract class DataBinding {
    public final View root;
    /** Which bound values changed since the last applyBindings. */
    public long dirtyFlags;

    public DataBinding(View root) {
        this.root = root;
    }

    /** Nothing observes the bindings' properties. */
    public final void notifyChange(int propertyId) {
    }

    public final void scheduleRebind() {
        root.post(this::applyBindings);
    }

    public abstract void applyBindings();
}
