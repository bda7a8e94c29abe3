/*
 * Single-method callback with no arguments or result, signalling completion.
 */
package ru.ok.view.emoji.legacy;

public interface SimpleCallback {
    void onCompleted();
}
