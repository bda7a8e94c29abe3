/*
 * Blurs a bitmap in place with the RenderScript intrinsic Gaussian blur. The bitmap is wrapped in
 * an input allocation, the blur renders into a second allocation of the same type, and the result
 * is copied back over the caller's bitmap.
 */
package ru.ok.view.video.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class BitmapBlur {

    /**
     * Blur the given bitmap and store result into it.
     */
    public static void blur(Context context, Bitmap bitmap, int radius) {
        // All four handles start as null so that, if an earlier step throws, the finally block
        // destroys only those that were actually created.
        RenderScript rs = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur blur = null;
        try {
            rs = RenderScript.create(context);
            input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT);
            // The output gets the input's exact type so that copyTo can write it straight back
            // into the same bitmap.
            output = Allocation.createTyped(rs, input.getType());
            // The intrinsic is created for four 8-bit channels per pixel.
            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setInput(input);
            // ScriptIntrinsicBlur accepts only radii in (0, 25] and throws otherwise; the finally
            // block still cleans up in that case.
            blur.setRadius(radius);
            blur.forEach(output);
            output.copyTo(bitmap);
        } finally {
            if (blur != null) {
                blur.destroy();
            }
            if (rs != null) {
                rs.destroy();
            }
            if (input != null) {
                input.destroy();
            }
            if (output != null) {
                output.destroy();
            }
        }
    }
}
