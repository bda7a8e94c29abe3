package bo.pic.android.media.util;

/**
 * The scaling mode to be applied to the image data.
 */
public enum ScaleMode {

    /**
     * Top/bottom or left/right of the image will be clipped accordingly to maintain the aspect ratio.
     */
    CROP,

    /**
     * Fit the whole image without any cropping.
     */
    FIT
}
