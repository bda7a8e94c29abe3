/*
 * Runs as a Runnable on a caller-supplied executor and blocks there until the manager reports
 * completion or the timeout passes. On timeout, a scenario that never started is dropped silently,
 * and a started one is marked as timed out. The named scenario is then built from the manager. It
 * is dumped to the debug log, handed to the optional listener and passed to ProfilingStats.
 */
package ru.ok.android.profiling;

import android.util.Log;

import java.util.concurrent.ExecutorService;

import ru.ok.android.tracing.AppConfig;
import ru.ok.android.profiling.ProfilingManager;
import ru.ok.android.profiling.ProfilingStats;

public class ProfilingReporter implements Runnable {
    private final ProfilingManager manager;
    private final long timeout;
    private final String scenarioName;
    private final ScenarioListener listener;
    /**
     * Per-instance lock. It keeps debug dumps from concurrent run() calls on this same reporter
     * from interleaving.
     */
    private final Object lock = new Object();

    public ProfilingReporter(String scenarioName, long timeout, ProfilingManager manager, ScenarioListener listener) {
        this.manager = manager;
        this.timeout = timeout;
        this.scenarioName = scenarioName;
        this.listener = listener;
    }

    // levels: 1 = app, 2 = activity, 3 = fragment, 4 = custom
    private static String describeLevels(Scenario scenario, long timestamp, int maxLevel) {
        // For each level up to maxLevel that the scenario recorded, this appends the gap in ms
        // from that level's start to the timestamp, joined by " / ". With app starting at 0,
        // activity at 200,000,000, timestamp 500,000,000 and maxLevel 2, the result is "app +500 /
        // activity +300". The hasLevel check comes first because levelStartTime throws for a
        // missing level.
        StringBuilder res = new StringBuilder();
        if (1 <= maxLevel && scenario.hasLevel(1)) {
            long delta = (timestamp - scenario.levelStartTime(1)) / 1000000;
            res.append("app +").append(delta);
        }

        if (2 <= maxLevel && scenario.hasLevel(2)) {
            if (res.length() > 0) res.append(" / ");
            long delta = (timestamp - scenario.levelStartTime(2)) / 1000000;
            res.append("activity +").append(delta);
        }

        if (3 <= maxLevel && scenario.hasLevel(3)) {
            if (res.length() > 0) res.append(" / ");
            long delta = (timestamp - scenario.levelStartTime(3)) / 1000000;
            res.append("fragment +").append(delta);
        }

        if (4 <= maxLevel && scenario.hasLevel(4)) {
            if (res.length() > 0) res.append(" / ");
            long delta = (timestamp - scenario.levelStartTime(4)) / 1000000;
            res.append("custom +").append(delta);
        }

        return res.toString();
    }

    private static void logScenario(Scenario scenario) {
        ProfilingManager m = scenario.getManager();
        Log.d("Profiling", "--- Scenario: " + scenario.name + " timestamps ---");
        m.logTimestamps();
        Log.d("Profiling", "--- Scenario: " + scenario.name + " operations ---");
        for (Operation op : scenario.getOperations()) {
            String levels = describeLevels(scenario, op.endTime, op.level);
            Log.d("Profiling", scenario.name + ": " + op + " (" + levels + ")");
        }
        // Each operation's levels are measured at its own end time and capped at its own level.
        // The summary line is measured at the scenario start up to the manager's lifecycle level.
        String levels = describeLevels(scenario, scenario.startTime(), m.lifecycleLevel);
        String finalRes = ScenarioStatus.StatusText.describe(scenario.status);
        // The elapsed time runs from the lowest recorded level. This throws
        // IllegalArgumentException if the scenario has no level start times, because earliestLevel
        // then returns Integer.MAX_VALUE.
        long elapsed = scenario.elapsedMillisSince(scenario.earliestLevel());
        Log.d("Profiling", scenario.name + " " + finalRes + " in " + elapsed + " ms (" + levels + ")");
    }

    public void submit(ExecutorService executor) {
        executor.submit(this);
    }

    @Override
    public void run() {
        if (AppConfig.DEBUG) Log.d("Profiling", "ProfilingReporter is waiting for completion: " + scenarioName + "...");
        // Blocks the executor thread for up to the timeout; false means completion was not
        // reached.
        boolean completed = manager.awaitCompletion(timeout);
        if (!completed) {
            if (!manager.isStarted()) {
                if (AppConfig.DEBUG) Log.w("Profiling", "ProfilingReporter: scenario " + scenarioName + " has not started, not reporting");
                return;
            }
            if (AppConfig.DEBUG) Log.w("Profiling", "ProfilingReporter timeout for " + scenarioName);
            // Runs before buildScenario, so whatever it records is already in place when the
            // scenario is built.
            manager.markTimeout();
        }

        Scenario scenario = manager.buildScenario(scenarioName);
        // A null scenario ends the run with nothing logged or reported.
        if (scenario == null) return;

        synchronized (lock) {
            if (AppConfig.DEBUG) logScenario(scenario);
        }

        // The listener is optional and is called before the stats report.
        if (listener != null) listener.onScenarioFinished(scenario);
        ProfilingStats.report(scenario);
    }
}
