/*
 * Shows a profile screen whose three tab pages (friends, friendship requests and settings) share
 * one RecyclerView. A ConcatAdapter joins the main profile adapter with a SwitchingAdapter. Each
 * page's adapter is built on the first showTab for that tab, then added to the switching adapter,
 * cached in pageViews by tab number and selected again on later visits. The page callbacks
 * onFinish, onResult and onRetry update the main adapter's empty view and record a state, and for
 * errors the ErrorInfo, under currentPage. This lets showTab replay the last known state when a
 * tab is revisited. The combined adapter is attached to the RecyclerView by whichever of showUser,
 * onResult or onRetry runs first.
 */
package ru.ok.view.myprofile;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.widget.Toast;

import ru.ok.model.error.ErrorInfo;
import ru.ok.domain.profile.LikesSource;
import ru.ok.b.paging.ForwardAnchor;
import ru.ok.b.urlmap.UrlCallback;
import ru.ok.b.user.UserInfo;
import ru.ok.presentation.callbacks.PresenterCallbacks;
import ru.ok.presentation.friends.FriendsListPresenter;
import ru.ok.presentation.friends.FriendsListViewModel;
import ru.ok.presentation.friends.FriendshipRequestsViewModel;
import ru.ok.presentation.myprofile.ProfileTabs;
import ru.ok.presentation.myprofile.ProfileView;
import ru.ok.presentation.myprofile.settings.MyProfileSettingsPresenter;
import ru.ok.presentation.myprofile.settings.MyProfileSettingsViewModel;
import ru.ok.presentation.pagination.PagedPresenter;
import ru.ok.presentation.settings.SettingsViewModel;
import ru.ok.presentation.user.CurrentUserView;
import ru.ok.view.adapter.ConcatAdapter;
import ru.ok.view.adapter.SwitchingAdapter;
import ru.ok.view.error.ViewDataProvider;
import ru.ok.view.friends.FriendsListView;
import ru.ok.view.friends.FriendsPresenter;
import ru.ok.view.list.AdapterProvider;
import ru.ok.view.logout.LogoutAction;
import ru.ok.view.pages.profile.ProfileSettingsView;
import ru.ok.view.refresh.RefreshView;

/**
 * One instance serves as the profile view, the current-user view, the tab selection listener and
 * the refresh listener, so presenters and widgets all report into the same per-page state.
 */
public class ProfilePagesController implements PresenterCallbacks, ProfileView, CurrentUserView, TabSelectionListener, RefreshView.Listener {
    // Display state remembered for each page
    private static final int INITIAL = 1;
    private static final int CONTENT = 2;
    private static final int ERROR = 3;
    private static final int LOADING = 4;

    /**
     * Holds mainAdapter first and headerAdapter second, and is set on the RecyclerView only once,
     * when the view has no adapter yet.
     */
    private final ConcatAdapter combinedAdapter;
    private final MyProfileAdapter mainAdapter;
    private CurrentUserView.Listener userListener;
    private final RecyclerView recyclerView;
    private final String userId;
    private final PageHost host;
    /**
     * This is the bundle given at construction, and it is handed to the requests and settings
     * presenters whenever they are first created, even if that happens long after construction.
     */
    private Bundle savedState;
    private final int[] tabIds;
    private final Fragment fragment;
    private final Context context;
    /**
     * Stays null until the requests page is first bound, which is why restoreState checks it.
     */
    private PagedPresenter<UserInfo, ForwardAnchor> paginationPresenter;
    private final UrlCallback urlCallback;

    /**
     * Lets an error consumer tell which page failed, by pairing the page's tab number with the
     * original error payload.
     */
    public static class TypedPayload {
        public final int type;
        public final Object payload;

        public TypedPayload(int type, Object payload) {
            this.type = type;
            this.payload = payload;
        }
    }

    // Forwards page callbacks, tagging error payloads with the page type
    private PresenterCallbacks createPageListener(final int type) {
        // Only onResult is changed here; onFinish and onRetry pass straight through to the
        // controller, which records them under currentPage.
        return new PresenterCallbacks() {
            @Override
            public void onFinish() {
                ProfilePagesController.this.onFinish();
            }

            @Override
            public void onResult(ErrorInfo errorInfo) {
                // Keeps the code and message but wraps the payload, so a friends-page error with
                // payload p arrives as an ErrorInfo whose payload is TypedPayload(1, p).
                ProfilePagesController.this.onResult(new ErrorInfo(
                        errorInfo.errorCode,
                        errorInfo.errorMessage,
                        new TypedPayload(type, errorInfo.payload)));
            }

            @Override
            public void onRetry() {
                ProfilePagesController.this.onRetry();
            }
        };
    }

