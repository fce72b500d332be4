/*
 * Looks up a layout id in DataBinderMapperImpl.a and, when the mapping is positive, reports an
 * error if the view, or the first of several views, has no tag. Every path returns null, and
 * getComponents returns an empty list.
 */
package unnamed;

import android.view.View;

import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.Collections;
import java.util.List;

public abstract class LayoutBinderMapper {
    public List getComponents() {
        return Collections.EMPTY_LIST;
    }

    public DataBinding getDataBinder(View view, int layoutId) {
        int id = DataBinderMapperImpl.a.get(layoutId);
        if (id <= 0) {
            return null;
        } else {
            Object tag = view.getTag();
            if (tag == null) {
                Util.reportError("view must have a tag");
            }
            return null;
        }
    }

    public DataBinding getDataBinderForViews(View[] views, int layoutId) {
        int size = views.length;
        // An empty array skips the lookup entirely.
        if (size != 0) {
            int id = DataBinderMapperImpl.a.get(layoutId);
            if (id > 0) {
                boolean b1 = views[0].getTag() == null;
                if (b1) {
                    Util.reportError("view must have a tag");
                }
            }
        }
        return null;
    }
}
