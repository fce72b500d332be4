/*
 * Deferred step that calls write on the SequencedWriter held by the owner reference, passing the
 * batch, the stored index plus one and false, then returns null.
 */
package unnamed;

public final class DeferredWriteTask implements ResultTask {

    public final OwnerRef owner;
    public final Batch batch;
    public final int index;

    public DeferredWriteTask(OwnerRef owner, Batch batch, int index) {
        this.owner = owner;
        this.batch = batch;
        this.index = index;
    }

    @Override
    public final Object run() {
        SequencedWriter writer = (SequencedWriter) this.owner.target;
        writer.write(this.batch, this.index + 1, false);
        return null;
    }
}
