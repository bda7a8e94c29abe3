/*
 * Sends like and unlike calls for one like id through the session client and returns the LikeInfo
 * parsed from each reply. Both calls share buildLikeRequest, which adds like_id, the optional
 * parameters and the reply parser; they differ only in the method name and in whether an
 * impression id can be sent.
 */
package ru.ok.data.api.likes;

import ru.ok.android.json.errors.ApiRequest;
import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.data.api.ApiSessionClient;
import ru.ok.data.like.LikeApi;
import ru.ok.data.like2.LikeSummaryParser;

public class LikesApi implements LikeApi {

    private final ApiSessionClient api;

    public LikesApi(ApiSessionClient api) {
        this.api = api;
    }

    /**
     * A null impressionId or logContext leaves that parameter out of the request; unlike always
     * passes null for the impression id.
     */
    private ApiRequest<LikeInfo> buildLikeRequest(ApiRequest.Builder builder, String likeId, String impressionId, String logContext) {
        builder.param("like_id", likeId);
        if (impressionId != null) {
            builder.param("impression_id", impressionId);
        }
        if (logContext != null) {
            builder.param("__log_context", logContext);
        }
        return builder.build(LikeSummaryParser.INSTANCE);
    }

    @Override
    public LikeInfo unlike(String likeId, String logContext) {
        ApiRequest<LikeInfo> request = buildLikeRequest(ApiRequest.create("like.unlike"), likeId, null, logContext);
        return api.call(request);
    }

    @Override
    public LikeInfo likeWithImpression(String likeId, String impressionId, String logContext) {
        ApiRequest<LikeInfo> request = buildLikeRequest(ApiRequest.create("like.like"), likeId, impressionId, logContext);
        return api.call(request);
    }
}
