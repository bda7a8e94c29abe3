/*
 * Receives paging updates: a whole new page list, one page replacing another, or a new page added
 * in a paging mode.
 */
package ru.ok.view.paged;

import ru.ok.b.paging.Anchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PageList;

public interface PagedDataCallback<TItem, TAnchor extends Anchor> {
    void setData(PageList<TItem, TAnchor> pagedData);
    boolean onItemReplaced(Page<TItem,TAnchor> page, boolean isRefresh);
    void onItemAdded(Page<TItem, TAnchor> page, int pagingMode);
}
