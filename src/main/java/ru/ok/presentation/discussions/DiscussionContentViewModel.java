/*
 * Holds a discussion's rendered content as LiveData. The content is loaded once from the per-user
 * rendered repository, and later getContent calls return the same LiveData.
 */
package ru.ok.presentation.discussions;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import ru.ok.resource.Resource;
import ru.ok.b.discussion.Discussion;
import ru.ok.discussion.ui.RenderedDiscussionInfo;
import ru.ok.discussion.ui.RenderedDiscussionRepository;
import ru.ok.discussion.ui.RenderedRepositoryProvider;
import ru.ok.presentation.discussions.binding.DiscussionViewBinder;

public class DiscussionContentViewModel extends ViewModel {
    private String authUserId;
    private Discussion discussion;
    private LiveData<Resource<RenderedDiscussionInfo>> content;
    public RenderedRepositoryProvider repository;

    public DiscussionContentViewModel() {
        DiscussionViewBinder.Holder.binder.bindContent(this);
    }

    /**
     * Values set here only matter until the first successful getContent; after that the cached
     * LiveData is returned even if init is called with a different discussion.
     */
    public void init(Discussion discussion, String authUserId) {
        this.discussion = discussion;
        this.authUserId = authUserId;
    }

    public LiveData<Resource<RenderedDiscussionInfo>> getContent() {
        if (this.discussion == null) {
            throw new IllegalStateException("Discussion is not set");
        }
        if (this.authUserId == null) {
            throw new IllegalStateException("Authenticated used ID is not set");
        }
        // The per-user repository is fetched on every call, before the cache is checked, so the
        // public repository field must already hold a provider.
        RenderedDiscussionRepository repo = this.repository.getRenderedRepository(this.authUserId);
        // The load starts only on the first call; e.g. three getContent calls issue one
        // loadRenderedDiscussionInfo and share one LiveData.
        if (this.content == null) {
            this.content = repo.loadRenderedDiscussionInfo(this.discussion);
        }
        return this.content;
    }
}
