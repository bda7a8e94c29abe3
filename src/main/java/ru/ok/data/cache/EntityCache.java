/*
 * Keeps the composed entities of one user, persists them and drives their sync. A new entity from
 * observeEntity, and every change SyncScheduler reports through onChanged, is emitted on a shared
 * PublishSubject and also sent as a message to a Handler on the given looper. handleMessage saves
 * it there, so writes happen one at a time on that looper's thread. The handler, the storage and
 * the scheduler are created lazily on first use. Three seconds after construction, stored entries
 * are reloaded and resubmitted for sync.
 */
package ru.ok.data.cache;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

import ru.ok.resource.Resource;
import ru.ok.composer.ComposedContent;
import ru.ok.composer.ComposedEntity;
import ru.ok.composer.ComposedEntityRepository;
import ru.ok.composer.ComposedEntityStore;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.b.listener.ActionListener;
import ru.ok.domain.storage.ComposeException;
import ru.ok.domain.storage.ComposeSerializer;
import ru.ok.data.compose.db.ComposeRepository;
import ru.ok.util.FileNames;
import dagger.Lazy;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class EntityCache implements Handler.Callback, ComposedEntityRepository, SyncScheduler.ChangeListener {

    private final Application application;
    private final File cacheDir;
    private final String userId;
    /**
     * Emits every new or changed entity. Each onNext is wrapped in synchronized(subject) because
     * it is called both from the caller's thread and from scheduler threads, and Rx requires
     * serialized onNext calls.
     */
    private final PublishSubject<ComposedEntity> subject = PublishSubject.create();
    private final Lazy<Map<String, ComposedEntityStore>> providers;
    private final Executor executor;
    private final Looper looper;
    private final ActionListener transport;
    private final ConnectivityProvider options;

    private volatile Handler handler;
    private volatile CacheStorage storage;
    private volatile SyncScheduler scheduler;

    public EntityCache(Application application, File cacheDir, String userId,
                       Lazy<Map<String, ComposedEntityStore>> providers,
                       Executor executor, Looper looper,
                       ActionListener transport, ConnectivityProvider options) {
        this.application = application;
        this.cacheDir = cacheDir;
        this.userId = userId;
        this.providers = providers;
        this.executor = executor;
        this.looper = looper;
        this.transport = transport;
        this.options = options;

        // Runs on the looper's thread after 3000 ms, so the storage read in loadAll happens there
        // rather than in the constructor.
        new Handler(looper).postDelayed(new Runnable() {
            @Override
            public void run() {
                loadAll();
            }
        }, 3000);
    }

    /**
     * Returns null when no store is registered for the type, or when the registered store's
     * contains check rejects the type; otherwise returns the store.
     */
    private ComposedEntityStore findProvider(String contextType) {
        ComposedEntityStore result = providers.get().get(contextType);
        return result != null && !result.contains(contextType) ? null : result;
    }

    /**
     * A failed or null load is dropped silently. Entries already queued in the scheduler win,
     * because it ignores ids it already holds.
     */
    private void loadAll() {
        ArrayList<ComposedEntity> entries;
        try {
            entries = getStorage().loadAll(providers.get());
        } catch (ComposeException e) {
            return;
        }
        if (entries == null) {
            return;
        }
        getScheduler().submitAll(entries);
    }

    private void postUpdate(ComposedEntity entity) {
        Handler handler = getHandler();
        handler.sendMessage(Message.obtain(handler, 1, entity));
    }

    /**
     * Uses the store map directly, without findProvider's contains check. Entities whose type has
     * no store are never saved, and save errors are swallowed.
     */
    private void applyUpdate(ComposedEntity entity) {
        String contextType = entity.content.composingContextType;
        ComposedEntityStore store = providers.get().get(contextType);
        if (store == null) return;

        ComposeSerializer serializer = store.getSyncState();
        try {
            getStorage().saveEntry(entity, serializer);
        } catch (Exception ignored) {}
    }

    /**
     * Double-checked locking on this; the volatile field makes the new instance visible to other
     * threads. getHandler and getStorage follow the same pattern.
     */
    private SyncScheduler getScheduler() {
        if (scheduler == null) {
            synchronized (this) {
                if (scheduler == null) {
                    scheduler = new SyncScheduler(transport, options, this, providers, executor);
                }
            }
        }
        return scheduler;
    }

    private Handler getHandler() {
        if (handler == null) {
            synchronized (this) {
                if (handler == null) {
                    handler = new Handler(looper, this);
                }
            }
        }
        return handler;
    }

    private CacheStorage getStorage() {
        if (storage == null) {
            synchronized (this) {
                if (storage == null) {
                    // Each user gets a separate file under cacheDir, named by
                    // FileNames.forKey(userId).
                    storage = new ComposeRepository(application, new File(cacheDir, FileNames.forKey(userId)), userId);
                }
            }
        }
        return storage;
    }

    @Override
    public <TLocal, TServer> LiveData<ComposedEntity<TLocal, TServer>> observeEntity(
            ComposedContent<TLocal> content, long createdAt) {
        MutableLiveData<ComposedEntity<TLocal, TServer>> result = new MutableLiveData<>();
        String id = UUID.randomUUID().toString();
        // A random UUID becomes the local id; sync starts with a default Resource and zero
        // attempts.
        ComposedEntity<TLocal, TServer> initial = new ComposedEntity<>(id, content, createdAt, new Resource<>(), 0);
        postUpdate(initial);
        // LiveData.setValue must run on the main thread, so callers of observeEntity must be on
        // it. Later states of this entity are published through observeAll, not through this
        // LiveData.
        result.setValue(initial);
        synchronized (subject) {
            this.subject.onNext(initial);
        }

        getScheduler().submit(initial);
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Observable<ComposedEntity> observeAll() {
        // As a PublishSubject it delivers only entities emitted after subscription; nothing is
        // replayed.
        return subject;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <TLocal, TServer> ArrayList<ComposedEntity<TLocal, TServer>> findEntities(String contextType, String contextId) {
        ArrayList result = null;

        ComposedEntityStore provider = findProvider(contextType);
        if (provider != null) {
            ComposeSerializer syncState = provider.getSyncState();
            try {
                result = getStorage().loadEntries(contextType, contextId, syncState);
            } catch (ComposeException ignored) {}

        }
        // Null when the type has no usable store or loading fails, so callers must handle null,
        // not just an empty list.
        return result;
    }

    @Override
    public void onChanged(ComposedEntity entity) {
        // Called by SyncScheduler from executor threads. Saving is handed to the looper, and the
        // emission is serialized on the subject.
        postUpdate(entity);
        synchronized (subject) {
            subject.onNext(entity);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            ComposedEntity entity = (ComposedEntity) msg.obj;
            applyUpdate(entity);
            return true;
        }
        return false;
    }
}
