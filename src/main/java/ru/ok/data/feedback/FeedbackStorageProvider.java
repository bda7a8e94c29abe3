/*
 * Opens the two per-key feedback caches from a shared Storage. Both are keyed by DirectionalAnchor
 * through DirectionalAnchorKeyCodec and store pages through SerialAdapter. They differ only in
 * name: "feedback" holds paged results and "feedback/unread" holds the unseen first page. Each
 * call opens the cache again with new codec and adapter instances, so the caller keeps the result.
 */
package ru.ok.data.feedback;

import ru.ok.data.anchor.DirectionalAnchorKeyCodec;
import ru.ok.data.resources.serial.SerialAdapter;
import ru.ok.cache.records.StorageRecord;
import ru.ok.feed.event.source.FeedEventSource;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.domain.storage.AsyncResult;
import ru.ok.domain.storage.Storage;

public class FeedbackStorageProvider implements FeedEventSource
{
    private final Storage storage;

    public FeedbackStorageProvider(Storage storage)
    {
        this.storage = storage;
    }

    @Override
    public AsyncResult<DirectionalAnchor, Page<StorageRecord, DirectionalAnchor>> openPageCache(String key)
    {
        return storage.open(key, "feedback", new DirectionalAnchorKeyCodec(), new SerialAdapter());
    }

    @Override
    public AsyncResult<DirectionalAnchor, Page<StorageRecord, DirectionalAnchor>> openUnreadCache(String key)
    {
        return storage.open(key, "feedback/unread", new DirectionalAnchorKeyCodec(), new SerialAdapter());
    }
}
