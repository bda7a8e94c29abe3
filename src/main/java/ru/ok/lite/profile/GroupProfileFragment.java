/*
 * Supplies the collaborators that BaseGroupProfileFragment asks for through its create* factory
 * methods. Most are navigators that take this fragment and the auth user id, so every screen they
 * open stays with the same user. createStreamAdapterForProfile does not build its own pieces: it
 * reads the other collaborators back through the base getters, so it depends on them already being
 * available when the base calls it. It matches UserProfileFragment except for the last argument of
 * FilteredProfileListener.
 */
package ru.ok.lite.profile;

import android.support.v4.widget.SwipeRefreshLayout;

import ru.ok.data.app.AppStoreOpener;
import ru.ok.domain.discussions.DiscussionNavigator;
import ru.ok.core.photo.PhotoNavigator;
import ru.ok.domain.profile.LikesSource;
import ru.ok.core.reactions.LikesNavigator;
import ru.ok.b.callback.ValueObserver;
import ru.ok.domain.video.VideoNavigator;
import ru.ok.b.urlmap.UrlCallback;
import ru.ok.lite.discussions.DiscussionRouter;
import ru.ok.lite.stream.FeedPlayerProvider;
import ru.ok.lite.hi.R;
import ru.ok.lite.photo.PhotoLayerNavigator;
import ru.ok.lite.reactions.UsersLikedNavigator;
import ru.ok.lite.video.VideoPlayerNavigator;
import ru.ok.lite.web.InternalWebNavigator;
import ru.ok.dialog.DialogNavigator;
import ru.ok.presentation.feed.FeedView;
import ru.ok.presentation.profile.FilteredProfileListener;
import ru.ok.render.stream.view.StreamRendererFactory;
import ru.ok.view.profile.BaseGroupProfileFragment;
import ru.ok.view.video.widget.ScreenSource;

public class GroupProfileFragment extends BaseGroupProfileFragment {

    @Override
    protected void configureSwipeRefresh(SwipeRefreshLayout swipeRefresh) {
        super.configureSwipeRefresh(swipeRefresh);

        // Set after super so these three colours replace any scheme the base class applied.
        swipeRefresh.setColorSchemeResources(
                R.color.colorPrimary,
                R.color.colorPrimaryDark,
                R.color.color_accent
        );
    }

    @Override
    protected FeedView createStreamPresenter() {
        // getActivity() is null if the fragment is not attached at call time, and that null would
        // be handed to AppStoreOpener.
        return new DialogNavigator(new AppStoreOpener(getActivity()));
    }

    @Override
    protected VideoNavigator createPhotoRepository() {
        return new VideoPlayerNavigator(this);
    }

    @Override
    protected UrlCallback createErrorMapper() {
        return new InternalWebNavigator(this);
    }

    @Override
    protected LikesNavigator createOwnerRepository() {
        return new UsersLikedNavigator(this, getAuthUserId());
    }

    @Override
    protected ValueObserver createStreamStateSource() {
        // A separate AppStoreOpener instance from the one wrapped in createStreamPresenter; the
        // two share no state through this code.
        return new AppStoreOpener(getActivity());
    }

    @Override
    protected StreamRendererFactory createStreamAdapterForProfile() {
        // userSession is an inherited field; ScreenSource.FEED is passed here even though the
        // screen is a profile.
        return new FeedPlayerProvider(this,
                getStreamLoader(),
                getProfileSource(),
                getFriendRepository(),
                getPhotoRepository(),
                getErrorMapper(),
                getOwnerRepository(),
                userSession,
                ScreenSource.FEED
        );
    }

    @Override
    protected PhotoNavigator createStreamLoader() {
        return new PhotoLayerNavigator(this, getAuthUserId());
    }

    @Override
    protected DiscussionNavigator createFriendRepository() {
        return new DiscussionRouter(this, getAuthUserId());
    }

    @Override
    protected LikesSource createProfileSource() {
        // Profile clicks reach ProfileNavigator only through FilteredProfileListener, which gets
        // this profile's id and the value 2; UserProfileFragment passes 7 in the same place.
        return new FilteredProfileListener(new ProfileNavigator(this, getAuthUserId()), getProfileId(), 2);
    }
}
