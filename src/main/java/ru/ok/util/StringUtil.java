package ru.ok.util;

public final class StringUtil {

    private StringUtil() {
    }

    /**
     * True when both are null or both hold the same characters.
     */
    public static boolean equal(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null || a.length() != b.length()) {
            return false;
        }
        return a.toString().contentEquals(b);
    }
}
