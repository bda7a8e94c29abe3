/*
 * An image background is carried across a Parcel as the base type string followed by url, width,
 * height and the four padding ints. The public constructor always tags it "IMAGE". writeToParcel
 * writes that sequence, and CREATOR hands a Parcel to the protected constructor, which reads it
 * back in the same order.
 */
package ru.ok.mediatopic.background;

import android.os.Parcel;

/**
 * Background of type "IMAGE": a picture url with its size in pixels and the padding (left, top,
 * right, bottom) that the text keeps inside it.
 */
public class ImageBackground extends Background {
    /**
     * Android finds a Parcelable's factory under this exact field name, so it must stay public,
     * static and called CREATOR.
     */
    public static final Creator<ImageBackground> CREATOR = new Creator<ImageBackground>() {
        @Override
        public ImageBackground createFromParcel(Parcel source) {
            return new ImageBackground(source);
        }

        @Override
        public ImageBackground[] newArray(int size) {
            return new ImageBackground[size];
        }
    };
    public final String url;
    public final int width;
    public final int height;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public ImageBackground(String url, int width, int height, int left, int top, int right, int bottom) {
        super("IMAGE");
        this.url = url;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * super(in) must run first because it consumes the type string; after that, each read matches
     * the corresponding write one for one, so swapping two int reads would silently exchange, say,
     * width and height.
     */
    protected ImageBackground(Parcel in) {
        super(in);
        this.url = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.left = in.readInt();
        this.top = in.readInt();
        this.right = in.readInt();
        this.bottom = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first so that the Parcel constructor's super(in) sees the type string
        // before the subclass fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.url);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.left);
        dest.writeInt(this.top);
        dest.writeInt(this.right);
        dest.writeInt(this.bottom);
    }
}
