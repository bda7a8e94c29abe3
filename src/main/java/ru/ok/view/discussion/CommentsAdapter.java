/*
 * Connects the generic paging delegate to the comments list adapter for one RecyclerView. The
 * public fields are filled by CommentsAdapterMembersInjector and are read when createAdapter and
 * createViewProvider run, so injection has to come first. createAdapter builds the list adapter
 * from the page list and keeps it in presenter. The view holder factory and the last-comment
 * handler can be set before or after that point. An empty result is not shown as an empty list; it
 * is reported to the host as an ErrorInfo.
 */
package ru.ok.view.discussion;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.discussion.Comment;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.model.error.ErrorInfo;
import ru.ok.b.paging.ChronologicalAnchor;
import ru.ok.b.paging.PageList;
import ru.ok.presentation.callbacks.PresenterCallbacks;
import ru.ok.presentation.discussions.RenderedCommentsView;
import ru.ok.render.RenderItem;
import ru.ok.view.comments.list.CommentActions;
import ru.ok.view.comments.list.CommentViewHolderFactory;
import ru.ok.view.comments.list.CommentsScrollListener;
import ru.ok.view.comments.list.OnLastCommentListener;
import ru.ok.view.e.factory.CommentsProvider;
import ru.ok.view.paged.PagedDataCallback;
import ru.ok.view.paged.PagingDelegate;
import ru.ok.view.recycler.ViewHolderFactory;

/**
 * Paging delegate for the comment list. It builds the comments list adapter and routes empty results
 * to the host's error view.
 */
public class CommentsAdapter extends PagingDelegate<RenderItem<Comment>, ChronologicalAnchor> implements RenderedCommentsView, RenderedCommentsView.CommentsListener {
    /**
     * Lifecycle owner handed to the comments list adapter in createAdapter.
     */
    private final android.arch.lifecycle.LifecycleOwner owner;
    private RenderedCommentsView.CommentsListener listener;
    private final CommentActions commentsProvider;

    /**
     * Assigned by CommentsAdapterMembersInjector and passed to the list adapter in createAdapter,
     * so it must be set before the adapter is built.
     */
    public DisplayMetrics2 repository;
    /**
     * Assigned by the injector and read only by createViewProvider when it builds the default view
     * holder factory.
     */
    public ConnectivityProvider dataSource;
    /**
     * The list adapter built by createAdapter. It is null until then, and setClickHandler checks
     * for that.
     */
    private ru.ok.view.comments.list.CommentsAdapter presenter;
    /**
     * Kept so that an adapter created after setClickHandler still gets a scroll listener for this
     * handler.
     */
    private OnLastCommentListener clickHandler;
    private ViewHolderFactory<Comment, CommentActions> viewProvider;

    protected CommentsAdapter(Context context,
                              android.arch.lifecycle.LifecycleOwner owner,
                              RecyclerView recyclerView,
                              PresenterCallbacks listener,
                              CommentActions provider) {
        super(context, recyclerView, listener);
        // Registers this instance with the shared provider holder. This runs after the superclass
        // constructor but before owner and commentsProvider are assigned.
        CommentsProvider.ProviderHolder.provider.bindFeed(this);
        this.owner = owner;
        this.commentsProvider = provider;
    }

    /**
     * Created on first use and then reused. A factory passed to setViewProvider before this point
     * takes the place of the default one.
     */
    private ViewHolderFactory<Comment, CommentActions> getViewProvider() {
        if (viewProvider == null) {
            viewProvider = createViewProvider();
        }
        return viewProvider;
    }

    @Override
    protected <T extends RecyclerView.Adapter<?> & PagedDataCallback<RenderItem<Comment>, ChronologicalAnchor>>
    T createAdapter(Context context, PageList<RenderItem<Comment>, ChronologicalAnchor> pageList) {

        // Stored in presenter so setClickHandler can reach it later. A handler that was set before
        // this call is attached straight away.
        presenter = new ru.ok.view.comments.list.CommentsAdapter(context, owner, getViewProvider(), commentsProvider, pageList, repository);
        if (clickHandler != null) {
            presenter.failToRecycle(new CommentsScrollListener(presenter, clickHandler));
        }
        // The cast is unchecked. It holds only while the comments list adapter is both a
        // RecyclerView.Adapter and a PagedDataCallback of these types.
        return (T) presenter;
    }

    @Override
    protected void onNoData() {
        // Reports an empty list to the host as error code 3 with the empty-comments text and no
        // third value.
        host.onResult(new ErrorInfo(3, context.getString(R.string.discussion_comments_empty), null));
    }

    @Override
    public void showError(CommentsListener listener) {
        // Only stores the listener; nothing else in this class reads it.
        this.listener = listener;
    }

    public void setClickHandler(final OnLastCommentListener onLastCommentListener) {
        clickHandler = onLastCommentListener;
        // Every call replaces the adapter's update callback with a new scroll listener.
        if (presenter != null) {
            presenter.failToRecycle(new CommentsScrollListener(presenter, onLastCommentListener));
        }
    }

    /**
     * Changes only the factory used by adapters built later. An adapter that already exists keeps
     * the factory it was given.
     */
    public void setViewProvider(final ViewHolderFactory<Comment, CommentActions> viewProvider) {
        this.viewProvider = viewProvider;
    }

    /**
     * Default factory. It reads dataSource, so the members injector must have run first.
     */
    protected ViewHolderFactory<Comment, CommentActions> createViewProvider() {
        return new CommentViewHolderFactory(this.dataSource);
    }
}
