/*
 * Paged source for exactly one photo with no neighbours. loadNext and loadPrevious each return a
 * new LiveData that already holds a success page with that photo. loadPage always answers with an
 * error.
 */
package ru.ok.b.photo;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import java.util.Collections;

import ru.ok.android.loading.LoadMoreRequest;
import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.resource.Resource;
import ru.ok.model.error.ErrorInfo;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PageAndPosition;
import ru.ok.b.paging.PageWithFlag;
import ru.ok.b.paging.PagedSource;
import ru.ok.model.paging.impl.VideoPage;

public class SinglePhotoPagedSource implements PagedSource<Photo, DirectionalAnchor, Page<Photo, DirectionalAnchor>> {
    private final Photo photo;

    public SinglePhotoPagedSource(Photo photo) {
        this.photo = photo;
    }

    @Override
    public LiveData getState() {
        // getState yields whatever getPageState returns, which here is null.
        return getPageState();
    }

    @Override
    public LiveData<Resource<PageAndPosition<Photo, DirectionalAnchor>>> loadNext(LoadMoreRequest r) {
        if (r != null) {
            r.markLoading();
        }
        // Next and previous anchors are null, so the page offers no further anchor to request.
        Page<Photo, DirectionalAnchor> videoPage = new VideoPage<>(new DirectionalAnchor(null,
                1), Collections.singletonList(photo), null, null);
        // The position passed is -1, not an index into the one-item list.
        PageAndPosition<Photo, DirectionalAnchor> pap = new PageAndPosition<>(videoPage, -1);
        MutableLiveData<Resource<PageAndPosition<Photo, DirectionalAnchor>>> result = new MutableLiveData<>();
        result.setValue(Resource.success(pap));
        return result;
    }

    @Override
    public LiveData<Resource<PageAndPosition<Photo, DirectionalAnchor>>> loadPrevious(LoadMoreRequest r) {
        return loadNext(r);
    }

    @Override
    public LiveData<Resource<Page<Photo, DirectionalAnchor>>> loadPage(DirectionalAnchor anchor, int direction) {
        MutableLiveData<Resource<Page<Photo, DirectionalAnchor>>> result = new MutableLiveData<>();
        // Every call, whatever the anchor or direction, yields the same error.
        result.setValue(Resource.error(new ErrorInfo(1)));
        return result;
    }

    public SingleLiveEvent<PageWithFlag<Photo, DirectionalAnchor>> getPageState(){
        return null;
    }
}
