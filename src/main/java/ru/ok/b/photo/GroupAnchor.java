/*
 * Anchor for group-based paging: it carries the whole group list, the index of the group to load
 * and the direction it was created with. When parcelled, it writes the base anchor first and then
 * its own fields, and the parcel constructor reads them back in that order.
 */
package ru.ok.b.photo;

import android.os.Parcel;

import java.util.ArrayList;

import ru.ok.b.paging.DirectionalAnchor;

public class GroupAnchor extends DirectionalAnchor {

    public final ArrayList<PhotoGroup> groups;
    public final int position;

    protected GroupAnchor(Parcel parcel) {
        super(parcel);
        // Reads in the same order writeToParcel writes: base fields, then the group list, then
        // position.
        groups = parcel.readArrayList(GroupAnchor.class.getClassLoader());
        position = parcel.readInt();
    }

    /**
     * AlbumPhotoPagedSource passes direction 1 for the following group and 2 for the preceding
     * one.
     */
    public GroupAnchor(ArrayList<PhotoGroup> groups, int position, int direction) {
        super(null, direction);
        this.groups = groups;
        this.position = position;
    }

    public static final Creator<GroupAnchor> CREATOR = new Creator<GroupAnchor>() {
        @Override
        public GroupAnchor createFromParcel(Parcel in) {
            return new GroupAnchor(in);
        }

        @Override
        public GroupAnchor[] newArray(int size) {
            return new GroupAnchor[size];
        }
    };

    @Override
    public String toString() {
        return "ProvidedPhotosInAlbumAnchor{" +
                "photoInAlbums=" + groups +
                ", position=" + position +
                ", direction=" + direction +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(groups);
        dest.writeInt(position);
    }
}
