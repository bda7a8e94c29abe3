/*
 * Parcelable discussion source variant with no fields of its own, so any state it has comes from
 * DiscussionSource; DiscussionTypes holds one shared instance of it.
 */
package ru.ok.b.discussion;

import android.os.Parcel;
import android.os.Parcelable;

class DiscussionGroup extends DiscussionSource implements android.os.Parcelable {

    public static final Creator<DiscussionGroup> CREATOR =
        new Creator<DiscussionGroup>() {
            @Override
            public DiscussionGroup createFromParcel(Parcel source) {
                return new DiscussionGroup(source);
            }

            @Override
            public DiscussionGroup[] newArray(int size) {
                return new DiscussionGroup[size];
            }
        };

    public DiscussionGroup() {}

    /**
     * Hands the parcel to the DiscussionSource constructor, which reads whatever that class
     * stores.
     */
    protected DiscussionGroup(Parcel source) {
        super(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {}

}
