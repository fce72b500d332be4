package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import bramevik.prophet.astrology.english.MainMenu;

/**
 * Kind 1: the main menu's review flow ended. The review API does not say whether a review was
 * written, so the menu simply goes on.
 */
public final class MenuCompleteListener implements OnCompleteListener {
    public final MainMenu activity;
    public final byte kind;

    public MenuCompleteListener(MainMenu activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
    }
}
