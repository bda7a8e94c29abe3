/*
 * Marker type for paging anchors that only requires Parcelable, so any anchor can be put in a
 * parcel.
 */
package ru.ok.b.paging;

import android.os.Parcelable;

@SuppressWarnings("EmptyMethod")
public interface Anchor extends Parcelable {
}
