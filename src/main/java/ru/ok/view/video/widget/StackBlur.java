/*
 * Blurs a bitmap in place with a radius from 0 to 25. It uses BitmapBlur through RenderScript on
 * API 21 and later, and FastBlur otherwise. The first RSRuntimeException turns RenderScript off
 * for every later call in the process.
 */
package ru.ok.view.video.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.renderscript.RSRuntimeException;

final class StackBlur {

    /**
     * Volatile, so a failure seen on one thread turns RenderScript off for all threads.
     */
    private static volatile boolean renderScriptEnabled = Build.VERSION.SDK_INT >= 21;

    static void blur(Context ctx, Bitmap bitmap, int radius) {
        // Out-of-range radii are rejected before either blur runs.
        if (radius > 25 || radius < 0) {
            throw new IllegalArgumentException("radius > 25 || radius < 0 : " + radius);
        }
        boolean blurred = false;
        if (renderScriptEnabled) {
            /* try to blur with RenderScript */
            try {
                BitmapBlur.blur(ctx, bitmap, radius);
                blurred = true;
            } catch (RSRuntimeException ex) {
                renderScriptEnabled = false;
            }
        }
        if (!blurred) {
            /* if RenderScript is disabled or failed we use FastBlur */
            FastBlur.blur(bitmap, radius, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), bitmap);
        }
    }
}
