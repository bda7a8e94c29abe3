/*
 * Keeps a list of pages plus a current position and exposes them as live data for a paged screen.
 * observePages starts the first load from the subclass's loader and publishes its page. load then
 * extends the list at one edge at a time, accepting a page only when its prev anchor equals the
 * anchor at that edge. Each direction has its own load state and page event stream; both are null
 * when the constructor disables that direction. refresh and restorePage replace the whole list
 * through applyPage, which also marks a first load still in flight as stale. Values are published
 * with setValue, so calls belong on the main thread.
 */
package ru.ok.presentation.pagination;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;

import ru.ok.android.loading.LoadMoreRequest;
import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.resource.Resource;
import ru.ok.domain.loading.LoadState;
import ru.ok.b.paging.Anchor;
import ru.ok.b.paging.DirectionDef;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PageAndPosition;
import ru.ok.b.paging.PageList;
import ru.ok.b.paging.PageListAndPosition;
import ru.ok.b.paging.PagedSource;
import ru.ok.b.paging.PageWithFlag;

public abstract class PagedDataViewModel<T, A extends Anchor> extends ViewModel {

    /**
     * Static, so request numbers keep increasing across all instances; each load call takes the
     * next one.
     */
    private static int requestCounter;

    /**
     * Created by the first observePages call. onItemLoaded writes to it without a null check, so
     * pages added through load need observePages to have run first.
     */
    private MutableLiveData<Resource<PageListAndPosition<T, A>>> pageResult;
    /**
     * Created lazily by getPageEvents; applyPage emits to it only once it exists.
     */
    private SingleLiveEvent<PageListAndPosition<T, A>> pageEvents;
    /**
     * Bumped by every applyPage. observePages compares it with a snapshot to detect a list that
     * was replaced while its first load was running.
     */
    private int loadCount = 0;

    private final PageList<T, A> pagedList = new PageList<>();
    /**
     * Index of the current element within the whole list; -1 until a first load or a restore sets
     * it.
     */
    private int position = -1;

    /**
     * Load state and page events for direction 1; null when needPrev is false.
     */
    private final MutableLiveData<LoadState> prevLoadState;
    private final SingleLiveEvent<Page<T, A>> prevLoader;

    /**
     * Load state and page events for direction 2; null when needNext is false.
     */
    private final MutableLiveData<LoadState> nextLoadState;
    private final SingleLiveEvent<Page<T, A>> nextLoader;

    /**
     * Holds no value until the first load succeeds or fails; refresh does nothing while it is null
     * or EMPTY.
     */
    private final MediatorLiveData<Resource<Void>> refreshResult;

    /**
     * Disabling a direction leaves its live data null: the matching getters return null, and load
     * throws for that direction.
     */
    protected PagedDataViewModel(boolean needPrev, boolean needNext) {
        if (needPrev) {
            prevLoadState = new MutableLiveData<>();
            prevLoader = new SingleLiveEvent<>();
        } else {
            prevLoadState = null;
            prevLoader = null;
        }

        if (needNext) {
            nextLoadState = new MutableLiveData<>();
            nextLoader = new SingleLiveEvent<>();
        } else {
            nextLoadState = null;
            nextLoader = null;
        }

        refreshResult = new MediatorLiveData<>();
    }

    /**
     * Adds a page fetched by load at one edge and republishes the list with the current position.
     * The edge page captured before adding, and the element count before the change, are passed to
     * onItemsChanged.
     */
    private void onItemLoaded(Page<T, A> page, int direction) {
        Page<T, A> lastPage = direction == 1 ? pagedList.getLastPage() : pagedList.getFirstPage();

        int count = pagedList.getElementCount();
        pagedList.addPage(page, direction);

        // Direction 2 adds at the first page's edge, so the position moves by the new page's size
        // to keep pointing at the same element. For example, position 10 with a 20-element page
        // becomes 30.
        if (direction == 2) {
            position += page.getElementCount();
        }

        onItemsChanged(page, lastPage, count, direction);

        PageListAndPosition<T, A> element = new PageListAndPosition<>(pagedList, position);
        pageResult.setValue(Resource.success(element));
    }

