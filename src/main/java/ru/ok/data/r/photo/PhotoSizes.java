/*
 * Maps picture size member names to integer size types for PhotoSize, with a fallback value for
 * unknown names.
 */
package ru.ok.data.r.photo;

import android.support.v4.util.ArrayMap;

public final class PhotoSizes {
    /**
     * Filled once in the static initializer and only read afterwards.
     */
    static final ArrayMap<String, Integer> sizeTypes = new ArrayMap<>();

    static {
        sizeTypes.put("pic50x50", 3);
        sizeTypes.put("pic128x128", 3);
        sizeTypes.put("pic176x176", 3);
        sizeTypes.put("pic190x190", 3);
        sizeTypes.put("pic180min", 4);
        sizeTypes.put("pic240min", 4);
        sizeTypes.put("pic320min", 4);
        sizeTypes.put("pic160x120", 2);
        sizeTypes.put("pic640x480", 2);
        sizeTypes.put("pic1024x768", 2);
        sizeTypes.put("pic128max", 5);
        sizeTypes.put("pic1024max", 5);
        sizeTypes.put("pic_max", 1);
    }

    public static int getSizeType(String size) {
        return getSizeType(size, 99);
    }

    public static int getSizeType(String size, int def) {
        // The containsKey check guards the unboxing, so an unknown name returns def. The
        // one-argument form uses 99, so "pic2000" gives 99.
        return sizeTypes.containsKey(size) ? sizeTypes.get(size).intValue() : def;
    }
}
