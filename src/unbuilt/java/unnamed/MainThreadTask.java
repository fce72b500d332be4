/*
 * Wraps a BackgroundJob as a Runnable whose run calls runJob directly on the calling thread. The
 * constructor marks the task new, creates two unset flags, and builds a TaskFuture over a
 * TaskCallable (mode 1) bound to this task. postOnMain queues a DeferredCall (mode 29) carrying
 * this task and a value onto the main looper through one lazily created shared Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MainThreadTask implements Runnable {

    public volatile int state;

    public final BackgroundJob task;

    public final AtomicBoolean started, interrupted;
    public final TaskFuture scheduler;

    public MainThreadTask(BackgroundJob task) {
        this.task = task;
        this.state = STATE_NEW;
        this.started = new AtomicBoolean();
        this.interrupted = new AtomicBoolean();
        TaskCallable callable = new TaskCallable(this, (byte) 1);
        this.scheduler = new TaskFuture(this, callable);
    }

    public static Handler mainHandler;

    public final void postOnMain(Object o) {
        getMainHandler().post(new DeferredCall((byte) 29, this, o, false));
    }

    /* Lazily creates the shared main-thread handler */
    private static Handler getMainHandler() {
        // Locking on the class ensures concurrent first calls create only one Handler.
        synchronized (MainThreadTask.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            return mainHandler;
        }
    }

    private static final int STATE_NEW = 1;

    @Override
    public final void run() {
        this.task.runJob();
    }


}
