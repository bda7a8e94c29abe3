/*
 * Parcelable description of a photo list and a start position, used to create an
 * AlbumPhotoPagedSource. At construction, consecutive photos that share big URL, small URL and
 * kind are collapsed into PhotoGroups of ids. Only the groups and the position go into the parcel,
 * so a restored instance has no photos and its paged source loads each group through the
 * PhotoLoader.
 */
package ru.ok.b.photo;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PagedSource;
import ru.ok.util.StringUtil;

/**
 * Represents photos and the position to start from.
 */
public class PhotoPositionSource implements PhotoSource {

    private final ArrayList<PhotoGroup> groups;
    private final int initialPosition;
    private final List<Photo> photos;

    protected PhotoPositionSource(Parcel parcel) {
        groups = parcel.readArrayList(PhotoPositionSource.class.getClassLoader());
        initialPosition = parcel.readInt();
        // Photos are not parcelled, so this stays null and the paged source falls back to loading
        // groups.
        photos = null;
    }

    public PhotoPositionSource(List<Photo> photos, int initialPosition) {
        this.photos = photos;
        this.groups = groupPhotos(photos);
        this.initialPosition = initialPosition;
    }

    /**
     * Only neighbouring photos are merged. For A and B with the same big URL, small URL and kind,
     * followed by a differing C, the result is [A, B] and [C]; a later photo matching A starts a
     * new group. An empty list gives no groups.
     */
    private static ArrayList<PhotoGroup> groupPhotos(List<Photo> photos) {
        ArrayList<PhotoGroup> groups = new ArrayList<>();
        int count = photos.size();
        if (count == 0) {
            return groups;
        }
        int i = 0;
        ArrayList<String> photoIds;
        Photo photo = photos.get(i++);
        String urlBig = photo.urlBig;
        String urlSmall = photo.urlSmall;
        int kind = photo.kind;
        // Sized for the whole list, the largest the first group can grow to.
        photoIds = new ArrayList<>(count);
        photoIds.add(photo.getId());
        groups.add(new PhotoGroup(urlBig, urlSmall, kind, photoIds));
        for (; i < photos.size(); i++) {
            photo = photos.get(i);
            if (!StringUtil.equal(photo.urlBig, urlBig) || !StringUtil.equal(photo.urlSmall, urlSmall)
                    || photo.kind != kind) {
                urlBig = photo.urlBig;
                kind = photo.kind;
                urlSmall = photo.urlSmall;
                photoIds = new ArrayList<>();
                groups.add(new PhotoGroup(urlBig, urlSmall, kind, photoIds));
            }
            // Each id is appended to the current list after that list has been handed to its
            // PhotoGroup.
            photoIds.add(photo.getId());
        }
        return groups;
    }

    @Override
    public PagedSource<Photo, DirectionalAnchor, Page<Photo, DirectionalAnchor>>
    createPagedSource(PhotoLoader photoProvider) {
        return new AlbumPhotoPagedSource(photoProvider, photos, groups, initialPosition);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(groups);
        dest.writeInt(initialPosition);
    }

    public static final Creator<PhotoPositionSource> CREATOR = new Creator<PhotoPositionSource>() {
        @Override
        public PhotoPositionSource createFromParcel(Parcel in) {
            return new PhotoPositionSource(in);
        }

        @Override
        public PhotoPositionSource[] newArray(int size) {
            return new PhotoPositionSource[size];
        }
    };
}
