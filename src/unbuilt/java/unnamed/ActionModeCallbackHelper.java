package unnamed;

import androidx.appcompat.widget.ActionBarContextView;

// Listener that tracks the lifecycle of an action mode hide/show animation for the action bar
public final class ActionModeCallbackHelper implements u23 {
    // Flag indicating whether the animation has been canceled
    public boolean finished;
    public final ActionBarContextView actionBarView;
    public byte hideState;

    public ActionModeCallbackHelper(ActionBarContextView actionBarView) {
        this.actionBarView = actionBarView;
        finished = false;
    }

    @Override
    public final void a() {
        // If the animation was canceled, ignore this callback
        if (finished) {
            return;
        }
        ActionBarContextView view = actionBarView;
        view.f = null;
        ActionBarContextView.b(view, hideState);
    }

    @Override
    public final void b() {
        // Mark the animation as canceled
        finished = true;
    }

    @Override
    public final void c() {
        ActionBarContextView.a(actionBarView);
        finished = false;
    }
}
