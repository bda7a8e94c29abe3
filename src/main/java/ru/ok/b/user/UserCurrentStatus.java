package ru.ok.b.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user's current status: its id, text, the time it was set and the id of the music track it
 * carries (0 for none); the serializers call the last two startTime and endTime.
 */
public class UserCurrentStatus implements Parcelable {

    public final String uid;
    public final String text;
    public final long startTime;
    public final long endTime;

    public UserCurrentStatus(String uid, String text, long startTime, long endTime) {
        this.uid = uid;
        this.text = text;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    protected UserCurrentStatus(Parcel in) {
        this(in.readString(), in.readString(), in.readLong(), in.readLong());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(text);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
    }

    public static final Creator<UserCurrentStatus> CREATOR = new Creator<UserCurrentStatus>() {
        @Override
        public UserCurrentStatus createFromParcel(Parcel source) {
            return new UserCurrentStatus(source);
        }

        @Override
        public UserCurrentStatus[] newArray(int size) {
            return new UserCurrentStatus[size];
        }
    };

    @Override
    public String toString() {
        return "UserCurrentStatus{id='" + uid + "', text='" + text + "', time=" + startTime + ", track=" + endTime + '}';
    }
}
