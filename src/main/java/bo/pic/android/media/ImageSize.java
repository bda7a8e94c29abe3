/*
 * Immutable pixel width and height with value equality, so two sizes with the same dimensions
 * compare and hash alike, as in MediaManager's size-specific memory cache keys.
 */
package bo.pic.android.media;

/**
 * A width and height in pixels.
 */
public final class ImageSize {
    private final int width;
    private final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageSize && ((ImageSize) o).width == width && ((ImageSize) o).height == height;
    }

    @Override
    public int hashCode() {
        // Example: 100x200 hashes to 100 * 31 + 200 = 3300.
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
