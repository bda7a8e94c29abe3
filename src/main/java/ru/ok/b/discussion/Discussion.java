/*
 * Immutable discussion reference holding an id, a numeric type and a comment count, which can be
 * passed through an Android Parcel. Identity is the pair of id and type; commentsCount travels
 * with the object but takes no part in equality or hashing.
 */
package ru.ok.b.discussion;

import android.os.Parcel;
import android.os.Parcelable;

public class Discussion implements Parcelable {

    public final String id;
    public final int type;
    public final int commentsCount;

    /**
     * Leaves commentsCount at zero for callers that know only the id and type.
     */
    public Discussion(String id, int type) {
        this.id = id;
        this.type = type;
        this.commentsCount = 0;
    }

    public Discussion(String id, int type, int commentsCount) {
        this.id = id;
        this.type = type;
        this.commentsCount = commentsCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof Discussion) {
            Discussion that = (Discussion) o;
            // id must be non-null here and in hashCode, or a NullPointerException is thrown; two
            // instances that differ only in commentsCount compare equal.
            return this.type == that.type && this.id.equals(that.id);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals; for example, an id hash of 10 and a type of 2 give
        // 10 * 31 + 2 = 312.
        return id.hashCode() * 31 + type;
    }

    @Override
    public String toString() {
        return "Discussion{" +
            "id='" + id + '\'' +
            ", type='" + type + '\'' +
            ", commentsCount=" + commentsCount +
            '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.type);
        dest.writeInt(this.commentsCount);
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them: id, type, then commentsCount.
     */
    protected Discussion(Parcel in) {
        this.id = in.readString();
        this.type = in.readInt();
        this.commentsCount = in.readInt();
    }

    public static final Parcelable.Creator<Discussion> CREATOR = new Parcelable.Creator<Discussion>() {
        @Override
        public Discussion createFromParcel(Parcel source) {
            return new Discussion(source);
        }

        @Override
        public Discussion[] newArray(int size) {
            return new Discussion[size];
        }
    };

}
