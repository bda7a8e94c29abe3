/*
 * A Drawable that draws one rectangle of a bitmap scaled into its bounds, with the size fixed at
 * construction. The bitmap may be missing at first and supplied once later; nothing is drawn until
 * then. Intrinsic width and height always follow the current bounds.
 */
package ru.ok.view.emoji.legacy.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import ru.ok.view.emoji.legacy.image.SmileSizes;

public final class ScaledBitmapDrawable extends Drawable {

    /**
     * Static, so every instance shares it: setAlpha or setColorFilter on one changes how all of
     * them draw.
     */
    private static Paint paint = new Paint(
            Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    private Bitmap bitmap;
    /**
     * Part of the bitmap to draw, in bitmap pixels.
     */
    private final Rect sourceRect;

    private int intrinsicWidth, intrinsicHeight;

    public ScaledBitmapDrawable(Context context, Bitmap bitmap, Rect sourceRect, float scale) {
        this.bitmap = bitmap;
        this.sourceRect = sourceRect;
        // Each source pixel becomes scale times the display's smile size. For example, a 32×32
        // rect with scale 0.5 and size 3 gives mult 1.5 and bounds of 48×48, truncated to whole
        // pixels.
        float sizePx = SmileSizes.getScaledSize(context.getResources().getDisplayMetrics());
        float mult = scale * sizePx;
        final float width = sourceRect.width() * mult;
        final float height = sourceRect.height() * mult;
        setBounds(0, 0, (int) width, (int) height);
    }

    public ScaledBitmapDrawable(Bitmap bitmap, Rect sourceRect, int size) {
        this.bitmap = bitmap;
        this.sourceRect = sourceRect;
        // Height is fixed to size and width keeps the rect's aspect ratio; a 100×50 rect with size
        // 40 gives 4000/50 = 80, so the bounds are 80×40.
        float mult = ((float) (sourceRect.width() * size)) / sourceRect.height();
        setBounds(0, 0, (int) mult, size);
    }

    /**
     * Only the first non-null bitmap is taken; later calls leave an existing bitmap alone.
     */
    public void setBitmapIfMissing(Bitmap bitmap) {
        if (this.bitmap == null && bitmap != null) {
            this.bitmap = bitmap;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap != null) {
            Rect bounds = getBounds();
            // The source rect is stretched to fill the bounds, with filtering from the shared
            // paint.
            canvas.drawBitmap(bitmap, sourceRect, bounds, paint);
        }
    }

    @Override
    public int getAlpha() {
        return paint.getAlpha();
    }

    @Override
    public ColorFilter getColorFilter() {
        return paint.getColorFilter();
    }

    @Override
    public int getIntrinsicHeight() {
        return intrinsicHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicWidth;
    }

    @Override
    public int getOpacity() {
        // UNKNOWN because transparency depends on the bitmap and on the paint's alpha.
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void setAlpha(int alpha) {
        if (alpha != paint.getAlpha()) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Because setBounds is overridden, the intrinsic size always equals the bounds, so anyone
        // who resizes the drawable also changes what getIntrinsicWidth and getIntrinsicHeight
        // report.
        this.intrinsicWidth = right - left;
        this.intrinsicHeight = bottom - top;
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
        invalidateSelf();
    }
}
