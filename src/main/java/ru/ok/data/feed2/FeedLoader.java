/*
 * Wraps a single DataSource.loadFeed call for one ForwardAnchor as a LiveDataTask;
 * CachedRepository makes a new one for each request and runs it on its executor, so nothing is
 * shared between requests.
 */
package ru.ok.data.feed2;

import ru.ok.data.LiveDataTask;
import ru.ok.discussion.DiscussionInfo;
import ru.ok.b.paging.ForwardAnchor;
import ru.ok.b.paging.Page;

class FeedLoader extends LiveDataTask<Page<DiscussionInfo, ForwardAnchor>> {

    private final DataSource source;

    private final ForwardAnchor request;

    FeedLoader(DataSource source, ForwardAnchor request) {
        this.source = source;
        this.request = request;
    }

    @Override
    protected Page<DiscussionInfo, ForwardAnchor> compute() {
        return loadFeed();
    }

    protected Page<DiscussionInfo, ForwardAnchor> loadFeed() {
        return source.loadFeed(request);
    }

}
