/*
 * Immutable map backed by parallel key and value arrays kept in key order, so lookups use binary
 * search. put never changes the receiver. It returns the same map when the key already holds an
 * equal value. Otherwise it returns a new map, either with a copied value array or with both
 * arrays grown by one. Keys must be mutually comparable for Arrays.binarySearch, and every empty
 * map is the shared EMPTY_MAP, since the constructor is private.
 */
package ru.ok.android.util;

import java.util.Arrays;

import ru.ok.android.optional.ObjectUtils;

public class SortedArrayMap<K, V> {

    private static final Object[] EMPTY = new Object[0];
    private static final SortedArrayMap<?, ?> EMPTY_MAP = new SortedArrayMap<Object, Object>(EMPTY, EMPTY);

    private final Object[] keys;
    private final Object[] values;

    private SortedArrayMap(Object[] keys, Object[] values) {
        this.keys = keys;
        this.values = values;
    }

    @SuppressWarnings({"unchecked"})
    public static <K, V> SortedArrayMap<K, V> empty() {
        return (SortedArrayMap<K, V>) EMPTY_MAP;
    }

    /**
     * Returns a copy one element longer with item at pos: for [a, c] and pos 1, the result is [a,
     * item, c].
     */
    private static Object[] insertAt(Object[] array, int pos, Object item) {
        int nitems = array.length;
        Object[] newArray = new Object[nitems + 1];
        System.arraycopy(array, 0, newArray, 0, pos);
        newArray[pos] = item;
        System.arraycopy(array, pos, newArray, pos + 1, nitems - pos);
        return newArray;
    }

    @SuppressWarnings({"unchecked"})
    public V get(Object key) {
        int i = Arrays.binarySearch(keys, key);
        return i >= 0 ? (V) values[i] : null;
    }

    public SortedArrayMap<K, V> put(K key, V value) {
        SortedArrayMap<K, V> result = this;
        Object[] keys = this.keys;
        Object[] values = this.values;
        int i = Arrays.binarySearch(keys, key);
        if (i >= 0) {
            // An equal value under an existing key returns this unchanged; a changed value shares
            // the key array, since keys stay the same.
            if (!ObjectUtils.equalObjects(values[i], value)) {
                Object[] newValues = Arrays.copyOf(values, values.length);
                newValues[i] = value;
                result = new SortedArrayMap<K, V>(keys, newValues);
            }
        } else {
            // binarySearch returns minus the insertion point minus one: for keys [a, c] and key b
            // it gives -2, so i becomes 1.
            i = -i - 1;
            Object[] newKeys = insertAt(keys, i, key);
            Object[] newValues = insertAt(values, i, value);
            result = new SortedArrayMap<K, V>(newKeys, newValues);
        }
        return result;
    }

    public boolean sameAs(SortedArrayMap<?, ?> other) {
        // Both arrays are in key order, so element-wise equality of keys and values means the maps
        // hold the same mappings.
        return this == other || Arrays.equals(keys, other.keys) && Arrays.equals(values, other.values);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SortedArrayMap && sameAs((SortedArrayMap<?, ?>) obj);
    }

    @Override
    public int hashCode() {
        // Built from the same arrays that sameAs compares, so maps that are equal get equal hash
        // codes.
        return Arrays.hashCode(keys) + Arrays.hashCode(values) * 31;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(SortedArrayMap.class.getSimpleName());
        result.append("{");
        Object[] keys = this.keys, values = this.values;
        for (int i = 0; i < keys.length; ++i) {
            Object key = keys[i];
            Object value = values[i];
            if (i != 0) {
                result.append(", ");
            }
            result.append(key).append("=").append(value);
        }
        return result.append("}").toString();
    }

}
