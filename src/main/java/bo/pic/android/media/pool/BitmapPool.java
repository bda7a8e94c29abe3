package bo.pic.android.media.pool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmaps kept for reuse as decode targets (BitmapFactory.Options.inBitmap).
 */
public interface BitmapPool {
    /**
     * A pooled bitmap the decode described by the options can reuse, taken out of the pool; null
     * when there is none.
     */
    Bitmap obtain(BitmapFactory.Options options);

    /**
     * Gives a bitmap to the pool; true when it was taken.
     */
    boolean put(Bitmap bitmap);

    default Bitmap get(BitmapFactory.Options options) {
        return obtain(options);
    }
}
