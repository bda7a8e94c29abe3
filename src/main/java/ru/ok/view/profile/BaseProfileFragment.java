/*
 * Hosts a profile screen in one RecyclerView whose ConcatAdapter stacks, in order of addition, the
 * profile header adapter, an empty-state adapter and the photo stream list. onCreateView builds
 * the list and the empty ConcatAdapter. onViewCreated then wires a ProfileController, a profile
 * view model and a stream binding into a ProfileStreamPresenter and starts it. Subclasses supply
 * view models and collaborators through abstract create methods; the stream collaborators are
 * wrapped in getters that create each on first use and cache it. Presenter callbacks switch
 * between the list and the error view: onFinish shows the list, while onResult and onRetry show
 * the empty view.
 */
package ru.ok.view.profile;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.ExecutorService;

import ru.ok.b.callback.ValueObserver;
import ru.ok.discussion.DiscussionListener;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.model.error.ErrorInfo;
import ru.ok.b.likeinfo.LikeInfoRepository;
import ru.ok.b.model.Photo;
import ru.ok.b.model.MediaItem;
import ru.ok.core.reactions.LikesNavigator;
import ru.ok.core.photo.PhotoNavigator;
import ru.ok.domain.profile.LikesSource;
import ru.ok.b.urlmap.UrlCallback;
import ru.ok.b.user.UserIdentity;
import ru.ok.b.videoserial.VideoSelectListener;
import ru.ok.presentation.ModelViewBinding;
import ru.ok.presentation.callbacks.PresenterCallbacks;
import ru.ok.presentation.feed.FeedView;
import ru.ok.presentation.pagination.PagedView;
import ru.ok.presentation.profile.ProfileStreamPresenter;
import ru.ok.presentation.profile.ProfileView;
import ru.ok.presentation.profile.ProfileViewModel;
import ru.ok.presentation.stream.StreamViewModel;
import ru.ok.render.RenderItem;
import ru.ok.render.stream.view.StreamRenderer;
import ru.ok.util.ViewUtils;
import ru.ok.view.adapter.ConcatAdapter;
import ru.ok.view.adapter.ScrollHelper;
import ru.ok.view.error.EmptyViewAdapter;
import ru.ok.view.error.ErrorViewDataFactory;
import ru.ok.view.error.SmartEmptyViewAnimated;
import ru.ok.view.error.StubViewData;
import ru.ok.view.error.ViewDataProvider;
import ru.ok.view.refresh.SwipeRefreshController;
import ru.ok.view.resources.StreamErrorFactory;
import ru.ok.view.resources.StreamListView;
import ru.ok.view.resources.StreamPresenter;

/**
 * Generic over the profile type. The fragment passes itself to ProfileController three times: as
 * the Fragment, as the PresenterCallbacks target and as the home-click listener.
 */
public abstract class BaseProfileFragment<TProfile extends UserIdentity> extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener, PresenterCallbacks, ProfileClickListener {

    /**
     * Set from outside through setProfileListener. It reaches ProfileController as its extra
     * callbacks only if it is set before onViewCreated runs; null is allowed there.
     */
    protected ProfileView<TProfile> profileListener;
    /**
     * Receives home clicks forwarded by onHomeClick; while null, those clicks are dropped.
     */
    protected ProfileClickListener clickListener;
    private PhotoNavigator streamLoader;
    private LikesSource profileSource;
    private UrlCallback friendRepository;
    private VideoSelectListener ownerRepository;
    private LikesNavigator photoRepository;
    private DiscussionListener photoSource;
    /**
     * The public fields are assigned by the members injector. userSession is handed to the default
     * stream renderer, so it must be set before that renderer is built.
     */
    public DisplayMetrics2 appInfo;
    public LikeInfoRepository userSession;
    /**
     * Created on the first error in onResult and reused afterwards.
     */
    private ViewDataProvider errorMapper;
    public ExecutorService executor;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private SmartEmptyViewAnimated emptyView;
    private SwipeRefreshLayout swipeRefresh;

    /**
     * Created in onCreateView. Adapters are appended to it later, so sections appear in the order
     * they were added.
     */
    private ConcatAdapter concatAdapter;
    protected ProfileAdapter<TProfile> profileAdapter;

    /**
     * Stays null until onViewCreated, which is why onSaveInstanceState checks it.
     */
    private ProfileStreamPresenter<TProfile> profileLoader;

