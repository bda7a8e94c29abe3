package ru.ok.domain.photo;

import android.os.Parcel;
import android.os.Parcelable;

import ru.ok.model.photo.AlbumImageOptions;
import ru.ok.model.photo.PhotoClickContext;

/**
 * The photo list a profile strip shows and the photo layer pages through: the list id (for
 * example "stream"), the owner type (2 user) and the owner id, starting from the first photo.
 */
public class PhotoArgs extends AlbumImageOptions implements PhotoClickContext {

    public PhotoArgs(String queryId, int ownerType, String ownerId) {
        super(queryId, ownerId, ownerType, null);
    }

    protected PhotoArgs(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<PhotoArgs> CREATOR = new Parcelable.Creator<PhotoArgs>() {
        @Override
        public PhotoArgs createFromParcel(Parcel in) {
            return new PhotoArgs(in);
        }

        @Override
        public PhotoArgs[] newArray(int size) {
            return new PhotoArgs[size];
        }
    };
}
