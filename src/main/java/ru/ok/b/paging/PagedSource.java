/*
 * Contract for a paged data source built on LiveData: loading a page from an anchor in a
 * direction, loading next or previous pages from a request, and observing the current page
 * together with its flag.
 */
package ru.ok.b.paging;

import android.arch.lifecycle.LiveData;

import ru.ok.android.loading.LoadMoreRequest;
import ru.ok.resource.Resource;

@SuppressWarnings("UnusedReturnValue")
public interface PagedSource<TData, TAnchor extends Anchor, TPage extends Page<TData, TAnchor>> {

    LiveData<Resource<TPage>> loadPage(TAnchor pageAnchor, int direction);

    LiveData<Resource<PageAndPosition<TData, TAnchor>>> loadNext(LoadMoreRequest loadMoreRequest);

    LiveData<Resource<PageAndPosition<TData, TAnchor>>> loadPrevious(LoadMoreRequest loadMoreRequest);

    LiveData<PageWithFlag<TData, TAnchor>> getState();
}
