/*
 * Fixed size tables, where each names array matches its sizes array index by index and widthSizes
 * rises. ThumbnailUrls requires heightSizes and widthSizes to have equal length, and bindPhoto
 * indexes widthSizes from 0 to 9.
 */
package ru.ok.ok_widgets;

public class ImageSizes {
    public static final String[] sqrNames = new String[]{"sqr_32", "sqr_64", "sqr_96", "sqr_128", "sqr_192", "sqr_320", "sqr_480", "sqr_600", "sqr_720"};
    public static final int[] sqrSizes = new int[]{32, 64, 96, 128, 192, 320, 480, 600, 720};
    public static final int[] heightSizes = new int[]{101, 135, 180, 270, 337, 405, 540, 607, 720, 810};
    public static final String[] widthNames = new String[]{"w_180", "w_240", "w_320", "w_480", "w_600", "w_720", "w_960", "w_1080", "w_1280", "w_1440"};
    public static final int[] widthSizes = new int[]{180, 240, 320, 480, 600, 720, 960, 1080, 1280, 1440};
}
