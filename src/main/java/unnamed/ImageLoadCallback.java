/*
 * Hides a customer row's progress bar when its Glide image request ends, whether the photo loaded
 * or failed, so the spinner never stays up. Both callbacks return false, so Glide goes on to hand
 * the picture or the error to the request's target as it normally would.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** Hides a customer row's progress bar once its photo has loaded or failed. */
public final class ImageLoadCallback implements RequestListener<Drawable> {
    public final byte kind;
    public final CustomerViewHolder holder;

    public ImageLoadCallback(CustomerViewHolder holder, byte kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                      boolean isFirstResource) {
        // INVISIBLE, rather than GONE, keeps the bar's space in the row's layout, so the row does
        // not shift when the spinner disappears.
        holder.progressBar.setVisibility(View.INVISIBLE);
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                         DataSource dataSource, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.INVISIBLE);
        return false;
    }
}
