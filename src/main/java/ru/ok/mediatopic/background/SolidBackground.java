/*
 * A single-colour background is parcelled as the base type string "SIMPLE" followed by one color
 * int, and CREATOR restores it through the Parcel constructor in that same order.
 */
package ru.ok.mediatopic.background;

import android.os.Parcel;

/**
 * Background of type "SIMPLE": one int color.
 */
public class SolidBackground extends Background {
    public static final Creator<SolidBackground> CREATOR = new Creator<SolidBackground>() {
        @Override
        public SolidBackground createFromParcel(Parcel source) {
            return new SolidBackground(source);
        }

        @Override
        public SolidBackground[] newArray(int size) {
            return new SolidBackground[size];
        }
    };
    public final int color;

    public SolidBackground(int color) {
        super("SIMPLE");
        this.color = color;
    }

    protected SolidBackground(Parcel in) {
        // This consumes the type string written by the base, so the next int read is the color.
        super(in);
        this.color = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.color);
    }
}
