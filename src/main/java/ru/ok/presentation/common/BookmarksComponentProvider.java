package ru.ok.presentation.common;

/**
 * Supplies the BookmarksComponent. Assign it to BookmarksComponent.provider.
 */
public interface BookmarksComponentProvider {
    BookmarksComponent getBookmarksComponent();
}
