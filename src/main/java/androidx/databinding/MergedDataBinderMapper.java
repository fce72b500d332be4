/*
 * Combines several binder mappers into one: addMapper collects them, and each lookup asks them in
 * the order they were added and returns the first non-null binding, or null when none answers.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.DataBinding;
import unnamed.w40;

/** Asks each added mapper (and its dependencies) in turn for a layout's binding. */
public class MergedDataBinderMapper extends w40 {
    public final List<w40> mappers = new ArrayList<>();

    /**
     * A mapper whose exact class is already listed is skipped, along with its a() entries, so a
     * repeated or cyclic registration stops instead of recursing forever. A new mapper is appended
     * before its own entries are added.
     */
    public final void addMapper(w40 mapper) {
        for (w40 known : mappers) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        mappers.add(mapper);
        for (w40 dependency : mapper.a()) {
            addMapper(dependency);
        }
    }

    @Override
    public final DataBinding b(View view, int layoutId) {
        for (w40 mapper : mappers) {
            DataBinding binding = mapper.b(view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public final DataBinding c(View[] views, int layoutId) {
        for (w40 mapper : mappers) {
            DataBinding binding = mapper.c(views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
