/*
 * Pools bitmaps for reuse as decode targets, held through soft references so the garbage collector
 * may clear them. put adds a reference. obtain scans the set and prunes cleared or immutable
 * bitmaps. It removes and returns the first bitmap that can hold the decode described by the
 * options, or null if none fits.
 */
package bo.pic.android.media.pool;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import bo.pic.android.media.util.SdkVersion;

/**
 * A bitmap pool that uses soft references to keep pooled bitmaps. They can be removed by GC if necessary.
 */
public class SoftBitmapPool implements BitmapPool {

    private final Set<SoftReference<Bitmap>> bitmaps = Collections.synchronizedSet(new HashSet<SoftReference<Bitmap>>());

    @Override
    public Bitmap obtain(BitmapFactory.Options options) {
        // Cheap pre-check outside the lock; iterating a synchronizedSet still needs the explicit
        // synchronized block below.
        if (!bitmaps.isEmpty()) {
            synchronized (bitmaps) {
                Iterator<SoftReference<Bitmap>> iterator = bitmaps.iterator();
                while (iterator.hasNext()) {
                    SoftReference<Bitmap> reference = iterator.next();
                    Bitmap bitmap = reference.get();
                    if (bitmap != null && bitmap.isMutable()) {
                        if (canReuse(bitmap, options)) {
                            iterator.remove();
                            return bitmap;
                        }
                    } else {
                        iterator.remove();
                    }
                }
            }
        }
        return null;
    }

    @Override
    public boolean put(Bitmap bitmap) {
        // SoftReference keeps identity equality, so each call adds a new element and returns true,
        // even for the same bitmap.
        return bitmaps.add(new SoftReference<>(bitmap));
    }

    @TargetApi(19)
    private static boolean canReuse(Bitmap bitmap, BitmapFactory.Options options) {
        if (SdkVersion.isKitKatOrLater()) {
            // Decoded size after subsampling. A zero inSampleSize is treated as 1. Example:
            // 1000x800 at sample 2 gives 500x400. For an ARGB_8888 bitmap that needs 800,000
            // bytes, and the bitmap must have at least that allocated.
            int width = options.outWidth / (options.inSampleSize == 0 ? 1 : options.inSampleSize);
            int height = options.outHeight / (options.inSampleSize == 0 ? 1 : options.inSampleSize);
            // Bytes per pixel come from the pooled bitmap's own config, not from the options.
            int bytesPerPixel = bytesPerPixel(bitmap.getConfig());
            int byteCount = width * height * bytesPerPixel;
            return byteCount <= bitmap.getAllocationByteCount();
        } else {
            // Before KitKat only an exact size match at sample size 1 is accepted.
            return bitmap.getWidth() == options.outWidth && bitmap.getHeight() == options.outHeight && options.inSampleSize == 1;
        }
    }

    private static int bytesPerPixel(Bitmap.Config config) {
        switch (config) {
            case ARGB_8888:
                return 4;

            case RGB_565:
            case ARGB_4444:
                return 2;

            case ALPHA_8:
            default:
                return 1;
        }
    }

}
