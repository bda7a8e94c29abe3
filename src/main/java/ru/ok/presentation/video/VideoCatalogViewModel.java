/*
 * Paged view model for the videos of one catalog that also serves as its own PagedSource through
 * createLoader. During construction it passes itself to VideoRouter.Holder.instance.openCatalog.
 * setCatalogId must be called before any load, or the load methods throw IllegalStateException.
 * Every load asks the repository for 20 videos; loadNext and loadPrevious both start from a fresh
 * starting anchor, so either one fetches the same first page, while loadPage continues from the
 * anchor it is given.
 */
package ru.ok.presentation.video;

import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ru.ok.android.loading.LoadMoreRequest;
import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.resource.Resource;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PageAndPosition;
import ru.ok.b.paging.PagedSource;
import ru.ok.b.paging.PageWithFlag;
import ru.ok.b.videoserial.Video;
import ru.ok.b.videoserial.VideoRepository;
import ru.ok.presentation.pagination.PagedDataViewModel;
import ru.ok.presentation.video.navigation.VideoRouter;

public class VideoCatalogViewModel
        extends PagedDataViewModel<Video, DirectionalAnchor>
        implements PagedSource<Video, DirectionalAnchor, Page<Video, DirectionalAnchor>> {

    public VideoRepository repository;

    private String catalogId;

    public VideoCatalogViewModel() {
        super(true,true);
        // Runs in the constructor, so it happens before setCatalogId can have been called.
        VideoRouter.Holder.instance.openCatalog(this);
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    @Nullable
    @Override
    public LiveData<PageWithFlag<Video, DirectionalAnchor>> getState() {
        return getCatalog();
    }

    @SuppressWarnings("ConstantConditions")
    @NonNull
    @Override
    public LiveData<Resource<PageAndPosition<Video, DirectionalAnchor>>>
    loadNext(@Nullable LoadMoreRequest request) {
        if (catalogId == null) {
            throw new IllegalStateException("Catalog not set");
        }

        // A new starting anchor is built on every call, so repeated calls fetch the same first
        // page.
        DirectionalAnchor anchor = new DirectionalAnchor(null, 1);
        // Uses the same page size of 20 as loadPage.
        LiveData<Resource<Page<Video, DirectionalAnchor>>> load = repository.loadVideos(catalogId, anchor, 20);

        // Converts the plain page result into the page-and-position shape the paged base class
        // expects.
        return PageAndPosition.toPageAndPosition(load);
    }

    @NonNull
    @Override
    public LiveData<Resource<Page<Video, DirectionalAnchor>>> loadPage(@NonNull DirectionalAnchor anchor, int direction) {
        if (catalogId == null) {
            throw new IllegalStateException("Catalog not set");
        }

        return repository.loadVideos(catalogId, anchor, 20);
    }

    @NonNull
    @Override
    public LiveData<Resource<PageAndPosition<Video, DirectionalAnchor>>>
    loadPrevious(@Nullable LoadMoreRequest request) {
        // Delegates to loadNext, so both directions start from the same initial anchor.
        return loadNext(request);
    }

    @Override
    protected PagedSource<Video, DirectionalAnchor, Page<Video, DirectionalAnchor>> createLoader() {
        // The view model itself answers the base class's page requests.
        return this;
    }

    @Nullable
    public SingleLiveEvent<PageWithFlag<Video, DirectionalAnchor>> getCatalog() {
        return null;
    }

}
