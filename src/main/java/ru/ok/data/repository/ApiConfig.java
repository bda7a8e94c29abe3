package ru.ok.data.repository;

import ru.ok.data.api.ApiConfigProvider;

/**
 * The client configuration for calls made for a given user rather than for the current session
 * (login by token, the logout batch): ApiModule provides it, the AuthManager and the batch executor
 * take it.
 */
public interface ApiConfig extends ApiConfigProvider {
}
