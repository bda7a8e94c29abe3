/*
 * In-memory cache of local items keyed by label and backed by a dao, which tracks the ids that
 * still need syncing. The constructor queues two tasks on the handler looper: first a cutoff
 * computation that publishes the load state, then the initial load that opens the loaded gate. The
 * map accessors block on that gate and then work on items and pendingIds under lock. Changes made
 * through putItem reach the dao later through StoreHandler, and pending additions and removals are
 * reported to the ChangeListener.
 */
package ru.ok.data.storage;

import android.os.ConditionVariable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ru.ok.domain.storage.ComposeException;
import ru.ok.domain.cache.LoadState;
import ru.ok.b.local.IntPair;
import ru.ok.b.local.KeepFirstMerger;
import ru.ok.domain.local.LocalDao;
import ru.ok.b.local.LocalItem;
import ru.ok.b.local.LocalMerger;
import io.reactivex.subjects.BehaviorSubject;

class LocalStore<TLocal extends LocalItem> {

    /**
     * Because of block(), the map accessors must not run on the handler looper's thread before the
     * load task has run, or that thread would wait on itself.
     */
    private final ConditionVariable loaded = new ConditionVariable();
    private final HashMap<String, TLocal> items = new HashMap<>();
    private final HashSet<String> pendingIds = new HashSet<>();
    private final Object lock = new Object();
    private final StoreHandler handler;
    private final LocalDao<TLocal> dao;
    private final IntPair policy;
    private LocalMerger<TLocal> merger;
    /**
     * Starts idle and receives one loaded value, carrying the cutoff or null, once the first task
     * runs.
     */
    private final BehaviorSubject<LoadState> state = BehaviorSubject.createDefault(LoadState.idle());
    private final ChangeListener<TLocal> listener;

