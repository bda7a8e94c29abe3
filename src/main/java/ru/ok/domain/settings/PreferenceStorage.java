package ru.ok.domain.settings;

import io.reactivex.Observable;

import ru.ok.android.optional.Optional;

/**
 * Values of one setting as they change; empty while unset.
 */
public interface PreferenceStorage {

    <T> Observable<Optional<T>> observe(String key);
}
