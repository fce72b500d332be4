/*
 * Activity lifecycle callbacks that keep a shared ActivityLifecycleObserver's counters, so
 * app-wide stop and pause events fire only when the last activity leaves. The pre-create callback
 * registers an ActivityResumeTracker on each activity to count post-starts and post-resumes. Below
 * API 29 the creation callback instead points the report fragment at the observer. Pause and stop
 * decrement resumedCount and startedCount.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

public final class ActivityLifecycleTracker extends EmptyActivityCallbacks {
    final ActivityLifecycleObserver observer;

    public ActivityLifecycleTracker(ActivityLifecycleObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();
        // The pre-create callback is only delivered from API 29, so older versions rely on the
        // report fragment.
        if (Build.VERSION.SDK_INT < 29) {
            int marker = LifecycleReportFragment.MARKER;
            // findFragmentByTag returns null when no report fragment is attached, and getClass
            // then throws; otherwise the fragment's processListener becomes the observer's
            // stopRunnable.
            Fragment fragment = activity.getFragmentManager()
                    .findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
            fragment.getClass();
            ((LifecycleReportFragment) fragment).processListener = this.observer.stopRunnable;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activity.getClass();
        ActivityLifecycleObserver activityLifecycleObserver = this.observer;
        int i = activityLifecycleObserver.resumedCount - 1;
        activityLifecycleObserver.resumedCount = i;
        // When no activity remains resumed, the pause runnable is posted with a 700 ms delay
        // rather than run at once.
        if (i == 0) {
            Handler handler = activityLifecycleObserver.handler;
            handler.getClass();
            handler.postDelayed(activityLifecycleObserver.delayedPauseRunnable, 700);
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();
        LifecycleCallbacksCompat.register(activity, new ActivityResumeTracker(this.observer));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activity.getClass();
        ActivityLifecycleObserver activityLifecycleObserver = this.observer;
        int i = activityLifecycleObserver.startedCount - 1;
        activityLifecycleObserver.startedCount = i;
        // ON_STOP is sent only when the count drops to zero and pendingResume is set; the stopped
        // flag then lets the next first start send ON_START.
        if (i == 0 && activityLifecycleObserver.pendingResume) {
            activityLifecycleObserver.registry.dispatch(LifecycleEvent.ON_STOP);
            activityLifecycleObserver.stopped = true;
        }
    }
}
