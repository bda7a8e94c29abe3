// Stand-in for com.my.tracker.MyTracker, the analytics SDK (com.my.tracker:mytracker-sdk, not served).
// Only the members ru.ok.tracker.TrackerInitializer calls. It records what it is told in memory and
// sends nothing anywhere.
package com.my.tracker;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MyTracker {
    private static final String TAG = "MyTracker";

    private static boolean debugMode;
    private static String appId;
    private static MyTrackerParams trackerParams;
    private static boolean initialized;
    private static int startedActivities;
    private static final List<Map<String, String>> loginEvents = new ArrayList<>();

    private MyTracker() {
    }

    public static synchronized void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Creates the tracker for the app id; its params are available from getTrackerParams afterwards.
     */
    public static synchronized void createTracker(String id, Application application) {
        appId = id;
        trackerParams = new MyTrackerParams();
        initialized = false;
        log("createTracker " + id);
    }

    /**
     * Null until createTracker has run.
     */
    public static synchronized MyTrackerParams getTrackerParams() {
        return trackerParams;
    }

    public static synchronized void initTracker() {
        initialized = trackerParams != null;
        log("initTracker " + appId + " " + trackerParams);
    }

    public static synchronized void trackLoginEvent(Map<String, String> params) {
        if (!initialized) {
            return;
        }
        loginEvents.add(params == null ? new HashMap<String, String>() : new HashMap<>(params));
        log("trackLoginEvent " + params);
    }

    public static synchronized void onStartActivity(Activity activity) {
        if (initialized) {
            startedActivities++;
        }
    }

    public static synchronized void onStopActivity(Activity activity) {
        if (initialized && startedActivities > 0) {
            startedActivities--;
        }
    }

    private static void log(String text) {
        if (debugMode) {
            Log.d(TAG, text);
        }
    }
}
