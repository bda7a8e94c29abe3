/*
 * A span with no fields beyond the inherited offsets and the parent of UrlSpan; its CREATOR
 * rebuilds it from a Parcel through the protected constructor.
 */
package ru.ok.b.markup;

import android.os.Parcel;

public class TagSpan extends MarkupSpan {
    public static final Creator<TagSpan> CREATOR;

    static {
        CREATOR = new Creator() {

            public TagSpan[] createArray(int size) {
                return new TagSpan[size];
            }

            public TagSpan create(Parcel parcel) {
                return new TagSpan(parcel);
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

    public TagSpan() {
    }

    /**
     * Protected so subclasses such as UrlSpan can reuse the offset reading done in MarkupSpan.
     */
    protected TagSpan(Parcel in) {
        super(in);
    }
}
