/*
 * Supplies the TabBar that MainFragment picks up in onAttach.
 */
package ru.ok.lite.main;

public interface TabBarHost {

    TabBar getTabBar();
}
