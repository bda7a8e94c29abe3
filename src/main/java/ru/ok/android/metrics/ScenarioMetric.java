package ru.ok.android.metrics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import ru.ok.android.loading.LoadMoreRequest;
import ru.ok.android.profiling.ProfilingReporter;
import ru.ok.android.profiling.ScenarioListener;

/**
 * A load trace that is reported as a named scenario: start(name, ...) starts it and has a reporter
 * wait up to the timeout for its end on the executor, then hand it to the listener.
 */
public class ScenarioMetric extends LoadMoreRequest {

    public void start(String name, long timeout, TimeUnit unit, ScenarioListener listener, ExecutorService executor) {
        setName(name);
        start();
        new ProfilingReporter(name, unit.toMillis(timeout), this, listener).submit(executor);
    }

    /**
     * Ends a trace that is still running as cancelled.
     */
    public void finish() {
        cancel();
    }
}
