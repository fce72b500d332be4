package androidx.databinding.library.baseAdapters;

import android.view.View;

import unnamed.DataBinding;
import unnamed.w40;

/** The base adapters' mapper: it has no layouts of its own. */
public class DataBinderMapperImpl extends w40 {
    @Override
    public DataBinding b(View view, int layoutId) {
        return null;
    }

    @Override
    public DataBinding c(View[] views, int layoutId) {
        return null;
    }
}
