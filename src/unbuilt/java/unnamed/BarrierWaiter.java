/*
 * Runnable that makes a thread meet other parties at a cyclic barrier and then park on a shared
 * countdown latch until it opens. The caller supplies both synchronizers, so the barrier's party
 * count and the latch's count are set outside this class. Failure at the barrier ends run quietly
 * without waiting on the latch.
 */
package unnamed;

import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class BarrierWaiter implements Runnable {
  // 0 or 1, depending on which constructor built this waiter
  public final byte kind;
  public final CountDownLatch latch;
  public final CyclicBarrier barrier;

  public BarrierWaiter(CyclicBarrier cyclicBarrier, CountDownLatch countDownLatch) {
    this.kind = 0;
    this.barrier = cyclicBarrier;
    this.latch = countDownLatch;
  }

  @Override // java.lang.Runnable
  public final void run() {
    // Kind 0 and kind 1 run the same steps.
    switch (this.kind) {
      case 0:
        try {
          // Gives the other parties 1000 ms to arrive; on timeout or a broken barrier, the
          // exception is swallowed and the latch is never awaited.
          this.barrier.await(1000L, TimeUnit.MILLISECONDS);
          this.latch.await();
        } catch (BrokenBarrierException e) {
        } catch (TimeoutException e2) {
        } catch (InterruptedException e3) {
          // Restores the interrupt flag that the throwing await cleared, so code up the stack
          // still sees the interruption.
          Thread.currentThread().interrupt();
        }
        return;
      default:
        try {
          this.barrier.await(1000L, TimeUnit.MILLISECONDS);
          this.latch.await();
        } catch (BrokenBarrierException e) {
        } catch (TimeoutException e2) {
        } catch (InterruptedException e3) {
          Thread.currentThread().interrupt();
        }
        return;
    }
  }

  public BarrierWaiter(BarrierHost host, CyclicBarrier cyclicBarrier, CountDownLatch countDownLatch) {
    this.kind = 1;
    this.barrier = cyclicBarrier;
    this.latch = countDownLatch;
  }
}
