package ru.ok.resource2;

/**
 * One image of a link or item: its URL (or URL prefix), size in pixels and size type (99 when
 * the type is not known).
 */
public class ImageSize {
    public String uri;
    public int width;
    public int height;
    public int type;

    public ImageSize() {
    }

    public ImageSize(String uri, int width, int height, int type) {
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.type = type;
    }

    @Override
    public String toString() {
        return "ImageSize{uri='" + uri + "', " + width + "x" + height + ", type=" + type + '}';
    }
}
