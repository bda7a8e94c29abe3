/*
 * Reports stream page load timing when a scenario finishes whose manager is a LoadMoreRequest. It
 * picks a quality label and builds a key from the page name, the status, the request's API and
 * cache state, and a cold flag. If the scenario reached the level for the mode, it logs each
 * successful operation from that level and then one summary event for the time elapsed since that
 * level. Mode 2 selects refresh naming and level 4, and any other mode selects first-page naming
 * and level 2.
 */
package ru.ok.lite.profiling;

import java.util.concurrent.TimeUnit;

import ru.ok.android.onelog.j;
import ru.ok.android.onelog.k;
import ru.ok.android.loading.LoadMoreRequest;
import ru.ok.android.profiling.ProfilingManager;
import ru.ok.android.profiling.MetricName;
import ru.ok.android.profiling.Operation;
import ru.ok.android.profiling.Scenario;
import ru.ok.android.profiling.ScenarioListener;
import ru.ok.lite.network.QualityLabels;
import ru.ok.connectivity.ConnectivityProvider;

public class StreamProfiler implements ScenarioListener {

    private final int mode;
    private final ConnectivityProvider settings;


    public StreamProfiler(int mode, ConnectivityProvider settings) {
        this.mode = mode;
        this.settings = settings;
    }


    @Override
    public void onScenarioFinished(Scenario scenario) {
        ProfilingManager mgr = scenario.getManager();
        if (!(mgr instanceof LoadMoreRequest))
            return;

        LoadMoreRequest request = ((LoadMoreRequest) mgr);
        int qualityIndex = request.getNetworkQuality();
        String quality;
        // A network quality of -1 or -2 falls back to the current connectivity info, but only when
        // the request has an API state; otherwise the index is labelled as it is.
        if ((qualityIndex == -2 || qualityIndex == -1) && request.hasApiState())
            quality = QualityLabels.qualityLabel(settings.getCurrentInfo().connectionQuality);
        else
            quality = QualityLabels.qualityLabel(qualityIndex);

        String name = buildRequestKey(scenario, request);
        // With a null key nothing at all is logged, not even the operations.
        if (name == null)
            return;

        int level = mapMode(mode);
        if (!scenario.hasLevel(level))
            return;

        for (Operation operation : scenario.operationsFrom(level)) {
            // Only operations whose result is 1 are logged, each with its own param bucketed as
            // the second parameter and its own connection label.
            if (operation.result == 1) {
                String param2Label = ValueFormatter.toBucketLabel(operation.param);
                long duration = operation.duration();
                String connectionQuality = QualityLabels.qualityLabel(operation.connection);

                k event = ProfilingEvents.buildEvent(operation.name,
                        duration, connectionQuality,
                        TimeBucket.forDuration(duration, TimeUnit.NANOSECONDS),
                        name, param2Label);
                j.b(event);
            }
        }

        reportTiming(name, scenario, request, level, quality);
    }

    private String buildRequestKey(Scenario scenario, LoadMoreRequest request) {
        // Marked cold when earliestLevel() returns 1.
        boolean cold = scenario.earliestLevel() == 1;

        String pageName = pageName(mode);
        MetricName builder = new MetricName(pageName, scenario.status);
        if (request.hasApiState()) builder.setApiState(request.getApiState());
        if (request.hasCacheState()) builder.setCacheState(request.getCacheState());
        if (cold) builder.markCold();
        return builder.build();
    }

    private void reportTiming(String name, Scenario scenario, LoadMoreRequest request, int level, String quality) {
        long duration = scenario.elapsedSinceLevel(level);
        // The summary uses the request's param, bucketed, as its second parameter and the quality
        // chosen in onScenarioFinished rather than per-operation labels.
        String param1Label = ValueFormatter.toBucketLabel(request.getParam());
        k event = ProfilingEvents.buildEvent(name,
                duration, quality,
                TimeBucket.forDuration(duration, TimeUnit.NANOSECONDS),
                name, param1Label);
        j.b(event);
    }

    private static String pageName(int mode) {
        switch (mode) {
            case 2: return StartupType.stream_refresh.name();
            default: return StartupType.stream_first_page.name();
        }
    }

    // Scenario level whose operations are reported for the given mode
    private static int mapMode(int mode) {
        switch (mode) {
            case 2: return 4;
            default: return 2;
        }
    }
}
