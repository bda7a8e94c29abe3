/*
 * Measures how long feed items stay visible in a RecyclerView and reports each visible stay longer
 * than 500 ms through FeedStatLogger.logShow. Scroll callbacks and item attach events call
 * scheduleCheck, which collapses requests into one MSG_CHECK message on the main looper, so checks
 * run on that thread. Each check builds a per-id Entry for the laid-out items. flushStale then
 * reports and drops stays that have ended, updateRecords starts timing newly shown ids, and
 * recycleEntries pools the entries. The RecyclerView needs a LinearLayoutManager and Photo item
 * data, since both are cast unchecked.
 */
package ru.ok.lite.feedstat;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ru.ok.b.model.Photo;
import ru.ok.render.RenderItem;
import ru.ok.view.recycler.ItemViewHolder;

public final class ImpressionTracker implements View.OnAttachStateChangeListener {

    private static final long SHOW_MIN_DURATION = 500L;
    private static final int MSG_CHECK = 1;

    private final ScrollListener scrollListener = new ScrollListener();
    /**
     * Ids being timed, each with the uptime at which it was first found shown; an id stays here
     * until a pass no longer marks it shown.
     */
    private final LongSparseArray<ViewRecord> records = new LongSparseArray<>();
    /**
     * Scratch map for a single pass, keyed by item id and emptied by recycleEntries at the end of
     * every pass.
     */
    private final LongSparseArray<Entry> pendingRecords = new LongSparseArray<>();
    private final List<Entry> entryPool = new ArrayList<>();
    // Always null, so every impression is reported.
    private final LongSparseArray<Boolean> seenCache = null;
    private final Handler handler;

    public ImpressionTracker() {
        handler = new Handler(Looper.getMainLooper(), new MessageCallback());
    }

    /**
     * The caller passes the viewport height as bottom, so start begins at its largest value and
     * end at 0, and the min/max updates grow an empty span. Only pooled entries need shown reset,
     * because a new Entry starts false.
     */
    private Entry obtainEntry(int position, String data, int bottom) {
        Entry entry;
        if (!entryPool.isEmpty()) {
            entry = entryPool.remove(entryPool.size() - 1);
            entry.shown = false;
        } else {
            entry = new Entry();
        }
        entry.index = position;
        entry.label = data;
        entry.start = bottom;
        entry.end = 0;
        return entry;
    }

    private void flushStale(long now) {
        for (int i = 0; i < records.size(); i++) {
            long key = records.keyAt(i);
            Entry pending = pendingRecords.get(key);
            if (pending == null || !pending.shown) {
                ViewRecord record = records.valueAt(i);
                long duration = now - record.timestamp;
                // Strictly greater: a record started at 1000 and flushed at 1500 is dropped
                // unreported, while one flushed at 1501 logs 501 ms.
                if (duration > SHOW_MIN_DURATION) {
                    reportDuration(key, record.position, record.text, duration);
                }
                records.removeAt(i);
                // removeAt shifts later keys down by one, so the index steps back to visit the
                // next key.
                i--;
            }
        }
    }

    private void reportDuration(long id, int position, String data, long duration) {
        if (seenCache != null && seenCache.indexOfKey(id) >= 0) {
            return;
        }
        FeedStatLogger.logShow(position, duration, data);
        if (seenCache != null) {
            seenCache.put(id, Boolean.TRUE);
        }
    }

