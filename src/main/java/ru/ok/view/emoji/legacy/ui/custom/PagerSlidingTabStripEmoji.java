/*
 * Keeps one tab per adapter page in a horizontal LinearLayout, redraws a sliding indicator from
 * pager scroll state and scrolls the strip to keep the active tab near its centre. A
 * DataSetObserver on the pager's adapter rebuilds the tabs when the pages change. A single
 * PageListener takes the pager's callbacks, updates currentPosition and currentPositionOffset,
 * scrolls the strip and invalidates so onDraw can place the indicator, then passes each callback
 * on to the delegate listener. setViewPager must come before any call that rebuilds tabs, since
 * the rebuild reads the pager's adapter.
 */
package ru.ok.view.emoji.legacy.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab strip of the emoji panel's pagers. Each page of the bound ViewPager gets a tab: the view
 * from a PagerTabListener adapter, an icon from an IconTabProvider adapter, or else the page
 * title. Tapping a tab selects its page, and a line under (or over, see setTopLine) the tabs
 * follows the pager's scroll.
 */
public class PagerSlidingTabStripEmoji extends HorizontalScrollView {

    /**
     * Adapters whose tabs are icons.
     */
    public interface IconTabProvider {
        int getPageIconResId(int position);
    }

    /**
     * Adapters that build their own tab views.
     */
    public interface PagerTabListener {
        View getTabView(int position);
    }

    /**
     * Sole child of the scroll view; child index i is the tab of page i, which selection,
     * scrolling and drawing all rely on.
     */
    private final LinearLayout tabsContainer;
    /**
     * One instance, so the remove-then-add in setViewPager finds it and the pager never holds it
     * twice.
     */
    private final PageListener pageListener = new PageListener();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };
    /**
     * The adapter that adapterObserver is registered on, or null while detached; kept so rebinding
     * or detaching unregisters from that same adapter.
     */
    private PagerAdapter observedAdapter;

    /**
     * Gets every pager callback after the strip has handled it.
     */
    private ViewPager.OnPageChangeListener delegatePageListener;
    private ViewPager pager;
    private int tabCount;
    /**
     * Page at the left of the current scroll and the fraction (0 to 1) of the way to the next
     * page; written by PageListener and read by onDraw.
     */
    private int currentPosition;
    private float currentPositionOffset;
    private boolean shouldExpand;
    private boolean topLine;
    private int tabPadding;
    private final int indicatorHeight;
    private final int lineHeight;

    public PagerSlidingTabStripEmoji(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStripEmoji(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStripEmoji(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFillViewport(true);
        // HorizontalScrollView skips onDraw by default, and the lines are drawn there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        // Sizes are converted from dp to pixels once, e.g. 2 dp at density 1.5 gives 3 px; the
        // cast truncates, so 2 dp at density 1.75 also gives 3 px.
        indicatorHeight = dp(2);
        lineHeight = dp(1);
        tabPadding = dp(12);
        indicatorPaint.setColor(0xFFEE8208);
        linePaint.setColor(0x1A000000);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The pager must already have an adapter or this throws. The current item is read before the
     * rebuild so the right tab is marked selected.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        // The tabs follow changes of the adapter's pages.
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(adapterObserver);
        }
        observedAdapter = pager.getAdapter();
        observedAdapter.registerDataSetObserver(adapterObserver);
        currentPosition = pager.getCurrentItem();
        notifyDataSetChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers the observer that detaching dropped and rebuilds, since the adapter may
        // have changed while nothing was listening.
        if (pager != null && observedAdapter == null && pager.getAdapter() != null) {
            observedAdapter = pager.getAdapter();
            observedAdapter.registerDataSetObserver(adapterObserver);
            notifyDataSetChanged();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the adapter from calling back into this strip while it is off the window.
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(adapterObserver);
            observedAdapter = null;
        }
        super.onDetachedFromWindow();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    /**
     * Rebuilds the tabs from the pager's adapter.
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        tabCount = adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            View tab;
            // PagerTabListener is checked first, so an adapter implementing both interfaces gets
            // its own tab views.
            if (adapter instanceof PagerTabListener) {
                tab = ((PagerTabListener) adapter).getTabView(i);
            } else if (adapter instanceof IconTabProvider) {
                ImageButton button = new ImageButton(getContext());
                button.setBackgroundDrawable(null);
                button.setImageResource(((IconTabProvider) adapter).getPageIconResId(i));
                tab = button;
            } else {
                TextView text = new TextView(getContext());
                text.setText(adapter.getPageTitle(i));
                text.setGravity(Gravity.CENTER);
                text.setSingleLine();
                tab = text;
            }
            // An empty view stands in for a null tab so child indices stay equal to page
            // positions.
            if (tab == null) {
                tab = new View(getContext());
            }
            addTab(i, tab);
        }
        updateSelection();
    }

    /**
     * The click selects the captured page; the pager then calls onPageSelected, which updates the
     * selection. The padding overrides any padding of adapter-built views. With shouldExpand,
     * width 0 and weight 1 share the strip's width equally among the tabs.
     */
    private void addTab(final int position, View tab) {
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(position);
            }
        });
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        LinearLayout.LayoutParams params = shouldExpand
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        tabsContainer.addView(tab, position, params);
    }

    private void updateSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setSelected(i == currentPosition);
        }
    }

    /**
     * Centres the tab under the strip: with a tab at left 300 and width 100, offset 0, in a 400 px
     * strip, the scroll is 300 - (200 - 50) = 150.
     */
    private void scrollToChild(int position, int offset) {
        if (tabCount == 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        // The first tab at rest is not centred; the strip scrolls to its left edge, 0.
        if (position > 0 || offset > 0) {
            newScrollX -= getWidth() / 2 - tabsContainer.getChildAt(position).getWidth() / 2;
        }
        scrollTo(newScrollX, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing in the layout editor, with no tabs, or while the children lag behind
        // currentPosition.
        if (isInEditMode() || tabCount == 0 || currentPosition >= tabsContainer.getChildCount()) {
            return;
        }
        final int height = getHeight();
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // Between two tabs the line slides from one to the other.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        int right = tabsContainer.getWidth();
        // The thin full-width line is drawn first, so the thicker indicator covers it.
        if (topLine) {
            canvas.drawRect(0, 0, right, lineHeight, linePaint);
            canvas.drawRect(lineLeft, 0, lineRight, indicatorHeight, indicatorPaint);
        } else {
            canvas.drawRect(0, height - lineHeight, right, height, linePaint);
            canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, indicatorPaint);
        }
    }

    /**
     * Before a pager is bound the flag is only stored; addTab reads it when tabs are built.
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        if (pager != null) {
            notifyDataSetChanged();
        }
    }

    /**
     * Takes pixels, not dp, and applies to existing tabs now and to later tabs through tabPadding.
     */
    public void setTabPaddingLeftRight(int paddingPx) {
        this.tabPadding = paddingPx;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setPadding(paddingPx, 0, paddingPx, 0);
        }
    }

    /**
     * Draws the indicator along the top edge instead of the bottom one.
     */
    public void setTopLine(boolean topLine) {
        this.topLine = topLine;
        invalidate();
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            // The scroll amount is the offset times the current tab's width, e.g. 0.5 of a 100 px
            // tab scrolls 50 px further.
            if (position < tabsContainer.getChildCount()) {
                scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            }
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When the swipe settles, the strip snaps to the selected tab with no fractional
            // offset.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToChild(pager.getCurrentItem(), 0);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Resets the offset so the indicator sits wholly under the new tab until the next
            // scroll.
            currentPosition = position;
            currentPositionOffset = 0f;
            updateSelection();
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }
    }
}
