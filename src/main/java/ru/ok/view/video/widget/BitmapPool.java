/*
 * Keeps a stack of reusable bitmaps that all share one width and height. setSize fixes that size
 * and discards the pool when it changes, obtain pops the newest bitmap or allocates a new
 * ARGB_8888 one, and recycle takes back only bitmaps of the current size.
 */
package ru.ok.view.video.widget;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

class BitmapPool {

    private int width;
    private int height;
    private final List<Bitmap> bitmaps = new ArrayList<>();

    private void verifySize(Bitmap bitmap) {
        if (width != bitmap.getWidth() || height != bitmap.getHeight()) {
            throw new IllegalStateException("bitmap in pool has wrong size: " + width + "  != " + bitmap.getWidth() + " || " + height + "  != " + bitmap.getHeight());
        }
    }

    /**
     * setSize must run first, because with the initial 0x0 size Bitmap.createBitmap throws.
     */
    Bitmap obtain() {
        Bitmap bmp;
        if (bitmaps.isEmpty()) {
            bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } else {
            // Taking from the end makes removal cheap; verifySize throws IllegalStateException if
            // a mismatched bitmap is found.
            bmp = bitmaps.remove(bitmaps.size() - 1);
            verifySize(bmp);
        }
        return bmp;
    }

    void setSize(int width, int height) {
        // The pooled bitmaps are dropped only when the size really changes
        if (this.width != width || this.height != height) {
            this.width = width;
            this.height = height;
            bitmaps.clear();
        }
    }

    /**
     * Bitmaps of any other size are dropped rather than pooled.
     */
    public void recycle(Bitmap bitmap) {
        if (width == bitmap.getWidth() && height == bitmap.getHeight()) {
            bitmaps.add(bitmap);
        }
    }
}
