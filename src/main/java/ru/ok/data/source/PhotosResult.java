package ru.ok.data.source;

import java.util.List;

import ru.ok.b.photo.Photo;

/**
 * One page of photos.getPhotos / photos.getInfo: the photos in reply order, the anchor for the next
 * page and whether the server has more ("hasMore").
 */
public class PhotosResult {
    public final List<Photo> photos;
    public final String anchor;
    public final boolean hasMore;

    public PhotosResult(List<Photo> photos, String anchor, boolean hasMore) {
        this.photos = photos;
        this.anchor = anchor;
        this.hasMore = hasMore;
    }
}
