/*
 * Turns a base image URL into one for a listed width by appending a width parameter, rounding the
 * requested width up to the next listed size.
 */
package ru.ok.ok_widgets;

public final class ThumbnailUrls {
    private static String appendWidthParam(String url, int width) {
        return url + "&fn=w_" + width;
    }

    public static String getUrlForWidth(String avatarUrl, int widthPx, boolean allowEnlarge) {
        if (ImageSizes.heightSizes.length != ImageSizes.widthSizes.length) {
            throw new AssertionError();
        }
        for (int i = 0; i < ImageSizes.heightSizes.length; i++) {
            // With allowEnlarge the request is compared against heightSizes, so 500 maps through
            // 540 to width 960; without it, 500 maps to 600.
            if (allowEnlarge) {
                if (widthPx <= ImageSizes.heightSizes[i]) {
                    return appendWidthParam(avatarUrl, ImageSizes.widthSizes[i]);
                }
            } else if (widthPx <= ImageSizes.widthSizes[i]) {
                return appendWidthParam(avatarUrl, ImageSizes.widthSizes[i]);
            }
        }
        // A request wider than every entry gets the largest width, 1440.
        return appendWidthParam(avatarUrl, ImageSizes.widthSizes[ImageSizes.heightSizes.length - 1]);
    }
}
