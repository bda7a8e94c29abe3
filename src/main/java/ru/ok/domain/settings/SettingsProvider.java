package ru.ok.domain.settings;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import ru.ok.android.optional.Optional;
import ru.ok.resource.Resource;

/**
 * The user's settings: the visible list, and each value by key. observe is getSetting for the
 * callers that read one preference.
 */
public interface SettingsProvider extends PreferenceKeys {

    BehaviorSubject<Resource<List<Setting>>> observeSettings();

    <T> BehaviorSubject<Optional<T>> getSetting(String key);

    <T> void setSetting(String key, T value);

    @Override
    default <T> Observable<Optional<T>> observe(String key) {
        return getSetting(key);
    }
}
