/*
 * A Background of type LINEAR_GRADIENT with an angle and two colors, parceled through Android's
 * Parcelable and serialized by BackgroundSerializer in the same angle, start, end order.
 */
package ru.ok.mediatopic.background;

import android.os.Parcel;
import android.os.Parcelable;

public class LinearGradientBackground extends Background implements Parcelable {
    public static final Creator<LinearGradientBackground> CREATOR = new Creator<LinearGradientBackground>() {
        @Override
        public LinearGradientBackground createFromParcel(Parcel source) {
            return new LinearGradientBackground(source);
        }

        @Override
        public LinearGradientBackground[] newArray(int size) {
            return new LinearGradientBackground[size];
        }
    };
    public final float angle;
    public final int endColor;
    public final int startColor;

    public LinearGradientBackground(float angle, int startColor, int endColor) {
        super("LINEAR_GRADIENT");
        this.angle = angle;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    /**
     * Fields must be read in the order writeToParcel writes them, after the base class's own
     * fields.
     */
    protected LinearGradientBackground(Parcel in) {
        super(in);
        this.angle = in.readFloat();
        this.startColor = in.readInt();
        this.endColor = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first so that super(in) in the Parcel constructor consumes its
        // part before the gradient fields are read.
        super.writeToParcel(dest, flags);
        dest.writeFloat(this.angle);
        dest.writeInt(this.startColor);
        dest.writeInt(this.endColor);
    }
}
