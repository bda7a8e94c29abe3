/*
 * Serves photos to a pager, either from an in-memory list or group by group through a PhotoLoader.
 * The constructor maps the flat initialPosition onto a group and an index inside that group. The
 * first loadNext or loadPrevious builds the initial state and caches it. With a list, that state
 * is one page holding every photo and no neighbour anchors. Without a list, it is the loaded page
 * of the starting group, and that page's GroupAnchor neighbours are what later loadPage calls
 * receive.
 */
package ru.ok.b.photo;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import ru.ok.android.loading.LoadMoreRequest;
import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.resource.Resource;
import ru.ok.resource.ResourceMapper;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PageAndPosition;
import ru.ok.b.paging.PageWithFlag;
import ru.ok.b.paging.PagedSource;
import ru.ok.model.paging.impl.VideoPage;

public class AlbumPhotoPagedSource implements PagedSource<Photo, DirectionalAnchor, Page<Photo, DirectionalAnchor>> {

    /**
     * Built on the first loadNext or loadPrevious and returned unchanged after that, so every
     * caller observes the same LiveData.
     */
    private LiveData<Resource<PageAndPosition<Photo, DirectionalAnchor>>> initialState;
    private final ArrayList<PhotoGroup> groups;
    private final PhotoLoader loader;
    private final int initialPosition;
    private final List<Photo> photos;
    /**
     * Group holding initialPosition and the photo's index inside it, both set by
     * locateInitialPhoto; only the group-loading path reads them.
     */
    private int groupIndex;
    private int indexInGroup;

    public AlbumPhotoPagedSource(PhotoLoader loader, List<Photo> photos, ArrayList<PhotoGroup> groups, int initialPosition) {
        this.loader = loader;
        this.photos = photos;
        this.groups = groups;
        this.initialPosition = initialPosition;
        locateInitialPhoto(initialPosition, groups);
    }

    private LiveData<Resource<PageAndPosition<Photo, DirectionalAnchor>>>
    createStateFromPhotos(List<Photo> photos) {
        // The page has no next or previous anchor, so when photos are given in memory there is
        // nothing further to page to.
        Page<Photo, DirectionalAnchor> videoPage = new VideoPage<>(new DirectionalAnchor(null,
                1), photos, null, null);
        // Here the position is the flat index into the full list, not an index within a group.
        PageAndPosition<Photo, DirectionalAnchor> pap = new PageAndPosition<>(videoPage,
                initialPosition);
        MutableLiveData<Resource<PageAndPosition<Photo, DirectionalAnchor>>> result = new MutableLiveData<>();
        result.setValue(Resource.success(pap));
        return result;
    }

    /**
     * Loads the photos of the group at anchor.position and wraps them in a page. The page's next
     * anchor points one group forward with direction 1, and its previous anchor points one group
     * back with direction 2; either is null at the end of the list. With three groups and position
     * 0, next targets group 1 and previous is null.
     */
    private LiveData<Resource<Page<Photo, DirectionalAnchor>>> loadGroupPage(GroupAnchor anchor) {
        PhotoGroup group = anchor.groups.get(anchor.position);
        LiveData<Resource<Page<Photo, DirectionalAnchor>>> r = ResourceMapper.map(loader
                .loadPhotos(group), photos -> {
            final GroupAnchor previous, next;
            next = anchor.position + 1 < anchor.groups.size()
                    ? new GroupAnchor(anchor.groups, anchor.position + 1, 1)
                    : null;
            previous = anchor.position - 1 >= 0
                    ? new GroupAnchor(anchor.groups, anchor.position - 1, 2)
                    : null;
            return new VideoPage<>(anchor, photos, next, previous);
        });
        return r;
    }

    /**
     * Walks the groups, summing their id counts until the running total passes position. With
     * groups of 3, 2 and 4 ids and position 4, group 0 ends at 3 and group 1 covers 3 and 4, so
     * groupIndex is 1 and indexInGroup is 1. A position at or past the total (9 here), or any
     * position when there are no groups, reaches the throw, so the constructor fails.
     */
    private void locateInitialPhoto(int position, ArrayList<PhotoGroup> groups) {

        int accumulatedCount = 0;
        for (int i = 0, size = groups.size(); i < size; i++) {
            PhotoGroup pig = groups.get(i);
            int albumPhotoCount = pig.photoIds.size();
            if (position < accumulatedCount + albumPhotoCount) {
                this.groupIndex = i;
                this.indexInGroup = position - accumulatedCount;
                return;
            } else {
                accumulatedCount += albumPhotoCount;
            }
        }
        throw new IndexOutOfBoundsException("Accumulated count: " + accumulatedCount
                + ", initialPhotoPosition: " + position);
    }

    @Override
    public LiveData getState() {
        // getState yields whatever getPageState returns, which in this class is null.
        return getPageState();
    }

    @Override
    public LiveData<Resource<PageAndPosition<Photo, DirectionalAnchor>>> loadNext(LoadMoreRequest r) {
        // The request is marked loading on every call, even when the cached state is returned.
        if (r != null) {
            r.markLoading();
        }
        if (null == initialState) {
            if (photos != null) {
                initialState = createStateFromPhotos(photos);
            } else {
                // The loaded page is mapped so the pager starts at the photo's index inside its
                // group.
                LiveData<Resource<Page<Photo, DirectionalAnchor>>> pageState =
                        loadGroupPage(new GroupAnchor(groups, groupIndex, 1));
                initialState = ResourceMapper.map(pageState, page -> new PageAndPosition<>(page, indexInGroup));
            }
        }
        return initialState;
    }

    @Override
    public LiveData<Resource<PageAndPosition<Photo, DirectionalAnchor>>> loadPrevious(LoadMoreRequest r) {
        // Both directions share the single cached initial state.
        return loadNext(r);
    }

    /**
     * The anchor must be a GroupAnchor, as produced by loadGroupPage; any other anchor type fails
     * the cast.
     */
    @Override
    public LiveData<Resource<Page<Photo, DirectionalAnchor>>> loadPage(DirectionalAnchor anchor, int direction) {
        return loadGroupPage((GroupAnchor) anchor);
    }

    public SingleLiveEvent<PageWithFlag<Photo, DirectionalAnchor>> getPageState(){
        return null;
    }
}
