/*
 * Drives a profile screen together with a paged photo stream. start creates and binds a
 * ProfilePresenter and listens to its notifications. A show with value 2, sent after a profile
 * loads with data, builds the stream on first use and refreshes it afterwards. A hide with value 2
 * after a reload refreshes the stream if it exists. start must run before any notification can
 * arrive.
 */
package ru.ok.presentation.profile;

import android.arch.lifecycle.LifecycleOwner;
import android.os.Bundle;

import ru.ok.b.callback.ValueObserver;
import ru.ok.b.model.MediaItem;
import ru.ok.b.model.Photo;
import ru.ok.core.photo.PhotoNavigator;
import ru.ok.b.user.UserIdentity;
import ru.ok.presentation.ChangeNotifier;
import ru.ok.presentation.ModelViewBinding;
import ru.ok.presentation.feed.FeedView;
import ru.ok.presentation.pagination.PagedPresenter;
import ru.ok.presentation.pagination.PagedView;
import ru.ok.presentation.stream.StreamViewModel;
import ru.ok.render.RenderItem;

public class ProfileStreamPresenter<TProfile extends UserIdentity> implements ChangeNotifier.Listener {

    final LifecycleOwner lifecycleOwner;
    final PhotoNavigator router;
    final ProfileViewModel<TProfile> viewModel;
    final ProfileView<TProfile> view;
    final FeedView navigator;
    final ValueObserver linkOpener;
    final ModelViewBinding<StreamViewModel, PagedView<RenderItem<Photo>, MediaItem>> streamSourceFactory;
    ProfilePresenter<TProfile> profilePresenter;
    PagedView<RenderItem<Photo>, MediaItem> streamSource;
    PagedPresenter<RenderItem<Photo>, MediaItem> streamPager;
    StreamViewModel streamViewModel;

    public ProfileStreamPresenter(LifecycleOwner lifecycleOwner, ProfileViewModel<TProfile> profileViewModel, ProfileView<TProfile> profileTabView, ModelViewBinding<StreamViewModel, PagedView<RenderItem<Photo>, MediaItem>> streamSourceFactory, FeedView feedNavigator, ValueObserver linkListener, PhotoNavigator router) {
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = profileViewModel;
        this.view = profileTabView;
        this.streamSourceFactory = streamSourceFactory;
        this.navigator = feedNavigator;
        this.linkOpener = linkListener;
        this.router = router;
    }

    public void start() {
        // Each call builds a new presenter, which registers itself as the view's listener.
        this.profilePresenter = new ProfilePresenter<>(this.lifecycleOwner, this.viewModel, this.view, this.navigator, this.linkOpener, this.router);
        this.profilePresenter.addListener(this);
        this.profilePresenter.bind();
    }

    @Override
    public void onShow(int position) {
        if (position == 2) {
            startStream();
        }
    }

    @Override
    public void onHide(int position) {
        // The value is the reload's final state from ProfilePresenter.observeReload.
        if (position == 2 && this.streamPager != null) {
            this.streamPager.refresh();
        }
    }

    /**
     * Writes the pager's state into the given bundle; does nothing before the stream has started.
     */
    public void restoreState(Bundle savedInstanceState) {
        if (this.streamPager != null) {
            this.streamPager.saveState(savedInstanceState);
        }
    }

    private void startStream() {
        // The model, view and pager are each obtained once and kept for later shows.
        if (this.streamViewModel == null) {
            this.streamViewModel = this.streamSourceFactory.getModel();
        }
        if (this.streamSource == null) {
            this.streamSource = this.streamSourceFactory.getView();
        }
        if (this.streamPager == null) {
            // The new pager gets no saved state bundle. The first show runs execute2, and each
            // later show only refreshes.
            this.streamPager = new PagedPresenter<>(this.lifecycleOwner, this.streamViewModel, this.streamSource, null);
            this.streamPager.execute2();
            return;
        }
        this.streamPager.refresh();
    }
}
