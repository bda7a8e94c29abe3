/*
 * Holds a parsed, sorted list of comma-separated setting keys and tests whether a given key
 * matches any of them. parse trims the input and returns the shared EMPTY instance for blank text
 * or the shared WILDCARD instance for a lone "*". Any other input is split on commas, and each
 * part is trimmed and then sorted. matches walks the patterns through matchesKey, where a trailing
 * '*' turns a pattern into a prefix test. The comma-joined text and the list view are built on
 * first use and cached in transient fields.
 */
package ru.ok.data.settings2;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class KeyList implements Iterable<String> {
    public static final KeyList EMPTY = new KeyList();
    /**
     * Its only pattern is "*", whose empty prefix makes matches return true for any key.
     */
    public static final KeyList WILDCARD = new KeyList("*");

    private final String[] values;
    private transient String joined;
    private transient List<String> valueList;

    private KeyList(String... values) {
        this.values = values;
    }

    private static String join(String[] values) {
        switch (values.length) {
            case 0: {
                return "";
            }
            case 1: {
                return values[0];
            }
            default: {
                return TextUtils.join(",", values);
            }
        }
    }

    public static KeyList parse(String keyList) {
        final String s = keyList.trim();
        if (s.isEmpty()) {
            return EMPTY;
        }
        if (s.equals("*")) {
            return WILDCARD;
        }
        // Empty parts in the middle survive the split: "a,,b" gives "a", "", "b", and an empty
        // pattern matches only the empty key, because matchesKey falls through to equals.
        final String[] keys = s.split(",");
        for (int i = 0, e = keys.length; i < e; i++) {
            keys[i] = keys[i].trim();
        }
        // Sorting makes sameValues, equals and hashCode ignore input order, so "b, a" equals
        // "a,b". Duplicates are kept, so "a,a" differs from "a".
        Arrays.sort(keys);
        return new KeyList(keys);
    }

    // A trailing '*' in the pattern matches any key with the same prefix.
    private static boolean matchesKey(String pattern, String key) {
        int last = pattern.length() - 1;
        if (last >= 0 && pattern.charAt(last) == '*') {
            // Compares the first `last` characters of pattern and key. Pattern "net.*" matches
            // "net." and "net.timeout" but not "ne", because a key shorter than the prefix fails
            // regionMatches.
            return pattern.regionMatches(0, key, 0, last);
        }
        return key.equals(pattern);
    }

    public String asString() {
        String joined = this.joined;
        if (joined == null) {
            this.joined = joined = join(values);
        }
        return joined;
    }

    public boolean sameValues(KeyList other) {
        // other must not be null, since other.values is read whenever the references differ.
        return other == this || Arrays.equals(values, other.values);
    }

    public ListIterator<String> listIterator() {
        return valueListIterator();
    }

    public boolean matches(String key) {
        boolean result = false;
        for (final String pattern : values) {
            if (matchesKey(pattern, key)) {
                result = true;
                break;
            }
        }
        return result;
    }

    public ListIterator<String> valueListIterator() {
        List<String> list = this.valueList;
        if (list == null) {
            this.valueList = list = Arrays.asList(values);
        }
        return list.listIterator();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof KeyList && sameValues((KeyList) o);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values);
    }

    @Override
    public Iterator iterator() {
        return listIterator();
    }

    @Override
    public String toString() {
        return asString();
    }
}
