/*
 * An immutable sticker descriptor, a code plus a playable flag, that can travel through a Parcel.
 */
package ru.ok.view.emoji.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StickerInfo implements Parcelable {
    public final String code;
    public final boolean playable;

    public StickerInfo(String code, boolean playable) {
        this.code = code;
        this.playable = playable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        // The boolean is written as a byte, 1 or 0, and createFromParcel reads the string first
        // and the byte second, so both methods must keep this order.
        dest.writeByte(playable ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<StickerInfo> CREATOR = new Parcelable.Creator<StickerInfo>() {
        @Override
        public StickerInfo createFromParcel(Parcel source) {
            // Any positive byte reads back as playable, and zero or a negative byte reads back as
            // false.
            return new StickerInfo(source.readString(), source.readByte() > 0);
        }

        public StickerInfo[] newArray(int size) {
            return new StickerInfo[size];
        }
    };

    @Override
    public String toString() {
        return "StickerInfo{" +
            "code='" + code + '\'' +
            ", isPlayable=" + playable +
            '}';
    }
}
