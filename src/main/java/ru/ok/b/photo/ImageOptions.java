package ru.ok.b.photo;

import android.os.Parcelable;

import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PagedSource;

/**
 * What the photo layer is opened with: a Parcelable description of the photos to show, which
 * builds the paged source that loads them through the given loader.
 */
public interface ImageOptions extends Parcelable {

    PagedSource<Photo, DirectionalAnchor, Page<Photo, DirectionalAnchor>> createSource(PhotoLoader loader);
}
