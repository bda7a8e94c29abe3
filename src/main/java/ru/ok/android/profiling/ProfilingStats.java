package ru.ok.android.profiling;

import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.ok.android.tracing.AppConfig;

/**
 * Process-wide profiling records: the managers that screens register (so a recreated screen finds
 * its own again by id) and the last reported scenarios.
 */
public final class ProfilingStats {
    private static final int MAX_REPORTS = 50;

    private static final SparseArray<ProfilingManager> managers = new SparseArray<>();
    private static final ArrayList<Scenario> reports = new ArrayList<>();
    private static int lastId;

    private ProfilingStats() {
    }

    /**
     * Registers the manager and returns its id (1, 2, ...).
     */
    public static synchronized int register(ProfilingManager manager) {
        int id = ++lastId;
        managers.put(id, manager);
        if (manager instanceof Identified) {
            ((Identified) manager).setId(id);
        }
        return id;
    }

    public static synchronized ProfilingManager get(int id) {
        return managers.get(id);
    }

    /**
     * Keeps the scenario among the last reports; null is ignored.
     */
    public static void report(Scenario scenario) {
        if (scenario == null) {
            return;
        }
        synchronized (ProfilingStats.class) {
            if (reports.size() >= MAX_REPORTS) {
                reports.remove(0);
            }
            reports.add(scenario);
        }
        if (AppConfig.verbose) {
            Log.d("Profiling", "report " + scenario.name + " " + ScenarioStatus.StatusText.describe(scenario.status));
        }
    }

    public static synchronized List<Scenario> getReports() {
        return Collections.unmodifiableList(new ArrayList<>(reports));
    }

    /**
     * A manager that takes the id it is registered under.
     */
    public interface Identified {
        void setId(int id);
    }
}
