/*
 * Opens asynchronous, anchor-paged caches of stored records for a control id: one for pages in
 * general and one for unread records.
 */
package ru.ok.feed.event.source;

import ru.ok.domain.storage.AsyncResult;
import ru.ok.cache.records.StorageRecord;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;

public interface FeedEventSource {
	AsyncResult<DirectionalAnchor, Page<StorageRecord, DirectionalAnchor>> openPageCache(String controlId);

	AsyncResult<DirectionalAnchor, Page<StorageRecord, DirectionalAnchor>> openUnreadCache(String controlId);
}
