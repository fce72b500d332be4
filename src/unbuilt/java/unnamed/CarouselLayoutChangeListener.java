/*
 * Re-runs carousel layout work when its view changes size: each size change posts a
 * DispatchRunnable (mode 8) for the layout manager, while moves that keep width and height post
 * nothing.
 */
package unnamed;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
  public final CarouselLayoutManager layoutManager;

  public CarouselLayoutChangeListener(CarouselLayoutManager layoutManager) {
    this.layoutManager = layoutManager;
  }

  @Override
  public final void onLayoutChange(
      View view,
      int left,
      int top,
      int right,
      int bottom,
      int oldLeft,
      int oldTop,
      int oldRight,
      int oldBottom) {
    // For example, left 0 to 10 with right 100 to 110 keeps width 100, so nothing is posted.
    if ((right - left) == (oldRight - oldLeft) && (bottom - top) == (oldBottom - oldTop)) {
      return;
    }
    view.post(
            new DispatchRunnable(layoutManager, (byte) 8));
  }
}
