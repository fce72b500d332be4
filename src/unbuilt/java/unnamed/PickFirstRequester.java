/*
 * Picker that asks a subchannel to connect on the first pick only, by queuing a ConnectTask on the
 * delegate helper's synchronization context and draining it. Every pick, first or later, returns
 * an outcome with no result and a status message.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PickFirstRequester extends SubchannelPicker2 {
    public final SubchannelHelper delegate;
    /** The subchannel to request a connection from. */
    public final SubchannelHelper subchannel;
    /** Ensures the connection is requested only once. */
    public final AtomicBoolean requested = new AtomicBoolean(false);
    public PickFirstRequester(SubchannelHelper delegate, SubchannelHelper subchannel) {
        this.delegate = delegate;
        this.subchannel = subchannel;
    }

    @Override
    public final PickOutcome pickSubchannel(PickInfo args) {
        // compareAndSet lets exactly one caller across threads queue the connect task; concurrent
        // or later picks skip straight to the outcome.
        if (requested.compareAndSet(false, true)) {
            SyncContext syncContext = delegate.helper.getSynchronizationContext();
            SubchannelHelper helper = subchannel;
            Objects.requireNonNull(helper);
            syncContext.execute(new ConnectTask(helper,(byte)2));
            syncContext.drain();
        }
        String status = "pick_first: requesting connection";
        return PickOutcome.withNoResult(status);
    }
}
