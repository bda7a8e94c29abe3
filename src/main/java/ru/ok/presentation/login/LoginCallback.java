package ru.ok.presentation.login;

/**
 * The login view as the startup presenter implements it: an error text, the session of a finished
 * login and a failure. LoginPresenter reports to it through the LoginView methods, which lead
 * here: a message is shown as an error, a failure goes to onFailure.
 */
public interface LoginCallback extends LoginView {

    void showError(String text);

    void onFailure();

    @Override
    default void showUserId(String message) {
        showError(message);
    }

    @Override
    default void showFailure() {
        onFailure();
    }
}
