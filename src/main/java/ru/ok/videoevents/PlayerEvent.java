/*
 * Parcelable video player event made of an int type code and a URL. The Parcel constructor and
 * writeToParcel must handle the two fields in the same order, and toString renders the code as a
 * readable name.
 */
package ru.ok.videoevents;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayerEvent implements Parcelable {
    /**
     * The Android framework uses CREATOR to rebuild instances from a Parcel; both overrides
     * delegate to the helper methods.
     */
    public static final Creator<PlayerEvent> CREATOR = new Creator<PlayerEvent>() {
        public PlayerEvent create(Parcel in) {
            return new PlayerEvent(in);
        }

        public PlayerEvent[] createArray(int size) {
            return new PlayerEvent[size];
        }

        @Override
        public PlayerEvent createFromParcel(Parcel in) {
            return create(in);
        }

        @Override
        public PlayerEvent[] newArray(int size) {
            return createArray(size);
        }
    };
    public final int type;
    public final String url;

    public PlayerEvent(int type, String url) {
        this.type = type;
        this.url = url;
    }

    /**
     * Reads type before url to match writeToParcel; swapping either side would misread the parcel.
     */
    PlayerEvent(Parcel in) {
        this.type = in.readInt();
        this.url = in.readString();
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.url);
    }

    public String toString() {
        String str;
        // Codes 0 through 8 map to names and anything else is shown raw; for example, type 9
        // prints (type=unknown(9), url=...).
        switch (this.type) {
            case 0:
                str = "started";
                break;
            case 1:
                str = "reachedValue";
                break;
            case 2:
                str = "completed";
                break;
            case 3:
                str = "paused";
                break;
            case 4:
                str = "resumed";
                break;
            case 5:
                str = "volumeOn";
                break;
            case 6:
                str = "volumeOff";
                break;
            case 7:
                str = "fullscreenOn";
                break;
            case 8:
                str = "fullscreenOff";
                break;
            default:
                str = "unknown(" + this.type + ')';
                break;
        }
        return "(type=" + str + ", url=" + this.url + ')';
    }
}
