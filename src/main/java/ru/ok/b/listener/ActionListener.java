/*
 * Declares a listener with a pair of start and stop callbacks.
 */
package ru.ok.b.listener;

public interface ActionListener {

    void onStart();

    void onStop();
}
