/*
 * Holds a run of photo ids that share big and small URL templates and a kind, and passes it
 * between Android components as a Parcelable. The parcel constructor must read fields in exactly
 * the order writeToParcel writes them.
 */
package ru.ok.b.photo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Consecutive photos that share their big and small URL templates and their kind, held by id.
 */
public class PhotoGroup implements Parcelable {

    public final String urlBig;
    public final String urlSmall;
    public final int kind;
    /**
     * Stored as the caller's list itself, not a copy, so later changes to that list show through
     * here.
     */
    public final ArrayList<String> photoIds;

    public PhotoGroup(String urlBig, String urlSmall, int kind, ArrayList<String> photoIds) {
        this.urlBig = urlBig;
        this.urlSmall = urlSmall;
        this.kind = kind;
        this.photoIds = photoIds;
    }

    /**
     * Reads urlBig, urlSmall, kind, then the id list, matching writeToParcel; reordering either
     * side alone would put values into the wrong fields.
     */
    protected PhotoGroup(Parcel in) {
        this.urlBig = in.readString();
        this.urlSmall = in.readString();
        this.kind = in.readInt();
        this.photoIds = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(urlBig);
        dest.writeString(urlSmall);
        dest.writeInt(kind);
        dest.writeStringList(photoIds);
    }

    public static final Creator<PhotoGroup> CREATOR = new Creator<PhotoGroup>() {
        @Override
        public PhotoGroup createFromParcel(Parcel in) {
            return new PhotoGroup(in);
        }

        @Override
        public PhotoGroup[] newArray(int size) {
            return new PhotoGroup[size];
        }
    };

    @Override
    public String toString() {
        // Leaves out both URL templates and prints only the kind and ids.
        return "PhotoGroup{kind=" + kind + ", photoIds=" + photoIds + '}';
    }
}
