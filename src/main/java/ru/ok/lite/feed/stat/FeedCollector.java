package ru.ok.lite.feed.stat;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import ru.ok.android.onelog.OneLog;

/**
 * Sends the feed statistics that FeedStatLogger collects under "feed.stat.collector" as soon as
 * the app leaves the screen, so that the shows counted before the user left are not held back
 * until the collector's next flush.
 */
public class FeedCollector implements ComponentCallbacks2 {

    public FeedCollector(Application application) {
        application.registerComponentCallbacks(this);
    }

    @Override
    public void onTrimMemory(int level) {
        if (level >= TRIM_MEMORY_UI_HIDDEN) {
            OneLog.logger("feed.stat.collector").flush();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }
}
