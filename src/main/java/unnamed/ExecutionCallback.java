/*
 * Holds a task with its executor and a mutable next link for chaining into a list; SENTINEL holds
 * nulls for both.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutionCallback {
    public static final ExecutionCallback SENTINEL = new ExecutionCallback(null, null);
    public final Runnable task;

    public final Executor executor;
    public  ExecutionCallback next;

    public ExecutionCallback(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
