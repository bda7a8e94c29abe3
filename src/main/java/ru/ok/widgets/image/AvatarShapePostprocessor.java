/*
 * Clears the destination, then paints the source into it through a bitmap shader limited to a
 * rounded rectangle, so only the rounded area receives pixels. The name and cache key are constant
 * because the shape takes no parameters, so every instance shares cached results.
 */
package ru.ok.widgets.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.request.BasePostprocessor;

/**
 * Shapes an avatar as a rounded square: the corners are cut with a radius of a quarter of the
 * shorter side and left transparent.
 */
public class AvatarShapePostprocessor extends BasePostprocessor {

    @Override
    public void process(Bitmap dest, Bitmap source) {
        dest.setHasAlpha(true);
        // Clearing to 0 makes every pixel fully transparent, which is what the cut corners keep.
        dest.eraseColor(0);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float width = source.getWidth();
        float height = source.getHeight();
        // For a 200×120 source the radius is 120 / 4 = 30 pixels.
        float radius = Math.min(width, height) / 4f;
        new Canvas(dest).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
    }

    @Override
    public String getName() {
        return AvatarShapePostprocessor.class.getSimpleName();
    }

    @Override
    public CacheKey getPostprocessorCacheKey() {
        return new SimpleCacheKey(AvatarShapePostprocessor.class.getCanonicalName());
    }
}