    /**
     * Builds the argument bundle read back by getProfileId and getAuthUserId. Null or empty values
     * are accepted here, but the matching getter then throws IllegalStateException.
     */
    public static Bundle newArguments(String profileId, String authUserId) {
        Bundle args = new Bundle();
        args.putString("profileId", profileId);
        args.putString("auth_user_id", authUserId);
        return args;
    }

    /**
     * Reached only through the stream binding's getView. It appends the empty-view adapter first
     * and the list adapter second, so the stream's empty state renders above its items and below
     * the profile header. Each call appends two more adapters.
     */
    private PagedView<RenderItem<Photo>, MediaItem> createStreamAdapter() {
        EmptyViewAdapter emptyViewAdapter = new EmptyViewAdapter(getActivity(), new StreamErrorFactory());
        concatAdapter.addAdapter(emptyViewAdapter);
        StreamRenderer streamPresenterView = createStreamAdapterForProfile();
        StreamListView streamListView = new StreamListView(this, recyclerView, emptyViewAdapter, streamPresenterView);

        concatAdapter.addAdapter(streamListView.getAdapter());
        return streamListView;
    }

    @Override
    public void onFinish() {
        // ProfileController calls this after a profile is shown. It reverses what onResult and
        // onRetry do to visibility.
        ViewUtils.setVisibilitySafe(recyclerView, View.VISIBLE);
        ViewUtils.setVisibilitySafe(emptyView, View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        View v = inflater.inflate(R.layout.fragment_profile, container, false);

        recyclerView = (RecyclerView) v.findViewById(R.id.recycler);

        swipeRefresh = (SwipeRefreshLayout) v.findViewById(R.id.swipe_refresh);
        // The layout may have no swipe layout, and the hook runs only when one exists. The field
        // is still passed, possibly null, to SwipeRefreshController in onViewCreated.
        if (swipeRefresh != null) {
            configureSwipeRefresh(swipeRefresh);
        }
        emptyView = (SmartEmptyViewAnimated) v.findViewById(R.id.empty_view);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty. onViewCreated relies on this instance, so it must run after
        // onCreateView.
        concatAdapter = new ConcatAdapter();
        recyclerView.setAdapter(concatAdapter);

        return v;
    }

    /**
     * Default hook that does nothing; subclasses override it to style the swipe layout.
     */
    protected void configureSwipeRefresh(SwipeRefreshLayout swipeRefresh) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The controller reports back to this fragment through onFinish, onResult and onRetry, and
        // it owns the ProfileAdapter added below.
        ProfileController<TProfile> controller = new ProfileController<>(this.getContext(), this, this,
                new SwipeRefreshController(swipeRefresh), this, profileListener);

        ProfileViewModel<TProfile> profileViewModel = createProfileViewModel();
        // getProfileId throws if the argument is missing, so a bad bundle fails here before the
        // presenter starts.
        profileViewModel.setProfileId(getProfileId());
        // The cast holds because ProfileController.getAdapter always creates a ProfileAdapter.
        profileAdapter = (ProfileAdapter<TProfile>) controller.getAdapter();
        concatAdapter.addAdapter(profileAdapter);

        // Nothing is built here. Every getModel or getView call on this binding builds or fetches
        // anew.
        ModelViewBinding streamBinding =
                new ModelViewBinding() {

                    @Override
                    public ViewModel getModel() {
                        return obtainStreamModel();
                    }

                    @Override
                    public Object getView() {
                        return obtainPagedView();
                    }

                    public StreamViewModel obtainStreamModel() {
                        // The provider is scoped to this fragment, so repeated calls return the
                        // same view model, and configureStream runs on it again each time.
                        StreamViewModel model = ViewModelProviders.of(BaseProfileFragment.this).get(StreamViewModel.class);

                        configureStream(model);

                        return model;
                    }

                    public PagedView<RenderItem<Photo>, MediaItem> obtainPagedView() {
                        return createStreamAdapter();
                    }
                };

        // getStreamLoader creates the loader on first use. The same instance is later shared with
        // the default stream renderer.
        profileLoader = new ProfileStreamPresenter<>(this,
                profileViewModel, controller, streamBinding, createStreamPresenter(), createStreamStateSource(), getStreamLoader());
        profileLoader.start();
    }

    protected abstract void configureStream(StreamViewModel model);

