package ru.ok.core.like;

import android.os.Parcel;
import android.os.Parcelable;

import ru.ok.b.likeinfo.LikeInfo;

/**
 * A LikeInfo stored through the shared object writer (type code 6).
 */
public class LikeInfoContext extends LikeInfo {

    public static final Parcelable.Creator<LikeInfoContext> CREATOR = new Parcelable.Creator<LikeInfoContext>() {
        @Override
        public LikeInfoContext createFromParcel(Parcel in) {
            return new LikeInfoContext(in);
        }

        @Override
        public LikeInfoContext[] newArray(int size) {
            return new LikeInfoContext[size];
        }
    };

    public LikeInfoContext() {
    }

    protected LikeInfoContext(Parcel in) {
        super(in);
    }
}
