/*
 * Wraps an ActivityResultLauncher so that callers can start an activity for a result.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;

/** A registered activity-result launcher (BaseActivity.registerForResult). */
public final class ResultLauncher {
    public final ActivityResultLauncher launcher;

    public ResultLauncher(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    /**
     * The launcher is raw, so the type of input is not checked here.
     */
    public final void launch(Object input, ActivityOptionsCompat options) {
        launcher.launch(input, options);
    }
}
