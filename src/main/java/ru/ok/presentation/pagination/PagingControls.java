/*
 * Actions a view can trigger: refresh, or load a page in one direction.
 */
package ru.ok.presentation.pagination;

public interface PagingControls {
    void refresh();
    void loadPage(int direction);
}
