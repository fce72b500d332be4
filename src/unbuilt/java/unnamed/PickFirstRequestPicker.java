/*
 * Picker that returns pending for every pick, while only the first pick schedules a runnable for
 * the subchannel on the helper's sync context.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PickFirstRequestPicker extends ce1 {
  public final PickFirstBalancer helper;
  public final AtomicBoolean requested;
  public final PickFirstBalancer subchannel;

  public PickFirstRequestPicker(PickFirstBalancer helper, PickFirstBalancer subchannel) {
    this.helper = helper;
    requested = new AtomicBoolean(false);
    this.subchannel = subchannel;
  }

  /** Schedules a connection request on the first call only. */
  @Override
  public final PickOutcome a(PickArgs args) {
    // compareAndSet flips the flag atomically, so concurrent first picks still schedule it once.
    if (requested.compareAndSet(false, true)) {
      helper.balancerHelper.getSyncContext().execute(new DispatchRunnable(subchannel, (byte)26));
    }
    return PickOutcome.pending("pick_first: requesting connection");
  }
}
