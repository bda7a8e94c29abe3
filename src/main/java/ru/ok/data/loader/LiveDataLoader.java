/*
 * Serves PageLoader requests by mapping the incoming LikeInfo through the like repository, then
 * running a CachedResultLoader on the given executor and returning its LiveData.
 */
package ru.ok.data.loader;

import android.arch.lifecycle.LiveData;

import java.util.concurrent.Executor;

import ru.ok.resource.Resource;
import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.b.likeinfo.LikeInfoRepository;
import ru.ok.domain.loading.PageLoader;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.user.UserInfo;
import ru.ok.b.user.UserRepository;

public class LiveDataLoader implements PageLoader {
    private final DataFetcher loader;
    private final Executor executor;
    private final LikeInfoRepository requestMapper;
    private final UserRepository localSource;

    public LiveDataLoader(DataFetcher loader, Executor executor, LikeInfoRepository requestMapper, UserRepository localSource) {
        this.executor = executor;
        this.loader = loader;
        this.requestMapper = requestMapper;
        this.localSource = localSource;
    }

    @Override
    public LiveData<Resource<Page<UserInfo, DirectionalAnchor>>> load(LikeInfo request, DirectionalAnchor requestParams, int page) {
        // The mapped LikeInfo, not the caller's, supplies the like id and self flag that
        // CachedResultLoader reads.
        final LikeInfo defaultTargetId = requestMapper.like(request);

        // Each call builds a new task, so no state carries over from one page load to the next.
        CachedResultLoader cachedResultLoader = new CachedResultLoader(loader, localSource, defaultTargetId, requestParams, page);
        return cachedResultLoader.execute(executor);
    }
}
