package ru.ok.core.markup;

import android.os.Parcel;

import ru.ok.b.markup.StyleSpan;

/**
 * The styled span under the name the shared object writer uses; SpanSerializer writes it as a
 * StyleSpan and reads it back as one.
 */
public class Span extends StyleSpan {
    public static final Creator<Span> CREATOR = new Creator<Span>() {
        @Override
        public Span createFromParcel(Parcel parcel) {
            return new Span(parcel);
        }

        @Override
        public Span[] newArray(int size) {
            return new Span[size];
        }
    };

    public Span() {
    }

    protected Span(Parcel in) {
        super(in);
    }
}
