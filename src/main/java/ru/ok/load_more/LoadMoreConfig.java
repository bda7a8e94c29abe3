package ru.ok.load_more;

/**
 * Which edges of a list get a load-more row: the top, the bottom or both.
 */
public class LoadMoreConfig {
    public static final LoadMoreConfig TOP = new LoadMoreConfig(true, false);
    public static final LoadMoreConfig BOTTOM = new LoadMoreConfig(false, true);
    public static final LoadMoreConfig BOTH = new LoadMoreConfig(true, true);

    public final boolean loadTop;
    public final boolean loadBottom;

    public LoadMoreConfig(boolean loadTop, boolean loadBottom) {
        this.loadTop = loadTop;
        this.loadBottom = loadBottom;
    }

    @Override
    public String toString() {
        return "LoadMoreConfig{top=" + loadTop + ", bottom=" + loadBottom + '}';
    }
}
