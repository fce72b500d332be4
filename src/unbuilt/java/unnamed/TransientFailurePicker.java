/*
 * On a resolution error, moves the owning balancer's helper into TRANSIENT_FAILURE with a fixed
 * picker built from that error status.
 */
package unnamed;

public final class TransientFailurePicker extends ResolutionListener {
    public final Balancer owner;

    public TransientFailurePicker(Balancer owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(CallStatus status) {
        BalancerHelper helper = owner.helper;
        FixedPicker picker = new FixedPicker(PickOutcome.withError(status));
        helper.updateState(ConnectivityState.TRANSIENT_FAILURE, picker);
    }
}
