/*
 * Adds profiling to BasePagedFragment. When AppConfig.PROFILING is on and MetricTrackerFactory
 * yields a tracker, onCreate, onCreateView and onViewCreated are each wrapped in the tracker's
 * begin and end calls. A Metric is created and registered with ProfilingStats on a fresh start, or
 * looked up by the id kept in the saved state, and is handed the root view after items or an error
 * are shown. The lifecycle overrides are final, so subclasses hook in through onViewReady, and the
 * presenter becomes a PagedDataLoader that also gets the metric, executor and page name.
 */
package ru.ok.view.paged;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.ExecutorService;

import ru.ok.android.tracing.AppConfig;
import ru.ok.android.metrics.Metric;
import ru.ok.android.metrics.MetricTracker;
import ru.ok.android.metrics.MetricTrackerFactory;
import ru.ok.android.profiling.ProfilingStats;
import ru.ok.model.error.ErrorInfo;
import ru.ok.b.paging.Anchor;
import ru.ok.b.paging.PageList;
import ru.ok.presentation.pagination.PagedDataLoader;
import ru.ok.presentation.pagination.PagedDataViewModel;
import ru.ok.presentation.pagination.PagedPresenter;

public abstract class MetricsPagedFragment<TItem, TAnchor extends Anchor> extends BasePagedFragment<TItem, TAnchor> {
    /**
     * Passed as it stands to PagedDataLoader when onViewCreated builds the controller; nothing in
     * this class assigns it.
     */
    public ExecutorService executor;
    /**
     * Stays null when profiling is off, when no tracker is created, or when the restored state
     * holds no id.
     */
    protected Metric metric;
    private final String pageName;
    private MetricTracker tracker;
    /**
     * Kept from onCreateView so setItems and showError can report the whole view to the metric.
     */
    private View rootView;

    protected MetricsPagedFragment(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // tracker is only set in onCreate(Bundle) and only when profiling is on. Each profiling call
        // checks both.
        if (AppConfig.PROFILING && tracker != null) {
            tracker.beginCreateView();
        }
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (AppConfig.PROFILING && tracker != null) {
            tracker.endCreateView();
        }
        return rootView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (AppConfig.PROFILING) {
            tracker = MetricTrackerFactory.create(this);
            if (tracker != null) {
                tracker.beginOnCreate();
                if (savedInstanceState != null) {
                    // A bundle without the key yields 0, which leaves metric null rather than
                    // looking up id 0.
                    int id = savedInstanceState.getInt("metric_id", 0);
                    if (id != 0) {
                        metric = (Metric) ProfilingStats.get(id);
                    }
                } else {
                    // Created and registered before super.onCreate runs, inside the tracked span.
                    metric = new Metric(tracker);
                    ProfilingStats.register(metric);
                }
            }
        }
        super.onCreate(savedInstanceState);
        if (AppConfig.PROFILING && tracker != null) {
            tracker.endOnCreate();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        if (AppConfig.PROFILING && tracker != null) {
            tracker.beginViewCreated();
        }
        // onViewReady runs before super.onViewCreated, so subclass setup is finished before the
        // presenter is created and started.
        onViewReady(view, savedInstanceState);
        super.onViewCreated(view, savedInstanceState);
        if (AppConfig.PROFILING && tracker != null) {
            tracker.endViewCreated(view);
        }
    }

    @Override
    public void setItems(PageList<TItem, TAnchor> pageList, int position) {
        super.setItems(pageList, position);
        if (AppConfig.PROFILING && metric != null) {
            metric.reportView(rootView);
        }
    }

    @Override
    public void showError(ErrorInfo error) {
        super.showError(error);
        if (AppConfig.PROFILING && metric != null) {
            metric.reportView(rootView);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Needs no profiling check, because metric is only assigned inside the profiling branch of
        // onCreate.
        if (metric != null) {
            outState.putInt("metric_id", metric.id);
        }
    }

    /**
     * Hook for subclass view setup, since onViewCreated is final.
     */
    protected void onViewReady(View view, Bundle savedInstanceState) {
    }

    @Override
    protected PagedPresenter<TItem, TAnchor> createPagingController(Bundle bundle) {
        PagedDataViewModel<TItem, TAnchor> viewModel = createViewModel();
        // metric must already be resolved here. That holds because onCreate(Bundle) runs before onViewCreated(View,
        // Bundle) creates the controller.
        return new PagedDataLoader<>(this, viewModel, this, bundle, metric, executor, pageName);
    }
}
