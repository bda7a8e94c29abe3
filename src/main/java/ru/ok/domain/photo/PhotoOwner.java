package ru.ok.domain.photo;

import android.os.Parcel;
import android.os.Parcelable;

import ru.ok.model.photo.AlbumImageOptions;

/**
 * Opens one photo of an owner (a profile's main photo) in the photo layer: album, owner type,
 * owner id and photo id, as AlbumImageOptions holds them.
 */
public class PhotoOwner extends AlbumImageOptions {

    public PhotoOwner(String albumId, int ownerType, String ownerId, String photoId) {
        super(albumId, ownerId, ownerType, photoId);
    }

    protected PhotoOwner(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<PhotoOwner> CREATOR = new Parcelable.Creator<PhotoOwner>() {
        @Override
        public PhotoOwner createFromParcel(Parcel in) {
            return new PhotoOwner(in);
        }

        @Override
        public PhotoOwner[] newArray(int size) {
            return new PhotoOwner[size];
        }
    };
}
