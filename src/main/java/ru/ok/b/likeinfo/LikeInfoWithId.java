/*
 * Adds an immutable impression id to the base like data, appended after the base fields when
 * parcelled, and bases equality and hashing on both.
 */
package ru.ok.b.likeinfo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class is used to represent information about like state at certain moment of time.
 */
public class LikeInfoWithId extends BaseLikeInfo {
    public static final Creator<LikeInfoWithId> CREATOR = new Creator<LikeInfoWithId>() {
        @Override
        public LikeInfoWithId createFromParcel(Parcel in) {
            return new LikeInfoWithId(in);
        }

        @Override
        public LikeInfoWithId[] newArray(int size) {
            return new LikeInfoWithId[size];
        }
    };
    /**
     * Set only from a Parcel, since the Parcel constructor is the sole constructor.
     */
    public final String impressionId;

    protected LikeInfoWithId(Parcel in) {
        super(in);

        this.impressionId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison means a subclass instance never equals a LikeInfoWithId, even
        // with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        final LikeInfoWithId that = (LikeInfoWithId) o;
        return impressionId != null ? impressionId.equals(that.impressionId) : that.impressionId == null;
    }

    @Override
    public int hashCode() {
        // Combines as base hash times 31 plus the id hash, with 0 for a null id; for example base
        // 2 and a null id give 62.
        final int result = super.hashCode() * 31;
        return result + (impressionId != null ? impressionId.hashCode() : 0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(impressionId);
    }
}
