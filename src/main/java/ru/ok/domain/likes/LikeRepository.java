/*
 * Declares the like-data repository: it merges LikeRepositoryContract and ReactionsRepository and
 * adds one paged query for users.
 */
package ru.ok.domain.likes;

import android.arch.lifecycle.LiveData;

import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.user.UserInfo;
import ru.ok.domain.reactions.ReactionsRepository;
import ru.ok.resource.Resource;

/**
 * Pages of the users who liked an object.
 */
public interface LikeRepository extends LikeRepositoryContract, ReactionsRepository {

    /**
     * Results arrive asynchronously through LiveData, each wrapped in a Resource; the anchor
     * selects where the requested page starts.
     */
    LiveData<Resource<Page<UserInfo, DirectionalAnchor>>> getUsersLiked(LikeInfo likeInfo, DirectionalAnchor anchor, int count);
}
