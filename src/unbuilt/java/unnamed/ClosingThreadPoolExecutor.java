/*
 * Thread pool usable as an AutoCloseable, whose close blocks until the pool terminates, and which
 * wraps submitted runnables in tx1 tasks that double as the returned Future.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ClosingThreadPoolExecutor extends ThreadPoolExecutor implements AutoCloseable {

    public ClosingThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }

    /**
     * Uses one size for both core and maximum, so the pool is fixed at that thread count.
     */
    public final void setPoolSize(int size) {
        this.setCorePoolSize(size);
        this.setMaximumPoolSize(size);
    }

    @Override
    public final void close() {
        // The shared common pool is left running; any other instance is shut down and waited on.
        if ((ExecutorService) this != ForkJoinPool.commonPool()) {
            boolean terminated = this.isTerminated();
            if (!terminated) {
                this.shutdown();
                boolean interrupted = false;
                // Waits in one-day slices until termination; an interrupt does not end the wait,
                // it only escalates to shutdownNow, and only the first time.
                while (!terminated) {
                    try {
                        terminated = this.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            this.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                // Restores the caller's interrupt status, which the catch swallowed.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }



    @Override
    public final Future<?> submit(Runnable runnable) {
        // The runnable must also be a kk or the cast throws ClassCastException; the same tx1 is
        // executed and returned.
        tx1 task = new tx1((kk)runnable);
        this.execute(task);
        return task;
    }
}
