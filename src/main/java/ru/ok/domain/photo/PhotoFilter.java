package ru.ok.domain.photo;

import java.util.List;

import ru.ok.model.photo.PhotoRequest;

/**
 * Which photos to fetch: their ids, album and owner (owner type 1 a group, otherwise a user).
 */
public class PhotoFilter extends PhotoRequest {

    public PhotoFilter(List<String> photoIds, String albumId, String ownerId, int ownerType) {
        super(photoIds, albumId, ownerId, ownerType);
    }
}
