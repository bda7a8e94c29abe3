/*
 * Fetches one page of users who left a given like by calling the like.getInfo API method. It sends
 * the anchor, direction and count from the caller and decodes the reply with a LikeInfoParser
 * bound to the same pagination.
 */
package ru.ok.data.likes;

import ru.ok.android.json.errors.ApiRequest;
import ru.ok.data.api.ApiSessionClient;
import ru.ok.data.loader.DataFetcher;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.user.UserInfo;

public class LikeInfoApi implements DataFetcher {

    private final ApiSessionClient api;

    public LikeInfoApi(final ApiSessionClient api) {
        this.api = api;
    }

    @Override
    public Page<UserInfo, DirectionalAnchor> fetch(final String likeId, final DirectionalAnchor pagination, final int rev) {
        final ApiRequest.Builder builder = ApiRequest.builder("like.getInfo").param("like_id", likeId);
        if (pagination.anchor != null) {
            builder.param("anchor", pagination.anchor);
        }
        // Direction 1 goes out with no direction parameter; any other value is sent as is.
        if (pagination.direction != 1) {
            builder.param("direction", pagination.direction);
        }
        builder.param("count", rev);
        final ApiRequest<Page<UserInfo, DirectionalAnchor>> request = builder.build(new LikeInfoParser(pagination));
        return api.call(request);
    }

}
