package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** Kind 0: the review request of "Rate & Share" failed; the share chooser opens all the same. */
public final class TaskFailureHandler implements OnFailureListener {
    public final Object target;
    public final byte kind;

    public TaskFailureHandler(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.w("MainMenu", "In-app review not available", e);
    }
}
