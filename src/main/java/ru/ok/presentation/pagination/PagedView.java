/*
 * View contract driven by PagedPresenter: it receives whole page lists, single pages per
 * direction, per-direction load states, refresh status and errors, reports its current position
 * for saving, and gets the paging controls.
 */
package ru.ok.presentation.pagination;

import ru.ok.model.error.ErrorInfo;
import ru.ok.domain.loading.LoadStateDef;
import ru.ok.b.paging.Anchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PageList;

public interface PagedView<T, A extends Anchor> {
    void setLoadState(@LoadStateDef int loadState, int direction, ErrorInfo errorInfo);
    void addItem(Page<T, A> page, int direction);
    void insertItem(Page<T, A> page, boolean active);
    void setItems(PageList<T, A> pageList, int position);
    void updateItems(PageList<T, A> pageList, int position);
    void showError(ErrorInfo errorInfo);
    void showRefreshError(ErrorInfo errorInfo);

    void setRefreshing(boolean refreshing);
    void setRefreshEnabled(boolean enabled);
    void attach(PagingControls controls);
    int getCurrentPosition();

    void showLoading();
}
