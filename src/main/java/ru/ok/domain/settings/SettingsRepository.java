package ru.ok.domain.settings;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Server-side settings kept on the device. addListener is subscribe and getSettings is getLoader,
 * under the names some callers use.
 */
public interface SettingsRepository {

    /**
     * @param key comma-separated keys or key prefixes ending in '*'
     */
    Disposable subscribe(String key, SettingsObserver listener);

    String getString(String key, String defaultValue);

    boolean getBoolean(String key, boolean defaultValue);

    void load();

    BehaviorSubject<Boolean> ready();

    Settings getLoader();

    default Disposable addListener(String key, SettingsObserver listener) {
        return subscribe(key, listener);
    }

    default Settings getSettings() {
        return getLoader();
    }
}
