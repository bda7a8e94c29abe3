package ru.ok.b.model;

import android.os.Parcel;
import android.os.Parcelable;

import ru.ok.b.paging.ForwardAnchor;

/**
 * Anchor of a stream page: the server anchor (null for the first page), the page size and an int
 * value kept with them. Other code names the same three values ownerId/key, feedType and
 * feedId/index; those fields are copies kept equal to anchor, count and value by every
 * constructor and factory here and by syncNames after a serializer fills the fields.
 */
public class MediaItem extends ForwardAnchor {

    public static final Parcelable.Creator<MediaItem> CREATOR = new Parcelable.Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };

    public int value;

    public String ownerId;
    public String key;
    public int feedType;
    public int feedId;
    public int index;

    public MediaItem() {
    }

    public MediaItem(String anchor, int count, int value) {
        super(anchor, count);
        this.value = value;
        syncNames();
    }

    protected MediaItem(Parcel in) {
        super(in);
        this.value = in.readInt();
        syncNames();
    }

    /**
     * First page (no anchor) of the given size.
     */
    public static MediaItem withCount(int count) {
        return new MediaItem(null, count, 0);
    }

    /**
     * The page after this one: the server's anchor with the given size and this item's value.
     */
    public MediaItem withAnchor(String anchor, int count) {
        return new MediaItem(anchor, count, value);
    }

    /**
     * True for the first page, which has no server anchor yet.
     */
    public boolean isInitial() {
        return anchor == null;
    }

    /**
     * Copies anchor, count and value into the other names after the fields were set directly.
     */
    public void syncNames() {
        this.ownerId = anchor;
        this.key = anchor;
        this.feedType = count;
        this.feedId = value;
        this.index = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(value);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o) || !(o instanceof MediaItem)) {
            return false;
        }
        return value == ((MediaItem) o).value;
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + value;
    }

    @Override
    public String toString() {
        return "MediaItem{anchor='" + anchor + "', count=" + count + ", value=" + value + '}';
    }
}
