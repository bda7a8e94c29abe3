/*
 * Opens the photo layer on a page already on screen. createSource passes page loads and the live
 * state on to the context's own source, but answers the first load from the held page and index,
 * so no load has to finish before the layer opens. The object is written to a parcel as context,
 * page anchor, next anchor, previous anchor, photos and index. The Parcel constructor reads them
 * back in that same order and rebuilds the page from them.
 */
package ru.ok.model.photo;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import ru.ok.android.loading.LoadMoreRequest;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PageAndPosition;
import ru.ok.b.paging.PageWithFlag;
import ru.ok.b.paging.PagedSource;
import ru.ok.b.photo.ImageOptions;
import ru.ok.b.photo.Photo;
import ru.ok.b.photo.PhotoLoader;
import ru.ok.model.paging.impl.VideoPage;
import ru.ok.resource.Resource;

/**
 * A click on the photo at index of a page of a photo strip: the photo layer starts on that page
 * and position, and loads further pages the way the strip's context does.
 */
public class PhotoClickAction implements ImageOptions {

    public final PhotoClickContext context;
    public final Page<Photo, DirectionalAnchor> page;
    public final int index;

    public PhotoClickAction(PhotoClickContext context, Page<Photo, DirectionalAnchor> page, int index) {
        this.context = context;
        this.page = page;
        this.index = index;
    }

    protected PhotoClickAction(Parcel in) {
        this.context = in.readParcelable(PhotoClickAction.class.getClassLoader());
        // The read order must match writeToParcel: page anchor, then next, then previous.
        DirectionalAnchor pageAnchor = in.readParcelable(DirectionalAnchor.class.getClassLoader());
        DirectionalAnchor next = in.readParcelable(DirectionalAnchor.class.getClassLoader());
        DirectionalAnchor prev = in.readParcelable(DirectionalAnchor.class.getClassLoader());
        ArrayList<Photo> photos = in.createTypedArrayList(Photo.CREATOR);
        // The restored page is always a VideoPage, whatever page type was written. Its constructor
        // takes previous, items, next and page anchor, which is not the order they were read in.
        this.page = new VideoPage<>(prev, photos, next, pageAnchor);
        this.index = in.readInt();
    }

    @Override
    public PagedSource<Photo, DirectionalAnchor, Page<Photo, DirectionalAnchor>> createSource(PhotoLoader loader) {
        // One context source per createSource call, used by the returned source for loadPage and
        // getState.
        final PagedSource<Photo, DirectionalAnchor, Page<Photo, DirectionalAnchor>> pages = context.createSource(loader);
        return new PagedSource<Photo, DirectionalAnchor, Page<Photo, DirectionalAnchor>>() {
            // Built on the first loadNext or loadPrevious and kept for the life of this returned
            // source.
            private LiveData<Resource<PageAndPosition<Photo, DirectionalAnchor>>> initialState;

            @Override
            public LiveData<Resource<Page<Photo, DirectionalAnchor>>> loadPage(DirectionalAnchor anchor, int direction) {
                return pages.loadPage(anchor, direction);
            }

            @Override
            public LiveData<Resource<PageAndPosition<Photo, DirectionalAnchor>>> loadNext(LoadMoreRequest r) {
                // The request may be null. A non-null one is marked loading even though the value
                // below is already set.
                if (r != null) {
                    r.markLoading();
                }
                // Built once. For example, a click on index 3 gives PageAndPosition(page, 3), and
                // every later call returns that same LiveData.
                if (initialState == null) {
                    MutableLiveData<Resource<PageAndPosition<Photo, DirectionalAnchor>>> state = new MutableLiveData<>();
                    state.setValue(Resource.success(new PageAndPosition<>(page, index)));
                    initialState = state;
                }
                return initialState;
            }

            @Override
            public LiveData<Resource<PageAndPosition<Photo, DirectionalAnchor>>> loadPrevious(LoadMoreRequest r) {
                // Both directions share the one initial state.
                return loadNext(r);
            }

            @Override
            public LiveData<PageWithFlag<Photo, DirectionalAnchor>> getState() {
                return pages.getState();
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(context, flags);
        dest.writeParcelable(page.getPageAnchor(), flags);
        dest.writeParcelable(page.getNextAnchor(), flags);
        dest.writeParcelable(page.getPrevAnchor(), flags);
        // Read back with createTypedArrayList(Photo.CREATOR).
        dest.writeTypedList(page.getItems());
        dest.writeInt(index);
    }

    /**
     * readParcelable uses this to rebuild the action from the fields written above.
     */
    public static final Parcelable.Creator<PhotoClickAction> CREATOR = new Parcelable.Creator<PhotoClickAction>() {
        @Override
        public PhotoClickAction createFromParcel(Parcel in) {
            return new PhotoClickAction(in);
        }

        @Override
        public PhotoClickAction[] newArray(int size) {
            return new PhotoClickAction[size];
        }
    };
}
