/*
 * Tab strip operations keyed by button view id, with one click listener.
 */
package ru.ok.lite.main;

public interface TabBar {

    void show();

    void selectItem(int id);

    void setItemActivated(int id, boolean value);

    void setListener(OnTabClickListener listener);

    void hide();

    interface OnTabClickListener {
        void onTabClick(int id);
    }
}
