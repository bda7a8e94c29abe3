/*
 * A Fresco postprocessor that writes the source into dest as a round shape. It fills a round path
 * with a clamped BitmapShader of the source and can place a white ring under it. createBorderPaint
 * is also used by CenterCropCirclePostprocessor, which recolors the paint.
 */
package ru.ok.widgets.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.request.BasePostprocessor;

/**
 * Shapes bitmap as circle and optionally draws white border
 */
public class CircleShaderPostprocessor extends BasePostprocessor {
    private final boolean drawBorder;
    private final float borderWidth;

    public CircleShaderPostprocessor() {
        this(false, 0);
    }

    public CircleShaderPostprocessor(boolean drawBorder, float borderWidth) {
        this.drawBorder = drawBorder;
        this.borderWidth = borderWidth;
    }

    public static Paint createBorderPaint(float borderWidth) {
        Paint paint = new Paint();
        // White is only the default; callers may set another color afterwards.
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        return paint;
    }

    @Override
    public void process(Bitmap dest, Bitmap source) {
        dest.setHasAlpha(true);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setShader(shader);
        Canvas canvas = new Canvas(dest);
        Path path = new Path();
        if (drawBorder) {
            Paint borderPaint = createBorderPaint(borderWidth);
            // The ring is drawn first and the image then fills the path over the ring's inner
            // half. With borderWidth 6, the path sits 3 px in and 3 px of white stays visible
            // outside the image.
            CircleDrawable.buildCirclePath(path, source.getWidth(), source.getHeight(), borderPaint.getStrokeWidth() / 2);
            canvas.drawPath(path, borderPaint);
        } else {
            CircleDrawable.buildCirclePath(path, source.getWidth(), source.getHeight(), 0);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public CacheKey getPostprocessorCacheKey() {
        // The key includes both settings, so images processed with different border settings are
        // cached separately.
        return new SimpleCacheKey(CircleShaderPostprocessor.class.getCanonicalName() + "-drawBorder-" + drawBorder
                + "-borderWidth-" + borderWidth);
    }

}
