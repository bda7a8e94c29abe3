/*
 * Extends a directional anchor with a chronological direction and a border timestamp; for parcels,
 * writeToParcel writes the parent fields first and then these two, and the parcel constructor
 * reads them back in the same order.
 */
package ru.ok.b.paging;

import android.os.Parcel;
import android.os.Parcelable;

public class ChronologicalAnchor extends DirectionalAnchor {

    public final int chronologicalDirection;

    public final long borderTs;

    /**
     * super must run first so the parent's string and int are consumed before this reads its own
     * int and long; any other order would misread the parcel.
     */
    ChronologicalAnchor(Parcel in) {
        super(in);
        chronologicalDirection = in.readInt();
        borderTs = in.readLong();
    }

    public ChronologicalAnchor(String anchor, int direction, int chronologicalDirection, long borderTs) {
        super(anchor, direction);
        this.chronologicalDirection = chronologicalDirection;
        this.borderTs = borderTs;
    }

    @Override
    public String toString() {
        return "ChronologicalAnchor{" +
            "anchor='" + anchor + '\'' +
            ", direction=" + direction +
            ", borderTs=" + borderTs +
            ", chronologicalDirection=" + chronologicalDirection +
            '}';
    }

    /**
     * Order must match the parcel constructor: parent fields, then chronologicalDirection, then
     * borderTs.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(chronologicalDirection);
        dest.writeLong(borderTs);
    }

    /**
     * Rebuilds this subclass from a parcel through the parcel constructor, so both extra fields
     * are restored along with the parent's.
     */
    public static final Creator<ChronologicalAnchor> CREATOR = new Parcelable.Creator<ChronologicalAnchor>() {

        @Override
        public ChronologicalAnchor createFromParcel(Parcel in) {
            return new ChronologicalAnchor(in);
        }

        @Override
        public ChronologicalAnchor[] newArray(int size) {
            return new ChronologicalAnchor[size];
        }
    };
}
