/*
 * Animation-end handler for an action bar controller, with two behaviours picked by kind. Kind 0
 * finishes a hide: it resets translation, hides the container, runs and clears any pending mode
 * callback, and asks the overlay layout to reapply insets. Any other kind only clears the running
 * animation and requests a new layout.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

public final class ActionBarHideTask extends AnimatorEndListener {
    public final byte kind;
    public final ActionBarController host;
    public ActionBarHideTask(ActionBarController host,byte kind) {
        super();
        this.kind=kind;
        this.host=host;
    }

    @Override
    public final void onEnd() {
        byte kind=this.kind;
        ActionBarController host=this.host;
        switch (kind) {
            case 0:
                // Translation is reset only when content translation is on and a content view
                // exists.
                if (host.translateContent && host.contentView != null) {
                    host.contentView.setTranslationY(0.0F);
                    host.container.setTranslationY(0.0F);
                }
                // 8 is View.GONE, so the container stops taking layout space.
                host.container.setVisibility(8);
                host.container.setTransitioning(false);
                host.currentAnimation = null;
                ModeCallback callback = host.pendingCallback;
                if (callback != null) {
                    // The pending mode is destroyed first, and both fields are then cleared so the
                    // callback runs only once.
                    callback.destroyMode(host.pendingMode);
                    host.pendingMode = null;
                    host.pendingCallback = null;
                }

                ActionBarOverlayLayout overlay = host.overlayLayout;
                if (overlay != null) {
                    WeakHashMap views = ViewCompatRegistry.views;
                    InsetsDispatcher.requestApplyInsets(overlay);
                }
                break;
            default:
                host.currentAnimation = null;
                host.container.requestLayout();
        }
    }
}
