package ru.ok.presentation.startup;

import ru.ok.auth.AuthenticatedUser;
import ru.ok.domain.startup.StartupData;

/**
 * Receives the outcome of the startup check that StartupObserver reports.
 */
public interface StartupCallback {

    /**
     * No user is signed in; startupData says what the login screen may offer.
     */
    void onStartupLoaded(StartupData startupData);

    /**
     * A user is signed in.
     */
    void onUserLoaded(AuthenticatedUser authenticatedUser);

    /**
     * The signed-in user has to log in again.
     */
    void onUserRedirect(AuthenticatedUser authenticatedUser);

    /**
     * The session could not be restored.
     */
    void onFailure();
}
