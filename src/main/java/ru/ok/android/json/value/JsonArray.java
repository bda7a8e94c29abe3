/*
 * A list of JSON values that serializes itself as a JSON array string. Public insertion and
 * replacement go through JsonTypes.isJsonSafe and throw ClassCastException for rejected values,
 * while the package-private unchecked methods skip that check. Iterators and sublists are
 * read-only views, so they cannot get around the check. toJson and toString both render through
 * writeTo, which hands each element to JsonWriter.writeValue.
 */
package ru.ok.android.json.value;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public final class JsonArray extends ArrayList<Object> {
    private Object setUnchecked(int index, Object element) {
        return super.set(index, element);
    }

    public String toJson() {
        try {
            // The element count is only an initial capacity hint; an IOException while writing to
            // a StringBuilder is treated as impossible.
            StringBuilder sb = new StringBuilder(size());
            writeTo(sb);
            return sb.toString();
        } catch (IOException e) {
            throw new AssertionError();
        }
    }

    void addUnchecked(int index, Object element) {
        super.add(index, element);
    }

    void writeTo(StringBuilder sb) throws IOException {
        sb.append('[');
        int size = size();
        // The first element is written bare and each later one after a comma, so there is no
        // trailing comma and an empty list gives [].
        if (size > 0) {
            int i = 0;
            JsonWriter.writeValue(sb, get(i));
            while (true) {
                i++;
                if (i >= size) {
                    break;
                }
                sb.append(',');
                JsonWriter.writeValue(sb, get(i));
            }
        }
        sb.append(']');
    }

    boolean addUnchecked(Object object) {
        return super.add(object);
    }

    @Override
    @Deprecated
    public void add(int index, Object element) {
        if (JsonTypes.isJsonSafe(element)) {
            addUnchecked(index, element);
            return;
        }
        throw new ClassCastException("Class " + element.getClass().getName() + " is not json safe");
    }

    @Override
    @Deprecated
    public boolean add(Object object) {
        if (JsonTypes.isJsonSafe(object)) {
            return addUnchecked(object);
        }
        throw new ClassCastException("Class " + object.getClass().getName() + " is not json safe");
    }

    @Override
    @Deprecated
    public boolean addAll(int index, Collection<?> collection) {
        // An empty collection changes nothing and returns false; otherwise each element goes
        // through the checked add at a rising index, so an element that fails the check throws
        // after the earlier ones were already inserted.
        if (collection.isEmpty()) {
            return false;
        }
        ensureCapacity(size() + collection.size());
        for (Object object : collection) {
            add(index, object);
            index++;
        }
        return true;
    }

    @Override
    @Deprecated
    public boolean addAll(Collection<?> collection) {
        return addAll(size(), collection);
    }

    @Override
    public ListIterator<Object> listIterator() {
        // The iterator comes from a read-only view, so set or add through it throws
        // UnsupportedOperationException instead of skipping isJsonSafe.
        return Collections.unmodifiableList(this).listIterator();
    }

    @Override
    public ListIterator<Object> listIterator(int location) {
        return Collections.unmodifiableList(this).listIterator(location);
    }

    @Override
    @Deprecated
    public Object set(int index, Object element) {
        if (JsonTypes.isJsonSafe(element)) {
            return setUnchecked(index, element);
        }
        throw new ClassCastException("Class " + element.getClass().getName() + " is not json safe");
    }

    @Override
    public List<Object> subList(int start, int end) {
        return Collections.unmodifiableList(this).subList(start, end);
    }

    @Override
    public String toString() {
        return toJson();
    }
}
