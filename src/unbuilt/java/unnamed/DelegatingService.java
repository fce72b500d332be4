/*
 * Wraps another f70 and forwards A, C, D and s to it; after forwarding C it also queues a kind 6
 * DispatchRunnable on the host's task executor, and D passes the delegate a wrapper around the
 * caller's listener.
 */
package unnamed;

public final class DelegatingService extends f70 {
    public final f70 delegate;
    public final ExecutorHost executor;

    public DelegatingService(final f70 delegate, final ExecutorHost executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void A() {
        this.delegate.A();
    }

    @Override
    public final void C() {
        this.delegate.C();
        final TaskExecutor taskExecutor = this.executor.taskExecutor;
        taskExecutor.ensureActive();
        // The dispatch is queued only after the delegate's C returns.
        taskExecutor.execute(new DispatchRunnable(this.executor, (byte)6));
    }

    @Override
    public final void D(final ServiceListener serviceListener) {
        // The delegate receives the wrapper, which also holds this service, instead of the
        // caller's listener.
        final ListenerWrapper wrapper = new ListenerWrapper(this, serviceListener);
        this.delegate.D(wrapper);
    }

    @Override
    public String s() {
        return this.delegate.s();
    }

    @Override
    public final String toString() {
        final bk helper = i04.J(this);
        helper.e(this.delegate, "delegate");
        return helper.toString();
    }
}
