/*
 * View model that pages a discussion's comments as render items. createLoader builds one
 * RenderedCommentsDataSourceFactory, and every later call returns that same source. The source's
 * shared page state therefore survives reloads, and getState observers stay valid.
 */
package ru.ok.presentation.discussions;

import ru.ok.b.discussion.Discussion;
import ru.ok.discussion.Comment;
import ru.ok.discussion.DiscussionInfo;
import ru.ok.discussion.ui.RenderedDiscussionRepository;
import ru.ok.discussion.ui.RenderedRepositoryProvider;
import ru.ok.b.paging.ChronologicalAnchor;
import ru.ok.b.paging.PagedSource;
import ru.ok.core.rendering.paging.RenderedPage;
import ru.ok.presentation.discussions.binding.DiscussionViewBinder;
import ru.ok.presentation.pagination.PagedDataViewModel;
import ru.ok.render.RenderItem;

public class RenderedCommentsViewModel extends PagedDataViewModel<RenderItem<Comment>, ChronologicalAnchor> {
    private String authUserId;
    private Discussion discussion;
    private DiscussionInfo discussionInfo;
    /**
     * Null until the first createLoader that passes its checks; after that it is returned as it
     * is.
     */
    private RenderedCommentsDataSourceFactory dataSource;
    public RenderedRepositoryProvider repository;

    public RenderedCommentsViewModel() {
        super(true, true);
        DiscussionViewBinder.Holder.binder.bindRenderedComments(this);
    }

    /**
     * Must run before the first createLoader. Values set later have no effect, because the source
     * is cached.
     */
    public void init(Discussion discussion, DiscussionInfo discussionInfo, String authUserId) {
        this.discussion = discussion;
        this.discussionInfo = discussionInfo;
        this.authUserId = authUserId;
    }

    @Override
    protected PagedSource<RenderItem<Comment>, ChronologicalAnchor, RenderedPage<Comment, ChronologicalAnchor>> createLoader() {
        // The cached source is returned before any check, so later calls succeed even if init has
        // since set null values.
        if (this.dataSource != null) {
            return this.dataSource;
        }
        // If a check throws, nothing is cached and the next call runs the checks again.
        if (this.discussion == null) {
            throw new IllegalStateException("Discussion not set");
        }
        if (this.discussionInfo == null) {
            throw new IllegalStateException("Discussion info not set");
        }
        if (this.authUserId == null) {
            throw new IllegalStateException("Authenticated user ID not set");
        }
        // The public repository field must hold a provider here. The per-user repository is
        // fetched only once, when the cached source is built with a page size of 20.
        RenderedDiscussionRepository repo = this.repository.getRenderedRepository(this.authUserId);
        this.dataSource = new RenderedCommentsDataSourceFactory(repo, this.discussion, this.discussionInfo, 20);
        return this.dataSource;
    }
}
