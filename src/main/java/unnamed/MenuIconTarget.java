package unnamed;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Puts a loaded picture on a menu item as its icon (the profile item's photo). */
public final class MenuIconTarget extends CustomTarget<Drawable> {
    public final MenuItem item;

    public MenuIconTarget(MenuItem item) {
        this.item = item;
    }

    @Override
    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        item.setIcon(resource);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
