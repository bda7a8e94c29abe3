package ru.ok.data.auth;

import ru.ok.data.auth2.SessionConverter;

/**
 * Stores and restores the sessions of one login type ("ok.oauth", "ok.ext.app"); the AuthManager
 * picks the adapter by the stored session type.
 */
public interface LoginTypeAdapter extends SessionConverter {
}
