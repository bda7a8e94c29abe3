/*
 * Combines a SharedPreferences file and a PreferenceAccessor into save, load and clear operations
 * for one value. Every write goes through a fresh editor and is committed synchronously with
 * commit. When saving or loading fails, the stored entry is cleared before the exception
 * propagates, so a later load does not meet the same unreadable data unless that clearing itself
 * failed.
 */
package ru.ok.data.storage2.prefs;

import android.content.SharedPreferences;

import ru.ok.domain.storage.ComposeException;

public class PreferenceStore<V> {

    private final PreferenceAccessor<V> accessor;
    private final SharedPreferences prefs;

    public PreferenceStore(SharedPreferences prefs, PreferenceAccessor accessor) {
        this.prefs = prefs;
        this.accessor = accessor;
    }

    // On failure the stored value is cleared and the exception is rethrown undeclared.
    public void save(V value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        try {
            this.accessor.writeIn(value, editor);
            editor.commit();
        } catch (ComposeException e) {
            getAuthenticatedUser();
            throw sneakyThrow(e);
        } catch (Exception e2) {
            ComposeException th = new ComposeException("Failed to store value" + "to storage", e2);
            getAuthenticatedUser();
            throw sneakyThrow(th);
        }
    }

    /**
     * The value is cleared only when the read fails with ComposeException; other runtime
     * exceptions from the accessor pass through and leave it stored.
     */
    public V load() throws ComposeException {
        try {
            return this.accessor.readFrom(this.prefs);
        } catch (ComposeException e) {
            getAuthenticatedUser();
            throw e;
        }
    }

    /**
     * Unlike the clearing done on failure paths, any failure here is reported, wrapped in
     * ComposeException.
     */
    public void clear2() throws ComposeException {
        try {
            SharedPreferences.Editor editor = this.prefs.edit();
            this.accessor.clearIn(editor);
            editor.commit();
        } catch (Exception e) {
            throw new ComposeException("Failed to clear value", e);
        }
    }

    /**
     * Best-effort clear for failure paths: every exception from clearing or committing is
     * swallowed, so the caller's original error is the one that propagates.
     */
    private void getAuthenticatedUser() {
        try {
            SharedPreferences.Editor editor = this.prefs.edit();
            this.accessor.clearIn(editor);
            editor.commit();
        } catch (Exception e) {
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
