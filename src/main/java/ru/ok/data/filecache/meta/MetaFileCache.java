/*
 * A file-backed cache that keeps each value in FileStorage under the string made by keyConverter
 * and records that key with a timestamp in a MetaStorage, tagged with folder. get reads only the
 * file storage. put writes the file, then the meta entry. evictOlderThan asks the meta storage for
 * old keys, removes their meta entries in bulk, then deletes each file through remove.
 */
package ru.ok.data.filecache.meta;

import android.app.Application;
import android.support.v4.util.ArrayMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import ru.ok.data.storage2.file.FileStorage;
import ru.ok.domain.storage.AsyncResult;
import ru.ok.domain.storage.ComposeException;
import ru.ok.domain.storage.ComposeSerializer;
import ru.ok.resource.cache.KeyConverter;

public class MetaFileCache<K, V> implements AsyncResult<K,V> {
    private final KeyConverter<K> keyConverter;
    private final FileStorage<V> storage;
    private final MetaStorage<K> metaStorage;
    /**
     * The tag for this cache's entries in the meta storage; findOlderThan results under other tags
     * are ignored.
     */
    private final String folder;

    public MetaFileCache(Application application, File filesDir, String name, MetaStorage<K> metaStorage,
                         KeyConverter<K> keyConverter, ComposeSerializer serializer)
    {
        this.storage = new FileStorage<V>(filesDir, serializer);
        this.metaStorage = metaStorage;
        this.keyConverter = keyConverter;
        this.folder = name;
    }

    @Override
    public V get(K key) throws ComposeException {
        String key2 = keyConverter.toKey(key);
        V value = storage.get(key2);
        return value;
    }

    @Override
    public void evictOlderThan(long lastUsed) throws ComposeException {
        int num = 0;
        long t = System.currentTimeMillis();
        Map<String, ArrayList<K>> oldKeys = metaStorage.findOlderThan(lastUsed);
        // findOlderThan may return null when nothing matched, so both the map and this folder's
        // list are checked.
        ArrayList<K> keys = oldKeys == null ? null : oldKeys.get(folder);
        if (keys != null) {
            // remove from meta first, then the files
            Map<String,ArrayList<K>> oldKeys2 = new ArrayMap<String,ArrayList<K>>();
            // A single-entry map limits removeAll to this folder's rows.
            oldKeys2.put(folder, keys);
            metaStorage.removeAll(oldKeys2);

            for (int i = 0, size = keys.size(); i < size; ++i) {
                K key = keys.get(i);
                // remove also deletes the meta entry again in its finally block; with
                // SqliteMetaStorage that second delete simply matches no row.
                remove(key);
                ++num;
            }
        }
    }

    @Override
    public void put(K key, V value, long tm) {
        // put() declares no exceptions, so ComposeException is rethrown unchecked
        try {
            String key2 = keyConverter.toKey(key);
            storage.put(key2, value);
            // The meta entry is written only after the file write succeeds, so a failed write
            // leaves no timestamp behind.
            metaStorage.add(folder, key, tm);
        } catch (ComposeException ex) {
            throw MetaFileCache.<RuntimeException>sneakyThrow(ex);
        }
    }

    public void remove(K key) throws ComposeException {
        try {
            String key2 = keyConverter.toKey(key);
            storage.remove(key2);
        } finally {
            // In finally so the meta entry is dropped even when deleting the file throws.
            metaStorage.remove(folder, key);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
