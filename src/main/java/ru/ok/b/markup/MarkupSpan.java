/*
 * Base for all markup spans: holds start and end offsets into the markup text and parcels them as
 * two ints ahead of any subclass fields.
 */
package ru.ok.b.markup;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class MarkupSpan implements Parcelable {
    int start;
    int end;

    protected MarkupSpan() {
    }

    /**
     * Subclass Parcel constructors call this first, so their own reads begin right after these two
     * ints.
     */
    protected MarkupSpan(Parcel in) {
        super();
        this.start = in.readInt();
        this.end = in.readInt();
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getStart() {
        return this.start;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getEnd() {
        return this.end;
    }

    @Override  // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.start);
        dest.writeInt(this.end);
    }
}
