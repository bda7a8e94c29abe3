package ru.ok.android.loading;

import ru.ok.android.profiling.ProfilingManager;
import ru.ok.android.profiling.Scenario;

/**
 * Traces the loading of one page as a scenario at level 4: the local (cache) load, the remote
 * (API) load, the store of the result, and the rendering. The outcome of each part is kept as
 * the cache and API states that profilers name the scenario by (see MetricName).
 */
public class LoadMoreRequest extends ProfilingManager {
    /**
     * The scenario as it was when stop() was last called.
     */
    public volatile Scenario trace;

    private String name = "load-more";
    private int cacheState;
    private int apiState;
    private int networkQuality = -1;
    private Object param;
    private long localStart;
    private long remoteStart;
    private long storeStart;
    private long loadStart;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Starts a new trace.
     */
    public void start() {
        reset();
        trace = null;
        cacheState = 0;
        apiState = 0;
        networkQuality = -1;
        param = null;
        loadStart = now();
        start(4);
    }

    /**
     * Starts the trace unless it is running.
     */
    public void notifyStarted() {
        if (!isStarted() || trace != null) {
            start();
        }
    }

    /**
     * Marks the request as taken by a load; starts the trace unless it is running.
     */
    public void consume() {
        notifyStarted();
    }

    public void markLoading() {
        notifyStarted();
    }

    public void notifyLoading() {
        notifyStarted();
    }

    /**
     * Ends the trace as completed and keeps its snapshot in trace.
     */
    public void stop() {
        complete();
        trace = buildScenario(name);
    }

    public void startLocalLoad() {
        localStart = now();
    }

    /**
     * status 1: a cached value, 2: none, 4: the cache failed.
     */
    public void finishLocalLoad(int status, Integer resultCode) {
        cacheState = status == 1 ? 1 : status == 2 ? 2 : 4;
        addOperation("local", 4, status, localStart, now(), resultCode, -2);
    }

    public void startRemoteLoad() {
        remoteStart = now();
    }

    /**
     * status 1: loaded, 2: I/O or parse failure, 4: other failure; connection is the network
     * quality seen (-1 unknown).
     */
    public void finishRemoteLoad(int status, int connection, Integer resultCode) {
        apiState = status == 1 ? 1 : status == 2 ? 2 : 4;
        networkQuality = connection;
        addOperation("remote", 4, status, remoteStart, now(), resultCode, connection);
    }

    public void startStore() {
        storeStart = now();
    }

    public void finishStore(int resultCode) {
        addOperation("store", 4, 1, storeStart, now(), resultCode, -2);
    }

    public void onLoaded() {
        addOperation("loaded", 4, 1, loadStart, now(), null, -2);
    }

    /**
     * count is the number of items rendered; it becomes the trace's param.
     */
    public void onRendered(int count) {
        param = count;
        addOperation("rendered", 4, 1, loadStart, now(), count, -2);
    }

    public boolean hasCacheState() {
        return cacheState != 0;
    }

    public int getCacheState() {
        return cacheState;
    }

    public boolean hasApiState() {
        return apiState != 0;
    }

    public int getApiState() {
        return apiState;
    }

    public int getNetworkQuality() {
        return networkQuality;
    }

    public Object getParam() {
        return param;
    }
}
