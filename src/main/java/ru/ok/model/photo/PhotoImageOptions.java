/*
 * Options for one photo, saved to a parcel and restored from it as just that photo. createSource
 * does not use the loader and wraps the photo in a single-photo source.
 */
package ru.ok.model.photo;

import android.os.Parcel;
import android.os.Parcelable;

import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PagedSource;
import ru.ok.b.photo.ImageOptions;
import ru.ok.b.photo.Photo;
import ru.ok.b.photo.PhotoLoader;
import ru.ok.b.photo.SinglePhotoPagedSource;

/**
 * Opens the photo layer on one photo that belongs to no album.
 */
public class PhotoImageOptions implements ImageOptions {

    public final Photo photo;

    public PhotoImageOptions(Photo photo) {
        this.photo = photo;
    }

    protected PhotoImageOptions(Parcel in) {
        // Reads back the one value writeToParcel writes.
        this.photo = in.readParcelable(Photo.class.getClassLoader());
    }

    @Override
    public PagedSource<Photo, DirectionalAnchor, Page<Photo, DirectionalAnchor>> createSource(PhotoLoader loader) {
        // Each call builds a new source over the same photo.
        return new SinglePhotoPagedSource(photo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(photo, flags);
    }

    public static final Parcelable.Creator<PhotoImageOptions> CREATOR = new Parcelable.Creator<PhotoImageOptions>() {
        @Override
        public PhotoImageOptions createFromParcel(Parcel in) {
            return new PhotoImageOptions(in);
        }

        @Override
        public PhotoImageOptions[] newArray(int size) {
            return new PhotoImageOptions[size];
        }
    };
}
