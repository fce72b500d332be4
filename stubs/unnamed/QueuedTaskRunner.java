// Stand-in for Firebase Storage: runs a queued transfer on the executor.
package unnamed;

public final class QueuedTaskRunner implements Runnable {
    private final TransferTask task;

    public QueuedTaskRunner(TransferTask task, byte kind) {
        this.task = task;
    }

    @Override
    public void run() {
        task.runTransfer();
    }
}