    /**
     * Keys are tab numbers 1 to 3, and each value is the page object built for that tab; the
     * instanceof checks in the bind methods also handle a missing entry, since null is never an
     * instance.
     */
    private SparseArray<AdapterProvider> pageViews = new SparseArray<>();
    private final SwitchingAdapter headerAdapter;
    private final RefreshView refreshView;
    private ProfileView.TabSelectListener listener;
    /**
     * Maps each tab number to one of the state constants, and is written only through onFinish,
     * onResult and onRetry for currentPage.
     */
    private final SparseIntArray pageStates = new SparseIntArray();
    private final SparseArray<ErrorInfo> pageErrors = new SparseArray<>();
    private MyProfileSettingsPresenter settingsPresenter;
    /**
     * Stays 0 until the first showTab, so callbacks arriving before that are recorded under page
     * 0.
     */
    private int currentPage;

    public ProfilePagesController(int[] tabIds,
                                  String currentUid,
                                  Fragment fragment,
                                  RecyclerView recyclerView,
                                  LikesSource dataSource,
                                  UrlCallback urlCallback,
                                  RefreshView refreshView,
                                  PageHost host,
                                  Bundle savedState) {
        this.tabIds = tabIds;
        this.userId = currentUid;
        this.recyclerView = recyclerView;
        this.fragment = fragment;
        this.context = recyclerView.getContext();
        this.urlCallback = urlCallback;
        this.host = host;
        this.savedState = savedState;
        this.refreshView = refreshView;
        this.refreshView.addListener(this);
        mainAdapter = new MyProfileAdapter(context, fragment, this, tabIds);
        headerAdapter = new SwitchingAdapter();
        combinedAdapter = new ConcatAdapter();
        combinedAdapter.addAdapter(mainAdapter);
        combinedAdapter.addAdapter(headerAdapter);
        this.dataSource = dataSource;
    }

    private ViewDataProvider errorPresenter;
    private final LikesSource dataSource;

    private void showPageState(int page) {
        // Replays the page's last state: ERROR calls onResult with the stored error, LOADING calls
        // onRetry, and CONTENT or an unset state calls onFinish; each of these writes the state
        // back for currentPage.
        switch (pageStates.get(page, INITIAL)) {
            case ERROR:
                onResult(pageErrors.get(page));
                break;
            case LOADING:
                onRetry();
                break;
            default:
                onFinish();
        }
    }

    /**
     * On the first visit this creates the friends presenter with a listener tagged as page 1,
     * registers its adapter, sets the user id on the fragment-scoped view model and binds a
     * FriendsListPresenter; later visits reuse the cached presenter and only reselect its adapter.
     */
    private void bindFriendsPage() {
        FriendsPresenter presenter;
        RecyclerView.Adapter adapter;
        AdapterProvider view = pageViews.get(1);
        if (view instanceof FriendsPresenter) {
            presenter = (FriendsPresenter) view;
            adapter = view.getAdapter();
        } else {
            presenter = new FriendsPresenter(context, createPageListener(1));
            pageViews.put(1, presenter);
            adapter = presenter.getAdapter();
            headerAdapter.addAdapter(adapter);
            // ViewModelProviders.of(fragment) scopes the view model to the fragment, so a repeated
            // lookup returns the same instance.
            FriendsListViewModel viewModel = ViewModelProviders.of(fragment).get(FriendsListViewModel.class);
            viewModel.setAuthenticatedUserId(this.userId);
            new FriendsListPresenter(fragment, presenter, viewModel, dataSource).bind();
        }
        headerAdapter.selectAdapter(adapter);
    }

    /**
     * Follows the same first-visit pattern as the friends page, but the FriendsListView receives
     * this controller directly as its callbacks, so its errors carry no TypedPayload.
     */
    private void bindRequestsPage() {
        RecyclerView.Adapter adapter;
        FriendsListView presenter;
        AdapterProvider view = pageViews.get(2);
        if (view instanceof FriendsListView) {
            presenter = (FriendsListView) view;
            adapter = presenter.getAdapter();
        } else {
            presenter = new FriendsListView(context, recyclerView, this);
            pageViews.put(2, presenter);
            adapter = presenter.getAdapter();
            headerAdapter.addAdapter(adapter);
            FriendshipRequestsViewModel viewModel = ViewModelProviders.of(fragment).get(FriendshipRequestsViewModel.class);
            viewModel.setAuthenticatedUserId(this.userId);
            paginationPresenter = new PagedPresenter<>(fragment, viewModel, presenter, savedState);
            // Runs only when the presenter is first created; later visits reuse it without calling
            // execute2 again.
            paginationPresenter.execute2();
        }
        headerAdapter.selectAdapter(adapter);
    }

