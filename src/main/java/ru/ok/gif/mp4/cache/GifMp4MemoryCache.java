/*
 * Holds decoded MediaContent in memory under the "gif_mp4" tag, in an android LruCache whose size
 * counts entries, and reports each value that leaves it to one listener. Reads and writes route by
 * the TaggedKey's tag.
 */
package ru.ok.gif.mp4.cache;

import android.util.LruCache;

import bo.pic.android.media.cache.ListenableCache;
import bo.pic.android.media.cache.TaggedKey;
import bo.pic.android.media.content.MediaContent;

import java.util.HashMap;
import java.util.Map;

public class GifMp4MemoryCache implements ListenableCache {

    private final Map<String, LruCache<String, MediaContent>> caches = new HashMap<>();
    /**
     * Holds a single listener: addListener replaces any earlier one, and removals before one is
     * set go unreported.
     */
    private ValueListener<MediaContent> listener;

    public GifMp4MemoryCache(int maxSize) {
        caches.put("gif_mp4", new SizedLruCache(maxSize));
    }

    public MediaContent getContent(TaggedKey<String> key) {
        return caches.get(key.tag).get(key.key);
    }

    public MediaContent putContent(TaggedKey<String> key, MediaContent value) {
        return caches.get(key.tag).put(key.key, value);
    }

    @Override
    public Object get(Object key) {
        return getContent((TaggedKey<String>) key);
    }


    @Override
    public Object put(Object key, Object value) {
        return putContent((TaggedKey<String>) key, (MediaContent) value);
    }

    @Override
    public void addListener(ValueListener valueListener) {
        listener = valueListener;
    }

    private class SizedLruCache extends LruCache<String, MediaContent> {

        SizedLruCache(int maxSize) {
            super(maxSize);
        }

        @Override
        protected int sizeOf(String key, MediaContent value) {
            // Each entry weighs 1, so maxSize is a count of entries. With maxSize 10, the eleventh
            // distinct key evicts the least recently used one.
            return 1;
        }


        @Override
        protected void entryRemoved(boolean evicted, String key, MediaContent oldValue, MediaContent newValue) {
            super.entryRemoved(evicted, key, oldValue, newValue);
            if (listener != null) {
                listener.onValue(oldValue);
            }
        }
    }
}
