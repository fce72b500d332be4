package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;

import java.util.WeakHashMap;

/** ViewCompat's window-insets listener (ViewHelper) under the name the screens use. */
public final class ViewTags {
    public static final WeakHashMap viewMap = new WeakHashMap();

    public static void attach(View view, Object listener) {
        ViewHelper.setOnApplyWindowInsetsListener(view, (OnApplyWindowInsetsListener) listener);
    }
}
