package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import bramevik.prophet.astrology.english.cloud.GoogleSignInActivity;

/** The end of a sign-in: done, the screen leaves; failed, the buttons come back with a snackbar. */
public final class SignInCompleteListener implements OnCompleteListener {
    public final byte kind;
    public final GoogleSignInActivity activity;

    public SignInCompleteListener(GoogleSignInActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            activity.finishSignIn();
            return;
        }
        activity.setSignInProgress(false);
        activity.showSnackbar(activity.rootView, "Sign-in failed. Please try again.");
    }
}
