/*
 * Base for repositories that keep local items in a LocalStore and push them to a server on a
 * separate sync looper. storeLocal saves an item and schedules a sync. Each sync run collects the
 * pending items, calls the subclass's sync for each while online, and merges the results back.
 * While anything is left, it subscribes to connectivity changes so that regaining a connection
 * triggers another run. The repository is also the store's change listener and forwards its
 * callbacks to overridable hooks.
 */
package ru.ok.data.storage;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import io.reactivex.Scheduler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ru.ok.android.json.stream.StreamException;
import ru.ok.domain.cache.CacheRepository;
import ru.ok.domain.cache.LoadState;
import ru.ok.connectivity.ConnectivityInfo;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.b.listener.ActionListener;
import ru.ok.b.local.IntPair;
import ru.ok.domain.local.LocalDao;
import ru.ok.b.local.LocalItem;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.BehaviorSubject;

public abstract class Repository<TLocal extends LocalItem> implements CacheRepository, LocalStore.ChangeListener<TLocal> {

    private final SyncHandler syncHandler;
    private final LocalStore<TLocal> store;
    private final ActionListener syncIndicator;
    private final ConnectivityProvider connectivity;
    private final Scheduler scheduler;
    private DisposableObserver<ConnectivityInfo> syncSubscription;
    /**
     * Delay in ms before a sync after a local change; each new change restarts it.
     */
    private long syncBackoff = 1000;

    /**
     * Failure limit passed to copyAt when sync throws StreamException.
     */
    protected final int maxAttempts = 5;

    protected Repository(ActionListener syncIndicator, ConnectivityProvider connectivity,
                         LocalDao<TLocal> dao, IntPair policy, Looper syncLooper,
                         Looper handlerLooper) {
        this.syncIndicator = syncIndicator;
        this.connectivity = connectivity;
        store = new LocalStore<>(dao, policy, this, handlerLooper);

        // isSyncEnabled is called before subclass fields are set, so overrides must not depend on
        // them. The first sync is queued at once and waits in collectPending until the store's
        // initial load is done.
        if (isSyncEnabled()) {
            syncHandler = new SyncHandler(syncLooper);
            syncHandler.enqueueSync();
            scheduler = AndroidSchedulers.from(syncLooper);
        } else {
            syncHandler = null;
            scheduler = null;
        }
    }

    private boolean isOnline() {
        return connectivity.getCurrentInfo().isConnected;
    }

    protected TLocal getLocal(String id) {
        return store.get(id);
    }

    /**
     * Sync item to server.
     *
     * @param topic new topic with SendStatus.
     *
     * @return topic with updated SendStatus.
     */
    protected abstract TLocal sync(TLocal topic) throws IOException, StreamException;

    @Override
    public void onAdded(TLocal topic) {
        onItemAdded(topic);
    }

    public void loadByIds(List<String> ids) {
        long start = System.currentTimeMillis();
        store.loadByIds(ids);
    }

    protected void evictSynced(List<String> ids, long updateStamp) {
        long start = System.currentTimeMillis();
        store.evictSynced(ids, updateStamp);
    }

    @Override
    public BehaviorSubject<LoadState> getState() {
        return store.getState();
    }

    @Override
    public void onRemoved(TLocal topic) {
        onItemRemoved(topic);
    }

    protected void storeLocal(TLocal topic) {
        store.storeItem(topic);

        // Three changes made 300 ms apart queue a single sync, 1000 ms after the last one, because
        // each call removes the waiting message.
        if (isSyncEnabled() && syncHandler != null) {
            syncHandler.enqueueSyncDelayed(syncBackoff);
        }
    }

    protected void onItemSynced(TLocal topic) {
    }

    protected boolean isSyncEnabled() {
        return true;
    }

    public void requestSync() {
        if (isSyncEnabled() && syncHandler != null) {
            syncHandler.enqueueSync();
        }
    }

    public void onItemAdded(TLocal topic) {
    }

    public void onItemRemoved(TLocal topic) {
    }

    /**
     * Subscribed with observeOn(scheduler), so its callbacks run on the sync looper, the same
     * thread as runSync.
     */
    class SyncListener extends DisposableObserver {

        @Override
        public void onError(Throwable e) {
        }

        public void onConnectionChanged(ConnectivityInfo info) {
            if (info.isConnected) {
                requestSync();
            }
        }

        @Override
        public void onNext(Object o) {
            onConnectionChanged((ConnectivityInfo) o);
        }

        @Override
        public void onComplete() {
            dispose();
        }
    }

    class SyncHandler extends Handler {

        static final int WHAT_SYNC = 1;
        private boolean syncing;
        private List<TLocal> pending = new ArrayList<>();

        SyncHandler(Looper looper) {
            super(looper);
        }

        private int syncItems(List<TLocal> pending) {
            if (!syncing) {
                syncing = true;
                syncIndicator.onStart();
            }

            int synced = 0;
            try {
                for (int i = 0, size = pending.size(); i < size; i++) {
                    TLocal topic = pending.get(i);

                    topic = syncOne(topic);

                    // Items ending confirmed (3) or out of attempts (4) are skipped, so the count
                    // is of items still unfinished.
                    if (topic.start == 3 || topic.start == 4) {
                        continue;
                    }

                    synced++;
                }
            } finally {
                // The indicator stops only when no further run is queued, so back-to-back runs
                // show as one active period.
                if (!hasMessages(WHAT_SYNC)) {
                    syncIndicator.onStop();
                    syncing = false;
                }
            }
            return synced;
        }

        private void runSync() {
            boolean online = isOnline();
            List<TLocal> temp = pending;
            if (temp == null) {
                temp = new ArrayList<>();
                pending = temp;
            }

            store.collectPending(temp);

            boolean pending = !temp.isEmpty();

            boolean listen = pending;

            // When offline with pending items nothing is sent, and listen stays true so a
            // subscription waits for a connection. When online, listen stays true only if some
            // item is still unfinished.
            if (online && pending) {

                int synced = syncItems(temp);
                listen = synced != 0;
            }

            if (listen) {

                // The old subscription is disposed first so that only one listener triggers syncs.
                if (syncSubscription != null) {
                    syncSubscription.dispose();
                }
                syncSubscription = new SyncListener();
                connectivity.observeConnectivity()
                        .observeOn(scheduler)
                        .subscribe(syncSubscription);

            } else if (syncSubscription != null) {

                syncSubscription.dispose();
                syncSubscription = null;
            }

            // The same list is reused for each run, so it is emptied here.
            temp.clear();
        }

        /**
         * Synchronize one object to server.
         *
         * @param topic object.
         *
         * @return updated object after sync.
         */
        TLocal syncOne(TLocal topic) {
            // A StreamException counts as a failed attempt at the maxAttempts limit. An
            // IOException leaves the store unchanged and returns the input status-2 topic, which
            // counts as unfinished.
            TLocal result = null;
            try {
                result = sync(topic);
            } catch (IOException e) {
            } catch (StreamException e) {
                result = (TLocal) topic.copyAt(maxAttempts);
            }

            if (result != null) {
                store.mergeItem(result);

                topic = result;
            }

            onItemSynced(result);

            return topic;
        }

        void enqueueSync() {
            // Skipped when a run is already queued, so repeated requests collapse into one.
            if (!hasMessages(WHAT_SYNC)) {
                sendEmptyMessage(WHAT_SYNC);
            }
        }

        void enqueueSyncDelayed(long delay) {
            removeMessages(WHAT_SYNC);
            sendEmptyMessageDelayed(WHAT_SYNC, delay);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_SYNC: {
                    runSync();
                } break;
            }
        }
    }
}
