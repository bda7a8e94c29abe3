/*
 * Contract for a profile view that shows a tab, its badge and content, and reports tab selections
 * to a registered listener.
 */
package ru.ok.presentation.myprofile;

public interface ProfileView {

    void showTab(int id);
    void showBadge(int id);

    void showContent();

    void onResult(TabSelectListener listener);

    interface TabSelectListener {
        void onTabSelected(int id);
    }
}
