/*
 * Fits a bitmap within a target size by handing the work to FitCenterUtils.fitCenter with the
 * given pool. It feeds fixed ID bytes into the disk cache key. Equality by type alone plus a
 * constant hashCode make all instances interchangeable as cache keys.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class FitCenterTransformation extends BitmapTransform {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(CharsetConstants.CHARSET);

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public final Bitmap transform(@NonNull BitmapStore bitmapPool, @NonNull Bitmap bitmap, int n, int n2) {
        return FitCenterUtils.fitCenter(bitmapPool, bitmap, n, n2);
    }

    @Override
    public final boolean equals(Object object) {
        return object instanceof FitCenterTransformation;
    }

    @Override
    public final int hashCode() {
        return 1572326941;
    }
}
