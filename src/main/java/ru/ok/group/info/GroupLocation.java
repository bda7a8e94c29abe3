/*
 * Carries a city and an address and writes them to an Android Parcel, city first, the same order
 * in which its Parcel constructor reads them back.
 */
package ru.ok.group.info;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupLocation implements Parcelable {

	String city;
	String address;

	/**
	 * Package-private so GroupLocationSerializer can build an empty instance and fill both fields.
	 */
	GroupLocation() {
	}

	/**
	 * address stays null when the location is built from a city alone.
	 */
	public GroupLocation(String city) {
		this.city = city;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.city);
		dest.writeString(this.address);
	}

	public GroupLocation(Parcel in) {
		this.city = in.readString();
		this.address = in.readString();
	}

	public static final Parcelable.Creator<GroupLocation> CREATOR = new Parcelable.Creator<GroupLocation>() {
		@Override
		public GroupLocation createFromParcel(Parcel source) {
			return new GroupLocation(source);
		}

		@Override
		public GroupLocation[] newArray(int size) {
			return new GroupLocation[size];
		}
	};
}
