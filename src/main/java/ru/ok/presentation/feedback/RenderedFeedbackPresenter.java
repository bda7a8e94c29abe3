/*
 * Paged presenter for rendered feedback items. After each base-class hook that adds, sets or shows
 * pages, it hands a RenderedPage to the view model, which sets it as the repository callback. Each
 * hook calls super first, so the base class finishes its own page handling before registration.
 * Every page reaching these hooks is cast to RenderedPage without a check.
 */
package ru.ok.presentation.feedback;

import android.arch.lifecycle.LifecycleOwner;
import android.os.Bundle;

import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PageList;
import ru.ok.b.paging.PageListAndPosition;
import ru.ok.cache.records.StorageRecord;
import ru.ok.core.rendering.paging.RenderedPage;
import ru.ok.presentation.pagination.PagedPresenter;
import ru.ok.presentation.pagination.PagedView;
import ru.ok.render.RenderItem;

public class RenderedFeedbackPresenter extends PagedPresenter<RenderItem<StorageRecord>, DirectionalAnchor> {

    /**
     * Kept with its concrete type because registerListener exists only on
     * RenderedFeedbackViewModel.
     */
    private final RenderedFeedbackViewModel viewModel;

    public RenderedFeedbackPresenter(LifecycleOwner lifecycleOwner,
                                     RenderedFeedbackViewModel viewModel,
                                     PagedView<RenderItem<StorageRecord>, DirectionalAnchor> pagedView,
                                     Bundle savedInstanceState) {
        super(lifecycleOwner, viewModel, pagedView, savedInstanceState);
        this.viewModel = viewModel;
    }

    @Override
    protected void addItem(Page<RenderItem<StorageRecord>, DirectionalAnchor> page, int numItemsToRetain) {
        // Base handling runs first, then the added page becomes the repository callback.
        super.addItem(page, numItemsToRetain);
        // Relies on every page here also being a RenderedPage. Any other page type throws
        // ClassCastException.
        viewModel.registerListener((RenderedPage) page);
    }

    @Override
    protected void setItems(PageList<RenderItem<StorageRecord>, DirectionalAnchor> pages, int visiblePageIndex) {
        super.setItems(pages, visiblePageIndex);
        // Only the first page of the list is registered, and it is null-checked because a list may
        // have no first page.
        final RenderedPage<StorageRecord, DirectionalAnchor> callback = (RenderedPage) pages.getFirstPage();
        if (callback != null) {
            viewModel.registerListener(callback);
        }
    }

    @Override
    protected void showPage(PageListAndPosition<RenderItem<StorageRecord>, DirectionalAnchor> pageListAndPosition) {
        super.showPage(pageListAndPosition);
        // Same as setItems: after the base shows the page list, its first page, when present,
        // becomes the callback.
        final RenderedPage<StorageRecord, DirectionalAnchor> callback = (RenderedPage) pageListAndPosition.pageList.getFirstPage();
        if (callback != null) {
            viewModel.registerListener(callback);
        }

    }

}
