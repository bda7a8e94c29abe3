/*
 * Stores a time value in a SharedPreferences file under one fixed key, so it survives restarts. A
 * value never written reads as 0.
 */
package ru.ok.data.stream;

import android.content.SharedPreferences;

import ru.ok.b.model.AuthorInfo;
import ru.ok.b.model.TimeHolder;

class SharedPrefsTimestamp implements TimeHolder {

    /**
     * The key is the same in every instance. Streams are kept apart because
     * StreamManager.createPrefs opens a separate preferences file for each user and author pair.
     */
    private static final String KEY_LAST_ACTIVITY_TS = "last_activity_ts";

    private final SharedPreferences prefs;
    private final AuthorInfo streamId;

    SharedPrefsTimestamp(SharedPreferences prefs, AuthorInfo streamId) {
        this.prefs = prefs;
        this.streamId = streamId;
        getTime(); // reads the stored value once, result discarded
    }

    @Override
    public long getTime() {
        return prefs.getLong(KEY_LAST_ACTIVITY_TS, 0);
    }

    @Override
    public void setTime(long time) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a later getTime sees the new value.
        prefs.edit().putLong(KEY_LAST_ACTIVITY_TS, time).apply();
    }
}
