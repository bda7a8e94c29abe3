package ru.ok.b.markup;

import android.os.Parcel;

/**
 * A styled range of a TextMarkup with only the base start and end; SpanSerializer stores it.
 */
public class StyleSpan extends MarkupSpan {
    public static final Creator<StyleSpan> CREATOR = new Creator<StyleSpan>() {
        @Override
        public StyleSpan createFromParcel(Parcel parcel) {
            return new StyleSpan(parcel);
        }

        @Override
        public StyleSpan[] newArray(int size) {
            return new StyleSpan[size];
        }
    };

    public StyleSpan() {
    }

    protected StyleSpan(Parcel in) {
        super(in);
    }
}
