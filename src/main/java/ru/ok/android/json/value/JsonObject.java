/*
 * A string-keyed map of JSON values that keeps insertion order and serializes itself as a JSON
 * object string. Checked puts go through JsonTypes.isJsonSafe, while putUnchecked, putString and
 * merge skip that check. entrySet and values are read-only views. toJson and toString render
 * through writeTo, which escapes each key with JsonEscaper and hands each value to
 * JsonWriter.writeValue.
 */
package ru.ok.android.json.value;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import ru.ok.android.assertion.AssertionUtil;

public final class JsonObject extends LinkedHashMap {
    Object putUnchecked(String key, Object value) {
        // A null key is refused with NullPointerException before the map is touched.
        if (key != null) {
            return super.put(key, value);
        }
        throw new NullPointerException();
    }

    public Object putString(String key, String value) {
        return putUnchecked(key, value);
    }

    /**
     * Sets a string value, as putString does.
     */
    public Object put2(String key, String value) {
        return putString(key, value);
    }

    public String toJson() {
        try {
            StringBuilder sb = new StringBuilder();
            writeTo(sb);
            return sb.toString();
        } catch (IOException e) {
            throw AssertionUtil.toAssertionError(e);
        }
    }

    public String getString(Object key) {
        // Returns null for a missing key and throws ClassCastException when the stored value is
        // not a String.
        return (String) get(key);
    }

    void writeTo(StringBuilder sb) throws IOException {
        sb.append('{');
        // Iterates the underlying entries in insertion order; the first pair is written bare and
        // each later one after a comma, so an empty map gives {}.
        Iterator<Map.Entry<String, Object>> entries = super.entrySet().iterator();
        if (entries.hasNext()) {
            Map.Entry<String, Object> entry = entries.next();
            JsonEscaper.appendString(sb, entry.getKey());
            sb.append(':');
            JsonWriter.writeValue(sb, entry.getValue());
        }
        while (entries.hasNext()) {
            Map.Entry<String, Object> entry = entries.next();
            sb.append(',');
            JsonEscaper.appendString(sb, entry.getKey());
            sb.append(':');
            JsonWriter.writeValue(sb, entry.getValue());
        }
        sb.append('}');
    }

    public void merge(JsonObject other) {
        // Copies every entry of other without checks, replacing the values under keys that are
        // already present.
        super.putAll(other);
    }

    @Deprecated
    public Object putChecked(String key, Object value) {
        if (JsonTypes.isJsonSafe(value)) {
            return putUnchecked(key, value);
        }
        throw new ClassCastException("Class " + value.getClass().getName() + " is not json safe");
    }

    @Override
    public Set<Map.Entry<String, Object>> entrySet() {
        return Collections.unmodifiableSet(super.entrySet());
    }

    @Override
    @Deprecated
    public Object put(Object object, Object object2) {
        // A non-String key fails the cast with ClassCastException before any check runs.
        return putChecked((String) object, object2);
    }

    @Override
    @Deprecated
    public void putAll(Map map) {
        super.putAll(map);
    }

    @Override
    public String toString() {
        return toJson();
    }

    @Override
    public Collection<Object> values() {
        return Collections.unmodifiableCollection(super.values());
    }
}
