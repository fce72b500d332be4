/*
 * Animator and transition listener that suppresses the parent's layout while a view animates and
 * then applies the view's final visibility. An animator cancel sets cancelled, which stops any
 * later visibility change. The suppressEnabled and hidden fields make setSuppressLayout act only
 * on real state changes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class ViewVisibilityListener extends AnimatorListenerAdapter implements TransitionCallbacks
{
    public final int visibility;
    public final View view;
    public final ViewGroup parent;
    public boolean cancelled = false;
    public final boolean suppressEnabled;
    public boolean hidden;

    /**
     * The parent is captured once, and its layout is suppressed right away; hidden starts false,
     * so this first call takes effect when there is a parent.
     */
    public ViewVisibilityListener(View view, int i) {
        this.view = view;
        visibility = i;
        parent = (ViewGroup)view.getParent();
        suppressEnabled = true;
        setSuppressLayout(true);
    }
    
    @Override
    public final void onTransitionStart(ViewTransition transition) {
    }
    
    @Override
    public final void onTransitionPause() {
        setSuppressLayout(false);
        // Pausing releases the parent and shows the final visibility until the transition resumes.
        if (!cancelled)
            ViewVisibility.setTransitionVisibility(view, visibility);
    }
    
    @Override
    public final void onTransitionResume() {
        setSuppressLayout(true);
        // Resuming suppresses layout again and passes 0, the same value a reverse start uses.
        if (!cancelled)
            ViewVisibility.setTransitionVisibility(view, 0);
    }
    
    @Override
    public final void onTransitionEnd(ViewTransition transition) {
        // The listener unregisters itself so it gets no further callbacks from this transition.
        transition.removeListener(this);
    }
    
    @Override
    public final void onTransitionCancel(ViewTransition transition) {
    }
    
    public final void setSuppressLayout(boolean hide) {
        // Repeated calls with the same state and a missing parent do nothing.
        if(suppressEnabled && hidden!=hide && parent!=null) {
            hidden=hide;
            ValueUtils.suppressLayout(parent, hide);
        }
    }
    
    @Override
    public final void onAnimationCancel(Animator animator) {
        cancelled=true;
    }
    
    @Override
    public final void onAnimationEnd(Animator animator,boolean isReverse) {
        // Reaching the start of a reversed run leaves the visibility as it is.
        if(!isReverse) {
            if(!cancelled) {
                ViewVisibility.setTransitionVisibility(view,visibility);
                if (parent != null)
                    parent.invalidate();
            }
            setSuppressLayout(false);
        }
    }
    
    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
    
    @Override
    public final void onAnimationStart(Animator animator,boolean isReverse) {
        // A reversed run passes 0 at its start, before it plays back.
        if(isReverse) {
            ViewVisibility.setTransitionVisibility(view,0);
            if (parent != null)
                parent.invalidate();
        }
    }
    
    @Override
    public final void onAnimationStart(Animator animator) {
    }
    
    @Override
    public final void onAnimationEnd(Animator animator) {
        // Visibility is left unchanged after a cancel, but layout suppression is still released.
        if (!cancelled)
        {
            ViewVisibility.setTransitionVisibility(view,visibility);
            if (parent != null)
                parent.invalidate();
        }
        setSuppressLayout(false);
    }
}
