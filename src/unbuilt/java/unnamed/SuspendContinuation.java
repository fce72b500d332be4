/*
 * Resumes a suspended collect call on its owner by storing the resume value, setting the sign bit
 * of state, and calling collect again with itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationImpl{

    public int state;
    public final CollectorAdapter owner;

    public Object result;
    public SuspendContinuation(CollectorAdapter flow, Continuation completion) {
        super(completion);
        this.owner = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
