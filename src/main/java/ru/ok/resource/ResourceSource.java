/*
 * Declares a source of login results: a way to set one, event streams for results and for errors,
 * and a loading flag.
 */
package ru.ok.resource;

import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.auth.login.LoginResult;

public interface ResourceSource {
    void setState(LoginResult loginResult);

    SingleLiveEvent<LoginResult> getStates();

    SingleLiveEvent<LoginResult> getErrors();

    boolean isLoading();
}
