/*
 * Fills its bounds with a bitmap that is scaled to cover them, centered and cropped, through a
 * BitmapShader set on the shared paint. Subclasses decide the shape by drawing with that paint in
 * drawContent. Each bounds change maps the bounds into a RectF through the overridable
 * mapBoundsToRect and recomputes the shader matrix from it. With a null bitmap there is no shader
 * and the intrinsic size is -1.
 */
package ru.ok.widgets.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public abstract class CroppedBitmapDrawable extends Drawable {
    private final BitmapShader shader;
    private final Paint paint;
    private final RectF bounds = new RectF();
    private final Bitmap bitmap;

    protected abstract void drawContent(Canvas canvas, Paint paint);

    /**
     * By default the bounds are used unchanged; the mapped rect sets the size that the bitmap
     * scale is computed from.
     */
    protected void mapBoundsToRect(Rect bounds, RectF dst) {
        dst.set(bounds);
    }

    public CroppedBitmapDrawable(Bitmap bitmap) {
        this.shader = bitmap != null ? new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) : null;
        this.bitmap = bitmap;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(this.shader);
    }

    @Override
    public final void draw(Canvas canvas) {
        drawContent(canvas, paint);
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap != null ? bitmap.getHeight() : -1;
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap != null ? bitmap.getWidth() : -1;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        mapBoundsToRect(bounds, this.bounds);
        updateShaderMatrix();
    }

    private void updateShaderMatrix() {
        if (bitmap != null) {
            int bW = bitmap.getWidth();
            int bH = bitmap.getHeight();

            // A zero-sized bitmap leaves the shader matrix unchanged.
            if (bW > 0 && bH > 0) {
                float dW = bounds.width();
                float dH = bounds.height();

                // The larger ratio makes the bitmap cover both sides: a 200x100 bitmap in 100x100
                // bounds gets scale 1, and centering shifts it 50 px left, so 50 px are cropped on
                // each side.
                float scale = Math.max(dW / bW, dH / bH);

                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);
                // Centering uses the drawable's own bounds, not the mapped rect.
                matrix.postTranslate(
                        getBounds().centerX() - (scale * bitmap.getWidth()) / 2.f,
                        getBounds().centerY() - (scale * bitmap.getHeight()) / 2.f);

                shader.setLocalMatrix(matrix);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

}
