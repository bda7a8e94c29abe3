/*
 * Builds the emoji input panel: a ViewPager backed by EmojiPagerAdapter2, a tab strip and a delete
 * button. The constructor restores the last saved pager page from PageIndexStorage, and
 * onDetachedFromWindow writes back the current page, emoji page and sticker set id. This view is
 * registered with the tab strip as its page-change listener; onPageSelected logs swipes and
 * updates the adapter. Touches on the delete button drive haptic feedback: one pulse on a short
 * tap, and repeated pulses while the button is held.
 */
package ru.ok.view.emoji.legacy;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import ru.ok.view.emoji.legacy.di.EmojiComponent;
import ru.ok.view.emoji.legacy.image.EmojiLoader;
import ru.ok.view.emoji.legacy.model.StickerItem;
import ru.ok.view.emoji.legacy.ui.custom.PagerSlidingTabStripEmoji;
import ru.ok.view.emoji.legacy.utils.PageIndexStorage;

public final class EmojiPanelView extends LinearLayout implements View.OnTouchListener, StickerItem, ViewPager.OnPageChangeListener, SimpleCallback, Panel {

    public EmojiLoader settings;
    private final EmojiPagerAdapter2 adapter;
    private final ViewPager pager;
    private final View deleteButton;
    private final PagerSlidingTabStripEmoji tabStrip;
    private final EmojiInputHandler controller;
    private final PageIndexStorage recents;
    private final HapticPolicy hapticPolicy;
    /**
     * Stays -1 until the first page selection, so that first call has no previous section to
     * report.
     */
    private int lastPage = -1;
    /**
     * Set once the hold passes 350 ms, so releasing after a long press adds no extra pulse.
     */
    private boolean longPressed;

    public EmojiPanelView(final Context context, final EmojiInputHandler controller, final boolean loadStickers, final boolean loadPostcards) {
        super(context);
        EmojiComponent.Holder.component.inject(this);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.emoji_panel_background));
        inflate(context, R.layout.emoji_panel_view, this);
        pager = (ViewPager) findViewById(R.id.pager);
        this.controller = controller;
        controller.addObserver((StickerItem) this);
        recents = new PageIndexStorage(context);
        adapter = new EmojiPagerAdapter2(context, controller, loadStickers, loadPostcards, recents);
        adapter.setOnStickersAddClickListener(repeatListener);
        pager.setAdapter(adapter);
        if (recents.hasSavedPage()) {
            pager.setCurrentItem(recents.getSavedPage(), false);
        }
        tabStrip = (PagerSlidingTabStripEmoji) findViewById(R.id.emoji_panel_view__pstse_top_indicator);
        tabStrip.setShouldExpand(false);
        tabStrip.setOnPageChangeListener(this);
        tabStrip.setViewPager(pager);
        tabStrip.setTabPaddingLeftRight(0);
        deleteButton = findViewById(R.id.delete);
        deleteButton.setOnTouchListener(this);
        // The controller doubles as the haptic policy that decides whether pulses happen.
        hapticPolicy = controller;
    }

    private void vibrateIfAllowed() {
        if (hapticPolicy.isEnabled()) {
            deleteButton.performHapticFeedback(3);
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageSelected(int position) {
        // The section being left is reported only when the page actually changes.
        if (lastPage != -1 && lastPage != position) {
            adapter.onSectionSelected(lastPage);
        }

        if (position == adapter.getEmojiPosition()) {
            settings.logEvent("smile-section-swiped_to-emoji");
        } else if (position == adapter.getStickersPosition()) {
            settings.logEvent("smile-section-swiped_to-stickers");
        } else if (position == adapter.getPostcardsPosition()) {
        }

        lastPage = position;

        //update stickers only when new page is active
        if (position == adapter.getStickersPosition()) {
            adapter.notifyCurrentStickerSetSelected();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        int position = pager.getCurrentItem();
        recents.saveIndices(position, adapter.getCurrentEmojiPage(), adapter.getCurrentStickerSetId());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                longPressed = false;
                // The first repeat message fires 350 ms after the press; the handler then
                // reschedules itself every 50 ms.
                repeatHandler.sendEmptyMessageDelayed(0, 350);
                break;
            case MotionEvent.ACTION_UP:
                //fall through
            case MotionEvent.ACTION_CANCEL:
                // Removing message 0 stops the repeating pulses.
                repeatHandler.removeMessages(0);
                // A short tap gets a single pulse on release, because a long press has already
                // pulsed from the handler.
                if (!longPressed) {
                    vibrateIfAllowed();
                }
                break;
        }
        // Returns false so the button's own touch and click handling still receives the events.
        return false;
    }

    /**
     * Turns the adapter's add-stickers click into onRepeat on the listener, and does nothing when
     * no listener is set.
     */
    private final EmojiPagerAdapter2.OnStickersAddClickListener repeatListener = new EmojiPagerAdapter2.OnStickersAddClickListener() {
        @Override
        public void onStickersAddClick() {
            if (listener != null) {
                listener.onRepeat();
            }
        }
    };

    private RepeatListener listener;

    public void setListener(RepeatListener listener) {
        this.listener = listener;
    }

    // Repeats haptic feedback every 50 ms while the delete button is held
    private Handler repeatHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            vibrateIfAllowed();
            // Marks the press as long so the ACTION_UP branch skips its single pulse.
            longPressed = true;
            repeatHandler.sendEmptyMessageDelayed(0, 50);
        }
    };

    public interface RepeatListener {
        void onRepeat();
    }

    public interface HapticPolicy {
        boolean isEnabled();
    }

}
