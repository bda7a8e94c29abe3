/*
 * Parcelable discussion source variant with no fields of its own, so any state it has comes from
 * DiscussionSource; DiscussionTypes holds one shared instance of it.
 */
package ru.ok.b.discussion;

import android.os.Parcel;
import android.os.Parcelable;

class DiscussionAlbum extends DiscussionSource implements android.os.Parcelable {

    public static final Parcelable.Creator<DiscussionAlbum> CREATOR =
        new Parcelable.Creator<DiscussionAlbum>() {
            @Override
            public DiscussionAlbum createFromParcel(Parcel source) {
                return new DiscussionAlbum(source);
            }

            @Override
            public DiscussionAlbum[] newArray(int size) {
                return new DiscussionAlbum[size];
            }
        };

    public DiscussionAlbum() {}

    /**
     * Hands the parcel to the DiscussionSource constructor, which reads whatever that class
     * stores.
     */
    protected DiscussionAlbum(Parcel source) {
        super(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
