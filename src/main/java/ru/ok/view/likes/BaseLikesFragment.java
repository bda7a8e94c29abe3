/*
 * Base screen for a paged list of the users behind a like, built from a PageList of UserInfo pages
 * keyed by DirectionalAnchor. Callers build its arguments with newArguments, and getLikeInfo and
 * getAuthUserId read them back, throwing when a value is missing. createViewModel and
 * createPagingController both go through obtainViewModel, so the arguments must be set before
 * either runs. The presenter gets the fragment, that view model, the subclass's data source and
 * the saved state. Row clicks travel from LikesAdapter to onUserClick and on to whatever listener
 * setClickListener stored.
 */
package ru.ok.view.likes;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.domain.profile.LikesSource;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.PageList;
import ru.ok.b.user.UserInfo;
import ru.ok.presentation.pagination.PagedDataViewModel;
import ru.ok.presentation.pagination.PagedPresenter;
import ru.ok.presentation.reactions.ReactionsView;
import ru.ok.presentation.reactions.ReactionsView.UserClickListener;
import ru.ok.presentation.reactions.UsersLikedPresenter;
import ru.ok.presentation.reactions.UsersLikedViewModel;
import ru.ok.view.paged.BasePagedFragment;
import ru.ok.view.paged.PagedDataCallback;

public abstract class BaseLikesFragment extends BasePagedFragment<UserInfo, DirectionalAnchor> implements ReactionsView, UserClickListener {
    /**
     * Stays null until setClickListener is called; clicks arriving before then are dropped.
     */
    private UserClickListener listener;

    /**
     * The two keys must match the ones read in getLikeInfo and getAuthUserId. A null authUserId is
     * stored as given, but getAuthUserId then throws.
     */
    public static Bundle newArguments(LikeInfo likeInfo, String authUserId) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("like_info", likeInfo);
        arguments.putString("auth_user_id", authUserId);
        return arguments;
    }

    @Override
    protected <T extends RecyclerView.Adapter<?> & PagedDataCallback<UserInfo, DirectionalAnchor>> T createAdapter(Activity activity, PageList<UserInfo, DirectionalAnchor> data) {
        // The unchecked cast holds because LikesAdapter is both a RecyclerView.Adapter and a
        // PagedDataCallback for UserInfo/DirectionalAnchor. Passing this as the listener sends row
        // clicks to onUserClick.
        return (T) new LikesAdapter(getContext(), data, this);
    }

    @Override
    public void onUserClick(UserInfo user) {
        if (this.listener != null) {
            this.listener.onUserClick(user);
        }
    }

    @Override
    public void setClickListener(UserClickListener clickListener) {
        this.listener = clickListener;
    }

    protected UsersLikedViewModel obtainViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so repeated calls
        // return the same instance and both creators share it. setLikeInfo runs again on every
        // call.
        UsersLikedViewModel viewModel = ViewModelProviders.of(this).get(UsersLikedViewModel.class);
        viewModel.setLikeInfo(getLikeInfo());
        return viewModel;
    }

    @Override
    protected PagedDataViewModel createViewModel() {
        return obtainViewModel();
    }

    @Override
    protected PagedPresenter<UserInfo, DirectionalAnchor> createPagingController(Bundle savedInstanceState) {
        // createDataSource is called anew each time a paging controller is built. The fragment is
        // passed twice, and savedInstanceState is forwarded unchanged.
        return new UsersLikedPresenter(this, obtainViewModel(), this, createDataSource(), savedInstanceState);
    }

    /**
     * Subclasses supply where the pages of likers are loaded from.
     */
    protected abstract LikesSource createDataSource();

    protected LikeInfo getLikeInfo() {
        Bundle args = getArguments();
        // A missing arguments bundle and a missing key both end in the exception below.
        LikeInfo likeInfo = args == null ? null : (LikeInfo) args.getParcelable("like_info");
        if (likeInfo != null) {
            return likeInfo;
        }
        throw new IllegalStateException("Like info arg not set");
    }

    protected String getAuthUserId() {
        Bundle args = getArguments();
        // As with the like info, a null bundle or an absent key both lead to the throw.
        String userId = args == null ? null : args.getString("auth_user_id");
        if (userId != null) {
            return userId;
        }
        throw new IllegalStateException("Authenticated user ID arg not set");
    }
}
