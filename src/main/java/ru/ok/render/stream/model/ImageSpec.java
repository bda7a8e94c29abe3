/*
 * Describes how one image is shown, pairing the Photo with the Uris and Sizer used to place it and
 * with a PhotoClick built in the constructor.
 */
package ru.ok.render.stream.model;

import android.net.Uri;

import ru.ok.mediatopic.PhotoListModel;
import ru.ok.b.photo.ImageOptions;
import ru.ok.b.photo.Photo;
import ru.ok.clicks.PhotoClick;

public class ImageSpec {
    public final Photo imageInfo;
    public final Uri uri;
    public final Uri fallbackUri;
    public final Sizer sizer;
    public final PhotoClick imageLoader;
    public final boolean cropped;
    private boolean enabled;

    public ImageSpec(Photo photo, Sizer sizer, PhotoListModel model, ImageOptions options, Uri uri, Uri fallback, boolean fullCrop) {
        // enabled is private and set only here, so isEnabled returns true for every instance.
        this.enabled = true;
        this.imageLoader = new PhotoClick(photo, model, options);
        this.imageInfo = photo;
        this.uri = uri;
        this.fallbackUri = fallback;
        this.sizer = sizer;
        this.cropped = fullCrop;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
