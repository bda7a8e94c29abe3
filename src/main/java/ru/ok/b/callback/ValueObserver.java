package ru.ok.b.callback;

/**
 * Notified of a change with the entry's key, its value and a flag.
 */
public interface ValueObserver {
    void onEntryChanged(String key, String value, boolean flag);

    /**
     * The name the profile screen uses for onEntryChanged: opens value in the app key.
     */
    default void open(String key, String value, boolean flag) {
        onEntryChanged(key, value, flag);
    }
}
