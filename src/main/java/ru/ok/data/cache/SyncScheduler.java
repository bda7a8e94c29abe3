/*
 * Queues composed entities by local id and syncs them through their ComposedEntityStore on the
 * executor. submit and submitAll enqueue entries and schedule flush. flush drains the queue oldest
 * first, resets each entry, calls the store's sync between transport onStart and onStop, and
 * reports every state change to the ChangeListener. Entries that do not end in SUCCESS are queued
 * again. While any remain, a connectivity subscription stays open and reruns flush whenever the
 * network reports connected; a flush that leaves nothing disposes it.
 */
package ru.ok.data.cache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import ru.ok.resource.Resource;
import ru.ok.composer.ComposedEntity;
import ru.ok.composer.ComposedEntityStore;
import ru.ok.connectivity.ConnectivityInfo;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.b.listener.ActionListener;
import ru.ok.data.api.ErrorMapper;
import dagger.Lazy;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

class SyncScheduler {

    /**
     * Sorts by creationTs ascending, so an entity created at 5 syncs before one created at 9.
     */
    private static final Comparator<ComposedEntity> TIME_COMPARATOR = (lhs, rhs) -> {
        if (lhs.creationTs < rhs.creationTs) {
            return -1;
        } else if (lhs.creationTs == rhs.creationTs) {
            return 0;
        } else {
            return 1;
        }
    };

    /**
     * subscriptionLock guards subscription and pendingLock guards pending, so queue changes never
     * wait on connectivity subscribing.
     */
    private final Object subscriptionLock = new Object();
    private final Object pendingLock = new Object();

    private final ActionListener transport;
    private final ConnectivityProvider options;
    private final ChangeListener listener;
    private final Lazy<Map<String, ComposedEntityStore>> providers;
    private final Executor executor;

    private DisposableObserver<ConnectivityInfo> subscription;
    /**
     * Keyed by localId. It is null rather than empty when nothing is queued.
     */
    private Map<String, ComposedEntity> pending;

    SyncScheduler(ActionListener transport, ConnectivityProvider options, ChangeListener listener,
                  Lazy<Map<String, ComposedEntityStore>> providers, Executor executor) {
        this.transport = transport;
        this.options = options;
        this.listener = listener;
        this.providers = providers;
        this.executor = executor;
    }

    /**
     * Failure and success both count as an attempt: an entry at 2 attempts becomes 3 either way.
     */
    private ComposedEntity failEntry(ComposedEntity entity, Exception e) {
        Resource<?> resource = Resource.error(ErrorMapper.map(e));
        ComposedEntity failed = new ComposedEntity<>(entity.localId, entity.content, entity.creationTs,
                resource, entity.syncAttemptCount + 1);
        listener.onChanged(failed);

        return failed;
    }

    private ComposedEntity applyProvider(ComposedEntity entity, ComposedEntityStore provider) {
        Resource<?> resource = provider.sync(entity.content);
        ComposedEntity completed = new ComposedEntity<>(entity.localId, entity.content, entity.creationTs,
                resource, entity.syncAttemptCount + 1);
        listener.onChanged(completed);

        return completed;
    }

    /**
     * Takes the whole queue and clears it under the lock, then sorts outside it; submits made
     * meanwhile start a new map.
     */
    private ArrayList<ComposedEntity> drainPending() {
        ArrayList<ComposedEntity> list = null;
        synchronized (pendingLock) {
            if (pending != null) {
                list = new ArrayList<>(pending.values());
                pending = null;
            }
        }
        if (list != null) {
            Collections.sort(list, TIME_COMPARATOR);
        }
        return list;
    }

    void flush() {
        ArrayList<ComposedEntity> pending = drainPending();
        if (pending == null || pending.isEmpty()) {
            return;
        }
        // onStop is in finally, so the bracket closes even if processing throws.
        transport.onStart();
        try {
            pending = processAll(pending);
            // Unsynced entries are queued again here; a null result drops the connectivity
            // subscription instead.
            mergePending(pending);
        } finally {
            transport.onStop();
        }
    }

