package ru.ok.domain.photo;

import android.arch.lifecycle.LiveData;

import java.util.List;

import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.photo.Photo;
import ru.ok.b.photo.PhotoGroup;
import ru.ok.b.photo.PhotoLoader;
import ru.ok.resource.Resource;

/**
 * Photos: one photo, a list by filter, and pages of a photo list. As a PhotoLoader it serves the
 * photo layer: loadPhoto, loadPage and loadPhotos are the fetch calls under the layer's names.
 */
public interface PhotoRepository extends PhotoFeedSource, PhotoLoader {

    LiveData<Resource<Photo>> fetchItem(String uid, int type, String gid);

    LiveData<Resource<List<Photo>>> fetchList(PhotoFilter filter);

    /**
     * @param idLayerType 2 when id is a user id, otherwise id is a group id
     */
    SingleLiveEvent<Resource<Page<Photo, DirectionalAnchor>>> fetchWithResult(String entityType, int idLayerType, String id,
                                                                             DirectionalAnchor anchor, int count);

    @Override
    default LiveData<Resource<Photo>> loadPhoto(String ownerId, int type, String photoKey) {
        return fetchItem(ownerId, type, photoKey);
    }

    @Override
    default SingleLiveEvent<Resource<Page<Photo, DirectionalAnchor>>> loadPage(String queryId, int screenKind, String ownerId,
                                                                              DirectionalAnchor anchor, int limit) {
        return fetchWithResult(queryId, screenKind, ownerId, anchor, limit);
    }

    /**
     * The photos of a group, fetched by their ids.
     */
    @Override
    default LiveData<Resource<List<Photo>>> loadPhotos(PhotoGroup group) {
        return fetchList(new PhotoFilter(group.photoIds, null, null, 0));
    }
}
