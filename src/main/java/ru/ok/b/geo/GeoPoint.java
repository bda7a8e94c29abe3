/*
 * Holds a latitude and longitude pair and lets Android pass it through a Parcel as two doubles.
 */
package ru.ok.b.geo;

import android.os.Parcel;
import android.os.Parcelable;

public class GeoPoint implements Parcelable {

    /**
     * Package-private so GeoPointSerializer in the same package can read the coordinates directly.
     */
    final double latitude;
    final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    /**
     * Reads latitude before longitude, the order writeToParcel writes them; swapping either side
     * would silently exchange the coordinates.
     */
    public static final Creator<GeoPoint> CREATOR = new Creator<GeoPoint>() {
        @Override
        public GeoPoint createFromParcel(Parcel source) {
            double latitude = source.readDouble();
            double longitude = source.readDouble();
            return new GeoPoint(latitude, longitude);
        }

        @Override
        public GeoPoint[] newArray(int size) {
            return new GeoPoint[size];
        }
    };
}
