/*
 * Keeps one TextView tab per page of a PageDataProvider in a horizontal LinearLayout and draws an
 * underline beneath the current tab. setPageDataProvider registers a data observer, which rebuilds
 * all tabs through notifyDataSetChanged, and a page listener, whose reports set currentPosition
 * and currentPositionOffset, mark the selected tab, scroll it to the centre and trigger onDraw.
 * Tab clicks only notify the PageAdapter; the strip never changes the page itself, so the
 * underline moves only on page reports or a rebuild.
 */
package ru.ok.widgets.pager;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of text tabs over pages that a PageDataProvider describes (the pages need not live in a
 * ViewPager). Tapping a tab goes to the PageAdapter callback; the provider moves the underline by
 * reporting the current page to the listener the strip gives it.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * The pages the strip shows tabs for.
     */
    public interface PageDataProvider {
        int getCount();

        CharSequence getPageTitle(int position);

        /**
         * Layout weight of the tab; 0 or less shares the width equally.
         */
        int getPageWeight(int position);

        boolean hasIcons();

        int getCurrentItem();

        /**
         * The strip passes its listener here when it takes the provider, and null when it lets it
         * go.
         */
        void setPageListener(ViewPager.OnPageChangeListener listener);

        void registerObserver(DataSetObserver observer);

        void unregisterObserver(DataSetObserver observer);
    }

    /**
     * Holds the tabs in page order, so child i is the tab for page i.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;

    private PageDataProvider provider;
    private PageAdapter callback;
    /**
     * Index of the tab the underline starts from; currentPositionOffset, from 0 to 1, is how far
     * it has moved toward the next tab.
     */
    private int currentPosition;
    private float currentPositionOffset;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            updateSelection();
            scrollToTab(position);
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // A selection is handled as a scroll that has settled on the page, with no offset.
            onPageScrolled(position, 0f, 0);
        }
    };

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill viewport stretches the container to at least the strip's width so weighted tabs
        // share it; without setWillNotDraw(false), onDraw, which paints the underline, would not
        // be called.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        indicatorPaint.setColor(0xFFEE8208);
    }

    public void setPageDataProvider(PageDataProvider provider) {
        // The old provider is detached first so its data changes and page reports no longer reach
        // this strip.
        if (this.provider != null) {
            this.provider.unregisterObserver(dataObserver);
            this.provider.setPageListener(null);
        }
        this.provider = provider;
        if (provider != null) {
            provider.registerObserver(dataObserver);
            provider.setPageListener(pageListener);
            currentPosition = provider.getCurrentItem();
        }
        notifyDataSetChanged();
    }

    public void setCallback(PageAdapter callback) {
        this.callback = callback;
    }

    /**
     * Rebuilds the tabs from the provider.
     */
    public void notifyDataSetChanged() {
        // Tabs are removed before the null check, so clearing the provider leaves an empty strip.
        tabsContainer.removeAllViews();
        if (provider == null) {
            return;
        }
        int count = provider.getCount();
        for (int i = 0; i < count; i++) {
            addTab(i);
        }
        currentPosition = provider.getCurrentItem();
        currentPositionOffset = 0f;
        updateSelection();
        invalidate();
    }

    private void addTab(final int position) {
        TextView tab = new TextView(getContext());
        tab.setText(provider.getPageTitle(position));
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        // New tabs copy the strip's enabled state, since setEnabled only reaches tabs that already
        // exist.
        tab.setEnabled(isEnabled());
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onPageTapped(position);
                }
            }
        });
        int weight = provider.getPageWeight(position);
        // Width 0 lets the weights split the space: page weights 2, 0 and 1 become 2, 1 and 1, so
        // the tabs take a half, a quarter and a quarter.
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, weight > 0 ? weight : 1));
    }

    private void updateSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setSelected(i == currentPosition);
        }
    }

    private void scrollToTab(int position) {
        if (position < tabsContainer.getChildCount()) {
            View tab = tabsContainer.getChildAt(position);
            // Centres the tab: a 100 px tab at left 300 in a 400 px strip scrolls to 300 − (400 −
            // 100) / 2 = 150.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setEnabled(enabled);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        // Nothing is drawn when there are no tabs or the reported position has no tab.
        if (count == 0 || currentPosition < 0 || currentPosition >= count) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        // Between two pages the underline is interpolated: at offset 0.25, from a tab spanning 0
        // to 100 toward one spanning 100 to 250, it spans 25 to 137.5.
        if (currentPositionOffset > 0f && currentPosition < count - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
        }
        int height = getHeight();
        // The underline sits on the bottom edge and is indicatorHeight, 2 dp, tall.
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }
}
