/*
 * A TagSpan subtype that, like its parent, carries only start and end offsets; its own CREATOR
 * makes unparcelling yield a UrlSpan rather than a TagSpan.
 */
package ru.ok.b.markup;

import android.os.Parcel;

public class UrlSpan extends TagSpan {
    public static final Creator<UrlSpan> CREATOR;

    static {
        CREATOR = new Creator() {

            public UrlSpan[] createArray(int size) {
                return new UrlSpan[size];
            }

            public UrlSpan create(Parcel parcel) {
                return new UrlSpan(parcel);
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

    public UrlSpan() {
    }

    /**
     * Defers all reading to TagSpan, which in turn reads the two offsets in MarkupSpan.
     */
    protected UrlSpan(Parcel in) {
        super(in);
    }
}
