/*
 * Defines how one value of type V is read from, written into and removed from SharedPreferences,
 * with conversion failures raised as ComposeException.
 */
package ru.ok.data.storage2.prefs;

import android.content.SharedPreferences;

import ru.ok.domain.storage.ComposeException;

public interface PreferenceAccessor<V> {
    void clearIn(SharedPreferences.Editor editor);

    V readFrom(SharedPreferences sharedPreferences) throws ComposeException;

    void writeIn(V v, SharedPreferences.Editor editor) throws ComposeException;
}
