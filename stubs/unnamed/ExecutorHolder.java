// Stand-in for Cloud Firestore: the executor snapshot listeners are called on by default (the
// main thread).
package unnamed;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public static final Executor directExecutor = TaskExecutors.MAIN_THREAD;

    private ExecutorHolder() {
    }
}
