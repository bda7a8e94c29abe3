/*
 * Hands out one ComposedEntityRepository per user id string. getRepository delegates to the
 * inherited get of LastKeyCache, and the overridden load builds a new EntityCache for a key,
 * passing along every dependency the registry holds.
 */
package ru.ok.data.cache;

import android.app.Application;
import android.os.Looper;

import java.io.File;
import java.util.Map;
import java.util.concurrent.Executor;

import ru.ok.composer.ComposedEntityRepository;
import ru.ok.composer.ComposedEntityRepositoryProvider;
import ru.ok.composer.ComposedEntityStore;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.b.listener.ActionListener;
import ru.ok.data.LastKeyCache;
import dagger.Lazy;

public class CacheRegistry extends LastKeyCache<String, ComposedEntityRepository> implements ComposedEntityRepositoryProvider {

    private final Application application;
    private final File cacheDir;
    private final Lazy<Map<String, ComposedEntityStore>> providers;
    private final Executor executor;
    private final Looper looper;
    private final ActionListener transport;
    private final ConnectivityProvider options;

    public CacheRegistry(Application application, File cacheDir, Lazy<Map<String, ComposedEntityStore>> providers,
                         Executor executor, Looper looper, ActionListener transport, ConnectivityProvider options) {
        this.application = application;
        this.cacheDir = cacheDir;
        this.providers = providers;
        this.executor = executor;
        this.looper = looper;
        this.transport = transport;
        this.options = options;
    }

    @Override
    public ComposedEntityRepository getRepository(String key) {
        // Lookup is left to the inherited get, which may call load below.
        return get(key);
    }

    @Override
    protected ComposedEntityRepository load(String userId) {
        // Each call builds a fresh EntityCache. Constructing one schedules a delayed reload of
        // that user's stored entries, so creating it does more than allocate.
        return new EntityCache(application, cacheDir, userId, providers, executor, looper, transport, options);
    }
}
