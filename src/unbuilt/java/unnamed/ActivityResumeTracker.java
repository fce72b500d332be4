/*
 * Per-activity callbacks that tell the shared observer about post-resume events and count
 * post-starts.
 */
package unnamed;

import android.app.Activity;

public final class ActivityResumeTracker extends EmptyActivityCallbacks {
    final ActivityLifecycleObserver observer;

    public ActivityResumeTracker(ActivityLifecycleObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        activity.getClass();
        this.observer.activityResumed();
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        activity.getClass();
        ActivityLifecycleObserver activityLifecycleObserver = this.observer;
        int i = activityLifecycleObserver.startedCount + 1;
        activityLifecycleObserver.startedCount = i;
        // Only a move from zero to one started activity after a recorded stop sends ON_START;
        // further starts just increment the count.
        if (i == 1 && activityLifecycleObserver.stopped) {
            activityLifecycleObserver.registry.dispatch(LifecycleEvent.ON_START);
            activityLifecycleObserver.stopped = false;
        }
    }
}
