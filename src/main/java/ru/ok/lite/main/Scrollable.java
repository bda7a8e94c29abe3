/*
 * Page fragment that MainFragment scrolls to the top on a repeated tab tap.
 */
package ru.ok.lite.main;

public interface Scrollable {

    void scrollToTop();
}
