/*
 * Base screen that shows one discussion's rendered content in a RecyclerView, with an empty/error
 * view as the alternative. Its arguments come from createArguments. onCreateView finds the two
 * views. onViewCreated sets the title, initialises the view model and starts a
 * DiscussionContentPresenter, giving it this fragment as its view. showLoading, showError and
 * showContent switch which of the two views is visible. The first non-empty content builds the
 * adapter through the overridable createAdapter, and later content only replaces the items.
 * Subclasses supply the collaborators through abstract create methods, and each is created lazily
 * by its getter.
 */
package ru.ok.view.discussion;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.ok.core.actions.ActionsHandler;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.discussion.DiscussionInfo;
import ru.ok.discussion.DiscussionListener;
import ru.ok.discussion.ui.RenderedDiscussionInfo;
import ru.ok.b.discussion.Discussion;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.model.error.ErrorInfo;
import ru.ok.b.likeinfo.LikeInfoRepository;
import ru.ok.domain.profile.LikesSource;
import ru.ok.core.photo.PhotoManager;
import ru.ok.b.urlmap.UrlCallback;
import ru.ok.b.videoserial.VideoSelectListener;
import ru.ok.presentation.discussions.DiscussionContentPresenter;
import ru.ok.presentation.discussions.DiscussionContentView;
import ru.ok.presentation.discussions.DiscussionContentViewModel;
import ru.ok.render.stream.view.StreamItemView;
import ru.ok.render.stream.view.StreamViewHolderFactory;
import ru.ok.util.ViewUtils;
import ru.ok.view.e.factory.CommentsProvider;
import ru.ok.view.error.ErrorViewDataFactory;
import ru.ok.view.error.SmartEmptyViewAnimated;
import ru.ok.view.error.ViewDataProvider;
import ru.ok.view.recycler.BaseRecyclerAdapter;
import ru.ok.view.recycler.ListAdapter;

public abstract class DiscussionContentFragment extends android.support.v4.app.Fragment implements DiscussionContentView {
    /**
     * Each of the seven fields through errorView is filled on first use by its getter from the
     * matching create method, then reused for the life of the fragment.
     */
    private LikesSource commentsConfig;
    private PhotoManager streamProvider;
    private DiscussionListener renderConfig;
    private VideoSelectListener viewFactory;
    private UrlCallback footerProvider;
    private ActionsHandler actionsHandler;
    private ViewDataProvider errorView;
    /**
     * The adapter given to the recycler. It stays null until the first non-empty showContent, and
     * that null is how later calls know to update items instead of building a new adapter.
     */
    private RecyclerView.Adapter<?> adapter;

    /**
     * Assigned by the members injector. repository and commentsLoader go into the stream view
     * holder factory and interactor goes into DiscussionFeedPresenter, so all three must be set
     * before createRecyclerAdapter runs.
     */
    public DisplayMetrics2 repository;
    public ConnectivityProvider commentsLoader;
    public LikeInfoRepository interactor;

    protected SmartEmptyViewAnimated emptyView;
    protected RecyclerView recycler;
    /**
     * Set only by createRecyclerAdapter. Later showContent calls replace its items, so any
     * createAdapter override must still call createRecyclerAdapter.
     */
    private ListAdapter<DiscussionInfo, StreamItemView> recyclerAdapter;

    public DiscussionContentFragment() {
        // Registers the new fragment with the shared provider holder before any lifecycle callback
        // runs.
        CommentsProvider.ProviderHolder.provider.bindCommentData(this);
    }

    // Picks the screen title from the discussion type code
    private int titleResourceFor(Discussion discussion) {
        int titleId;
        // Types 3 and 4 share the single-photo title and types 7 and 8 share the videos title. For
        // example, type 2, or any code not listed, gets the group title.
        switch (discussion.type) {
            case 1:
                titleId = R.string.media_composer_user_title;
                break;
            case 3:
            case 4:
                titleId = R.string.single_photo;
                break;
            case 7:
            case 8:
                titleId = R.string.user_or_group_videos_title;
                break;
            default:
                titleId = R.string.media_composer_group_title;
                break;
        }
        return titleId;
    }

    /**
     * Writes the two keys that getDiscussion and getAuthUserId read back. A fragment created
     * without these arguments fails in onViewCreated.
     */
    protected static Bundle createArguments(Discussion discussion, String authUserId) {
        Bundle args = new Bundle();
        args.putParcelable("discussion", discussion);
        args.putString("auth_user_id", authUserId);
        return args;
    }

