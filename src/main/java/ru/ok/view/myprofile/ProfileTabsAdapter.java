/*
 * Adapts a fixed array of profile page types to the tab strip, which works only with positions. A
 * map built once turns types into positions for selectPage, and taps turn positions back into
 * types for the TabSelectionListener. The current position is kept here and pushed to the strip's
 * page listener. Observers are ignored, and getCount reads the length of a final array that this
 * class never changes.
 */
package ru.ok.view.myprofile;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;

import ru.ok.widgets.pager.PageAdapter;
import ru.ok.widgets.pager.PagerSlidingTabStrip;

class ProfileTabsAdapter implements PagerSlidingTabStrip.PageDataProvider, PageAdapter {

    private final Context context;
    private TabSelectionListener listener;
    private ViewPager.OnPageChangeListener pageListener;
    private final int[] pageTypes;
    private int currentPosition = 0;
    private final SparseIntArray positionByType = new SparseIntArray();

    ProfileTabsAdapter(Context context, TabSelectionListener listener, int[] pageTypes) {
        this.context = context;
        this.listener = listener;
        this.pageTypes = pageTypes;

        // With a duplicate type, the later index overwrites the earlier one.
        for (int i = 0, length = pageTypes.length; i < length; i++) {
            positionByType.put(pageTypes[i], i);
        }
    }

    @Override
    public int getCount() {
        return pageTypes.length;
    }

    public void selectPage(int type) {
        // With types {1, 2, 3}, selectPage(3) gives position 2; an unknown type gets -1 and is
        // rejected.
        int position = positionByType.get(type, -1);
        if (position == -1) {
            throw new IllegalArgumentException("Unexpected page: " + type);
        }
        currentPosition = position;
        if (pageListener != null) {
            // Reports a scroll with zero offset at the new position, letting the strip's listener
            // follow the selection.
            pageListener.onPageScrolled(position, 0.0F, 0);
        }
    }

    @Override
    public int getPageWeight(int position) {
        return 0;
    }

    @Override
    public boolean hasIcons() {
        return false;
    }

    @Override
    public void registerObserver(DataSetObserver observer) {
    }

    @Override
    public void setPageListener(ViewPager.OnPageChangeListener listener) {
        pageListener = listener;
    }

    @Override
    public int getCurrentItem() {
        return currentPosition;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int type = pageTypes[position];
        int resId;
        // Titles exist only for types 1 to 3, so any other type throws even at a valid position.
        switch (type) {
            case 1:
                resId = R.string.friends;
                break;
            case 2:
                resId = R.string.friendship_portlet_title;
                break;
            case 3:
                resId = R.string.settings;
                break;
            default:
                throw new IndexOutOfBoundsException("Unexpected page: " + type);
        }
        return context.getString(resId);
    }

    @Override
    public void unregisterObserver(DataSetObserver observer) {
    }

    @Override
    public void onPageTapped(int position) {
        // Converts the tapped position back to its page type, which is what listeners receive.
        int type = pageTypes[position];
        listener.onTabSelected(type);
    }
}
