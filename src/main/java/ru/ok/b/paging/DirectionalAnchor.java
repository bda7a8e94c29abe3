/*
 * Anchor made of a string position and a direction int; writeToParcel and the parcel constructor
 * use the same field order, and value equality over both fields lets page lists find a page by its
 * anchor.
 */
package ru.ok.b.paging;

import android.os.Parcel;
import android.os.Parcelable;

public class DirectionalAnchor implements Anchor {

    public static final Creator<DirectionalAnchor> CREATOR = new Parcelable.Creator<DirectionalAnchor>() {

        @Override
        public DirectionalAnchor createFromParcel(Parcel in) {
            return new DirectionalAnchor(in);
        }

        @Override
        public DirectionalAnchor[] newArray(int size) {
            return new DirectionalAnchor[size];
        }
    };
    /**
     * May be null; equals and hashCode both handle a null anchor.
     */
    public final String anchor;
    @DirectionDef
    public final int direction;

    /**
     * Reads the string before the int to mirror writeToParcel; subclasses call this first and then
     * read their own fields.
     */
    protected DirectionalAnchor(Parcel in) {
        //noinspection WrongConstant
        anchor = in.readString();
        //noinspection ResourceType
        direction = in.readInt();
    }

    public DirectionalAnchor(String anchor, @DirectionDef int direction) {
        this.anchor = anchor;
        this.direction = direction;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Equal when directions match and the anchors are both null or equal strings; because of
     * instanceof, a subclass instance with the same two fields also counts as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DirectionalAnchor)) return false;

        DirectionalAnchor anchor1 = (DirectionalAnchor) o;

        if (direction != anchor1.direction) return false;

        return anchor != null ? anchor.equals(anchor1.anchor) : anchor1.anchor == null;
    }

    @Override
    public int hashCode() {
        // Combines the two fields as 31 times the anchor hash plus direction, in step with equals;
        // a null anchor with direction 2 gives 2.
        int result = anchor != null ? anchor.hashCode() : 0;
        result = 31 * result + direction;
        return result;
    }

    @Override
    public String toString() {
        return "DirectionalAnchor{" +
            "anchor='" + anchor + '\'' +
            ", direction=" + direction +
            '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(anchor);
        dest.writeInt(direction);
    }
}
