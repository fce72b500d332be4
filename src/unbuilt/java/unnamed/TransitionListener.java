/*
 * Animator listener for an AnimatedTransition whose kind byte chooses the event it relays. Kind 1,
 * on end, runs the transition's finish step and then calls onEnd on each callback. Kind 0, on
 * start, calls onStart on each callback. Other kinds only call the adapter's default methods.
 * Callbacks are skipped when the list is null or the transition is silent.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

public final class TransitionListener extends AnimatorListenerAdapter {
   public final byte kind;
   public final AnimatedTransition owner;

   public TransitionListener(AnimatedTransition transition, byte kind) {
      this.kind = kind;
      this.owner = transition;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      switch(this.kind) {
      case 1:
         super.onAnimationEnd(animator);
         AnimatedTransition transition = this.owner;
         // The finish step runs before the callbacks, so they see the transition already finished.
         AnimatedTransition.onFinished(transition);
         ArrayList callbacks = transition.callbacks;
         if (callbacks != null && !transition.silent) {
            // The size is read once before the loop and used as its bound.
            int count = callbacks.size();

            for(int index = 0; index < count; ++index) {
               ((TransitionCallback)callbacks.get(index)).onEnd(transition);
            }
         }
         break;
      default:
         super.onAnimationEnd(animator);
      }

   }

   @Override
   public void onAnimationStart(Animator animator) {
      switch(this.kind) {
      case 0:
         super.onAnimationStart(animator);
         AnimatedTransition transition = this.owner;
         ArrayList callbacks = transition.callbacks;
         if (callbacks != null && !transition.silent) {
            int count = callbacks.size();

            for(int index = 0; index < count; ++index) {
               ((TransitionCallback)callbacks.get(index)).onStart(transition);
            }
         }
         break;
      default:
         super.onAnimationStart(animator);
      }

   }
}
