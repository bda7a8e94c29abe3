/*
 * Extends the base like data with a like id, like and unlike permission flags and an impression
 * id, makes the whole object parcelable, and offers a Builder for adjusting counts. Parceling goes
 * through the base class first, so writeToParcel and the Parcel constructor must handle the base
 * fields before the four added ones, in the same order. The Builder copies every field except the
 * impression id into the object it builds.
 */
package ru.ok.b.likeinfo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class is used to represent information about like state at certain moment of time.
 */
public class LikeInfo extends BaseLikeInfo implements Parcelable {
    public static final Creator<LikeInfo> CREATOR = new Creator<LikeInfo>() {
        @Override
        public LikeInfo createFromParcel(Parcel in) {
            return new LikeInfo(in);
        }

        @Override
        public LikeInfo[] newArray(int size) {
            return new LikeInfo[size];
        }
    };
    public String likeId;
    public boolean likePossible;
    public boolean unlikePossible;
    public String impressionId;

    public LikeInfo() {
    }

    public LikeInfo(int count, boolean self, long lastDate, String likeId, boolean likePossible,
                    boolean unlikePossible, String impressionId) {
        super(count, self, lastDate);

        this.likeId = likeId;
        this.likePossible = likePossible;
        this.unlikePossible = unlikePossible;
        this.impressionId = impressionId;
    }

    protected LikeInfo(Parcel in) {
        super(in);

        this.likeId = in.readString();
        // Booleans travel as one byte each, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        this.likePossible = in.readByte() != 0;
        this.unlikePossible = in.readByte() != 0;
        this.impressionId = in.readString();
    }

    /**
     * Used by toString; being protected, a subclass can override it to add its own fields inside
     * the same braces.
     */
    protected void appendFields(StringBuilder builder) {
        builder.append("likeId='").append(likeId).append('\'');
        builder.append(", lastDate=").append(lastDate);
        builder.append(", count=").append(count);
        builder.append(", self=").append(self);
        builder.append(", likePossible=").append(likePossible);
        builder.append(", unlikePossible=").append(unlikePossible);
        builder.append(", impressionId='").append(impressionId).append('\'');
    }


    public static class Builder {

        int count;

        boolean self;

        String likeId;

        long lastDate;

        boolean likePossible;

        boolean unlikePossible;

        String impressionId;

        /**
         * A null source leaves every field at its default: zero count, false flags, null ids and
         * zero date.
         */
        public Builder(LikeInfo other) {
            if (other != null) {
                this.count = other.count;
                this.self = other.self;
                this.likeId = other.likeId;
                this.lastDate = other.lastDate;
                this.likePossible = other.likePossible;
                this.unlikePossible = other.unlikePossible;
                this.impressionId = other.impressionId;
            }
        }

        /**
         * Stops at Integer.MAX_VALUE so the count never wraps to a negative number.
         */
        public Builder increaseCount() {
            if (count < Integer.MAX_VALUE) {
                ++count;
            }
            return this;
        }

        public Builder setSelf(boolean self) {
            this.self = self;
            return this;
        }

        /**
         * Never goes below zero: calling it on a count of 0 leaves 0.
         */
        public Builder decreaseCount() {
            if (count > 0) {
                --count;
            }
            return this;
        }

        /**
         * The caller picks the result type through an unchecked cast, but the object is always a
         * plain LikeInfo, so asking for a subclass type fails with ClassCastException where the
         * result is assigned.
         */
        public <T extends LikeInfo> T build() {
            // the built instance carries no impression id
            LikeInfo result = new LikeInfo(count, self, lastDate, likeId, likePossible, unlikePossible, null);
            //noinspection unchecked
            return (T) result;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("LikeInfo{");

        appendFields(builder);

        return builder.append('}').toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(likeId);
        dest.writeByte((byte) (likePossible ? 1 : 0));
        dest.writeByte((byte) (unlikePossible ? 1 : 0));
        dest.writeString(impressionId);
    }
}
