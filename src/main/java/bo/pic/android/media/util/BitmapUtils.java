/*
 * Computes power-of-two sample sizes, decodes byte arrays into bitmaps and scales them onto a new
 * ARGB_8888 bitmap by fitting or cropping. decode first reads only the bounds, chooses
 * inSampleSize with calculateSampleSize, decodes the reduced image, then resize draws it at the
 * requested size using the source and destination rectangles from ScaleRects. decode changes the
 * options object it is given.
 */
package bo.pic.android.media.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class BitmapUtils {

    /**
     * Picks the largest power of two not above the chosen ratio. For example, raw 4000x3000 and
     * target 500x500 give ratios 8 and 6: FIT and CROP both use 6 and return 4. A
     * ratio below 2 returns 1.
     */
    public static int calculateSampleSize(int rawWidth, int rawHeight, int targetWidth, int targetHeight,
            ScaleMode scaleMode) {
        // Float division keeps fractions, e.g. 3000/500 gives 6.0; both targets are expected to be
        // positive.
        float widthRatio = (float) rawWidth / targetWidth;
        float heightRatio = (float) rawHeight / targetHeight;

        final float minRatio;
        switch (scaleMode) {

            case FIT:
                minRatio = Math.min(widthRatio, heightRatio);
                break;

            case CROP:
                minRatio = Math.min(widthRatio, heightRatio);
                break;

            default:
                throw new IllegalArgumentException("Invalid scale mode {" + scaleMode + "}");
        }

        float sampleSize = 1.0f;
        while ((sampleSize * 2.0f) <= minRatio) {
            sampleSize *= 2.0f;
        }
        // The cast is exact because sampleSize only ever holds powers of two.
        return (int) sampleSize;
    }

    /**
     * Resize the bitmap to the given width and height using the provided scale mode.
     */
    public static Bitmap resize(Bitmap bitmap, int destWidth, int destHeight, ScaleMode scaleMode) {
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        // With equal sizes the same bitmap object is returned, and decode relies on that identity
        // to decide whether to recycle.
        if (srcWidth != destWidth || srcHeight != destHeight) {
            ScaleRects rects = ScaleRects.compute(bitmap.getWidth(), bitmap.getHeight(), destWidth, destHeight,
                    scaleMode);
            // The new bitmap takes dstRect's size, which in FIT mode can be smaller than requested
            // on one side, and it is ARGB_8888 whatever config was decoded.
            Bitmap scaledBitmap = Bitmap.createBitmap(rects.dstRect.width(), rects.dstRect.height(),
                    Bitmap.Config.ARGB_8888);
            new Canvas(scaledBitmap).drawBitmap(bitmap, rects.srcRect, rects.dstRect,
                    new Paint(Paint.FILTER_BITMAP_FLAG));
            bitmap = scaledBitmap;
        }
        return bitmap;
    }

    /**
     * Decode the given byte array into a bitmap. If width and/or height are non-zero, the bitmap is resized using
     * the provided scale mode.
     */
    public static Bitmap decode(byte[] data, int requestWidth, int requestHeight,
            ScaleMode scaleMode, BitmapFactory.Options options, Bitmap.Config config) {
        final Bitmap bitmap;
        // With both sizes zero the image decodes at full size with no resize, and inSampleSize
        // keeps whatever value the caller put in options.
        if (requestWidth == 0 && requestHeight == 0) {
            options.inPreferredConfig = config;
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } else {

            // First decode with inJustDecodeBounds=true to check dimensions
            options.inJustDecodeBounds = true;
            // This bounds pass returns no bitmap but fills outWidth and outHeight.
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int srcWidth = options.outWidth;
            int srcHeight = options.outHeight;

            // Calculate inSampleSize
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = config;
            options.inSampleSize = BitmapUtils.calculateSampleSize(srcWidth, srcHeight, requestWidth, requestHeight,
                    scaleMode);

            // Undecodable data yields null here, which decode returns unchanged.
            Bitmap sampledSrcBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            if (sampledSrcBitmap == null) {
                return null;
            }
            bitmap = BitmapUtils.resize(sampledSrcBitmap, requestWidth, requestHeight, scaleMode);
            // The intermediate bitmap is recycled only when resize created a new one.
            if (bitmap != sampledSrcBitmap) {
                sampledSrcBitmap.recycle();
            }
        }

        return bitmap;
    }

    private static class ScaleRects {

        final Rect srcRect = new Rect();
        final Rect dstRect = new Rect();

        public static ScaleRects compute(int srcWidth, int srcHeight, int dstWidth, int dstHeight,
                ScaleMode scaleMode) {
            ScaleRects result = new ScaleRects();
            // Cross-multiplying compares srcWidth/srcHeight with dstWidth/dstHeight without
            // division; 4000x3000 into 500x500 gives 2,000,000 > 1,500,000, so width is limiting.
            boolean widthIsLimiting = (srcWidth * dstHeight) > (srcHeight * dstWidth);

            switch (scaleMode) {
                case FIT:
                    result.srcRect.set(0, 0, srcWidth, srcHeight);
                    float srcRatio = (float) srcWidth / (float) srcHeight;
                    if (widthIsLimiting) {
                        // FIT example: 4000x3000 into 500x500 has srcRatio 1.333, giving a 500x375
                        // destination.
                        result.dstRect.set(0, 0, dstWidth, (int) (dstWidth / srcRatio));
                    } else {
                        result.dstRect.set(0, 0, (int) (dstHeight * srcRatio), dstHeight);
                    }
                    break;

                case CROP:
                    float dstRatio = (float) dstWidth / (float) dstHeight;
                    if (widthIsLimiting) {
                        // CROP example: 4000x3000 into 500x500 has dstRatio 1, so pixelOffset is
                        // 3000 and widthOffset 500, giving a centred source of columns 500 to
                        // 3500.
                        int pixelOffset = (int) (dstRatio * srcHeight);
                        int widthOffset = (srcWidth - pixelOffset) / 2;
                        result.srcRect.set(widthOffset, 0, pixelOffset + widthOffset, srcHeight);
                    } else {
                        // Taller sources are trimmed top and bottom instead, e.g. 3000x4000 into
                        // 500x500 keeps rows 500 to 3500.
                        int pixelOffset = (int) (srcWidth / dstRatio);
                        int heightOffset = (srcHeight - pixelOffset) / 2;
                        result.srcRect.set(0, heightOffset, srcWidth, pixelOffset + heightOffset);
                    }
                    // CROP always fills the full requested size.
                    result.dstRect.set(0, 0, dstWidth, dstHeight);
                    break;
            }

            return result;
        }
    }
}