    /**
     * Replaces the whole list with the pages in pair, republishes it on every stream that exists,
     * and then recomputes both load states from the new edges.
     */
    private void applyPage(PageListAndPosition<T, A> pair) {
        // Incremented first, so a pending first load from observePages drops its result instead of
        // appending to the replaced list.
        loadCount++;

        PageList<T, A> source = new PageList<>(pair.pageList);
        pagedList.clear();
        for (int i = 0; i < source.getPageCount(); i++) {
            pagedList.appendPage(source.getPage(i));
        }

        position = pair.position;

        PageListAndPosition<T, A> item = new PageListAndPosition<>(pagedList, position);
        // Before observePages there is no result yet; its first load then starts from this list.
        if (pageResult != null) {
            pageResult.setValue(Resource.success(item));
        }

        if (pageEvents != null) {
            // pageEvents receives the pair as given, while pageResult and the load states are
            // built from pagedList.
            pageEvents.setValue(pair);
        }

        updateLoadStates(item);
    }

    // Returns true once the result is final and the observer can be removed.
    private boolean handleLoadResult(int direction, Resource<Page<T, A>> resource, SingleLiveEvent<Page<T, A>> loader, MutableLiveData<LoadState> loadState,
        int requestId
    ) {
        // Starts false, so a null resource keeps the observer attached for the next emission.
        boolean removeObserver = false;

        if (resource != null) {
            removeObserver = true;
            if (resource.state == Resource.Status.SUCCESS) {
                Page<T, A> page = resource.data;
                boolean added = false;
                if (page != null) {
                    // A page that does not join the current edge is dropped; the load state is then
                    // reset from the current edge.
                    if (matchesAdjacent(pagedList, page, direction, requestId)) {
                        // The new page's own anchor in that direction decides the next state. No
                        // anchor gives state 1, which makes later load calls in that direction
                        // return without loading.
                        A adjacent = direction == 1 ? page.getNextAnchor() : page.getPageAnchor();
                        int state = adjacent == null ? 1 : 2;

                        loader.setValue(page);
                        onItemLoaded(page, direction);
                        loadState.setValue(new LoadState(state, null));
                        added = true;
                    }
                }
                // Also reached when SUCCESS carries null data.
                if (!added) {
                    loadState.setValue(new LoadState(edgeKey(direction) == null ? 1 : 2, null));
                }
            } else if (resource.state == Resource.Status.ERROR) {
                // State 99 keeps the error info. load accepts this state again, so the same
                // direction can be retried.
                loadState.setValue(new LoadState(99, resource.errorInfo));
            } else {
                // Any other state, such as EMPTY, is not final: the observer stays attached and
                // the load state remains 3, which blocks new loads in this direction.
                removeObserver = false;
            }
        }

        return removeObserver;
    }

    /**
     * Example: with direction 1 and a last page whose next anchor is K, a page matches only if its
     * prev anchor equals K. An empty list or a null edge anchor never matches.
     */
    private boolean matchesAdjacent(PageList<T, A> pagedList, Page<T, A> page, int direction, int requestId) {
        boolean matches = false;
        if (pagedList != null && page != null) {
            A key;
            if (direction == 1) {
                Page<T, A> last = pagedList.getLastPage();
                key = last == null ? null : last.getNextAnchor();
            } else {
                Page<T, A> first = pagedList.getFirstPage();
                key = first == null ? null : first.getPageAnchor();
            }

            matches = key != null && key.equals(page.getPrevAnchor());

        }
        return matches;
    }

    /**
     * Anchor at the edge that a load in this direction would extend: the last page's next anchor
     * for direction 1, otherwise the first page's page anchor; null for an empty list.
     */
    private A edgeKey(int direction) {
        Page<T, A> page;
        if (direction == 1) {
            page = pagedList.getLastPage();
        } else {
            page = pagedList.getFirstPage();
        }

        if (page == null) {
            return null;
        }

        return direction == 1 ? page.getNextAnchor() : page.getPageAnchor();
    }


    /**
     * Each state is 2 when the edge in that direction has an anchor and 1 otherwise; an empty list
     * gives 1 for both.
     */
    private void updateLoadStates(PageListAndPosition<T, A> pair) {

        if (prevLoadState != null) {
            Page<T, A> page = pair.pageList.getLastPage();
            int state = page != null && page.getNextAnchor() != null ? 2 : 1;
            prevLoadState.setValue(new LoadState(state, null));
        }

        if (nextLoadState != null) {
            Page<T, A> page = pair.pageList.getFirstPage();
            int state = page == null || page.getPageAnchor() == null ? 1 : 2;
            nextLoadState.setValue(new LoadState(state, null));
        }
    }