    /**
     * The settings view is passed twice to the presenter, because it implements both the
     * profile-settings and the general settings view interfaces. Unlike the other pages, this one
     * also hides the main adapter's empty view on every visit.
     */
    private void bindSettingsPage() {
        ProfileSettingsView settingsView;
        RecyclerView.Adapter adapter;

        AdapterProvider view = pageViews.get(3);
        if (view instanceof ProfileSettingsView) {
            settingsView = (ProfileSettingsView) view;
            adapter = settingsView.getAdapter();
        } else {
            settingsView = new ProfileSettingsView(context);
            pageViews.put(3, settingsView);
            adapter = settingsView.getAdapter();
            headerAdapter.addAdapter(adapter);
            ViewModelProvider viewModelProvider = ViewModelProviders.of(fragment);
            MyProfileSettingsViewModel viewModel = viewModelProvider.get(MyProfileSettingsViewModel.class);
            SettingsViewModel settingsViewModel = viewModelProvider.get(SettingsViewModel.class);
            LogoutAction logoutAction = new LogoutAction(fragment);
            settingsPresenter = new MyProfileSettingsPresenter(fragment, settingsView, viewModel, settingsView, settingsViewModel, logoutAction, urlCallback, savedState);
            settingsPresenter.bindObservers();
        }
        headerAdapter.selectAdapter(adapter);
        mainAdapter.hideEmptyView();
    }

    @Override
    public void onFinish() {
        mainAdapter.hideEmptyView();
        pageStates.put(currentPage, CONTENT);
    }

    @Override
    public void showContent() {
        mainAdapter.enableTabs();
    }

    @Override
    public void showTab(int tab) {
        // currentPage must be set before showPageState, because the replayed callbacks record
        // their state under currentPage.
        currentPage = tab;
        showPageState(tab);
        switch (tab) {
            case 1:
                bindFriendsPage();
                break;
            case 2:
                bindRequestsPage();
                break;
            case 3:
                bindSettingsPage();
                break;
            default:
                // Any tab other than 1, 2 or 3 throws, after showPageState has already run for it.
                throw new IllegalArgumentException("Unsupported page: " + ProfileTabs.TabNames.tabName(tab));
        }
    }

    /**
     * Writes the pagination presenter's state into the given bundle, and does nothing if the
     * requests page was never bound.
     */
    public void restoreState(Bundle outState) {
        if (paginationPresenter != null) {
            paginationPresenter.saveState(outState);
        }
    }

    @Override
    public void showUser(UserInfo userInfo) {
        mainAdapter.setCurrentUser(userInfo);
        // Attaches the combined adapter only if none is set yet, so repeated showUser calls keep
        // the same adapter; the host is notified on every call.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(combinedAdapter);
        }
        host.onContentReady();
    }

    @Override
    public void onResult(ErrorInfo errorInfo) {
        // The empty-state provider is created on the first error and reused after that.
        if (errorPresenter == null) {
            errorPresenter = new FriendsEmptyStateProvider();
        }
        mainAdapter.setEmptyState(errorPresenter.createViewData(errorInfo), errorInfo.errorCode);
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(combinedAdapter);
        }
        // Stores both the state and the error, so that when this tab is revisited showPageState
        // can show the same error again.
        pageStates.put(currentPage, ERROR);
        pageErrors.put(currentPage, errorInfo);
    }

    @Override
    public void onResult(ProfileView.TabSelectListener tabSelectListener) {
        this.listener = tabSelectListener;
    }

    @Override
    public void setListener(CurrentUserView.Listener listener) {
        this.userListener = listener;
    }

    @Override
    public void setLoading(boolean refreshing) {
        refreshView.setRefreshing(refreshing);
    }

    @Override
    public void onRefresh() {
        // A refresh gesture is forwarded as onDone to the current-user listener, and is ignored if
        // none has been set.
        if (userListener != null) {
            userListener.onDone();
        }
    }

    @Override
    public void showBadge(int tab) {
        mainAdapter.selectTab(tab);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        onResult(errorInfo);
    }

    @Override
    public void onTabSelected(int tab) {
        if (this.listener != null) {
            listener.onTabSelected(tab);
        }
    }

    /**
     * Only errors with code 5 produce a toast; other codes are ignored. getActivity returns null
     * once the fragment is detached, and in that case no toast is shown.
     */
    @Override
    public void showActionError(ErrorInfo errorInfo) {
        // Error code 5: no network connection
        if (errorInfo.errorCode == 5) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                Toast.makeText(activity, ResourceIds.StringIds.no_internet, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showLoading() {
        // Loading is shown the same way as a retry: the empty view is shown and the page is marked
        // LOADING.
        onRetry();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public void onRetry() {
        mainAdapter.showEmptyView();
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(combinedAdapter);
        }
        pageStates.put(currentPage, LOADING);
    }

    /**
     * Called from showUser each time a user is shown, after the adapter is attached.
     */
    interface PageHost {
        void onContentReady();
    }
}
