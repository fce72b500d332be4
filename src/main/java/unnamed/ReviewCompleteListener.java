package unnamed;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import bramevik.prophet.astrology.english.MainMenu;

/**
 * Kind 2: after enough launches the review request succeeded: the review flow is shown and the
 * launch counter stops asking. A failed request goes to ReviewFailureListener.
 */
public final class ReviewCompleteListener implements OnCompleteListener {
    public final MainMenu activity;
    public final InAppReviewer reviewer;
    public final SharedPreferences.Editor editor;
    public final byte kind;

    public ReviewCompleteListener(MainMenu activity, InAppReviewer reviewer, SharedPreferences.Editor editor, byte kind) {
        this.activity = activity;
        this.reviewer = reviewer;
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        if (!task.isSuccessful()) {
            return;
        }
        reviewer.save(activity, (ParcelableState) task.getResult())
                .addOnFailureListener(new MenuFailureListener(activity, (byte) 1))
                .addOnCompleteListener(new MenuCompleteListener(activity, (byte) 1));
        editor.putBoolean("dontshowagain1", true);
        editor.commit();
    }
}
