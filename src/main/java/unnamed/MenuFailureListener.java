/*
 * Logs a failure of the main menu's in-app review flow as a warning, with its exception. Nothing
 * is shown to the user, and the menu carries on.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import bramevik.prophet.astrology.english.MainMenu;

/** Kind 1: the main menu's review flow could not be shown. */
public final class MenuFailureListener implements OnFailureListener {
    public final MainMenu activity;
    public final byte kind;

    public MenuFailureListener(MainMenu activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.w("MainMenu", "In-app review flow failed", e);
    }
}
