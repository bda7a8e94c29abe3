/*
 * Turns a decoded image into a square, round bitmap for the image pipeline. process takes the
 * centered square of the source and draws it through CircleDrawable onto a new square bitmap. It
 * can then stroke a ring along the edge. The cache key encodes every constructor setting. The
 * shape comes from CircleDrawable.buildCirclePath and the stroke paint from
 * CircleShaderPostprocessor.createBorderPaint.
 */
package ru.ok.widgets.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.request.BasePostprocessor;

/**
 * Center-crops the bitmap to a square and draws it through {@link CircleDrawable}, optionally with a border.
 */
public class CenterCropCirclePostprocessor extends BasePostprocessor {

    private final boolean drawBorder;
    private final float borderWidth;
    private final int borderColor;

    public CenterCropCirclePostprocessor() {
        // No border by default. The color still reaches CircleDrawable as its fill color.
        this(false, 0, 0x40000000);
    }

    public CenterCropCirclePostprocessor(boolean drawBorder, float borderWidth, int borderColor) {
        this.drawBorder = drawBorder;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    public CloseableReference<Bitmap> process(final Bitmap sourceBitmap, final PlatformBitmapFactory bitmapFactory) {
        final Bitmap tmpBitmap;
        final int w = sourceBitmap.getWidth();
        final int h = sourceBitmap.getHeight();
        // The output side is the shorter source side, e.g. 100 for a 100x160 image.
        final int size = w < h ? w : h;
        CloseableReference<Bitmap> mainRef = bitmapFactory.createBitmap(size, size);
        CloseableReference<Bitmap> sourceRef = null;

        try {
            // A square source is drawn as it is; any other source first has its centered square
            // copied into a temporary bitmap.
            if (w != h) {
                sourceRef = bitmapFactory.createBitmap(size, size);
                tmpBitmap = sourceRef.get();
                final Canvas canvas = new Canvas(tmpBitmap);
                final int left;
                final int top;
                final int right;
                final int bottom;
                if (w < h) {
                    left = 0;
                    right = w;
                    // Centers the crop vertically: for 100x160, top is 30 and bottom is 130,
                    // giving a band 100 pixels high.
                    top = (h - w) / 2;
                    bottom = h - top;
                } else if (w > h) {
                    top = 0;
                    bottom = h;
                    left = (w - h) / 2;
                    right = w - left;
                } else {
                    left = 0;
                    top = 0;
                    right = w;
                    bottom = h;
                }
                canvas.drawBitmap(sourceBitmap, new Rect(left, top, right, bottom), new Rect(0, 0, size, size), null);
            } else {
                tmpBitmap = null;
            }

            final Bitmap mainBitmap = mainRef.get();
            // Marks the output as having alpha so the area outside the circle can be transparent.
            mainBitmap.setHasAlpha(true);
            final CircleDrawable drawable = new CircleDrawable(sourceRef != null ? tmpBitmap : sourceBitmap, 0, borderColor);
            drawable.setBounds(0, 0, size, size);
            final Canvas canvas = new Canvas(mainBitmap);
            drawable.draw(canvas);

            if (drawBorder) {
                final Path path = new Path();
                Paint paint = CircleShaderPostprocessor.createBorderPaint(borderWidth);
                paint.setColor(borderColor);
                // The path is inset by half the stroke width because a stroke is centered on its
                // path. With borderWidth 4 on a 100 square, the path sits 2 px in and the ring
                // covers the outer 4 px, drawn over the image edge.
                CircleDrawable.buildCirclePath(path, size, size, paint.getStrokeWidth() / 2);
                canvas.drawPath(path, paint);
            }

            // The caller gets its own reference. The finally block then closes only the local one
            // and also releases the temporary square.
            return CloseableReference.cloneOrNull(mainRef);
        } finally {
            CloseableReference.closeSafely(mainRef);
            if (sourceRef != null) {
                CloseableReference.closeSafely(sourceRef);
            }
        }
    }

    @Override
    public CacheKey getPostprocessorCacheKey() {
        return new SimpleCacheKey(CenterCropCirclePostprocessor.class.getCanonicalName() + "-drawBorder-" + drawBorder
                + "-borderWidth-" + borderWidth + "-borderColor-" + borderColor);
    }
}
