/*
 * Holds paging state for the users who liked an item. The reactions injector fills the repository
 * in the constructor, and setLikeInfo supplies the LikeInfo. The paging loader is built lazily
 * from both and then reused.
 */
package ru.ok.presentation.reactions;

import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.domain.likes.LikeRepository;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PagedSource;
import ru.ok.b.user.UserInfo;
import ru.ok.presentation.pagination.PagedDataViewModel;
import ru.ok.presentation.reactions.injection.ReactionsComponent;

public class UsersLikedViewModel extends PagedDataViewModel<UserInfo, DirectionalAnchor> {
    public LikeRepository likeRepository;

    private UsersLikedDataSource dataSource;

    private LikeInfo likeInfo;

    public UsersLikedViewModel() {
        super(true, true);
        // ReactionsComponent.provider must be set before the first view model is made, since the
        // holder reads it only once.
        ReactionsComponent.ComponentHolder.instance.inject(this);
    }

    private LikeInfo getLikeInfo() {
        if (likeInfo == null) {
            throw new IllegalStateException("Like info not set");
        }
        return likeInfo;
    }

    public void setLikeInfo(LikeInfo likeInfo) {
        this.likeInfo = likeInfo;
    }

    @Override
    protected PagedSource<UserInfo, DirectionalAnchor, Page<UserInfo, DirectionalAnchor>> createLoader() {
        // Calling this before setLikeInfo throws IllegalStateException. Once built, the source
        // keeps the LikeInfo it was made with, so a later setLikeInfo does not reach it.
        return dataSource == null ? (dataSource = new UsersLikedDataSource(likeRepository, getLikeInfo())) : dataSource;
    }
}
