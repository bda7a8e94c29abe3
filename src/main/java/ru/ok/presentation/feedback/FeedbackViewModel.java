/*
 * Paged view model for feedback records. It is injected with a RepositoryProvider and resolves a
 * per-user RecordRepository on first use. It builds one FeedbackDataSource with a page size of 10
 * the first time createLoader runs. setAuthenticatedUserId must be called before createLoader, or
 * an IllegalStateException is thrown.
 */
package ru.ok.presentation.feedback;

import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PagedSource;
import ru.ok.cache.records.RecordRepository;
import ru.ok.cache.records.RepositoryProvider;
import ru.ok.cache.records.StorageRecord;
import ru.ok.presentation.feedback.di.FeedbackComponent;
import ru.ok.presentation.pagination.PagedDataViewModel;

public class FeedbackViewModel extends PagedDataViewModel<StorageRecord, DirectionalAnchor> {

    public RepositoryProvider feedbackRepository;

    private RecordRepository repository;
    private FeedbackDataSource dataSource;
    private String userId;

    public FeedbackViewModel() {
        super(true, true);
        FeedbackComponent.FeedbackComponentHolder.component.inject(this);
    }

    public void setAuthenticatedUserId(String userId) {
        this.userId = userId;
    }

    private RecordRepository getRepository() {
        // The repository is cached after the first lookup, so a later setAuthenticatedUserId does
        // not switch to another user's repository.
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

    @Override
    protected PagedSource<StorageRecord, DirectionalAnchor, Page<StorageRecord, DirectionalAnchor>> createLoader() {
        if (dataSource == null) {
            // Created once and returned on later calls, so every loader request shares the same
            // repository and page size.
            dataSource = new FeedbackDataSource(getRepository(), 10);
        }
        return dataSource;
    }
}