    private void checkVisibleViews(RecyclerView recyclerView) {
        SystemClock.uptimeMillis();
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int firstPos = layoutManager.findFirstVisibleItemPosition();
        int visibleCount = recyclerView.getChildCount();
        int viewportHeight = recyclerView.getHeight();
        for (int i = 0; i < visibleCount && firstPos + i < adapter.getItemCount(); i++) {
            View view = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
            if (holder instanceof ItemViewHolder) {
                RenderItem renderItem = ((ItemViewHolder) holder).renderItem;
                if (renderItem != null) {
                    Photo photo = (Photo) renderItem.data;
                    long itemId = photo.getId();
                    if (itemId != 0L && (seenCache == null || seenCache.indexOfKey(itemId) < 0)) {
                        // Keyed by id, so two children showing the same photo in one pass widen
                        // the same entry.
                        Entry entry = pendingRecords.get(itemId);
                        if (entry == null) {
                            entry = obtainEntry(photo.position, photo.getFeedStatInfo(), viewportHeight);
                            pendingRecords.put(itemId, entry);
                        }
                        if (!entry.shown) {
                            boolean isFirst = renderItem.isFirst();
                            boolean isLast = renderItem.isLast();
                            int top = view.getTop();
                            int bottom = view.getBottom();
                            int center = viewportHeight / 2;

                            // Shown once the item's edge crosses the middle of the viewport
                            // or its visible span reaches half of the viewport height.
                            if (isFirst && top < center && top >= 0) {
                                entry.shown = true;
                            } else if (isLast && bottom > center && bottom < viewportHeight) {
                                entry.shown = true;
                            } else {
                                // With a viewport of 1000, a view at top -200 and bottom 400
                                // clamps to start 0 and end 400; a span of 401 is below 500, so
                                // the view is not yet shown.
                                entry.start = Math.min(entry.start, Math.max(top, 0));
                                entry.end = Math.max(entry.end, Math.min(bottom, viewportHeight));
                                if (entry.end - entry.start + 1 >= viewportHeight / 2) {
                                    entry.shown = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Both following steps read this pass's entries, so recycleEntries must come last; one
        // timestamp ends old stays and starts new ones.
        long after = SystemClock.uptimeMillis();
        flushStale(after);
        updateRecords(after);
        recycleEntries();
    }

    private void updateRecords(long now) {
        for (int i = 0; i < pendingRecords.size(); i++) {
            long key = pendingRecords.keyAt(i);
            Entry entry = pendingRecords.valueAt(i);
            ViewRecord existing = records.indexOfKey(key) >= 0 ? records.get(key) : null;
            boolean newVisible = entry.shown;
            // Only ids without a record start timing, so a continuing record keeps its first
            // timestamp and the duration covers the whole stay.
            if (existing == null && newVisible) {
                records.put(key, new ViewRecord(entry.index, now, entry.label));
            }
        }
    }

    private void recycleEntries() {
        for (int i = 0; i < pendingRecords.size(); i++) {
            entryPool.add(pendingRecords.valueAt(i));
        }
        pendingRecords.clear();
    }

    /**
     * Drops running records without reporting them; pendingRecords needs no clearing because every
     * pass ends by emptying it.
     */
    public void reset() {
        records.clear();
        if (seenCache != null) {
            seenCache.clear();
        }
    }

    public void scheduleCheck(View view) {
        // Removing queued checks first leaves at most one pending, carrying the view passed most
        // recently; that view must be a RecyclerView or the callback's cast fails.
        handler.removeMessages(MSG_CHECK);
        handler.sendMessage(Message.obtain(handler, MSG_CHECK, view));
    }

    public RecyclerView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // Unregisters at once, so each registration triggers a single check, and only when the
        // parent is a RecyclerView.
        view.removeOnAttachStateChangeListener(this);
        if (view.getParent() instanceof RecyclerView) {
            scheduleCheck((View) view.getParent());
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }

    /**
     * Per-pass state of one id: start and end bound the pixels covered so far, and shown latches
     * once a rule in checkVisibleViews is met.
     */
    static class Entry {
        int index;
        String label;
        int start;
        int end;
        boolean shown;
    }

    static class ViewRecord {
        final int position;
        final long timestamp;
        final String text;

        ViewRecord(int index, long timestamp, String text) {
            this.position = index;
            this.timestamp = timestamp;
            this.text = text;
        }
    }

    private final class MessageCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_CHECK) {
                checkVisibleViews((RecyclerView) msg.obj);
            }
            return true;
        }
    }

    private final class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            scheduleCheck((View) recyclerView);
        }
    }
}
