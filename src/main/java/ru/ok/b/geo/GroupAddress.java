package ru.ok.b.geo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * An address or location as up to six lines: the parsers give country, country code, city,
 * street address and two spare lines in that order. city is line3, and text is the line shown to
 * the user: the city, or the country when there is no city. The constructors set both;
 * updateNames sets them again after the lines were assigned directly.
 */
public class GroupAddress implements Parcelable {

    public String line1;
    public String line2;
    public String line3;
    public String line4;
    public String line5;
    public String line6;
    public String text;
    public String city;

    public GroupAddress() {
    }

    public GroupAddress(String line1, String line2, String line3, String line4, String line5, String line6) {
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.line6 = line6;
        updateNames();
    }

    public void updateNames() {
        this.city = line3;
        this.text = !TextUtils.isEmpty(line3) ? line3 : line1;
    }

    protected GroupAddress(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes line1 to line6 in order, as the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(line1);
        dest.writeString(line2);
        dest.writeString(line3);
        dest.writeString(line4);
        dest.writeString(line5);
        dest.writeString(line6);
    }

    public static final Creator<GroupAddress> CREATOR = new Creator<GroupAddress>() {
        @Override
        public GroupAddress createFromParcel(Parcel source) {
            return new GroupAddress(source);
        }

        @Override
        public GroupAddress[] newArray(int size) {
            return new GroupAddress[size];
        }
    };

    @Override
    public String toString() {
        return "GroupAddress{" + line1 + ", " + line2 + ", " + line3 + ", " + line4 + ", " + line5 + ", " + line6 + '}';
    }
}
