/*
 * View model that pages the discussion list for the user ID set through setAuthenticatedUserId.
 * Each createLoader call builds a new list source from the repository that RepositoryProvider
 * returns for that ID.
 */
package ru.ok.presentation.discussions;

import ru.ok.discussion.DiscussionInfo;
import ru.ok.discussion.DiscussionRepository;
import ru.ok.discussion.RepositoryProvider;
import ru.ok.b.paging.ForwardAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PagedSource;
import ru.ok.presentation.discussions.binding.DiscussionViewBinder;
import ru.ok.presentation.pagination.PagedDataViewModel;

/**
 * Pages the discussion list with pages of 20. authUserId must be set before createLoader, or it
 * throws IllegalStateException.
 */
public class DiscussionsViewModel extends PagedDataViewModel<DiscussionInfo, ForwardAnchor> {
    private String authUserId;
    public RepositoryProvider repository;

    public DiscussionsViewModel() {
        super(true, false);
        // Passes the new instance to the shared binder; the public repository field must hold a
        // provider before createLoader runs.
        DiscussionViewBinder.Holder.binder.bindDiscussions(this);
    }

    public void setAuthenticatedUserId(String userId) {
        // May be called again at any time; the new ID takes effect at the next createLoader and
        // does not change sources that already exist.
        this.authUserId = userId;
    }

    @Override
    protected PagedSource<DiscussionInfo, ForwardAnchor, Page<DiscussionInfo, ForwardAnchor>> createLoader() {
        if (this.authUserId == null) {
            throw new IllegalStateException("Authenticated user ID not set");
        }
        DiscussionRepository repo = this.repository.getRepository(this.authUserId);
        return new DiscussionsDataSourceFactory(repo, 20);
    }
}
