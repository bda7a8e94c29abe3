/*
 * Base for parcelable app references that hold an app id and a title, both written to and read
 * from a Parcel as two strings.
 */
package ru.ok.app.ref;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseAppRef implements Parcelable {
    public final String appId;
    public final String title;

    protected BaseAppRef(String appId, String title) {
        this.appId = appId;
        this.title = title;
    }

    /**
     * Reads appId then title, the same order writeToParcel writes them; swapping either side would
     * swap the two fields after unparcelling.
     */
    protected BaseAppRef(Parcel source) {
        appId = source.readString();
        title = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(title);
    }
}
