package ru.ok.render.stream.link;

/**
 * The picture a link card shows: its url and its size in pixels as the server gave it.
 */
public final class LinkImage {
    public final String url;
    public final int width;
    public final int height;

    public LinkImage(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    /**
     * Width over height, or 0 when the size is unknown.
     */
    public float getAspectRatio() {
        return width > 0 && height > 0 ? (float) width / height : 0f;
    }
}
