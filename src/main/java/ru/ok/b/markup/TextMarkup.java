/*
 * Holds a text string with a list of MarkupSpan ranges over it and moves both through a Parcel.
 * writeToParcel writes the text, then the list, and CREATOR reads them back in that order, letting
 * the list rebuild each span through that span's own Parcelable CREATOR.
 */
package ru.ok.b.markup;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class TextMarkup implements Parcelable {
    public static final Creator<TextMarkup> CREATOR;
    String text;
    ArrayList<MarkupSpan> spans;

    static {
        CREATOR = new Creator() {

            public TextMarkup[] createArray(int size) {
                return new TextMarkup[size];
            }

            public TextMarkup create(Parcel parcel) {
                String text = parcel.readString();
                Class ownerClass = TextMarkup.class;
                // The TextMarkup class loader is passed so readArrayList can resolve the span
                // classes of this package while unparcelling.
                return new TextMarkup(text, parcel.readArrayList(ownerClass.getClassLoader()));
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

    TextMarkup() {
    }

    public TextMarkup(String text, ArrayList<MarkupSpan> spans) {
        super();
        this.text = text;
        this.spans = spans;
    }

    public String getText() {
        // A null text, possible after the package-private constructor, is reported as an empty
        // string; spans get no such fallback and may be null.
        return this.text == null ? "" : this.text;
    }

    public ArrayList<MarkupSpan> getSpans() {
        return this.spans;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "TextMarkup{text=\'" + this.text + '\'' + ", spans=" + this.spans + '}';
    }

    @Override  // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeList(this.spans);
    }
}
