/*
 * View model that pages the comments of one discussion. Each createLoader call builds a new
 * comment source from the values given to init and the repository that the public
 * RepositoryProvider field returns for the user ID. The constructor passes the new instance to the
 * shared DiscussionViewBinder, and the repository field must hold a provider before createLoader
 * runs.
 */
package ru.ok.presentation.discussions;

import ru.ok.b.discussion.Discussion;
import ru.ok.discussion.Comment;
import ru.ok.discussion.DiscussionInfo;
import ru.ok.discussion.DiscussionRepository;
import ru.ok.discussion.RepositoryProvider;
import ru.ok.b.paging.ChronologicalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PagedSource;
import ru.ok.presentation.discussions.binding.DiscussionViewBinder;
import ru.ok.presentation.pagination.PagedDataViewModel;

public class CommentsViewModel extends PagedDataViewModel<Comment, ChronologicalAnchor> {
    private String authUserId;
    private Discussion discussion;
    private DiscussionInfo discussionInfo;
    public RepositoryProvider repository;

    public CommentsViewModel() {
        super(true, true);
        DiscussionViewBinder.Holder.binder.bindComments(this);
    }

    /**
     * Must run before the first createLoader; each later load uses the values set last.
     */
    public void init(Discussion discussion, DiscussionInfo discussionInfo, String authUserId) {
        this.discussion = discussion;
        this.discussionInfo = discussionInfo;
        this.authUserId = authUserId;
    }

    @Override
    protected PagedSource<Comment, ChronologicalAnchor, Page<Comment, ChronologicalAnchor>> createLoader() {
        // Each init value is checked on its own, so the exception message names whichever one is
        // missing, starting with the discussion.
        if (this.discussion == null) {
            throw new IllegalStateException("Discussion not set");
        }
        if (this.discussionInfo == null) {
            throw new IllegalStateException("Discussion info not set");
        }
        if (this.authUserId == null) {
            throw new IllegalStateException("Authenticated user ID not set");
        }
        // The per-user repository is looked up again on each call, and every call returns a new
        // source with a page size of 20, so sources are never shared between loads.
        DiscussionRepository repo = this.repository.getRepository(this.authUserId);
        return new CommentsDataSourceFactory(repo, this.discussion, this.discussionInfo, 20);
    }
}
