/*
 * Creates file-backed caches whose metadata lives in one shared SQLite database, meta.sqlite, in
 * the storage directory. The database helper is created lazily and only once; each createStorage
 * call wraps it in a storage keyed by its own converter and puts the cache files under a sanitized
 * subdirectory.
 */
package ru.ok.data.storage2;

import android.app.Application;

import java.io.File;

import ru.ok.data.filecache.meta.MetaFileCache;
import ru.ok.data.filecache.meta.MetaStorage;
import ru.ok.data.filecache.meta.sqlite.MetaDbHelper;
import ru.ok.data.filecache.meta.sqlite.SqliteMetaStorage;
import ru.ok.domain.storage.AsyncResult;
import ru.ok.domain.storage.ComposeSerializer;
import ru.ok.resource.cache.KeyConverter;
import ru.ok.domain.storage.StorageFactory;
import ru.ok.util.Paths;
import ru.ok.domain.cache.Cache;
import ru.ok.domain.files.FileStorage;

public class SqliteStorageProvider implements StorageFactory, Cache, FileStorage {
    private final Application application;
    private final File storageDir;
    private volatile MetaDbHelper metaStorage;

    public SqliteStorageProvider(Application application, File storageDir) {
        this.application = application;
        this.storageDir = storageDir;
    }

    /**
     * Double-checked locking on this, together with the volatile field, so concurrent first
     * callers create only one helper.
     */
    private MetaDbHelper getMetaStorage() {
        if (metaStorage == null) {
            synchronized (this) {
                if (metaStorage == null) {
                    metaStorage = new MetaDbHelper(application, new File(storageDir, "meta.sqlite"));
                }
            }
        }
        return metaStorage;
    }

    private <K> MetaStorage<K> createKeyedStorage(KeyConverter<K> keyConverter) {
        MetaDbHelper storage = getMetaStorage();
        return new SqliteMetaStorage<>(storage, keyConverter);
    }

    @Override
    public <K, V> AsyncResult<K, V> createStorage(String cacheDir, String cacheName, KeyConverter<K> keyConverter, ComposeSerializer serializer) {
        // The caller's directory name goes through Paths.toSafeName before it becomes a path
        // segment; cacheName is used as given.
        final String safeCacheDir = Paths.toSafeName(cacheDir);
        return new MetaFileCache<>(
                application,
                new File(new File(storageDir, safeCacheDir), cacheName),
                cacheName,
                createKeyedStorage(keyConverter),
                keyConverter,
                serializer);
    }
}
