/*
 * Logs each success result of the task it listens to, at info level under the tag MainMenu,
 * prefixed by the package name from the updater's context; the result is only logged.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import bramevik.prophet.astrology.english.MainMenu;

/** The update check answered: the answer is logged for the main menu. */
public final class UpdateInfoListener implements OnSuccessListener {
    public final MainMenu activity;
    public final AppUpdater updater;

    public UpdateInfoListener(MainMenu activity, AppUpdater updater) {
        this.activity = activity;
        this.updater = updater;
    }

    @Override
    public final void onSuccess(Object updateInfo) {
        Log.i("MainMenu", "update info for " + updater.context.getPackageName() + ": " + updateInfo);
    }
}