    /**
     * Any direction other than 1 uses the direction 2 streams.
     */
    public void load(int direction) {
        final int requestId = ++requestCounter;
        final SingleLiveEvent<Page<T, A>> loader = direction == 1 ? prevLoader : nextLoader;
        if (loader == null) {
            throw new IllegalStateException("Loading is not available in direction: " + DirectionDef.DirectionNames.toName(direction));
        }

        final MutableLiveData<LoadState> loadState = direction == 1 ? prevLoadState : nextLoadState;
        LoadState oldState = loadState.getValue();
        // Loads only from a state that is set and is neither 3 nor 1. So there is no load before
        // the first load or a restore, no second request while one is running, and none once the
        // edge had no anchor.
        if (oldState != null && oldState.state != 3 && oldState.state != 1) {
            A edgeKey = edgeKey(direction);
            if (edgeKey != null) {
                // Marked 3 before the request starts, so further calls return early until
                // handleLoadResult sets a final state.
                loadState.setValue(new LoadState(3, null));
                // Each load gets a new loader from the subclass.
                PagedSource<T, A, Page<T, A>> source = createLoader();
                LiveData<Resource<Page<T, A>>> result = source.loadPage(edgeKey, direction);

                // observeForever is tied to no lifecycle; the observer is removed only when
                // handleLoadResult reports a final result.
                result.observeForever(new Observer<Resource<Page<T, A>>>() {
                    @Override
                    public void onChanged(Resource<Page<T, A>> resource) {

                        boolean removeObserver = handleLoadResult(direction, resource, loader, loadState, requestId);
                        if (removeObserver) {
                            result.removeObserver(this);
                        }
                    }
                });
            }
        }
    }

    /**
     * Hook for subclasses, called after the page is added but before the list is republished. last
     * is the edge page before the addition and is never null here, because a page is only added
     * next to an existing one. count is the element count before the addition.
     */
    protected void onItemsChanged(Page<T, A> page, Page<T, A> last, int count, int direction) {
    }

    /**
     * Called anew for the first load, each edge load, each refresh and each observeItems call.
     */
    protected abstract <P extends Page<T, A>> PagedSource<T, A, P> createLoader();

    /**
     * Goes through applyPage, so a first load still pending from observePages is discarded.
     */
    public void restorePage(PageListAndPosition<T, A> pair) {
        applyPage(pair);
    }

    /**
     * Only the first call creates the result and starts loading with its request; later calls
     * return the same live data and ignore their argument.
     */
    public LiveData<Resource<PageListAndPosition<T, A>>> observePages(final LoadMoreRequest request) {
        if (pageResult == null) {
            final MediatorLiveData<Resource<PageListAndPosition<T, A>>> result = new MediatorLiveData<>();
            final LiveData<Resource<PageAndPosition<T, A>>> data = createLoader().loadNext(request);

            // Snapshot of loadCount: any applyPage after this point makes every later emission
            // from this load stale.
            final int count = loadCount;

            //noinspection unchecked
            result.addSource(data, (Resource<PageAndPosition<T, A>> resource) -> {

                if (loadCount > count) {
                    // pages were replaced meanwhile; drop this stale load
                    result.removeSource(data);
                } else if (resource == null) {
                    // A null resource is published the same way as EMPTY, as an empty Resource.
                    result.setValue(new Resource<>());
                } else {
                    switch (resource.state) {
                        case Resource.Status.EMPTY:
                            result.setValue(new Resource<>());
                            break;
                        case Resource.Status.SUCCESS:
                            PageAndPosition<T, A> pageAndPosition = resource.data;
                            if (pageAndPosition != null) {
                                // The source stays attached after SUCCESS, so each later SUCCESS
                                // appends its page if that page is not already listed, and then
                                // republishes.
                                if (pagedList.indexOfPage(pageAndPosition.page) < 0) {
                                    pagedList.appendPage(pageAndPosition.page);
                                }

                                PageList<T, A> list = new PageList<>(pagedList);

                                // The position comes from the loaded result and replaces any
                                // earlier one.
                                position = pageAndPosition.position;
                                PageListAndPosition<T, A> pair = new PageListAndPosition<>(list, position);
                                result.setValue(Resource.success(pair));

                                updateLoadStates(pair);
                                // Setting refreshResult here is what first enables refresh.
                                refreshResult.setValue(Resource.success(null));
                            }
                            break;
                        case Resource.Status.ERROR:
                            result.setValue(Resource.error(resource.errorInfo));
                            // A failed first load may be retried by refresh().
                            refreshResult.setValue(Resource.error(resource.errorInfo));
                            break;
                    }
                }
            });

            // A MediatorLiveData observes its sources only while it has an active observer, so
            // load results arrive only once someone observes the returned live data.
            pageResult = result;
        }

        return pageResult;
    }

