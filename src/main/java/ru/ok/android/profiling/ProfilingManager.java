package ru.ok.android.profiling;

import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Records one scenario as it runs: when each lifecycle level began (1 app, 2 activity, 3 fragment,
 * 4 custom), the timed operations, and how it ended (ScenarioStatus). buildScenario takes a
 * snapshot for a reporter; awaitCompletion lets a reporter wait for the end. Times are
 * SystemClock.elapsedRealtimeNanos() values.
 */
public class ProfilingManager {
    /**
     * The deepest lifecycle level begun so far, 0 before any.
     */
    public volatile int lifecycleLevel;

    private final SparseArray<Long> levelStartTimes = new SparseArray<>();
    private final List<Operation> operations = new ArrayList<>();
    private CountDownLatch completion = new CountDownLatch(1);
    private long startTime;
    private boolean started;
    private int status = 4;

    public static long now() {
        return SystemClock.elapsedRealtimeNanos();
    }

    /**
     * Starts the scenario now, at the given lifecycle level.
     */
    public synchronized void start(int level) {
        if (!started) {
            started = true;
            startTime = now();
        }
        beginLevel(level);
    }

    public synchronized boolean isStarted() {
        return started;
    }

    public synchronized void beginLevel(int level) {
        if (levelStartTimes.indexOfKey(level) < 0) {
            levelStartTimes.put(level, now());
        }
        if (level > lifecycleLevel) {
            lifecycleLevel = level;
        }
    }

    public synchronized void addOperation(String name, int level, int result, long startTime, long endTime, Object param, int connection) {
        operations.add(new Operation(name, level, result, startTime, endTime, param, connection));
    }

    /**
     * Ends the scenario with the given status (1 completed, 2 cancelled, 3 timeout); only the
     * first end counts.
     */
    public synchronized void end(int status) {
        if (completion.getCount() > 0) {
            this.status = status;
            completion.countDown();
        }
    }

    public void complete() {
        end(1);
    }

    public void cancel() {
        end(2);
    }

    public void markTimeout() {
        end(3);
    }

    public synchronized boolean isCompleted() {
        return completion.getCount() == 0;
    }

    /**
     * Waits up to timeoutMillis for the end; true when the scenario has ended.
     */
    public boolean awaitCompletion(long timeoutMillis) {
        CountDownLatch latch;
        synchronized (this) {
            latch = completion;
        }
        try {
            return latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return latch.getCount() == 0;
        }
    }

    /**
     * A snapshot of the scenario, or null when it never started. A scenario that has not ended
     * yet has status 4 (not started) in the snapshot.
     */
    public synchronized Scenario buildScenario(String name) {
        if (!started) {
            return null;
        }
        SparseArray<Long> levels = levelStartTimes.clone();
        Scenario scenario = new Scenario(name, this, isCompleted() ? status : 4, levels, startTime);
        for (Operation operation : operations) {
            scenario.addOperation(operation);
        }
        return scenario;
    }

    public synchronized void logTimestamps() {
        for (int i = 0; i < levelStartTimes.size(); i++) {
            Log.d("Profiling", "level " + levelStartTimes.keyAt(i) + " started at " + levelStartTimes.valueAt(i) / 1000000 + " ms");
        }
        if (started) {
            Log.d("Profiling", "scenario started at " + startTime / 1000000 + " ms");
        }
    }

    /**
     * Forgets everything recorded, so the manager can record a new scenario.
     */
    public synchronized void reset() {
        levelStartTimes.clear();
        operations.clear();
        completion.countDown();
        completion = new CountDownLatch(1);
        started = false;
        status = 4;
        lifecycleLevel = 0;
    }
}