    /**
     * Hook for subclasses. It is called only once, on the first non-empty content, and the base
     * version returns the plain list adapter.
     */
    protected RecyclerView.Adapter<?> createAdapter(Context context, RenderedDiscussionInfo renderedDiscussionInfo) {
        return createRecyclerAdapter(context, renderedDiscussionInfo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout from getLayoutResId must contain an empty_view of type SmartEmptyViewAnimated
        // and a recycler of type RecyclerView. Otherwise the casts or the setLayoutManager call
        // fail.
        View view = inflater.inflate(getLayoutResId(), container, false);
        emptyView = (SmartEmptyViewAnimated) view.findViewById(R.id.empty_view);
        recycler = (RecyclerView) view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        android.support.v4.app.FragmentActivity activity = getActivity();
        // The title is set only when getActivity() is a TitleHost, and is left as is otherwise.
        if (activity instanceof TitleHost) {
            ((TitleHost) activity).setTitle(titleResourceFor(getDiscussion()));
        }
        // The view model is given the discussion and user id from the arguments before the
        // presenter starts observing. The fragment is passed to the presenter in two roles.
        DiscussionContentViewModel cvm = initViewModel();
        new DiscussionContentPresenter(this, cvm, this).observeContent();
    }

    @Override
    public void showContent(RenderedDiscussionInfo discussionInfo) {
        // An empty render list is shown as error code 3 instead of an empty list.
        if (discussionInfo.renders.isEmpty()) {
            showError(new ErrorInfo(3, "Empty content", null));
        } else {
            ViewUtils.setVisibilitySafe(recycler, View.VISIBLE);
            ViewUtils.setVisibilitySafe(emptyView, View.GONE);
            // The first non-empty result builds the adapter. Later results only replace the items
            // in recyclerAdapter, so the adapter is never rebuilt.
            if (adapter == null) {
                adapter = createAdapter(getContext(), discussionInfo);
            } else {
                recyclerAdapter.setItems(discussionInfo.renders);
            }
            // Attaches the adapter only if the recycler has none. This way an adapter that wraps
            // the list, such as RenderedCommentsFragment's ConcatAdapter, is set only once.
            if (recycler.getAdapter() == null) {
                recycler.setAdapter(adapter);
            }
        }

    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        // Hides the list and shows emptyView in state 2, filled from the error view data and the
        // error's code. emptyView is dereferenced directly here, so onCreateView must have run
        // first.
        ViewUtils.setVisibilitySafe(recycler, View.GONE);
        ViewUtils.setVisibilitySafe(emptyView, View.VISIBLE);
        emptyView.setState(2);
        emptyView.setStubViewData(getErrorView().createViewData(errorInfo), errorInfo.errorCode);
    }

    protected abstract LikesSource createCommentsConfig();

    protected abstract VideoSelectListener createViewFactory();

    protected abstract UrlCallback createFooterProvider();

    protected abstract ActionsHandler createActionsHandler();

    /**
     * Overridable. The base version uses ErrorViewDataFactory, and getErrorView caches whatever
     * this returns.
     */
    protected ViewDataProvider createErrorView() {
        return new ErrorViewDataFactory();
    }

    protected LikesSource getCommentsConfig() {
        if (commentsConfig == null) {
            commentsConfig = createCommentsConfig();
        }
        return commentsConfig;
    }

    protected PhotoManager getStreamProvider() {
        if (streamProvider == null) {
            streamProvider = createStreamProvider();
        }
        return streamProvider;
    }

    protected DiscussionListener getRenderConfig() {
        if (renderConfig == null) {
            renderConfig = createRenderConfig();
        }
        return renderConfig;
    }

    protected VideoSelectListener getViewFactory() {
        if (viewFactory == null) {
            viewFactory = createViewFactory();
        }
        return viewFactory;
    }

    protected UrlCallback getFooterProvider() {
        if (footerProvider == null) {
            footerProvider = createFooterProvider();
        }
        return footerProvider;
    }

    protected ActionsHandler getActionsHandler() {
        if (actionsHandler == null) {
            actionsHandler = createActionsHandler();
        }
        return actionsHandler;
    }

    protected ViewDataProvider getErrorView() {
        if (errorView == null) {
            errorView = createErrorView();
        }
        return errorView;
    }

    /**
     * Subclasses can return another layout, as long as it keeps the two view ids that onCreateView
     * looks up.
     */
    protected int getLayoutResId() {
        return R.layout.fragment_discussion_content;
    }

    protected Discussion getDiscussion() {
        // Reads the arguments on every call, with no caching. Because onViewCreated calls it
        // first, a missing discussion fails there before anything else is built.
        Discussion discussion = getArguments().getParcelable("discussion");
        if (discussion == null) {
            throw new IllegalStateException("Discussion argument is not set");
        }
        return discussion;
    }

    protected String getAuthUserId() {
        // Read by initViewModel, so a missing user id also fails during onViewCreated.
        String id = getArguments().getString("auth_user_id");
        if (id == null) {
            throw new IllegalStateException("Authenticated user ID argument not set");
        }
        return id;
    }

    protected BaseRecyclerAdapter<DiscussionInfo, StreamItemView>
    createRecyclerAdapter(Context context, RenderedDiscussionInfo renderedDiscussionInfo) {
        // Builds the presenter from every lazily created collaborator plus the injected
        // interactor. The result is stored in recyclerAdapter so showContent can update its items
        // later.
        StreamViewHolderFactory viewHolderFactory = new StreamViewHolderFactory(repository, commentsLoader);
        DiscussionFeedPresenter controller =
                new DiscussionFeedPresenter(this, getDiscussion(), getStreamProvider(), getCommentsConfig(),
                        getRenderConfig(), getViewFactory(), getFooterProvider(), getActionsHandler(), this.interactor);
        recyclerAdapter = new ListAdapter<>(getContext(), this, viewHolderFactory,
                controller, repository, renderedDiscussionInfo.renders);
        return recyclerAdapter;
    }

    protected DiscussionContentViewModel initViewModel() {
        // ViewModelProviders returns the view model kept for this fragment. After a configuration
        // change, the same instance is initialised again with the current arguments.
        DiscussionContentViewModel cvm = ViewModelProviders.of(this).get(DiscussionContentViewModel.class);
        cvm.init(getDiscussion(), getAuthUserId());
        return cvm;
    }

    protected abstract PhotoManager createStreamProvider();

    protected abstract DiscussionListener createRenderConfig();

    @Override
    public void showLoading() {
        // While loading, the list is hidden and emptyView is shown in state 1.
        ViewUtils.setVisibilitySafe(recycler, View.GONE);
        ViewUtils.setVisibilitySafe(emptyView, View.VISIBLE);
        emptyView.setState(1);
    }
}
