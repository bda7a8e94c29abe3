/*
 * Keeps downloaded GIF-as-MP4 bytes on disk behind a FileCache that routes by tag. One
 * LruDiskCache, bounded by the given size, is registered under the "gif_mp4" tag, and
 * CacheKeys.toFileName turns its keys into file names. Every read, write and file lookup picks the
 * cache by the TaggedKey's tag and passes the inner key on.
 */
package ru.ok.gif.mp4.cache;

import bo.pic.android.media.cache.CacheKeys;
import bo.pic.android.media.cache.FileCache;
import bo.pic.android.media.cache.LruDiskCache;
import bo.pic.android.media.cache.TaggedKey;
import bo.pic.android.media.util.Converter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class GifMp4DiskCache implements FileCache {

    /**
     * Maps a tag to its cache. Only "gif_mp4" is filled, so a key with any other tag gets null
     * here and the call throws NullPointerException.
     */
    private final Map<String, FileCache<String>> caches = new HashMap<>();

    public GifMp4DiskCache(File root, long size) {
        Converter<String, String> keyConverter = CacheKeys::toFileName;
        caches.put("gif_mp4", new LruDiskCache<>(root, keyConverter, size));
    }

    public byte[] readBytes(TaggedKey<String> key) {
        return caches.get(key.tag).get(key.key);
    }

    public byte[] writeBytes(TaggedKey<String> key, byte[] bytes) {
        return caches.get(key.tag).put(key.key, bytes);
    }

    public File getFile(TaggedKey<String> key) {
        return caches.get(key.tag).getFile(key.key);
    }

    @Override
    public File getFile(Object o) {
        return getFile(((TaggedKey<String>) o));
    }

    @Override
    public Object get(Object key) {
        return readBytes((TaggedKey<String>) key);
    }

    @Override
    public Object put(Object key, Object bytes) {
        return writeBytes((TaggedKey<String>) key, (byte[]) bytes);
    }
}
