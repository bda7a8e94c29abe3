/*
 * Callback with no arguments, invoked to signal an update.
 */
package ru.ok.view.list;

public interface OnUpdateListener {

    void onUpdate();
}
