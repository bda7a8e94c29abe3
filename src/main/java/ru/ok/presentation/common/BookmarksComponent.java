package ru.ok.presentation.common;

/**
 * The bookmarks part of the graph. The application registers itself as provider before any lookup;
 * the component is created once, on the first access to Holder.
 */
public abstract class BookmarksComponent {

    public static BookmarksComponentProvider provider;

    public static final class Holder {
        public static final BookmarksComponent instance = provider.getBookmarksComponent();
    }
}