    private void subscribe() {
        synchronized (subscriptionLock) {
            if (subscription == null) {
                subscription = new DisposableObserver<ConnectivityInfo>() {
                    @Override
                    public void onError(Throwable throwable)
                    {}

                    @Override
                    public void onNext(ConnectivityInfo info) {
                        if (info.isConnected) {
                            // Each connected event schedules another flush, which returns early
                            // when the queue is empty.
                            executor.execute(SyncScheduler.this::flush);
                        }
                    }

                    @Override
                    public void onComplete()
                    {}
                };
                options.observeConnectivity().observeOn(Schedulers.from(executor)).subscribe(subscription);
            }
        }
    }

    private void unsubscribe() {
        synchronized (subscriptionLock) {
            if (subscription != null) {
                subscription.dispose();
                // Nulling the field lets the next subscribe create a fresh observer.
                subscription = null;
            }
        }
    }

    private void mergePending(ArrayList<ComposedEntity> newPending) {
        if (newPending == null || newPending.isEmpty()) {
            unsubscribe();
            return;
        }
        synchronized (pendingLock) {
            if (pending == null) {
                pending = new HashMap<>();
            }
            for (int i = 0, size = newPending.size(); i < size; ++i) {
                ComposedEntity entity = newPending.get(i);
                // put overwrites, so a retried entity replaces one queued under the same id during
                // the flush; addPendingEntry instead keeps the first.
                pending.put(entity.localId, entity);
            }
        }
        subscribe();
    }

    /**
     * Caller must hold pendingLock. A duplicate localId is ignored, keeping the entry already
     * queued.
     */
    private void addPendingEntry(ComposedEntity entity) {
        if (pending == null) {
            pending = new HashMap<>();
        }
        if (!pending.containsKey(entity.localId)) {
            pending.put(entity.localId, entity);
        }
    }

    void submitAll(ArrayList<ComposedEntity> entities) {
        synchronized (pendingLock) {
            for (int i = 0, size = entities.size(); i < size; ++i) {
                addPendingEntry(entities.get(i));
            }
        }
        // flush runs later on the executor, so several submits may be handled by one flush.
        executor.execute(this::flush);
    }

    void submit(ComposedEntity entity) {
        synchronized (pendingLock) {
            addPendingEntry(entity);
        }
        executor.execute(this::flush);
    }

    /**
     * An entry already EMPTY passes unchanged. Any other entry, including one with null sync, gets
     * a new default Resource with its attempt count kept, and the reset is reported before sync
     * starts.
     */
    private ComposedEntity prepareEntry(ComposedEntity e) {
        if (e.sync != null && e.sync.state == Resource.Status.EMPTY) {
            return e;
        }
        e = new ComposedEntity<>(e.localId, e.content, e.creationTs, new Resource<>(), e.syncAttemptCount);
        listener.onChanged(e);

        return e;
    }

    ArrayList<ComposedEntity> processAll(ArrayList<ComposedEntity> entities) {
        ArrayList<ComposedEntity> remaining = null;
        for (int i = 0, size = entities.size(); i < size; ++i) {
            ComposedEntity entity = entities.get(i);
            entity = prepareEntry(entity);

            try {
                entity = processEntry(entity);
            } catch (Exception e) {
                entity = failEntry(entity, e);
            }
            // Anything short of SUCCESS stays for a retry: with three entries of which one
            // succeeds, two are returned. Null means every entry succeeded.
            if (entity.sync == null || entity.sync.state != Resource.Status.SUCCESS) {
                if (remaining == null) {
                    remaining = new ArrayList<>();
                }
                remaining.add(entity);
            }
        }

        return remaining;
    }

    /**
     * A missing store throws, and processAll turns that into a failed entry via failEntry, so the
     * entry stays queued and is retried.
     */
    ComposedEntity processEntry(ComposedEntity entity) {
        ComposedEntityStore provider = providers.get().get(entity.content.composingContextType);
        if (provider == null) {
            throw new IllegalStateException("Unsupported composing type: " + entity.content.composingContextType);
        }
        return applyProvider(entity, provider);
    }

    /**
     * Implemented by EntityCache, which persists and emits each reported state.
     */
    interface ChangeListener {
        void onChanged(ComposedEntity entity);
    }
}
