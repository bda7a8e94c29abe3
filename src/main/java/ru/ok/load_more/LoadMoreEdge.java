package ru.ok.load_more;

/**
 * The load-more edge settings paged lists pick from.
 */
public final class LoadMoreEdge {
    public static final LoadMoreConfig TOP = LoadMoreConfig.TOP;
    public static final LoadMoreConfig BOTTOM = LoadMoreConfig.BOTTOM;
    public static final LoadMoreConfig BOTH = LoadMoreConfig.BOTH;

    private LoadMoreEdge() {
    }
}
