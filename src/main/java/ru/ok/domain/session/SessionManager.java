package ru.ok.domain.session;

/**
 * The user sessions, as the application component exposes them.
 */
public interface SessionManager {
}
