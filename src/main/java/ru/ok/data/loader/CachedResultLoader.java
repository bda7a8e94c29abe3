/*
 * Builds one page of users who liked an object, combining a remote fetch with the locally stored
 * current user. compute delegates to loadResult, which fetches by the request's like id when one
 * is set and, on the first page of a self-liked object, puts the local user at the head of the
 * result.
 */
package ru.ok.data.loader;

import java.util.ArrayList;
import java.util.List;

import ru.ok.data.LiveDataTask;
import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.model.paging.impl.VideoPage;
import ru.ok.b.user.UserInfo;
import ru.ok.b.user.UserRepository;

public class CachedResultLoader extends LiveDataTask {
    private final DataFetcher loader;
    private final UserRepository localSource;
    private final LikeInfo request;
    private final DirectionalAnchor requestParams;
    private final int page;

    protected CachedResultLoader(DataFetcher loader, UserRepository localSource, LikeInfo request, DirectionalAnchor requestParams, int page) {
        this.loader = loader;
        this.localSource = localSource;
        this.request = request;
        this.requestParams = requestParams;
        this.page = page;
    }

    @Override
    protected Object compute() {
        return loadResult();
    }

    /**
     * Returns null when there is no like id and no local user is added, for example a later page
     * with no like id, or a first page where getUserInfo returns null.
     */
    protected Page<UserInfo, DirectionalAnchor> loadResult() {
        Page<UserInfo, DirectionalAnchor> result = null;

        if (request.likeId != null) {
            result = loader.fetch(request.likeId, requestParams, page);
        }

        // Only the first page (no anchor) gets the local user, and only when the current user
        // likes the object (self).
        if (requestParams.anchor == null && request.self) {
            UserInfo item = this.localSource.getUserInfo();
            if (item != null) {
                if (result != null) {
                    // Inserts into the fetched page's own item list at index 0, so the local user
                    // comes before every fetched user.
                    result.getItems().add(0, item);
                } else {
                    List<UserInfo> list = new ArrayList<>(1);
                    list.add(item);
                    result = new VideoPage<>(requestParams, list, null, null);
                }
            }
        }

        return result;
    }
}
