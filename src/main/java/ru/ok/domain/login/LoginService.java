package ru.ok.domain.login;

/**
 * The login service given to the login screen's presenter.
 */
public interface LoginService {
}
