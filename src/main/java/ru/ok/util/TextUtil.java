package ru.ok.util;

public final class TextUtil {

    private TextUtil() {
    }

    /**
     * True for null and for empty text.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
