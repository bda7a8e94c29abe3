/*
 * Immutable snapshot of a user's online state, holding uid, online type, last online timestamp and
 * the availableCall and availableVmail flags. It travels between Android components as a
 * Parcelable, and writeToParcel and the Parcel constructor share one fixed field order.
 */
package ru.ok.b.user;

import android.os.Parcel;
import android.os.Parcelable;

public class UserOnlineInfo implements Parcelable {

    public final String uid;
    public final int onlineType;
    public final long lastOnlineTs;
    public final boolean availableCall;
    public final boolean availableVmail;

    public UserOnlineInfo(String uid, int onlineType, long lastOnlineTs, boolean availableCall, boolean availableVmail) {
        this.uid = uid;
        this.onlineType = onlineType;
        this.lastOnlineTs = lastOnlineTs;
        this.availableCall = availableCall;
        this.availableVmail = availableVmail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeInt(onlineType);
        dest.writeLong(lastOnlineTs);
        // Booleans go out as a byte of 1 or 0; the Parcel constructor reads any nonzero byte as
        // true.
        dest.writeByte((byte) (availableCall ? 1 : 0));
        dest.writeByte((byte) (availableVmail ? 1 : 0));
    }

    @Override
    public String toString() {
        return "UserOnlineInfo{" +
                "uid=" + uid +
                ", onlineType=" + OnlineType.OnlineTypeNames.getOnlineTypeName(onlineType) +
                ", lastOnlineTs=" + lastOnlineTs +
                ", isAvailableCall=" + availableCall +
                ", isAvailableVmail=" + availableVmail +
                '}';
    }

    public UserOnlineInfo(Parcel in) {
        uid = in.readString();
        onlineType = in.readInt();
        lastOnlineTs = in.readLong();
        availableCall = in.readByte() != 0;
        availableVmail = in.readByte() != 0;
    }

    /**
     * Android's Parcelable machinery uses CREATOR to rebuild instances through the Parcel
     * constructor.
     */
    public static final Creator<UserOnlineInfo> CREATOR = new Creator<UserOnlineInfo>() {
        @Override
        public UserOnlineInfo createFromParcel(Parcel in) {
            return new UserOnlineInfo(in);
        }

        @Override
        public UserOnlineInfo[] newArray(int size) {
            return new UserOnlineInfo[size];
        }
    };
}