    /**
     * Must be called before restorePage or refresh for their replacements to be received; values
     * set before the stream exists are not kept.
     */
    public SingleLiveEvent<PageListAndPosition<T, A>> getPageEvents() {
        if (pageEvents == null) {
            pageEvents = new SingleLiveEvent<>();
        }
        return pageEvents;
    }

    /**
     * Shares the single pageResult, so it returns whatever an earlier observePages call created.
     */
    public LiveData<Resource<PageListAndPosition<T, A>>> observeAllPages() {
        return observePages(null);
    }

    public LiveData<LoadState> getPrevLoadState() {
        return prevLoadState;
    }

    public LiveData<LoadState> getNextLoadState() {
        return nextLoadState;
    }

    public SingleLiveEvent<Page<T, A>> getPrevLoader() {
        return prevLoader;
    }

    public SingleLiveEvent<Page<T, A>> getNextLoader() {
        return nextLoader;
    }

    public LiveData<Resource<Void>> getRefreshResult() {
        return refreshResult;
    }

    /**
     * Each call asks a new loader for its state stream; PagedPresenter checks the returned live
     * data for null.
     */
    public LiveData<PageWithFlag<T, A>> observeItems() {
        PagedSource<T, A, Page<T, A>> source = createLoader();
        return source.getState();
    }

    /**
     * Reloads from scratch and replaces the list with the single page it gets. The returned live
     * data starts as an empty Resource and ends with the final state and no data; refreshResult
     * mirrors each state in the meantime.
     */
    public LiveData<Resource<Void>> refresh() {
        MediatorLiveData<Resource<Void>> result = new MediatorLiveData<>();
        Resource<Void> value = refreshResult.getValue();
        // No value means the first load has not finished. EMPTY means a refresh is already
        // running, because refreshResult mirrors that load's EMPTY state. Both cases return
        // success at once without loading; for example, a second call while the first refresh
        // still reports EMPTY.
        if (value == null) {
            result.setValue(Resource.success(null));
        } else if (value.state == Resource.Status.EMPTY) {
            result.setValue(Resource.success(null));
        } else {
            PagedSource<T, A, Page<T, A>> source = createLoader();
            LiveData<Resource<PageAndPosition<T, A>>> data = source.loadPrevious(null);

            refreshResult.addSource(data, (Resource<PageAndPosition<T, A>> resource) -> {
                if (resource != null) {

                    // The first non-EMPTY state ends the refresh; removing the source makes later
                    // emissions ignored.
                    if (resource.state != Resource.Status.EMPTY) {
                        refreshResult.removeSource(data);

                        PageAndPosition<T, A> pageAndPosition = resource.data;
                        if (pageAndPosition != null) {
                            // The list is rebuilt from this one page with the loaded position, so
                            // earlier pages are dropped and the load states are recomputed. ERROR,
                            // or SUCCESS with null data, keeps the old list.
                            PageList<T, A> list = new PageList<>();
                            list.prependPage(pageAndPosition.page);
                            applyPage(new PageListAndPosition<>(list, pageAndPosition.position));
                        }
                    }

                    // notify updated state
                    refreshResult.setValue(new Resource<>(resource.state, null, resource.errorInfo));
                }
            });

            // Starts as an empty Resource before the source delivers anything.
            result.setValue(new Resource<>());

            //noinspection unchecked
            result.addSource(data, (Resource<PageAndPosition<T, A>> resource) -> {
                // Delivers only the final state; data is never passed on.
                if (resource != null && resource.state != Resource.Status.EMPTY) {
                    result.removeSource(data);
                    result.setValue(new Resource<>(resource.state, null, resource.errorInfo));

                }
            });
        }
        return result;
    }

    /**
     * Both methods delegate to load, so they throw when that direction was disabled in the
     * constructor.
     */
    public void loadPrevious() {
        load(1);
    }

    public void loadNext() {
        load(2);
    }
}
