/*
 * Compact like control made of a klass button and a like counter, kept in sync with the like
 * repository while attached. setLikeInfo re-reads the info through the repository, hides the whole
 * view for null, and hands count, liked and the two permission flags to updateState, which stores
 * only changed values and redraws through updateViews. When the count is hidden, the klass button
 * borrows the counter's pulsing icon and paddings, so a like toggle can animate on whichever view
 * is showing. Clicks on the klass button and on the count go to the like listener.
 */
package ru.ok.ok_widgets.actions;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.Locale;

import ru.ok.b.config.AppComponent;
import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.b.likeinfo.LikeInfoRepository;
import ru.ok.drawable.PulseDrawable;
import ru.ok.ok_widgets.R;

public class LikesView extends LinearLayout implements LikeWidget {

    // Refreshes the view when the status of the shown like info changes.
    class LikesObserver implements Observer<String> {

        @Override
        public void onChanged(String likeId) {
            if (likeInfo != null && TextUtils.equals(likeInfo.likeId, likeId)) {
                setLikeInfo(likeInfo, true);
            }
        }
    }

    /**
     * Per-view French integer format, so 12345 shows with a space-like group separator.
     */
    private final NumberFormat numberFormat = NumberFormat.getIntegerInstance(Locale.FRENCH);

    /**
     * The layout's own klass icon and paddings, captured once so updateViews can switch back after
     * borrowing the counter's.
     */
    private final Drawable klassIcon;
    private final int klassPaddingLeft, countPaddingLeft;
    private final int klassDrawablePadding, countDrawablePadding;
    /**
     * The pulse drawable installed on the counter; also placed on the klass view when the count is
     * hidden, so start() animates whichever is visible.
     */
    private final PulseDrawable klassCounterIcon;
    /**
     * Right padding of the counter when the klass view is gone; next to a visible klass view the
     * klass drawable padding is used instead.
     */
    private final int countPaddingRight;

    public final TextView klassView;
    public final TextView countView;

    protected final LikeInfoRepository likeManager;

    /**
     * Last applied state, compared in updateState to skip redraws; the defaults 0 and false mean
     * both children start hidden.
     */
    protected int count;

    protected boolean liked;

    /**
     * Set from likePossible, while countEnabled is set from unlikePossible; either one shows the
     * klass view.
     */
    protected boolean klassEnabled;

    protected boolean countEnabled;

    protected LikeInfo likeInfo;

    protected LikeWidgetListener likeListener;

    private Observer<String> discussionObserver;

    public LikesView(final Context context) {
        this(context, null);
    }

