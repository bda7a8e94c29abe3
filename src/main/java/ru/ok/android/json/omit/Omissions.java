/*
 * Static helpers over Omittable; the Value variants accept any JsonValue, reporting one that is
 * not Omittable as not omitted, while omitValue throws UnsupportedOperationException for it.
 */
package ru.ok.android.json.omit;

import ru.ok.android.json.value.JsonValue;

public final class Omissions {
    public static boolean isOmitted(Omittable omittable) {
        return omittable.isOmitted();
    }

    public static boolean isOmittedValue(JsonValue value) {
        return (value instanceof Omittable) && isOmitted((Omittable) value);
    }

    public static void omit(Omittable omittable) {
        omittable.omit();
    }

    public static void omitValue(JsonValue value) {
        if (!(value instanceof Omittable)) {
            throw new UnsupportedOperationException("Cannot omitValue");
        }
        omit((Omittable) value);
    }
}
