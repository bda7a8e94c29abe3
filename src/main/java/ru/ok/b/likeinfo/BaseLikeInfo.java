package ru.ok.b.likeinfo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A counter with the current user's own mark: count, whether the user is among those counted
 * (self, also read as liked) and the time of the last mark. The constructors and the Parcel keep
 * liked equal to self; code that assigns self directly must assign liked too.
 */
public class BaseLikeInfo implements Parcelable {

    public static final Creator<BaseLikeInfo> CREATOR = new Creator<BaseLikeInfo>() {
        @Override
        public BaseLikeInfo createFromParcel(Parcel in) {
            return new BaseLikeInfo(in);
        }

        @Override
        public BaseLikeInfo[] newArray(int size) {
            return new BaseLikeInfo[size];
        }
    };

    public int count;
    public boolean self;
    public boolean liked;
    public long lastDate;

    public BaseLikeInfo() {
    }

    public BaseLikeInfo(int count, boolean self, long lastDate) {
        this.count = count;
        this.self = self;
        this.liked = self;
        this.lastDate = lastDate;
    }

    /**
     * Reads count, self and lastDate in the order writeToParcel writes them.
     */
    protected BaseLikeInfo(Parcel in) {
        this.count = in.readInt();
        this.self = in.readByte() != 0;
        this.liked = this.self;
        this.lastDate = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeByte((byte) (self ? 1 : 0));
        dest.writeLong(lastDate);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BaseLikeInfo that = (BaseLikeInfo) o;
        return count == that.count && self == that.self && lastDate == that.lastDate;
    }

    @Override
    public int hashCode() {
        int result = count;
        result = 31 * result + (self ? 1 : 0);
        return 31 * result + (int) (lastDate ^ (lastDate >>> 32));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{count=" + count + ", self=" + self + ", lastDate=" + lastDate + '}';
    }
}
