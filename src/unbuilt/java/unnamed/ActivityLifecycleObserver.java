/*
 * Counts resumes on one shared instance and acts only when the count reaches 1. The first time, it
 * passes fb1.ON_RESUME to its registry. After that, it removes any queued delayedPauseRunnable
 * from handler. r() exposes the same registry.
 */
package unnamed;

import android.os.Handler;

public final class ActivityLifecycleObserver implements rb1 {
    public static final ActivityLifecycleObserver INSTANCE = new ActivityLifecycleObserver();
    public int startedCount;
    public int resumedCount;
    public Handler handler;
    public boolean pendingResume = true;
    public boolean stopped = true;
    public final ub1 registry = new ub1(this);
    public final DispatchRunnable delayedPauseRunnable = new DispatchRunnable(this, (byte) 28);
    public final MultiPurposeHolder stopRunnable = new MultiPurposeHolder(this, (byte) 25);

    public final void activityResumed() {
        int i = resumedCount + 1;
        resumedCount = i;
        if (i == 1) {
            if (pendingResume) {
                registry.d(fb1.ON_RESUME);
                // Clearing the flag makes the registry path run at most once.
                pendingResume = false;
                return;
            }
            Handler currentHandler = handler;
            // getClass() throws NullPointerException if handler was never set, before
            // removeCallbacks is reached.
            currentHandler.getClass();
            currentHandler.removeCallbacks(delayedPauseRunnable);
        }
    }

    @Override // unnamed.rb1
    public final ub1 r() {
        return registry;
    }
}
