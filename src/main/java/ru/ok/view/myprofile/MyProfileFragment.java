/*
 * Abstract profile fragment that hosts a RecyclerView of profile content with pull-to-refresh;
 * subclasses supply the likes and URL-callback sources and may replace the tab set. onCreateView
 * wires the views, a SwipeRefreshController and a ProfilePagesController that receives this
 * fragment as page host along with the saved bundle. onViewCreated then restores the current page
 * and binds a CurrentUserPresenter to that controller. When the controller reports content ready,
 * a TabPresenter renders the remembered page, and a pull-to-refresh refreshes the fragment-scoped
 * FriendsListViewModel for the authenticated user.
 */
package ru.ok.view.myprofile;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.ok.domain.profile.LikesSource;
import ru.ok.b.urlmap.UrlCallback;
import ru.ok.presentation.friends.FriendsListViewModel;
import ru.ok.presentation.myprofile.TabPresenter;
import ru.ok.presentation.user.CurrentUserPresenter;
import ru.ok.presentation.user.CurrentUserViewModel;
import ru.ok.view.adapter.ScrollHelper;
import ru.ok.view.refresh.RefreshView;
import ru.ok.view.refresh.SwipeRefreshController;

public abstract class MyProfileFragment extends Fragment
        implements ProfilePagesController.PageHost, RefreshView.Listener {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ProfilePagesController presenter;
    private SwipeRefreshLayout swipeRefresh;
    private int currentPage;
    private int[] tabTypes;

    /**
     * The id is stored under the key that getAuthUserId reads, and getAuthUserId throws if these
     * args were never set.
     */
    public static Bundle createArgs(String authenticatedUserId) {
        Bundle result = new Bundle();
        result.putString("auth_user_id", authenticatedUserId);

        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_profile, container, false);

        swipeRefresh = (SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh);
        // The layout may lack the refresh view, so the subclass hook only runs when it exists.
        if (swipeRefresh != null) {
            onSwipeRefreshCreated(swipeRefresh);
        }
        recyclerView = (RecyclerView) root.findViewById(R.id.recycler);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        LikesSource usersSource = createUserSource();
        UrlCallback friendsSource = createFriendsSource();

        // Default set of tabs unless a subclass has provided its own
        if (tabTypes == null) {
            tabTypes = new int[]{1, 2, 3};
        }

        // The fragment listens for refresh gestures itself and reacts in onRefresh.
        SwipeRefreshController refreshController = new SwipeRefreshController(swipeRefresh);
        refreshController.addListener(this);

        presenter = new ProfilePagesController(tabTypes, getAuthUserId(), this, recyclerView, usersSource, friendsSource, refreshController, this, savedInstanceState);

        return root;
    }

    protected void onSwipeRefreshCreated(SwipeRefreshLayout swipeRefresh) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Defaults to 1, the first entry of the default tab types, when nothing was saved or the
        // key is absent.
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("current_page", 1);
        } else {
            currentPage = 1;
        }
        // The view model comes from the fragment's own store, so the same instance is returned
        // after configuration changes.
        final CurrentUserViewModel viewModel = ViewModelProviders.of(this).get(CurrentUserViewModel.class);
        CurrentUserPresenter currentUserPresenter = new CurrentUserPresenter(this, viewModel, presenter);
        currentUserPresenter.bind();
    }

    public void scrollToTop(boolean smooth) {
        new ScrollHelper(recyclerView, layoutManager).scrollToTop(smooth);
    }

    protected abstract LikesSource createUserSource();

    protected abstract UrlCallback createFriendsSource();

    protected String getAuthUserId() {
        Bundle args = getArguments();
        // Missing arguments and a missing id both end in the exception below.
        String id = args == null ? null : args.getString("auth_user_id");
        if (id != null) {
            return id;
        }

        throw new IllegalStateException("Auth user ID arg is null");
    }

    protected void setTabTypes(int[] tabTypes) {
        // Only the first call counts, and it must happen before onCreateView, which otherwise
        // fills in the default types.
        if (this.tabTypes == null) {
            this.tabTypes = tabTypes;
        }
    }

    @Override
    public void onContentReady() {
        // currentPage is only assigned in onViewCreated, so this renders the restored or default
        // page.
        new TabPresenter(presenter, currentPage).render();
    }

    @Override
    public void onRefresh() {
        FriendsListViewModel viewModel = ViewModelProviders.of(this).get(FriendsListViewModel.class);
        // Sets the user id before each refresh so the view model refreshes for the fragment's own
        // account.
        viewModel.setAuthenticatedUserId(getAuthUserId());
        viewModel.refresh();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // presenter is null if the view was never created, and then nothing is saved.
        if (presenter != null) {
            outState.putInt("current_page", presenter.getCurrentPage());
            presenter.restoreState(outState);
        }
    }
}
