/*
 * Abstraction the paged sources use to fetch photos: a single photo, a page by anchor, or all
 * photos of one group, each delivered as an observable Resource.
 */
package ru.ok.b.photo;

import android.arch.lifecycle.LiveData;

import java.util.List;

import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.resource.Resource;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;

public interface PhotoLoader {

    LiveData<Resource<Photo>> loadPhoto(String ownerId, int photoId, String photoKey);

    SingleLiveEvent<Resource<Page<Photo, DirectionalAnchor>>> loadPage(String queryId, int screenKind, String ownerId,
            DirectionalAnchor anchor, int limit);

    /**
     * AlbumPhotoPagedSource calls this for each group page it builds.
     */
    LiveData<Resource<List<Photo>>> loadPhotos(PhotoGroup group);

}
