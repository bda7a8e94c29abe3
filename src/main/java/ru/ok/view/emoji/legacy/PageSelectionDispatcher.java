/*
 * Turns ViewPager page selections into paired deselect and select callbacks, remembering the last
 * selected page so it is deselected first; scroll callbacks are ignored.
 */
package ru.ok.view.emoji.legacy;

import android.support.v4.view.ViewPager;

class PageSelectionDispatcher implements ViewPager.OnPageChangeListener {

    private final PageSelectionListener listener;
    /**
     * -1 means nothing is selected yet, so the first selection fires only onItemSelected.
     */
    int selectedPosition = -1;

    public PageSelectionDispatcher(PageSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Example: going from page 0 to 2 fires onItemDeselected(0), then onItemSelected(2);
        // selecting 2 again fires nothing.
        if (selectedPosition != -1 && selectedPosition != position) {
            listener.onItemDeselected(selectedPosition);
        }

        if (selectedPosition != position) {
            listener.onItemSelected(position);
        }

        selectedPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    interface PageSelectionListener {

        void onItemDeselected(int position);

        void onItemSelected(int position);
    }
}
