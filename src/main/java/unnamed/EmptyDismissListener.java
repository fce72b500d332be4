package unnamed;

import android.widget.PopupWindow;

// Listener with no-op dismiss handler
public final class EmptyDismissListener implements PopupWindow.OnDismissListener {
    @Override
    public final void onDismiss() {
    }
}
