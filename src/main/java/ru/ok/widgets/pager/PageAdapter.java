package ru.ok.widgets.pager;

/**
 * Receives the taps on the tabs of a PagerSlidingTabStrip.
 */
public interface PageAdapter {

    void onPageTapped(int position);
}
