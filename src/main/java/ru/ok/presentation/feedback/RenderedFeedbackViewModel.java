/*
 * Paged view model that merges two streams into one page-event feed: the base class's page events
 * and the repository's live state. Each live-state emission is wrapped into a one-page PageList at
 * position 0 and passed to restorePage. The repository is resolved per user id on first use.
 * registerListener routes the presenter's RenderedPage into repository.setCallback.
 * setAuthenticatedUserId must be called before createLoader, registerListener or getPageEvents.
 */
package ru.ok.presentation.feedback;

import ru.ok.arch.lifecycle.MediatorLiveEvent;
import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.PageList;
import ru.ok.b.paging.PageListAndPosition;
import ru.ok.b.paging.PagedSource;
import ru.ok.cache.records.RecordRepository;
import ru.ok.cache.records.RepositoryProvider;
import ru.ok.cache.records.StorageRecord;
import ru.ok.core.rendering.paging.RenderedPage;
import ru.ok.presentation.feedback.di.FeedbackComponent;
import ru.ok.presentation.pagination.PagedDataViewModel;
import ru.ok.render.RenderItem;

public class RenderedFeedbackViewModel extends PagedDataViewModel<RenderItem<StorageRecord>, DirectionalAnchor> {

    public RepositoryProvider feedbackRepository;

    private RecordRepository repository;
    private RenderedFeedbackDataSource dataSource;
    private String userId;
    /**
     * Mediator built once in getPageEvents that carries both repository state and base page
     * events.
     */
    private MediatorLiveEvent<PageListAndPosition<RenderItem<StorageRecord>, DirectionalAnchor>> liveData;

    public RenderedFeedbackViewModel() {
        super(true, true);
        FeedbackComponent.FeedbackComponentHolder.component.inject(this);
    }

    /**
     * Reads the repository field directly rather than through getRepository, so the repository
     * must already be resolved, for example by createLoader.
     */
    private void observeResults(MediatorLiveEvent<PageListAndPosition<RenderItem<StorageRecord>, DirectionalAnchor>> liveData) {
        liveData.addSource(repository.getLiveState(), page -> {
            PageList pageList = new PageList<>();
            // An empty list plus one prepended page gives a single-page list, so index 0 below
            // points at that page.
            pageList.prependPage(page);
            restorePage(new PageListAndPosition(pageList, 0));
        });
    }

    private RecordRepository getRepository() {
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

    void registerListener(RenderedPage<StorageRecord, DirectionalAnchor> callback) {
        // getRepository may throw IllegalStateException when no user id has been set yet.
        getRepository().setCallback(callback);
    }

    @Override
    protected PagedSource<RenderItem<StorageRecord>, DirectionalAnchor, RenderedPage<StorageRecord, DirectionalAnchor>> createLoader() {
        if (dataSource == null) {
            // Created once with a page size of 10; later calls reuse it and its repository.
            dataSource = new RenderedFeedbackDataSource(getRepository(), 10);
        }
        return dataSource;
    }

    @Override
    public SingleLiveEvent<PageListAndPosition<RenderItem<StorageRecord>, DirectionalAnchor>> getPageEvents() {
        // Lazily built once, so the sources are added to the mediator a single time and every
        // caller gets the same event stream.
        if (liveData == null) {
            liveData = new MediatorLiveEvent<>();
            observeResults(liveData);
            // Forwards the base class's page events unchanged into the merged stream.
            liveData.addSource((super.getPageEvents()), event -> {
                liveData.setValue(event);
            });
        }
        return liveData;
    }
}
