/*
 * An album photo to open in the photo layer is carried across Parcel boundaries and later turned
 * into a paged photo source. The four fields travel as albumId, ownerId, ownerType and then
 * photoId. createSource passes them on to PhotoPagesSource, with a DirectionalAnchor built from
 * photoId as the starting point.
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

/**
 * Opens the photo layer on a photo of an album: the album is paged from the given photo forward,
 * with ownerType (1 group, 2 user) as the loader's screen kind.
 */
public class AlbumImageOptions implements ImageOptions {

    public final String albumId;
    public final String ownerId;
    public final int ownerType;
    public final String photoId;

    public AlbumImageOptions(String albumId, String ownerId, int ownerType, String photoId) {
        this.albumId = albumId;
        this.ownerId = ownerId;
        this.ownerType = ownerType;
        this.photoId = photoId;
    }

    protected AlbumImageOptions(Parcel in) {
        // Java evaluates arguments left to right, so the reads happen in the order writeToParcel
        // writes the fields; reordering the public constructor's parameters would break this
        // pairing.
        this(in.readString(), in.readString(), in.readInt(), in.readString());
    }

    @Override
    public PagedSource<Photo, DirectionalAnchor, Page<Photo, DirectionalAnchor>> createSource(PhotoLoader loader) {
        // PhotoPagesSource takes ownerType before ownerId, the reverse of the field order. photoId
        // is passed twice: once inside the anchor and once as the last argument.
        return new PhotoPagesSource(loader, albumId, ownerType, ownerId, new DirectionalAnchor(photoId, 1), photoId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(albumId);
        dest.writeString(ownerId);
        dest.writeInt(ownerType);
        dest.writeString(photoId);
    }

    /**
     * Android looks up this factory by the field name CREATOR to rebuild the options from a
     * Parcel.
     */
    public static final Parcelable.Creator<AlbumImageOptions> CREATOR = new Parcelable.Creator<AlbumImageOptions>() {
        @Override
        public AlbumImageOptions createFromParcel(Parcel in) {
            return new AlbumImageOptions(in);
        }

        @Override
        public AlbumImageOptions[] newArray(int size) {
            return new AlbumImageOptions[size];
        }
    };

    @Override
    public String toString() {
        // ownerType is left out of this text, so two options differing only in owner kind print
        // the same.
        return "AlbumImageOptions{album='" + albumId + "', owner='" + ownerId + "', photo='" + photoId + "'}";
    }
}
