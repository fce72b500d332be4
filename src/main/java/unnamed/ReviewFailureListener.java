package unnamed;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnFailureListener;

import bramevik.prophet.astrology.english.MainMenu;

/** Kind 0: with no in-app review to ask, the main menu asks with its own rate prompt. */
public final class ReviewFailureListener implements OnFailureListener {
    public final MainMenu activity;
    public final SharedPreferences.Editor editor;
    public final byte kind;

    public ReviewFailureListener(MainMenu activity, SharedPreferences.Editor editor, byte kind) {
        this.activity = activity;
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        activity.showRatePrompt(editor);
    }
}
