package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/** Inflates a binding layout (not attached to the parent) and returns its binding. */
public final class BindingInflater {
    public static DataBinding inflate(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        return BindingHelper.mapper.b(inflater.inflate(layoutId, parent, false), layoutId);
    }
}
