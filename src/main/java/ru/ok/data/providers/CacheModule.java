/*
 * Builds the app's Cache as a new SqliteStorageProvider over the given Application and file;
 * CacheProvideFactory calls createCache on each get.
 */
package ru.ok.data.providers;

import android.app.Application;

import java.io.File;

import ru.ok.data.storage2.SqliteStorageProvider;
import ru.ok.domain.cache.Cache;

public class CacheModule {

    public CacheModule() {
    }

    public Cache createCache(Application application,
                                            File file) {
        return new SqliteStorageProvider(application, file);
    }

}
