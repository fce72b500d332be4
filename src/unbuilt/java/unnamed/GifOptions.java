/*
 * Holds two shared Glide option keys for GIF decoding. The decode format defaults to
 * ImageDecodeFormat.DEFAULT and the disable-animation option defaults to false.
 */
package unnamed;

public abstract class GifOptions {
    public static final ConfigOption DECODE_FORMAT;
    public static final ConfigOption DISABLE_ANIMATION;

    static {
        ImageDecodeFormat defaultFormat = ImageDecodeFormat.DEFAULT;
        DECODE_FORMAT = ConfigOption.create(defaultFormat, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
        Boolean cautious = Boolean.FALSE;
        DISABLE_ANIMATION = ConfigOption.create(cautious, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
    }
}
