/*
 * Anchor holding a string position and an item count in mutable fields, so serializers can fill an
 * empty instance; in parcels it is written as string then int, and it compares by value over both
 * fields.
 */
package ru.ok.b.paging;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("WeakerAccess")
public class ForwardAnchor implements Anchor {

    public static final Creator<ForwardAnchor> CREATOR = new Parcelable.Creator<ForwardAnchor>() {

        @Override
        public ForwardAnchor createFromParcel(Parcel in) {
            return new ForwardAnchor(in);
        }

        @Override
        public ForwardAnchor[] newArray(int size) {
            return new ForwardAnchor[size];
        }
    };
    public String anchor;
    public int count;

    /**
     * Empty instance for ForwardAnchorSerializer.read, which then fills the fields through
     * readInto.
     */
    protected ForwardAnchor() {
    }

    /**
     * Reads string then int, the order writeToParcel uses.
     */
    protected ForwardAnchor(Parcel in) {
        anchor = in.readString();
        count = in.readInt();
    }

    public ForwardAnchor(String anchor, int count) {
        this.anchor = anchor;
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Equal when counts match and the anchors are both null or equal; since the fields are
     * mutable, changing them after the anchor is used as a hash key changes its hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ForwardAnchor)) return false;

        ForwardAnchor anchor1 = (ForwardAnchor) o;

        if (count != anchor1.count) return false;

        return anchor != null ? anchor.equals(anchor1.anchor) : anchor1.anchor == null;
    }

    @Override
    public int hashCode() {
        // 31 times the anchor hash plus count; a null anchor with count 20 gives 20.
        int result = anchor != null ? anchor.hashCode() : 0;
        result = 31 * result + count;
        return result;
    }

    @Override
    public String toString() {
        return "ForwardAnchor{" +
            "anchor='" + anchor + '\'' +
            ", count=" + count +
            '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(anchor);
        dest.writeInt(count);
    }
}
