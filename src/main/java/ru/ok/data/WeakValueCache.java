/*
 * Maps keys to weakly held values in a lazily created SimpleArrayMap, so a cached value can be
 * collected once nothing else refers to it; get and put synchronize on the instance.
 */
package ru.ok.data;

import android.support.v4.util.SimpleArrayMap;

import java.lang.ref.WeakReference;

public class WeakValueCache<TKey, TValue> {
    private SimpleArrayMap<TKey, WeakReference<TValue>> cache;

    public synchronized TValue get(TKey id) {
        TValue value = null;
        if (cache != null) {
            int index = cache.indexOfKey(id);
            if (index >= 0) {
                WeakReference<TValue> ref = cache.valueAt(index);
                if (ref != null) {
                    TValue refValue = ref.get();
                    // A cleared reference is pruned on lookup, and the caller gets null just as
                    // for a missing key.
                    if (refValue == null) {
                        cache.removeAt(index);
                    }
                    value = refValue;
                }
            }
        }
        return value;
    }

    public synchronized void put(TKey id, TValue value) {
        int index = -1;
        if (cache == null) {
            cache = new SimpleArrayMap<>();
        } else {
            index = cache.indexOfKey(id);
            if (index >= 0) {
                WeakReference<TValue> ref = cache.valueAt(index);
                if (ref != null) {
                    TValue refValue = ref.get();
                    // onEntryReplaced fires only when the old value is still reachable; an old
                    // entry that was collected or absent is overwritten silently.
                    if (refValue != null) {
                        onEntryReplaced(id, refValue, value);
                    }
                }
            }
        }
        WeakReference<TValue> newRef  = new WeakReference<>(value);
        // The index found above is reused to overwrite in place; when the map was just created,
        // index stays -1 and put adds the key.
        if (index >= 0) {
            cache.setValueAt(index, newRef);
        } else {
            cache.put(id, new WeakReference<>(value));
        }
    }

    /** Called when a still reachable value for the key gets replaced. */
    protected void onEntryReplaced(TKey id, TValue oldValue, TValue newValue) {
        // default empty implementation
    }

}
