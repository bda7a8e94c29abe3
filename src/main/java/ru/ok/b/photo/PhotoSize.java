/*
 * One available rendition of a photo: URL, pixel size, a label and a priority. compare defines the
 * order Photo's TreeSet uses. The static helpers search such sets by minimum dimensions, by
 * nearness to another size, or for an aspect ratio. equals and hashCode use only width and height,
 * while the set order also weighs priority, so the two notions of sameness differ. Instances
 * travel through Parcel here and through PhotoSizeSerializer.
 */
package ru.ok.b.photo;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collection;
import java.util.Iterator;
import java.util.TreeSet;

public final class PhotoSize implements Parcelable, Comparable {

    String url;
    int width;
    int height;
    String label;
    public int priority;
    /**
     * Parsed lazily by getUri and not written by writeToParcel, so it is rebuilt on first use
     * after a round trip.
     */
    private transient Uri cachedUri;

    PhotoSize() {
    }

    public PhotoSize(String url, int width, int height, String label, int priority) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.label = label;
        this.priority = priority;
    }

    protected PhotoSize(Parcel in) {
        url = in.readString();
        width = in.readInt();
        height = in.readInt();
        label = in.readString();
        priority = in.readInt();
    }

    public static final Creator<PhotoSize> CREATOR = new Creator<PhotoSize>() {
        @Override
        public PhotoSize createFromParcel(Parcel in) {
            return new PhotoSize(in);
        }

        @Override
        public PhotoSize[] newArray(int size) {
            return new PhotoSize[size];
        }
    };

    public float getAspectRatio() {
        return (float) width / height;
    }

    /**
     * Returns the ratio of the first size in iteration order that has priority 2 or 1 and positive
     * dimensions; a 1200×800 priority-2 entry gives 1.5. If no size qualifies, or the collection
     * is null, value is returned.
     */
    public static float findAspectRatio(Collection<PhotoSize> sizes, float value) {
        float targetAspectRatio = value;
        if (sizes != null) {
            for (PhotoSize size : sizes) {
                if ((size.priority == 2 || size.priority == 1) && size.width > 0 && size.height > 0) {
                    targetAspectRatio = (float) size.width / size.height;
                    break;
                }
            }
        }
        return targetAspectRatio;
    }

    final public static PhotoSize first(TreeSet<PhotoSize> sizes) {
        return !sizes.isEmpty() ? sizes.first() : null;
    }

    public int getHeight() {
        return height;
    }

    // Falls back to the first size of the set when nothing is picked.
    public static PhotoSize findBySize(TreeSet<PhotoSize> sizes, int minWidth, int minHeight, boolean priorByBiggerSize) {
        // Walks the set in compare order and stops at the first size that fails either minimum, so
        // it never looks past the second size. Take 1024×768, 640×480 and 320×240 with no priority
        // 1 and a minimum of 300×200. 1024 is taken first; with priorByBiggerSize false, 640 also
        // fits, replaces it and ends the loop, giving 640. With true, the loop breaks at 640 and
        // keeps 1024. With a minimum of 700×500, both modes give 1024.
        PhotoSize photoSize = null;
        for (Iterator<PhotoSize> i = sizes.iterator(); i.hasNext(); ) {
            PhotoSize size = i.next();
            int width = size.getWidth();
            int height = size.getHeight();
            if (width >= minWidth && height >= minHeight && photoSize == null) {
                photoSize = size;
            } else if (!priorByBiggerSize && width >= minWidth && height >= minHeight) {
                photoSize = size;
                break;
            } else {
                break;
            }
        }

        return photoSize != null ? photoSize : first(sizes);
    }

    // Walks towards the given size and keeps the last size with the same aspect ratio
    // whose width is on the wanted side of minWidth.
    public static PhotoSize findNear(TreeSet<PhotoSize> sizes, int minWidth, PhotoSize near, boolean smallerThanNear) {
        // near must not be null, and aspect ratios are compared with exact float equality. Take
        // 4:3 sizes 1280, 960, 640 and 320 wide, with near the 320 one, minWidth 700 and
        // smallerThanNear true. The walk runs from 1280 down, keeps 1280 and then 960, skips 640
        // as not wider than 700, stops at 320 and returns 960. The result is null when nothing
        // qualifies.
        Iterator<PhotoSize> iterator = smallerThanNear ? sizes.iterator() : sizes.descendingIterator();
        PhotoSize result = null;
        while (iterator.hasNext()) {
            PhotoSize size = iterator.next();
            if (size.equals(near)) {
                break;
            }
            if (size.getAspectRatio() == near.getAspectRatio()) {
                boolean skip = smallerThanNear ? size.getWidth() <= minWidth : size.getWidth() >= minWidth;
                if (!skip) {
                    result = size;
                }
            }
        }
        return result;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public int compareTo(Object another) {
        return compare((PhotoSize) another);
    }

    // Priority 1 goes first, then bigger sizes before smaller ones.
    public int compare(PhotoSize another) {
        // Only priority 1 is special. Between priorities 2 and 3, for example, the difference is
        // ignored and the sizes compare by width, then height, both descending, so 1500×1000 sorts
        // before 1500×900.
        int priorityCompare = this.priority - another.priority;
        if (priorityCompare != 0) {
            if (this.priority == 1) {
                return -1;
            } else if (another.priority == 1) {
                return 1;
            }
        }
        return this.width > another.width
                ? -1 : this.width < another.width
                ? 1 : this.height > another.height
                ? -1 : this.height < another.height
                ? 1 : 0;
    }

    public Uri getUri() {
        // Parsed once and reused afterwards.
        if (null == cachedUri) {
            cachedUri = Uri.parse(url);
        }

        return cachedUri;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        PhotoSize size = (PhotoSize) other;
        // url, label and priority are not compared.
        return width == size.width && height == size.height;
    }

    @Override
    public int hashCode() {
        int result = width;
        result = 31 * result + height;
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(label);
        dest.writeInt(priority);
    }

    /**
     * The name the image views use for findAspectRatio.
     */
    public static float getAspectRatio(Collection<PhotoSize> sizes, float value) {
        return findAspectRatio(sizes, value);
    }

    /**
     * The names the image views use for findBySize.
     */
    public static PhotoSize findBestSize(TreeSet<PhotoSize> sizes, int minWidth, int minHeight, boolean priorByBiggerSize) {
        return findBySize(sizes, minWidth, minHeight, priorByBiggerSize);
    }

    public static PhotoSize of(TreeSet<PhotoSize> sizes, int minWidth, int minHeight, boolean priorByBiggerSize) {
        return findBySize(sizes, minWidth, minHeight, priorByBiggerSize);
    }

    /**
     * The URI to request for this size; the same as getUri.
     */
    public Uri getRequest() {
        return getUri();
    }
}
