/*
 * Null-tolerant helpers. A null object hashes to 0, and two nulls count as equal. requireNonNull
 * throws NullPointerException on null and otherwise returns its argument unchanged.
 */
package ru.ok.android.optional;

public final class ObjectUtils {

    public static int hashOf(Object object) {
        return object == null ? 0 : object.hashCode();
    }

    public static boolean equalObjects(Object one, Object another) {
        return one == null ? another == null : (another != null && one.equals(another));
    }

    public static <T> T requireNonNull(T o) {
        if (o == null) throw new NullPointerException();
        return o;
    }
}
