/*
 * Static helpers that read values from a key-to-object map, keeping only those of the wanted type,
 * and gather non-empty keys into collections.
 */
package ru.ok.model.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class MapUtils {
    /**
     * Returns null when the key is null or empty, absent, mapped to null, or of an unsuitable
     * class. isAssignableFrom accepts subclasses, so asking for Number returns a stored Integer.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getTypedValue(String key, Map<String, Object> value, Class<T> clazz, Object defaultValue) {
        T result = null;

        if (!TextUtils.isEmpty(key)) {
            Object temp = value.get(key);
            if (temp != null && clazz.isAssignableFrom(temp.getClass())) {
                result = (T) temp;
            }
        }

        return result;
    }

    /**
     * Creates a new list when none is passed, so callers must use the returned list; matches are
     * appended in key order and misses are skipped.
     */
    public static <T> List<T> getTypedValues(List<String> keys, List<T> list, Map<String, Object> value, Class<T> clazz, Object defaultValue) {
        if (list == null) {
            list = new ArrayList<T>();
        }

        if (keys != null) {
            for (int i = 0, count = keys.size(); i < count; ++i) {
                T temp = MapUtils.getTypedValue(keys.get(i), value, clazz, defaultValue);
                if (temp != null) {
                    list.add(temp);
                }
            }
        }

        return list;
    }

    /**
     * A null key list adds nothing; null and empty keys are dropped.
     */
    public static void collectNonEmpty(List<String> keys, Collection<String> target) {
        if (keys != null) {
            for (int i = 0, count = keys.size(); i < count; ++i) {
                String key = keys.get(i);
                if (!TextUtils.isEmpty(key)) {
                    target.add(key);
                }
            }
        }
    }

    /**
     * Unlike the other helpers, keys must not be null here; empty keys and keys with null values
     * are skipped.
     */
    public static void collectValues(List<String> keys, List<Object> result, Map<String, Object> fields, Object defaultValue) {
        for (int i = 0, count = keys.size(); i < count; ++i) {
            String key = keys.get(i);
            if (!TextUtils.isEmpty(key)) {
                Object value = fields.get(key);
                if (value != null) {
                    result.add(value);
                }
            }
        }
    }
}
