package ru.ok.model.photo;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import java.util.List;

import ru.ok.android.loading.LoadMoreRequest;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PageAndPosition;
import ru.ok.b.paging.PageWithFlag;
import ru.ok.b.paging.PagedSource;
import ru.ok.b.photo.Photo;
import ru.ok.b.photo.PhotoLoader;
import ru.ok.resource.Resource;
import ru.ok.resource.ResourceMapper;

/**
 * Pages through one photo list of the loader (query id, screen kind and owner). The first state
 * is either a page already at hand with the clicked position, or the page loaded for the initial
 * anchor with the position of the wanted photo in it (-1 when it is not there).
 */
class PhotoPagesSource implements PagedSource<Photo, DirectionalAnchor, Page<Photo, DirectionalAnchor>> {

    static final int PAGE_SIZE = 20;

    private final PhotoLoader loader;
    private final String queryId;
    private final int screenKind;
    private final String ownerId;
    private final DirectionalAnchor initialAnchor;
    private final String initialPhotoId;
    private final Page<Photo, DirectionalAnchor> initialPage;
    private final int initialPosition;
    private LiveData<Resource<PageAndPosition<Photo, DirectionalAnchor>>> initialState;

    PhotoPagesSource(PhotoLoader loader, String queryId, int screenKind, String ownerId,
                     DirectionalAnchor initialAnchor, String initialPhotoId) {
        this(loader, queryId, screenKind, ownerId, initialAnchor, initialPhotoId, null, -1);
    }

    PhotoPagesSource(PhotoLoader loader, String queryId, int screenKind, String ownerId,
                     DirectionalAnchor initialAnchor, String initialPhotoId,
                     Page<Photo, DirectionalAnchor> initialPage, int initialPosition) {
        this.loader = loader;
        this.queryId = queryId;
        this.screenKind = screenKind;
        this.ownerId = ownerId;
        this.initialAnchor = initialAnchor;
        this.initialPhotoId = initialPhotoId;
        this.initialPage = initialPage;
        this.initialPosition = initialPosition;
    }

    /**
     * flags is the paging direction the view model passes, not a count: every page asks for PAGE_SIZE.
     */
    @Override
    public LiveData<Resource<Page<Photo, DirectionalAnchor>>> loadPage(DirectionalAnchor anchor, int direction) {
        return loader.loadPage(queryId, screenKind, ownerId, anchor, PAGE_SIZE);
    }

    /**
     * Both directions start from the same initial state, built once.
     */
    @Override
    public LiveData<Resource<PageAndPosition<Photo, DirectionalAnchor>>> loadNext(LoadMoreRequest r) {
        if (r != null) {
            r.markLoading();
        }
        if (initialState == null) {
            if (initialPage != null) {
                MutableLiveData<Resource<PageAndPosition<Photo, DirectionalAnchor>>> state = new MutableLiveData<>();
                state.setValue(Resource.success(new PageAndPosition<>(initialPage, initialPosition)));
                initialState = state;
            } else {
                initialState = ResourceMapper.map(loadPage(initialAnchor, PAGE_SIZE),
                        page -> new PageAndPosition<>(page, positionOf(page, initialPhotoId)));
            }
        }
        return initialState;
    }

    @Override
    public LiveData<Resource<PageAndPosition<Photo, DirectionalAnchor>>> loadPrevious(LoadMoreRequest r) {
        return loadNext(r);
    }

    @Override
    public LiveData<PageWithFlag<Photo, DirectionalAnchor>> getState() {
        return null;
    }

    private static int positionOf(Page<Photo, DirectionalAnchor> page, String photoId) {
        if (page == null || photoId == null) {
            return -1;
        }
        List<Photo> items = page.getItems();
        for (int i = 0, n = page.getElementCount(); i < n; i++) {
            if (photoId.equals(items.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }
}
