package unnamed;

import com.google.android.gms.tasks.OnTokenCanceledListener;

public final class TaskCancelListener implements OnTokenCanceledListener {
    public final byte kind;
    public final c2 task;

    public TaskCancelListener(c2 task, byte kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void onCanceled() {
        byte kind = this.kind;
        s0 task = this.task;
        switch (kind) {
            case 0:
                task.cancel(true);
                return;
            default:
                task.cancel(true);
        }
    }
}
