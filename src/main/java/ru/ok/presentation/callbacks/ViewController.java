/*
 * Start and stop hooks; ExternalLoginPresenter calls start before loading and stop once a result
 * is published.
 */
package ru.ok.presentation.callbacks;

public interface ViewController {

    void start();

    void stop();
}
