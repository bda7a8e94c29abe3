/*
 * Callback with no arguments; LoginPresenter calls it when its source has no state stream.
 */
package ru.ok.presentation.login;

public interface LoginFinishListener {
    void onFinished();
}
