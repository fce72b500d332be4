package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** A data-binding mapper: finds the binding of an inflated layout (a = its dependencies). */
public abstract class w40 {
    public List<w40> a() {
        return Collections.emptyList();
    }

    public abstract DataBinding b(View view, int layoutId);

    public abstract DataBinding c(View[] views, int layoutId);
}
