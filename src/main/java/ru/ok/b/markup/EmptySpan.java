/*
 * A markup span that adds no fields to its start and end offsets; it is parcelled and restored
 * through a CREATOR that just delegates to the Parcel constructor.
 */
package ru.ok.b.markup;

import android.os.Parcel;

public class EmptySpan extends MarkupSpan {
    /**
     * Android looks up this static field to unparcel the class; createFromParcel and newArray
     * forward to the typed create and createArray helpers.
     */
    public static final Creator<EmptySpan> CREATOR;

    static {
        CREATOR = new Creator() {

            public EmptySpan[] createArray(int size) {
                return new EmptySpan[size];
            }

            public EmptySpan create(Parcel parcel) {
                return new EmptySpan(parcel);
            }

            @Override  // android.os.Parcelable$Creator
            public Object createFromParcel(Parcel parcel) {
                return this.create(parcel);
            }

            @Override  // android.os.Parcelable$Creator
            public Object[] newArray(int size) {
                return this.createArray(size);
            }
        };
    }

    public EmptySpan() {
    }

    protected EmptySpan(Parcel in) {
        super(in);
    }
}
