package ru.ok.mediatopic.background;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Background of a media topic. type names the kind ("SIMPLE", "LINEAR_GRADIENT", "CONTAINER",
 * "IMAGE"), and BackgroundSerializer and the renderer pick the subclass by it. Subclasses write the
 * base fields first and add their own after them, and each keeps its own CREATOR.
 */
public abstract class Background implements Parcelable {
    public final String type;

    protected Background(String type) {
        this.type = type;
    }

    protected Background(Parcel in) {
        this.type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
    }
}