    @Override
    public void onResult(ErrorInfo error) {
        // Hides the list and shows the empty view in state 2, filled with stub data mapped from
        // the error. error must be non-null because its errorCode is read.
        ViewUtils.setVisibilitySafe(recyclerView, View.GONE);
        ViewUtils.setVisibilitySafe(emptyView, View.VISIBLE);

        if (errorMapper == null) {
            errorMapper = new ErrorViewDataFactory();
        }
        StubViewData stubViewData = errorMapper.createViewData(error);

        emptyView.setState(2);
        emptyView.setStubViewData(stubViewData, error.errorCode);
    }

    public void setProfileListener(ProfileView<TProfile> listener) {
        profileListener = listener;
    }

    public void setClickListener(ProfileClickListener listener) {
        clickListener = listener;
    }

    /**
     * Package-private, so only subclasses in this package can implement it.
     */
    abstract ProfileViewModel<TProfile> createProfileViewModel();

    protected abstract PhotoNavigator createStreamLoader();

    protected abstract FeedView createStreamPresenter();

    protected abstract DiscussionListener createFriendRepository();

    protected abstract VideoSelectListener createPhotoRepository();

    protected abstract UrlCallback createErrorMapper();

    protected abstract LikesNavigator createOwnerRepository();

    protected abstract LikesSource createProfileSource();

    protected abstract ValueObserver createStreamStateSource();

    /**
     * Each getter creates its value on first call and caches it, so repeated calls to this method
     * share the same collaborators.
     */
    protected StreamRenderer createStreamAdapterForProfile() {
        return new StreamPresenter(this, getStreamLoader(), getProfileSource(),
                getFriendRepository(), getPhotoRepository(), getErrorMapper(), getOwnerRepository(), userSession);
    }

    protected String getProfileId() {
        // getArguments must be non-null; a fragment created without newArguments throws here.
        String profileId = getArguments().getString("profileId");
        if (TextUtils.isEmpty(profileId)) {
            throw new IllegalStateException("Profile ID argument not set");
        }
        return profileId;
    }

    protected String getAuthUserId() {
        String authUserId = getArguments().getString("auth_user_id");
        if (TextUtils.isEmpty(authUserId)) {
            throw new IllegalStateException("Authenticated user ID argument not set");
        }
        return authUserId;
    }

    /**
     * Same lazy pattern as the other getters: the create method runs only while the cached value
     * is null, so a create method that returns null is called again on the next get.
     */
    protected PhotoNavigator getStreamLoader() {
        if (streamLoader == null) {
            streamLoader = createStreamLoader();
        }
        return streamLoader;
    }

    protected LikesSource getProfileSource() {
        if (profileSource == null) {
            profileSource = createProfileSource();
        }
        return profileSource;
    }

    protected UrlCallback getErrorMapper() {
        if (friendRepository == null) {
            friendRepository = createErrorMapper();
        }

        return friendRepository;
    }

    protected VideoSelectListener getPhotoRepository() {
        if (ownerRepository == null) {
            ownerRepository = createPhotoRepository();
        }

        return ownerRepository;
    }

    protected LikesNavigator getOwnerRepository() {
        if (photoRepository == null) {
            photoRepository = createOwnerRepository();
        }

        return photoRepository;
    }

    protected DiscussionListener getFriendRepository() {
        if (photoSource == null) {
            photoSource = createFriendRepository();
        }

        return photoSource;
    }

    @Override
    public void onRetry() {
        // ProfileController.showProgress lands here. The empty view switches to state 1 and
        // replaces the list until onFinish or onResult.
        emptyView.setState(1);
        ViewUtils.setVisibilitySafe(emptyView, View.VISIBLE);
        ViewUtils.setVisibilitySafe(recyclerView, View.GONE);
    }

    @Override
    public void onHomeClick() {
        if (clickListener != null) {
            clickListener.onHomeClick();
        }
    }

    public void refreshStream() {
        // Only scrolls the list to the top through ScrollHelper; no data is requested here.
        new ScrollHelper(recyclerView, layoutManager).scrollToTop(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (profileLoader != null) {
            // Hands the outgoing bundle to the presenter. Before onViewCreated the presenter is
            // null and nothing is written.
            profileLoader.restoreState(outState);
        }
    }

    /**
     * Does nothing here. ProfileController registers itself with the SwipeRefreshController and
     * forwards its onRefresh to observeReload.
     */
    @Override
    public void onRefresh() {
    }
}
