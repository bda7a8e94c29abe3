/*
 * Adds a paged list of comments below the discussion content of DiscussionContentFragment, all in
 * one recycler. The recycler's adapter is a ConcatAdapter. createAdapter puts the discussion list
 * in first, then the first showContent runs setUpComments, which appends a PeraAdapter and the
 * comments adapter. The order of calls in showContent is what keeps the discussion above the
 * comments. The state saved by onSaveInstanceState is kept in onCreate and handed to the comments
 * presenter when it is built.
 */
package ru.ok.view.discussion;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import ru.ok.discussion.Comment;
import ru.ok.discussion.DiscussionInfo;
import ru.ok.discussion.ui.RenderedDiscussionInfo;
import ru.ok.b.likeinfo.LikeInfoRepository;
import ru.ok.domain.profile.LikesSource;
import ru.ok.b.paging.ChronologicalAnchor;
import ru.ok.presentation.discussions.RenderedCommentsPresenter;
import ru.ok.presentation.discussions.RenderedCommentsViewModel;
import ru.ok.presentation.pagination.PagedPresenter;
import ru.ok.render.RenderItem;
import ru.ok.render.stream.view.StreamItemView;
import ru.ok.view.adapter.ConcatAdapter;
import ru.ok.view.comments.list.CommentActions;
import ru.ok.view.e.factory.CommentsProvider;
import ru.ok.view.pera.PeraAdapter;
import ru.ok.view.recycler.BaseRecyclerAdapter;

public abstract class RenderedCommentsFragment extends DiscussionContentFragment {
    /**
     * Assigned by RenderedCommentsFragmentMembersInjector and passed to CommentActions for the
     * comments.
     */
    public LikeInfoRepository interactor2;

    /**
     * One ConcatAdapter for the life of the fragment. Its children appear in the order they were
     * added.
     */
    private final ConcatAdapter adapter2 = new ConcatAdapter();
    /**
     * Null until setUpComments runs. It makes setUpComments run only once and tells
     * onSaveInstanceState whether there is state to save.
     */
    private PagedPresenter<RenderItem<Comment>, ChronologicalAnchor> presenter;
    /**
     * The bundle passed to onCreate, which is null on first creation.
     */
    private Bundle savedState;

    public RenderedCommentsFragment() {
        // Runs after the base constructor has already registered this fragment with the same
        // provider holder.
        CommentsProvider.ProviderHolder.provider.bindSettings(this);
    }

    private void setUpComments(DiscussionInfo renderedDiscussionInfo) {
        // Only the first call builds anything. Later content updates leave the comments setup as
        // it is.
        if (presenter == null) {
            RenderedCommentsViewModel rcvm = ViewModelProviders.of(this).get(RenderedCommentsViewModel.class);
            rcvm.init(getDiscussion(), renderedDiscussionInfo, getAuthUserId());

            Context context = getContext();
            PeraAdapter peraAdapter = new PeraAdapter(context);
            // Added before the comments adapter, so it sits between the discussion items and the
            // comments. It is also the PresenterCallbacks given to CommentsAdapter.
            adapter2.addAdapter(peraAdapter);
            CommentActions commentActions = new CommentActions(this, getCommentsConfig(),
                    interactor2, getStreamProvider(), getViewFactory());
            CommentsAdapter commentsAdapter = new CommentsAdapter(context, this, recycler, peraAdapter,
                    commentActions);
            // Runs before commentsAdapter.getAdapter() is read. A subclass can call
            // setViewProvider or setClickHandler here.
            onAdapterReady(commentsAdapter);

            RecyclerView.Adapter streamAdapter = commentsAdapter.getAdapter();
            adapter2.addAdapter(streamAdapter);
            LikesSource config = getCommentsConfig();
            // Built with savedState so the presenter can restore its state after recreation.
            // execute2 is called right afterwards.
            presenter = new RenderedCommentsPresenter(this, rcvm,
                    commentsAdapter, config, savedState);
            presenter.execute2();
        }
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(Context context, RenderedDiscussionInfo renderedDiscussionInfo) {
        // Called by super.showContent on the first non-empty content. The discussion list goes
        // into adapter2 and adapter2 is returned, so the recycler shows the concatenation.
        BaseRecyclerAdapter<DiscussionInfo, StreamItemView> recyclerAdapter = createRecyclerAdapter(context, renderedDiscussionInfo);
        this.adapter2.addAdapter(recyclerAdapter);
        return adapter2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedState = savedInstanceState;
    }

    @Override
    public void showContent(RenderedDiscussionInfo discussionInfo) {
        // Must run first. super.showContent triggers createAdapter, which adds the discussion list
        // to adapter2 before setUpComments appends the comment adapters.
        super.showContent(discussionInfo);
        setUpComments(discussionInfo);
    }

    /**
     * Empty by default. Subclasses can configure the comments adapter here before its list adapter
     * is used.
     */
    protected void onAdapterReady(CommentsAdapter adapter) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (presenter != null) {
            // The presenter writes into outState, and the system gives that bundle back to
            // onCreate when the fragment is recreated.
            presenter.saveState(outState);
        }
    }
}
