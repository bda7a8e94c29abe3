package ru.ok.render;

/**
 * The space a list lays its items out in: the list's width in pixels and the screen orientation
 * (Configuration.ORIENTATION_*). A new spec replaces the old one whenever either changes.
 */
public final class LayoutSpec {
    public final int width;
    public final int orientation;

    public LayoutSpec(int width, int orientation) {
        this.width = width;
        this.orientation = orientation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LayoutSpec)) {
            return false;
        }
        LayoutSpec that = (LayoutSpec) o;
        return width == that.width && orientation == that.orientation;
    }

    @Override
    public int hashCode() {
        return width * 31 + orientation;
    }

    @Override
    public String toString() {
        return "LayoutSpec{width=" + width + ", orientation=" + orientation + '}';
    }
}
