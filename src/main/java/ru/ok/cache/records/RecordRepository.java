/*
 * Contract for a source of StorageRecord pages addressed by DirectionalAnchor: callers fetch a raw
 * page or a rendered state from an anchor with a page size and a backward flag, observe the
 * current rendered page, register or remove a callback page, and clear stored state.
 */
package ru.ok.cache.records;

import android.arch.lifecycle.LiveData;

import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.resource.Resource;
import ru.ok.core.rendering.paging.RenderedPage;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;

public interface RecordRepository {

    /**
     * The backward flag picks the direction to read from the anchor, and size is the number of
     * records requested.
     */
    LiveData<Resource<Page<StorageRecord, DirectionalAnchor>>> fetchPage(DirectionalAnchor anchor, int size,
            boolean backward);

    LiveData<RenderedPage<StorageRecord, DirectionalAnchor>> observeState();

    LiveData<Resource<RenderedPage<StorageRecord, DirectionalAnchor>>> fetchState(DirectionalAnchor anchor, int size,
            boolean backward);

    void clear();

    void setCallback(RenderedPage<StorageRecord, DirectionalAnchor> callback);

    void removeCallback(RenderedPage<StorageRecord, DirectionalAnchor> callback);

    SingleLiveEvent<RenderedPage<StorageRecord, DirectionalAnchor>> getLiveState();
}
