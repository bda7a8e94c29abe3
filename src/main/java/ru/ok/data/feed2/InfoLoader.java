/*
 * Wraps a single DataSource.loadInfo call for one discussion as an RxTask; CachedRepository caches
 * the Observable made from it per Discussion, so one load can serve repeated requests.
 */
package ru.ok.data.feed2;

import ru.ok.data.RxTask;
import ru.ok.discussion.DiscussionInfo;
import ru.ok.b.discussion.Discussion;

class InfoLoader extends RxTask<DiscussionInfo> {

    private final DataSource source;

    private final Discussion request;

    InfoLoader(DataSource source, Discussion request) {
        this.source = source;
        this.request = request;
    }

    @Override
    protected DiscussionInfo compute() {
        return load();
    }

    protected DiscussionInfo load() {
        return source.loadInfo(request);
    }

}
