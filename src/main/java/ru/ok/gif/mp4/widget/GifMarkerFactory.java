/*
 * Builds the GIF view's progress spinner from the same radius and rim-width resources as the
 * marker, so the two share one size, with fixed rim and background colors.
 */
package ru.ok.gif.mp4.widget;

import android.content.Context;
import android.content.res.Resources;

import ru.ok.drawable.SpinnerDrawable;
import ru.ok.gif.mp4.GifMarkerResources;

public final class GifMarkerFactory {

    public static SpinnerDrawable createMarkerDrawable(Context ctx) {
        Resources r = ctx.getResources();
        int radius = r.getDimensionPixelSize(GifMarkerResources.DimenRes.gif_marker_radius);
        int rimWidth = ctx.getResources().getDimensionPixelSize(GifMarkerResources.DimenRes.gif_marker_rim_width);
        int backgroundColor = 0xaadddddd;
        int rimColor = 0xffffffff;
        return new SpinnerDrawable(radius, rimWidth, rimColor, backgroundColor);
    }
}
