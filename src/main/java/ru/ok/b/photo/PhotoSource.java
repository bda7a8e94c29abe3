/*
 * Parcelable factory for a paged source of photos. createSource, required by ImageOptions,
 * forwards to createPagedSource, so implementers supply only that one method.
 */
package ru.ok.b.photo;

import android.os.Parcelable;

import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PagedSource;

public interface PhotoSource extends Parcelable, ImageOptions {

    PagedSource<Photo, DirectionalAnchor, Page<Photo, DirectionalAnchor>>
    createPagedSource(PhotoLoader loader);

    /**
     * The ImageOptions name of createPagedSource.
     */
    @Override
    default PagedSource<Photo, DirectionalAnchor, Page<Photo, DirectionalAnchor>> createSource(PhotoLoader loader) {
        return createPagedSource(loader);
    }
}
