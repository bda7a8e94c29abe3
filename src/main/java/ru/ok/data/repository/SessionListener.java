package ru.ok.data.repository;

import ru.ok.data.api.ApiConfigCallback;

/**
 * Told when a session ends: adds its calls to the logout batch sent with that session (push
 * unsubscription) or clears what was kept for the user (stream preferences).
 */
public interface SessionListener extends ApiConfigCallback {
}
