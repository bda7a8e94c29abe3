package ru.ok.core.session;

/**
 * Keeps a value chosen in the settings under its setting id.
 */
public interface SessionStore {
    void put(String key, Object value);
}
