/*
 * Loads one page of feedback records for a fixed anchor and page size, as a task driven by the
 * LiveDataLoadTask base class. compute fetches the page from the PageSource, and onResult writes
 * that fetched page into the per-anchor cache. load instead reads whatever page the cache holds
 * for the same anchor and tags it with origin 2. The base class decides when each of these hooks
 * runs; this class only supplies them. The loader holds no other state.
 */
package ru.ok.data.feedback;

import java.io.IOException;
import java.util.concurrent.Executor;

import ru.ok.android.json.stream.JsonStreamException;
import ru.ok.data.LiveDataLoadTask;
import ru.ok.cache.records.RecordList;
import ru.ok.cache.records.StorageRecord;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.domain.storage.AsyncResult;
import ru.ok.domain.storage.ComposeException;

public class FeedbackPageLoader extends LiveDataLoadTask<Page<StorageRecord, DirectionalAnchor>>
{
    private final int pageSize;
    private final DirectionalAnchor anchor;
    /**
     * Cache shared with the owning repository, keyed by anchor; reads and writes here touch only
     * the entry for this loader's anchor.
     */
    private final AsyncResult<DirectionalAnchor, Page<StorageRecord, DirectionalAnchor>> cache;
    private final PageSource source;

    protected FeedbackPageLoader(PageSource source, AsyncResult<DirectionalAnchor,
            Page<StorageRecord, DirectionalAnchor>> cache, DirectionalAnchor anchor, int pageSize,
            Executor workExecutor, Executor caller, boolean now)
    {
        super(workExecutor, caller, now);
        this.source = source;
        this.cache = cache;
        this.anchor = anchor;
        this.pageSize = pageSize;
    }

    @Override
    protected Page<StorageRecord, DirectionalAnchor> compute() throws IOException, JsonStreamException
    {
        return fetchPage();
    }

    @Override
    protected void onResult(Page<StorageRecord, DirectionalAnchor> value) throws ComposeException
    {
        saveToCache(value);
    }

    protected void saveToCache(Page<StorageRecord, DirectionalAnchor> page) throws ComposeException
    {
        // The entry is stored under this loader's anchor and stamped with the page's own timestamp
        // rather than the current time; a ComposeException from the cache propagates to the base
        // class.
        cache.put(anchor, page, page.getTimestamp());
    }

    @Override
    protected Page<StorageRecord, DirectionalAnchor> load() throws ComposeException
    {
        return readCachedPage();
    }

    /**
     * RecordList is returned where compute expects a Page, so it is a Page subtype; IO and JSON
     * errors are passed up unchanged.
     */
    protected RecordList fetchPage() throws IOException, JsonStreamException
    {
        return source.loadPage(anchor, pageSize);
    }

    protected Page<StorageRecord, DirectionalAnchor> readCachedPage() throws ComposeException
    {
        // Returns null when nothing is cached for the anchor, and that null is passed straight
        // back to the base class.
        Page<StorageRecord, DirectionalAnchor> page = cache.get(anchor);
        if (page != null)
        {
            // Only a found page is tagged; the tag is set on the cached object itself, not on a
            // copy made here.
            page.setOrigin(2);
        }
        return page;
    }
}
