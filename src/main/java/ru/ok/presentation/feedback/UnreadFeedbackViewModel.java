/*
 * ViewModel that exposes the per-user repository's observed state as LiveData and lets callers
 * detach a RenderedPage callback from that repository. The repository is looked up on first use
 * from the injected RepositoryProvider and then cached. setAuthenticatedUserId must be called
 * before getUnread or registerObserver, or an IllegalStateException is thrown.
 */
package ru.ok.presentation.feedback;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.cache.records.RecordRepository;
import ru.ok.cache.records.RepositoryProvider;
import ru.ok.cache.records.StorageRecord;
import ru.ok.core.rendering.paging.RenderedPage;
import ru.ok.presentation.feedback.di.FeedbackComponent;

public class UnreadFeedbackViewModel extends ViewModel {

    public RepositoryProvider feedbackRepository;

    private RecordRepository repository;

    private String userId;

    public UnreadFeedbackViewModel() {
        FeedbackComponent.FeedbackComponentHolder.component.inject(this);
    }

    private RecordRepository getRepository() {
        // Cached after the first lookup; a later change of userId does not switch the repository.
        if (repository == null) {
            checkUserId();
            repository = feedbackRepository.getRepository(userId);
        }
        return repository;
    }

    private void checkUserId() {
        if (userId == null) {
            throw new IllegalStateException("Must call setAuthenticatedUserId() before any use");
        }
    }

    public void setAuthenticatedUserId(String userId) {
        this.userId = userId;
    }

    void registerObserver(RenderedPage<StorageRecord, DirectionalAnchor> callback) {
        // Removes the given page as a repository callback through removeCallback.
        getRepository().removeCallback(callback);
    }

    public LiveData<RenderedPage<StorageRecord, DirectionalAnchor>> getUnread() {
        // Asks the repository for observeState on every call rather than caching the LiveData
        // here.
        return getRepository().observeState();
    }

}
