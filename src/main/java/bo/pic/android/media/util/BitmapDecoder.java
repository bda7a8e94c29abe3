package bo.pic.android.media.util;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import bo.pic.android.media.pool.BitmapPool;

public class BitmapDecoder {

    public static Bitmap decodeBitmap(byte[] data, int requestWidth, int requestHeight,
            ScaleMode scaleMode, Bitmap.Config config, BitmapPool pool) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The pool picks a bitmap by the image's size, so the bounds are read before the decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inJustDecodeBounds = false;
        applyPool(options, pool);
        Bitmap bitmap = BitmapUtils.decode(data, requestWidth, requestHeight, scaleMode, options, config);
        return bitmap;
    }

    /**
     * inMutable and inBitmap exist only from Honeycomb on.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void applyPool(BitmapFactory.Options options, BitmapPool pool) {
        options.inMutable = true;
        // A null pool, or a null pool result, leaves inBitmap unset.
        if (pool != null) {
            Bitmap inBitmap = pool.get(options);
            if (inBitmap != null) {
                options.inBitmap = inBitmap;
            }
        }
    }

    /**
     * Check whether first 4 or 8 bytes of the data array matches magic mp4 headers.
     * Note, that mp4 first 4 bytes could be non-unique
     */
    public static boolean isMp4Header(byte[] data) {
        // Either the first four bytes or bytes four to seven must match. Arrays shorter than four
        // bytes always return false.
        return (data.length >= 4 &&
                data[0] == 0x33 && data[1] == 0x67 && data[2] == 0x70 && data[3] == 0x35) ||
                (data.length >= 8 &&
                        data[4] == 0x66 && data[5] == 0x74 && data[6] == 0x79 && data[7] == 0x70);
    }
}
