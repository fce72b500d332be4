/*
 * Forwards touches that land in an enlarged hit rectangle to a delegate view and rewrites their
 * coordinates into that view's space. The constructor copies the hit rectangle, a version of it
 * grown on every side by the system touch slop, and the delegate's own bounds. In onTouchEvent, a
 * down inside the hit rectangle sets delegateTouched, and that flag decides whether later move, up
 * and cancel events are forwarded.
 */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

public final class ExpandedTouchDelegate extends TouchDelegate {
   public boolean delegateTouched;
   public final Rect delegateBounds;
   public final View delegateView;
   public final Rect hitBounds;
   public final Rect slopBounds;
   public final int touchSlop;

   public ExpandedTouchDelegate(Rect bounds, Rect delegateRect, View view) {
      super(bounds, view);
      ViewConfiguration configuration = ViewConfiguration.get(view.getContext());
      this.touchSlop = configuration.getScaledTouchSlop();
      this.hitBounds = new Rect();
      this.slopBounds = new Rect();
      this.delegateBounds = new Rect();
      this.hitBounds.set(bounds);
      this.slopBounds.set(bounds);
      int slop = this.touchSlop;
      // A negative inset grows the rectangle: with slop 8, bounds (0,0,100,100) become
      // (-8,-8,108,108).
      this.slopBounds.inset(-slop, -slop);
      this.delegateBounds.set(delegateRect);
      this.delegateView = view;
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      int x = (int)event.getX();
      int y = (int)event.getY();
      boolean withinSlop;
      boolean handled;
      // Action codes 0 to 3 are ACTION_DOWN, ACTION_UP, ACTION_MOVE and ACTION_CANCEL.
      switch(event.getAction()) {
      case 0:
         withinSlop = true;
         if (this.hitBounds.contains(x, y)) {
            this.delegateTouched = true;
            handled = true;
         } else {
            handled = false;
         }
         break;
      case 1:
      case 2:
         handled = this.delegateTouched;
         withinSlop = false;
         // withinSlop stays false once the finger leaves the grown rectangle.
         if (handled && this.slopBounds.contains(x, y)) {
            withinSlop = true;
         }
         break;
      case 3:
         handled = this.delegateTouched;
         // A cancel is still forwarded, but it ends the gesture.
         this.delegateTouched = false;
         withinSlop = true;
         break;
      default:
         withinSlop = true;
         handled = false;
      }

      if (!handled) {
         return false;
      } else {
         View view = this.delegateView;
         if (withinSlop && !this.delegateBounds.contains(x, y)) {
            // Outside the delegate's own area: report the touch at the view's center
            event.setLocation(view.getWidth() / 2, view.getHeight() / 2);
         } else {
            // Shifts by the delegate's top-left: the point (50,30) with bounds at (20,10) arrives
            // as (30,20).
            event.setLocation(x - this.delegateBounds.left, y - this.delegateBounds.top);
         }

         return view.dispatchTouchEvent(event);
      }
   }
}
