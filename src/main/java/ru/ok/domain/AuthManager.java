package ru.ok.domain;

import ru.ok.resource.ResourceSource;

/**
 * The login results of the sign-in screen: pending while a login runs (isLoading), delivered
 * through getErrors/getStates.
 */
public interface AuthManager extends ResourceSource {
}
