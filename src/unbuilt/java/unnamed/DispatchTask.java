/*
 * Runnable that calls one method on the owner's d field with the stored position, chosen by kind:
 * 0 calls d(position), and any other kind calls b(position). The position is fixed when the task
 * is built, so later changes to it have no effect.
 */
package unnamed;

public final class DispatchTask implements Runnable {
    public final byte kind;
    public final ea0 owner;
    public final int position;

    public DispatchTask(ea0 dispatcher, int position, byte kind) {
        this.kind = kind;
        this.owner = dispatcher;
        this.position = position;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        int i = this.position;
        ea0 dispatcher = this.owner;
        switch (kind) {
            case 0:
                dispatcher.d.d(i);
                return;
            default:
                dispatcher.d.b(i);
                return;
        }
    }
}
