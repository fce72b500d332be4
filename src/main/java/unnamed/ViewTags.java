package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/** ViewCompat's window-insets listener under the name the screens use. */
public final class ViewTags {
    public static final WeakHashMap viewMap = new WeakHashMap();

    public static void attach(View view, Object listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (OnApplyWindowInsetsListener) listener);
    }
}
