/*
 * Result of one scenario: its name, manager, status and start time, a map from lifecycle level to
 * that level's start time, and operations appended with addOperation. Elapsed helpers take the gap
 * from a level's start to the scenario start and divide by 1,000,000 to get the ms figure the
 * reporter logs.
 */
package ru.ok.android.profiling;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.ok.android.profiling.ProfilingManager;

public class Scenario {
    private final ArrayList<Operation> operations = new ArrayList<>();
    private final List<Operation> operationsView;
    private final SparseArray<Long> levelStartTimes;
    private final long startTime;
    public final String name;
    public final ProfilingManager manager;
    public final int status;

    public Scenario(String name, ProfilingManager manager, @ScenarioStatus int status, SparseArray<Long> levelStartTimes, long startTime) {
        // The read-only view wraps the live list, so operations added later still appear through
        // getOperations.
        this.operationsView = Collections.unmodifiableList(operations);
        this.name = name;
        this.manager = manager;
        this.status = status;
        this.levelStartTimes = levelStartTimes;
        this.startTime = startTime;
    }

    public List<Operation> getOperations() {
        return operationsView;
    }

    public List<Operation> operationsFrom(int minLevel) {
        // Returns a fresh copy holding only operations at minLevel or deeper, in insertion order.
        ArrayList<Operation> l = new ArrayList<>();
        for (Operation operation : operations) {
            if (operation.level >= minLevel) {
                l.add(operation);
            }
        }
        return l;
    }

    public void addOperation(Operation operation) {
        operations.add(operation);
    }

    public int earliestLevel() {
        // An empty level map leaves Integer.MAX_VALUE, and levelStartTime throws on that value.
        int level = Integer.MAX_VALUE;
        for (int i = 0; i < levelStartTimes.size(); i++) {
            int l = levelStartTimes.keyAt(i);
            if (l < level) level = l;
        }
        return level;
    }

    public boolean hasLevel(int level) {
        return levelStartTimes.indexOfKey(level) >= 0;
    }

    public long startTime() {
        return startTime;
    }

    public long levelStartTime(int level) {
        int idx = levelStartTimes.indexOfKey(level);
        // Callers must check hasLevel first, or be sure the level was recorded.
        if (idx < 0) {
            throw new IllegalArgumentException("This report doesn't include lifecycle level: " + level);
        }
        return levelStartTimes.valueAt(idx);
    }

    public long elapsedSinceLevel(int level) {
        // A start time of 900,000,000 and a level start of 400,000,000 give 500,000,000 here,
        // which elapsedMillisSince turns into 500.
        return startTime - levelStartTime(level);
    }

    public ProfilingManager getManager() {
        return manager;
    }

    public long elapsedMillisSince(int level) {
        return elapsedSinceLevel(level) / 1000000;
    }
}
