/*
 * Single-method callback receiving an int position when it changes.
 */
package ru.ok.view.emoji.legacy;

public interface PageIndexListener {

    void onPositionChanged(int pos);

}