    LocalStore(LocalDao<TLocal> dao, IntPair policy,
               ChangeListener<TLocal> listener, Looper looper) {
        this.dao = dao;
        this.policy = policy;
        this.listener = listener;
        this.handler = new StoreHandler(looper);

        // Posted before the load task, so the handler runs it first; the finally still publishes a
        // loaded state, with a null cutoff, if computeCutoff throws.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Long cutoff = null;
                try {
                    cutoff = computeCutoff();
                } finally {
                    publishState(cutoff);
                }
            }
        });

        handler.post(new Runnable() {
            @Override
            public void run() {
                loadInitial();
                loaded.open();
            }
        });
    }

    /**
     * The cutoff is the timestamp of the record dao.getById returns for capacity. When that
     * record's status isn't 3, the first record's timestamp is used instead, or Long.MAX_VALUE
     * when there is none. With no record there the cutoff is 0.
     */
    private long findCutoff(int total, int capacity) {
        int alive = 0;
        long cutoff = 0;

        final TLocal last = dao.getById(capacity);
        if (last != null) {

            cutoff = last.timestamp;

            if (last.start != 3) {

                TLocal first = dao.first();
                if (first != null) {
                    cutoff = first.timestamp;
                } else {
                    cutoff = Long.MAX_VALUE;
                }

            }

            alive += dao.countSince(cutoff);

        }

        int removed = total - alive;
        if (removed > capacity) {
            alive += dao.countBetween(4, removed - capacity);
        }

        return cutoff;
    }

    private void publishState(Long olderThan) {
        state.onNext(LoadState.loaded(olderThan));
    }

    private void addPending(String id, TLocal topic) {
        pendingIds.add(id);
        if (listener != null) {
            listener.onAdded(topic);
        }
    }

    private LocalMerger<TLocal> getResolver() {
        if (merger == null) {
            merger = new KeepFirstMerger<>();
        }
        return merger;
    }

    private void removePending(String id, TLocal topic) {
        pendingIds.remove(id);
        if (listener != null) {
            listener.onRemoved(topic);
        }
    }

    private void loadInitial() {
        long start = System.currentTimeMillis();
        try {
            mergeAll(dao.getByIds(new int[]{1}));
        } catch (ComposeException e) {
        }
    }

    /**
     * Waits for the initial load, so for an id present in both, mergeAll keeps the entry from the
     * initial load.
     */
    private void storeAll(List<TLocal> topics) {
        loaded.block();

        mergeAll(topics);
    }

    /**
     * The caller must hold lock. The dao write is only queued, so the map changes before the
     * stored copy does.
     */
    private void putItem(TLocal localItem) {
        String id = localItem.label;
        items.put(id, localItem);

        if (localItem.start == 3 || localItem.start == 4) {
            removePending(id, localItem);
        } else {
            addPending(id, localItem);
        }

        handler.enqueueWrite(localItem);
    }

    BehaviorSubject<LoadState> getState() {
        return state;
    }

    TLocal get(String id) {
        loaded.block();

        synchronized (lock) {
            return items.get(id);
        }
    }

    protected void loadByIds(List<String> ids) {
        try {
            storeAll(dao.getAll(ids));
        } catch (ComposeException ignored) {
        }
    }

    /**
     * removes items from @ids that were synced not later than @syncedTs
     *
     * @param ids      item ids
     * @param syncedTs sync timestamp
     */
    public void evictSynced(List<String> ids, long syncedTs) {
        loaded.block();

        synchronized (lock) {
            Iterator<Map.Entry<String, TLocal>> it = items.entrySet().iterator();
            while (it.hasNext()) {
                LocalItem topic = it.next().getValue();
                // Only confirmed items at or before the stamp are dropped, and pending items with
                // these ids stay. An item confirmed at 1000 is dropped for syncedTs 1000 but kept
                // for 999.
                if (topic.start == 3 && topic.timestamp <= syncedTs
                        && ids.contains(topic.label)) {
                    it.remove();
                }
            }

            try {
                dao.insertAll(ids, syncedTs);
            } catch (ComposeException e) {
            }
        }
    }

    void storeItem(TLocal dto) {
        loaded.block();

        synchronized (lock) {
            putItem(dto);
        }
    }

    /**
     * The copy takes the item's place in the map without a dao write, and the id stays in
     * pendingIds until a later put changes the status.
     */
    void collectPending(List<TLocal> buffer) {
        loaded.block();

        synchronized (lock) {
            for (String id : pendingIds) {
                TLocal topic = items.get(id);
                if (topic != null) {
                    topic = (TLocal) topic.copy();
                    items.put(id, topic);
                    buffer.add(topic);
                }
            }
        }
    }

    void mergeItem(TLocal src) {
        loaded.block();

        synchronized (lock) {
            String id = src.label;
            TLocal dst = items.get(id);
            // An item still at status 2 is unchanged since collectPending took it, so the sync
            // result replaces it; anything else means a newer local change arrived during the
            // sync, and the merger decides.
            if (dst == null || dst.start == 2) {
                putItem(src);
            } else {
                LocalMerger<TLocal> merger = getResolver();

                TLocal newDst = merger.merge(dst, src);
                if (newDst != dst) { // changes was made during merge
                    putItem(newDst);
                }
            }
        }
    }

    /**
     * Only ids not yet in memory are added, so entries already there win. Nothing is queued for
     * writing. Every status except 3 and 4 goes to pending.
     */
    private void mergeAll(List<TLocal> topics) {
        if (topics == null) {
            return;
        }

        synchronized (lock) {

            for (int i = 0, size = topics.size(); i < size; i++) {
                TLocal topic = topics.get(i);

                String id = topic.label;
                if (!items.containsKey(id)) {
                    items.put(id, topic);

                    if (topic.start != 3 && topic.start != 4) {
                        addPending(id, topic);
                    } else {
                        removePending(id, topic);
                    }
                }
            }
        }
    }

    /**
     * A cutoff is searched only when the dao holds more than policy.start records, with policy.end
     * as capacity. With policy (100, 50), 120 records give findCutoff(120, 50), while 80 records
     * give null.
     */
    private Long computeCutoff() {
        synchronized (lock) {
            long start = System.currentTimeMillis();

            Long cutoff = null;
            try {
                int count = dao.size();
                if (count > policy.start) {
                    cutoff = findCutoff(count, policy.end);
                }
            } catch (ComposeException ignored) {
            }
            return cutoff;
        }
    }

    public interface ChangeListener<TLocal> {
        void onAdded(TLocal added);

        void onRemoved(TLocal removed);
    }

    /**
     * Writes run in message order on the store looper, so the last version queued for an item is
     * the last one written.
     */
    class StoreHandler extends Handler {
        StoreHandler(Looper looper) {
            super(looper);
        }

        static final int WHAT_WRITE_ITEM = 1;

        void enqueueWrite(TLocal item) {
            sendMessage(Message.obtain(this, WHAT_WRITE_ITEM, item));
        }

        void persist(TLocal item) {
            try {
                dao.put(item);
            } catch (ComposeException ignored) {
            }
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_WRITE_ITEM: {
                    persist((TLocal) msg.obj);
                }
            }
        }
    }

}
