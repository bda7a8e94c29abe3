/*
 * Keeps settings as strings in SharedPreferences, merges loader results into them, and notifies
 * subscribers whose key patterns match the keys that changed. A loader built through the factory
 * reports back through onChanged. onChanged writes each received entry and the storage's version
 * in one editor, collects the keys whose value differs from the stored one, and hands them to
 * notifyChanged. subscribe adds a KeyList-based entry to a copy-on-write list, so notification can
 * iterate while entries are added or removed. ready starts at false and turns true once load has
 * read the preferences.
 */
package ru.ok.data.settings2;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import ru.ok.domain.settings.Settings;
import ru.ok.domain.settings.SettingsObserver;
import ru.ok.domain.settings.SettingsRepository;
import ru.ok.domain.settings.LocalSettings;

public class SettingsStorage implements SettingsRepository, LocalSettings, SettingsListener {
    private static final Pattern COMMA = Pattern.compile(",");

    private final SharedPreferences preferences;
    private final CopyOnWriteArrayList<ListenerEntry> listeners = new CopyOnWriteArrayList<>();
    private final String version;
    private final BehaviorSubject<Boolean> ready = BehaviorSubject.create();
    private final SettingsFactory factory;

    /**
     * Set on every onChanged call, including null or empty results. It uses the monotonic clock
     * since boot, so it cannot be compared with wall-clock time.
     */
    private volatile long lastUpdate = Long.MIN_VALUE;
    /**
     * Guards load so that the preferences read and the ready emission happen once.
     */
    private boolean loaded;

    public SettingsStorage(SharedPreferences preferences, String version, SettingsFactory factory) {
        this.preferences = preferences;
        this.version = version;
        this.factory = factory;
        // Seeds the subject so that any subscriber immediately receives false until load runs.
        ready.onNext(false);
    }

    private void notifyChanged(final ArrayList<String> result) {
        if (!result.isEmpty()) {
            for (final ListenerEntry listener : listeners) {
                for (final String key : result) {
                    if (listener.key.matches(key)) {
                        listener.listener.onSettingsChanged();
                        // Each listener is notified at most once per batch: the break stops at its
                        // first matching key, even when several changed keys match.
                        break;
                    }
                }
            }
        }
    }

    @Override
    public Disposable subscribe(String key, final SettingsObserver listener) {
        // The key may list several comma-separated patterns, and "*" subscribes to every change.
        final KeyList list = KeyList.parse(key);
        final ListenerEntry entry = new ListenerEntry(list, listener);
        listeners.add(entry);
        return new Disposable() {
            boolean disposed;

            @Override
            public void dispose() {
                // Repeated dispose calls find the flag set and do nothing.
                if (!disposed) {
                    // ListenerEntry does not override equals, so removal goes by identity and
                    // drops only this subscription, even if another one has the same key and
                    // observer.
                    listeners.remove(entry);
                    disposed = true;
                }
            }

            @Override
            public boolean isDisposed() {
                return disposed;
            }
        };
    }

    @Override
    public String getString(String key, String related) {
        return preferences.getString(key, related);
    }

    @Override
    public void load() {
        if (!loaded) {
            // getAll blocks until SharedPreferences has loaded its file; the returned map is
            // discarded.
            preferences.getAll();
            loaded = true;
            ready.onNext(true);
        }
    }

    @Override
    public void onChanged(String version, Map<String, Object> result) {
        lastUpdate = SystemClock.elapsedRealtime();
        if (result != null && !result.isEmpty()) {
            SharedPreferences.Editor editor = preferences.edit();
            ArrayList<String> changed = new ArrayList<>(result.size());
            // Stores this storage's own version, not the version argument, alongside the new
            // values.
            editor.putString("settings.get.version", this.version);

            for (Map.Entry<String, Object> property : result.entrySet()) {
                String key = property.getKey();
                // Each value must be non-null, because toString is called on it. An empty string
                // becomes null, and putString with null removes the key.
                String value = property.getValue().toString();
                if (value.isEmpty()) {
                    value = null;
                }
                // The old value is read before apply, so it still reflects the previous state. For
                // example, an old value of "1" with a new value of "1" is not counted as a change,
                // and an old null with a new "" is not counted either, because "" has already
                // become null.
                String old = getString(key, null);
                editor.putString(key, value);
                if (!TextUtils.equals(old, value)) {
                    changed.add(key);
                }
            }

            // apply updates the in-memory preferences at once and writes to disk later, so the
            // listeners notified next already read the new values.
            editor.apply();
            notifyChanged(changed);
        }
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        // Only "true" and "false", in any letter case, are recognised. Values such as "1", "yes"
        // or a missing key return defaultValue.
        String value = getString(key, null);
        if (value != null) {
            if (value.equalsIgnoreCase("true")) {
                return true;
            }
            if (value.equalsIgnoreCase("false")) {
                return false;
            }
        }
        return defaultValue;
    }

    @Override
    public BehaviorSubject<Boolean> ready() {
        return ready;
    }

    public SettingsLoader createLoader() {
        // Each call builds a new loader with id "0" that reports to this storage's onChanged.
        return factory.create("0", this.version, this);
    }

    @Override
    public Settings getLoader() {
        return createLoader();
    }

    /**
     * Pairs a parsed key pattern with its observer; identity equality lets each Disposable remove
     * exactly its own entry.
     */
    static final class ListenerEntry {
        final KeyList key;
        final SettingsObserver listener;

        ListenerEntry(KeyList key, SettingsObserver listener) {
            this.key = key;
            this.listener = listener;
        }
    }
}
