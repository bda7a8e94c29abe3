/*
 * Callback receiving the page type, not the position, of a tapped profile tab.
 */
package ru.ok.view.myprofile;

public interface TabSelectionListener {

    void onTabSelected(int page);
}
