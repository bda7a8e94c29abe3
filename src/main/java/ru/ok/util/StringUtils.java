package ru.ok.util;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmptyString(CharSequence s) {
        return isEmpty(s);
    }

    /**
     * True when both are null or equal.
     */
    public static boolean equalStrings(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
