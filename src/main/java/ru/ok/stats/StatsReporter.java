package ru.ok.stats;

import android.app.Application;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import ru.ok.domain.navigation.NavigationHandler;
import ru.ok.domain.user.CurrentUserRepository;

/**
 * Counts the screens the user opens and the app events reported to it, and writes each to the
 * log; nothing is sent anywhere. Registered with the navigator as one of its handlers.
 */
public class StatsReporter implements NavigationHandler {

    private static final String TAG = "ok.stats";

    private final Application application;
    private final CurrentUserRepository currentUserRepository;
    private final Map<String, Integer> counts = new HashMap<>();

    public StatsReporter(Application application, CurrentUserRepository currentUserRepository) {
        this.application = application;
        this.currentUserRepository = currentUserRepository;
    }

    public void reportScreen(String screen) {
        report("screen:" + screen);
    }

    public void reportEvent(String event) {
        report("event:" + event);
    }

    /** How many times the screen or event was reported, keyed as "screen:x" or "event:x". */
    public synchronized int getCount(String key) {
        Integer count = counts.get(key);
        return count == null ? 0 : count;
    }

    private synchronized void report(String key) {
        Integer count = counts.get(key);
        counts.put(key, count == null ? 1 : count + 1);
        Log.i(TAG, application.getPackageName() + " " + key);
    }
}
