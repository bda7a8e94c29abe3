package ru.ok.domain.loading;

import android.arch.lifecycle.LiveData;

import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.user.UserInfo;
import ru.ok.domain.likes.LikeRepository;
import ru.ok.resource.Resource;

/**
 * Loads one page of the users who liked an object; getUsersLiked is the name the who-liked list
 * calls it by.
 */
public interface PageLoader extends LikeRepository {

    LiveData<Resource<Page<UserInfo, DirectionalAnchor>>> load(LikeInfo request, DirectionalAnchor anchor, int count);

    @Override
    default LiveData<Resource<Page<UserInfo, DirectionalAnchor>>> getUsersLiked(LikeInfo likeInfo, DirectionalAnchor anchor, int count) {
        return load(likeInfo, anchor, count);
    }
}
