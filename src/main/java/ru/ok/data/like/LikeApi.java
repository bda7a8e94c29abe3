/*
 * Server calls that clear or set a user's reaction on a topic and return the resulting like info.
 */
package ru.ok.data.like;

import ru.ok.b.likeinfo.LikeInfo;

public interface LikeApi {
    LikeInfo unlike(String topicId, String reaction);
    LikeInfo likeWithImpression(String topicId, String adImpression, String reaction);
}
