/*
 * Contract for producing a ResourceHolder at a requested output width and height; it also extends
 * CacheKey.
 */
package unnamed;

import android.content.Context;

public interface ResourceTransformation extends CacheKey {
    ResourceHolder transform(Context context, ResourceHolder resource, int outWidth, int outHeight);
}
