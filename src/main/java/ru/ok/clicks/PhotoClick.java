/*
 * Click event carrying a Photo, its PhotoListModel owner and its ImageOptions; getCount returns
 * the fixed photo click resource id for every instance, so it names only the kind of click.
 */
package ru.ok.clicks;

import ru.ok.b.photo.ImageOptions;
import ru.ok.b.photo.Photo;
import ru.ok.mediatopic.PhotoListModel;
import ru.ok.render.CountProvider;

public class PhotoClick implements CountProvider {
    public final Photo photo;
    public final PhotoListModel photoOwner;
    public final ImageOptions photoInfo;

    public PhotoClick(Photo photo, PhotoListModel photoOwner, ImageOptions photoInfo) {
        this.photo = photo;
        this.photoOwner = photoOwner;
        this.photoInfo = photoInfo;
    }

    @Override
    public int getCount() {
        return R.id.click_type_photo;
    }
}
