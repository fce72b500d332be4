// Stand-in for Firebase Storage: a transfer task (a gms Task completed when the transfer ends;
// its result is the stored file). It is queued once (state 2) and then run by the executor.
// Besides Task's abstract members it has what the app and Tasks.await use of a task:
// onSuccessTask and addOnCanceledListener on an executor.
package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

public abstract class TransferTask extends Task<Object> {
    private final TaskCompletionSource<Object> source = new TaskCompletionSource<>();
    private final Task<Object> task = source.getTask();
    private int state = 1;

    /** Moves to a later state (2 queued, 4 running, 128 done); false if it is not later. */
    public synchronized boolean tryChangeState(int newState) {
        if (newState <= state) {
            return false;
        }
        state = newState;
        return true;
    }

    /** Does the transfer; its result is the task's result. */
    protected abstract Object transfer() throws Exception;

    public void runTransfer() {
        if (!tryChangeState(4)) {
            return;
        }
        try {
            source.setResult(transfer());
        } catch (Exception e) {
            source.setException(e);
        }
        tryChangeState(128);
    }

    @Override
    public boolean isComplete() {
        return task.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return task.isSuccessful();
    }

    @Override
    public boolean isCanceled() {
        return task.isCanceled();
    }

    @Override
    public Object getResult() {
        return task.getResult();
    }

    @Override
    public <X extends Throwable> Object getResult(Class<X> type) throws X {
        return task.getResult(type);
    }

    @Override
    public Exception getException() {
        return task.getException();
    }

    @Override
    public Task<Object> addOnSuccessListener(OnSuccessListener<? super Object> listener) {
        task.addOnSuccessListener(listener);
        return this;
    }

    @Override
    public Task<Object> addOnSuccessListener(Activity activity,
                                             OnSuccessListener<? super Object> listener) {
        task.addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public Task<Object> addOnSuccessListener(Executor executor,
                                             OnSuccessListener<? super Object> listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public Task<Object> addOnFailureListener(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }

    @Override
    public Task<Object> addOnFailureListener(Activity activity, OnFailureListener listener) {
        task.addOnFailureListener(activity, listener);
        return this;
    }

    @Override
    public Task<Object> addOnFailureListener(Executor executor, OnFailureListener listener) {
        task.addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public Task<Object> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        task.addOnCanceledListener(executor, listener);
        return this;
    }

    @Override
    public <R> Task<R> onSuccessTask(SuccessContinuation<Object, R> continuation) {
        return task.onSuccessTask(continuation);
    }
}
