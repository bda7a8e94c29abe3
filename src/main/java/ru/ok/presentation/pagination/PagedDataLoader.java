/*
 * Paged presenter that brackets the base paging flow with a load request. execute2 starts the
 * request before the base presenter starts. Each non-EMPTY page update then stops the request and
 * reports its trace to ProfilingStats before the base presenter handles the data. Pages are
 * observed through the view model's observePages for that same request object.
 */
package ru.ok.presentation.pagination;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.os.Bundle;

import java.util.concurrent.ExecutorService;

import ru.ok.android.loading.LoadMoreRequest;
import ru.ok.android.profiling.ProfilingStats;
import ru.ok.resource.Resource;
import ru.ok.b.paging.Anchor;
import ru.ok.b.paging.PageListAndPosition;

public class PagedDataLoader<T, A extends Anchor> extends PagedPresenter<T, A> {

    private final LoadMoreRequest source;
    private final ExecutorService executor;
    private final String tag;

    public PagedDataLoader(LifecycleOwner lifecycleOwner, PagedDataViewModel<T, A> viewModel, PagedView<T, A> view, Bundle stateBundle, LoadMoreRequest source, ExecutorService executor, String tag) {
        super(lifecycleOwner, viewModel, view, stateBundle);
        this.source = source;
        this.executor = executor;
        this.tag = tag;
    }

    @Override
    LiveData<Resource<PageListAndPosition<T, A>>> observePagedData() {
        return viewModel.observePages(this.source);
    }

    @Override
    public void onChanged(Resource<PageListAndPosition<T, A>> data) {
        // This runs for every non-EMPTY update, so stop and report repeat on later updates. A null
        // source skips it.
        if (this.source != null && data.state != Resource.Status.EMPTY) {
            this.source.stop();
            ProfilingStats.report(this.source.trace);
        }
        super.onChanged(data);
    }

    @Override
    public void execute2() {
        if (this.source != null) {
            this.source.start();
        }
        super.execute2();
    }
}
