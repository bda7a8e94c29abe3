package ru.ok.model.markup;

import android.os.Parcel;

import ru.ok.b.markup.MarkupSpan;

/**
 * A range of a TextMarkup that names an app; the feed styles it with the target-app appearance.
 */
public class AppSpan extends MarkupSpan {
    public static final Creator<AppSpan> CREATOR = new Creator<AppSpan>() {
        @Override
        public AppSpan createFromParcel(Parcel parcel) {
            return new AppSpan(parcel);
        }

        @Override
        public AppSpan[] newArray(int size) {
            return new AppSpan[size];
        }
    };

    public AppSpan() {
    }

    protected AppSpan(Parcel in) {
        super(in);
    }
}
