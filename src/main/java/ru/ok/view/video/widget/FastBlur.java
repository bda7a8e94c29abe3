package ru.ok.view.video.widget;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Blur in plain Java, for when RenderScript is not available: two passes of a box blur
 * (horizontal, then vertical), repeated twice, which comes close to a Gaussian blur.
 */
final class FastBlur {

    private FastBlur() {
    }

    /**
     * Returns the pixels of the area of the bitmap, row by row.
     */
    static int[] readPixels(Bitmap bitmap, Rect area) {
        int width = area.width();
        int height = area.height();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, area.left, area.top, width, height);
        return pixels;
    }

    /**
     * Blurs the area of source with the given radius and writes the result into the same area of
     * destination, which may be the source bitmap itself.
     */
    static void blur(Bitmap source, int radius, Rect area, Bitmap destination) {
        int width = area.width();
        int height = area.height();
        if (width <= 0 || height <= 0) {
            return;
        }
        int[] pixels = readPixels(source, area);
        if (radius > 0) {
            int[] buffer = new int[pixels.length];
            for (int pass = 0; pass < 2; pass++) {
                boxBlur(pixels, buffer, width, height, radius, true);
                boxBlur(buffer, pixels, width, height, radius, false);
            }
        }
        destination.setPixels(pixels, 0, width, area.left, area.top, width, height);
    }

    /**
     * One box blur pass along rows (horizontal) or columns, from in to out. Edge pixels are
     * repeated beyond the border.
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int step = horizontal ? 1 : width;
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * width : line;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int pixel = in[start + clamp(i, length) * step];
                a += pixel >>> 24;
                r += (pixel >> 16) & 0xFF;
                g += (pixel >> 8) & 0xFF;
                b += pixel & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                out[start + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                int leaving = in[start + clamp(i - radius, length) * step];
                int entering = in[start + clamp(i + radius + 1, length) * step];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xFF) - ((leaving >> 16) & 0xFF);
                g += ((entering >> 8) & 0xFF) - ((leaving >> 8) & 0xFF);
                b += (entering & 0xFF) - (leaving & 0xFF);
            }
        }
    }

    private static int clamp(int index, int length) {
        return index < 0 ? 0 : (index >= length ? length - 1 : index);
    }
}