    public LikesView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikesView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public LikesView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        // defStyleAttr and defStyleRes are used only when reading attributes.
        super(context, attrs);

        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LikesView, defStyleAttr, defStyleRes);
        // Defaults apply when an attribute is absent: light klass icon, light background and light
        // layout.
        final int klassIconResId = ta.getResourceId(R.styleable.LikesView_klassIcon, R.drawable.ic_feed_klass_light);
        final int actionBgResId = ta.getResourceId(R.styleable.LikesView_actionBg, R.drawable.feed_footer_action_light_bg);
        final int layoutId = ta.getResourceId(R.styleable.LikesView_layout, R.layout.likes_view_light);
        ta.recycle();

        inflate(context, layoutId, this);
        countView = (TextView) findViewById(R.id.text_klass_count);
        klassView = (TextView) findViewById(R.id.text_klass);
        // Aligns this row's baseline with its second child.
        setBaselineAlignedChildIndex(1);

        // Index 0 is the left compound drawable; it must be read before updateViews replaces it.
        klassIcon = klassView.getCompoundDrawables()[0];
        klassPaddingLeft = klassView.getPaddingLeft();
        klassDrawablePadding = klassView.getCompoundDrawablePadding();

        // The counter's icon comes from the klassIcon attribute wrapped for pulsing, and is read
        // back so the same instance can be started and shared.
        countView.setCompoundDrawablesWithIntrinsicBounds(
                new PulseDrawable(getResources().getDrawable(klassIconResId), countView),
                null,
                null,
                null
        );
        klassCounterIcon = (PulseDrawable) countView.getCompoundDrawables()[0];
        countPaddingLeft = countView.getPaddingLeft();
        countDrawablePadding = countView.getCompoundDrawablePadding();
        countPaddingRight = countView.getPaddingRight();

        setBackgroundResource(actionBgResId);

        klassView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                onKlassClick(v);
            }
        });

        countView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Count clicks pass no discussion.
                if (likeListener != null && likeInfo != null) {
                    likeListener.onLikeCountClick(LikesView.this, likeInfo, null);
                }
        }});

        // Fetched without an edit-mode check; setLikeInfo calls it without a null check.
        likeManager = AppComponent.Holder.instance.getRouter();
        discussionObserver = new LikesObserver();

        // Applies the initial state of count 0 with every flag false, so both children start gone.
        updateViews();
    }

    private void startLikeAnimation() {
        klassCounterIcon.start();
    }

    /**
     * Only a change of liked starts a pulse, and only when animation is requested; a count rising
     * from 4 to 5 with liked unchanged redraws without pulsing.
     */
    private void updateState(int count, boolean liked, boolean klassEnabled, boolean countEnabled, boolean animation) {
        boolean updateViews = false;
        boolean startAnimation = false;
        if (this.count != count) {
            this.count = count;
            updateViews = true;
        }
        if (this.liked != liked) {
            this.liked = liked;
            updateViews = true;
            startAnimation = true;
        }
        if (this.klassEnabled != klassEnabled) {
            this.klassEnabled = klassEnabled;
            updateViews = true;
        }
        if (this.countEnabled != countEnabled) {
            this.countEnabled = countEnabled;
            updateViews = true;
        }
        if (updateViews) {
            updateViews();
        }
        if (startAnimation && animation) {
            startLikeAnimation();
        }
    }

    /**
     * Reads fields rather than arguments, so it always draws the latest stored state.
     */
    private void updateViews() {
        final boolean liked = this.liked;
        final boolean klassEnabled = this.klassEnabled;
        final boolean countEnabled = this.countEnabled;
        final int cnt = this.count;

        final boolean countVisible;
        if (cnt > 0) {
            countView.setText(numberFormat.format(cnt));
            countView.setActivated(liked);
            countVisible = true;
        } else {
            // A hidden counter is left untouched, since the next positive count rewrites its text
            // and activation.
            if (countView.getVisibility() == View.VISIBLE) {
                countView.setText(null);
                countView.setActivated(false);
            }
            countVisible = false;
        }

        final boolean klassVisible;
        if (klassEnabled || countEnabled) {
            klassView.setActivated(liked);
            // Without a visible counter the klass view takes over the counter's icon and paddings.
            final Drawable icon;
            final int paddingLeft;
            final int drawablePadding;
            if (!countVisible) {
                icon = klassCounterIcon;
                paddingLeft = countPaddingLeft;
                drawablePadding = countDrawablePadding;
            } else {
                icon = klassIcon;
                paddingLeft = klassPaddingLeft;
                drawablePadding = klassDrawablePadding;
            }
            // setCompoundDrawables keeps the drawables' existing bounds, which were set when each
            // was first installed.
            klassView.setCompoundDrawables(icon, null, null, null);
            klassView.setPadding(paddingLeft, klassView.getPaddingTop(), klassView.getPaddingRight(), klassView.getPaddingBottom());
            klassView.setCompoundDrawablePadding(drawablePadding);
            klassVisible = true;
        } else {
            klassVisible = false;
        }

        if (countVisible) {
            // Sets the counter's right padding, so a visible klass button sits at the klass
            // drawable padding from it.
            countView.setPadding(
                    countView.getPaddingLeft(),
                    countView.getPaddingTop(),
                    klassVisible ? klassDrawablePadding : countPaddingRight,
                    countView.getPaddingBottom()
            );
        }
        countView.setVisibility(countVisible ? View.VISIBLE : View.GONE);
        klassView.setVisibility(klassVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Overridable; the default sends a like click carrying the clicked view.
     */
    protected void onKlassClick(View v) {
        if (likeListener != null && likeInfo != null) {
            likeListener.onLikeClick(this, v, likeInfo);
        }
    }

    /**
     * A null result from the repository hides the whole view and stores null, so clicks and status
     * events are then ignored; for example, count 3, liked, both flags true shows an activated "3"
     * beside the klass button with its own icon.
     */
    public void setLikeInfo(LikeInfo likeInfo, boolean animation) {
        likeInfo = likeManager.like(likeInfo);

        this.likeInfo = likeInfo;
        if (likeInfo == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            updateState(likeInfo.count, likeInfo.liked, likeInfo.likePossible, likeInfo.unlikePossible, animation);
        }
    }

    @Override
    public int getBaselineAlignedChildIndex() {
        return super.getBaselineAlignedChildIndex();
    }

    public LikeInfo getLikeInfo() {
        return likeInfo;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (likeManager != null) {
            // observeForever is not tied to a lifecycle, so the removal on detach is what stops
            // callbacks.
            likeManager.observeStatus().observeForever(discussionObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (likeManager != null) {
            likeManager.observeStatus().removeObserver(discussionObserver);
        }
    }

    @Override
    public void setLikeWidgetListener(LikeWidgetListener likeListener) {
        this.likeListener = likeListener;
    }
}
