/*
 * A SpannableSafeTextView that formats its text with emoji and sticker spans, ellipsizes
 * single-line text to the measured width itself, and sends taps on ClickableSpans through a
 * GestureDetector. setText keeps the unformatted text in rawText, so onMeasure can run setText
 * again whenever the available width changes. A touch records the span under the finger on down.
 * That span is fired on a single tap or a long press, and forgotten on scroll or cancel.
 */
package ru.ok.view.emoji.legacy.view;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.MotionEventCompat;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import ru.ok.view.emoji.legacy.EmojiUtils;
import ru.ok.view.emoji.legacy.utils.MainThread;
import ru.ok.view.emoji.legacy.image.EmojiManager;
import ru.ok.view.emoji.legacy.ui.custom.SpannableSafeTextView;

public class EmojiTextView extends SpannableSafeTextView {

    /**
     * Text as last passed to setText, before formatting and ellipsizing; onMeasure replays it.
     */
    private CharSequence rawText;
    /**
     * Span under the finger since the last down event, or null.
     */
    protected ClickableSpan pressedSpan;

    /**
     * Copy of the line limit for API levels below Jelly Bean, where getMaxLines is not available;
     * only setLines and setMaxLines update it.
     */
    private int maxLines;
    /**
     * Width the text was last ellipsized to; zero until a measure with a usable width turns
     * ellipsizing on.
     */
    private int ellipsizeWidth;

    private GestureDetector gestureDetector;
    private boolean processEmojis = true;
    private StickerActionListener stickerClickListener;

    public EmojiTextView(Context context) {
        super(context);
        initGestureDetector(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initGestureDetector(context);
    }

    private CharSequence ellipsizeIfNeeded(CharSequence text) {
        // Uses the TextView's own ellipsize mode, cutting the text to fit within ellipsizeWidth
        // pixels.
        return (text != null && isEllipsizeActive(ellipsizeWidth)) ?
                TextUtils.ellipsize(text, getPaint(), ellipsizeWidth, getEllipsize()) : text;
    }

    private boolean isEllipsizeActive(int width) {
        // Ellipsizing is done here only for single-line text with an ellipsize mode and a positive
        // width; for example, width 0 from an UNSPECIFIED measure leaves the text untouched.
        return (getMaxLinesWorkaround() == 1) && (getEllipsize() != null) && (width > 0);
    }

    private int getMaxLinesWorkaround() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ?
                getMaxLines() : maxLines;
    }

    protected ClickableSpan findSpanAt(MotionEvent evt) {
        Layout layout = this.getLayout();
        CharSequence text = this.getText();
        if (layout != null && text instanceof Spanned) {
            Spanned spannable = (Spanned) text;
            //get tap co-ordinates
            int x = (int) evt.getX();
            int y = (int) evt.getY();
            // Turns touch coordinates into layout coordinates: padding is removed and the scroll
            // offset added.
            x -= this.getTotalPaddingLeft();
            y -= this.getTotalPaddingTop();
            //add scroll offset
            x += this.getScrollX();
            y += this.getScrollY();
            //find line at Y coordinate
            int line = layout.getLineForVertical(y);
            //find character offset at X coordinate
            int offset = layout.getOffsetForHorizontal(line, x);
            // getOffsetForHorizontal snaps to the nearest character even past the end of a line,
            // so taps to the left or right of the line's text are rejected here.
            boolean outsideBounds = (x < layout.getLineLeft(line) || x > layout.getLineRight(line));
            // Find links that might have been hit
            ClickableSpan[] possibleSpans = null;
            if (!outsideBounds) {
                // A zero-length range returns every ClickableSpan touching that offset; the first
                // one is taken.
                possibleSpans = spannable.getSpans(offset, offset, ClickableSpan.class);
            }
            // first span hit, if any
            return (possibleSpans == null || possibleSpans.length == 0) ?
                    null : possibleSpans[0];
        } else {
            return null;
        }
    }

    protected void clearPressedSpan() {
        pressedSpan = null;
    }

    /**
     * Runs from every constructor; the detector posts its timed callbacks, such as long press, on
     * MainThread.HANDLER.
     */
    protected void initGestureDetector(Context context) {
        gestureDetector = new GestureDetector(context,
                getOnGestureListener(), MainThread.HANDLER);
    }

    /**
     * Called during construction, so an override runs before the subclass's own fields are
     * initialized.
     */
    protected SpanGestureListener getOnGestureListener() {
        return new SpanGestureListener();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width;
        // With an unspecified width there is no limit to ellipsize against.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = 0;
        } else {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }

        // A new usable width runs setText again with the raw text, so it is ellipsized afresh
        // before measuring. For example, a first measure at 480 px sets ellipsizeWidth to 480, and
        // a later measure at 480 skips this step.
        if (isEllipsizeActive(width) && width != ellipsizeWidth) {
            ellipsizeWidth = width;
            setText(rawText);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent evt) {
        int action = MotionEventCompat.getActionMasked(evt);
        if (action == MotionEvent.ACTION_CANCEL) {
            clearPressedSpan();
        }
        // When the detector handles an event, the base TextView handling is skipped for that
        // event.
        return gestureDetector.onTouchEvent(evt) || super.onTouchEvent(evt);
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);
        maxLines = lines;
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
    }

    /**
     * Affects only later setText calls; text already shown is not reformatted.
     */
    public void setProcessEmojis(boolean processEmojis) {
        this.processEmojis = processEmojis;
    }

    /**
     * Passed to formatText on the next setText.
     */
    public void setStickerClickListener(StickerActionListener stickerClickListener) {
        this.stickerClickListener = stickerClickListener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Stored even when emojis are not processed, so a width change can always replay the
        // original.
        rawText = text;
        if (processEmojis) {
            Context context = getContext();
            // Formatting, decoration and binding run before ellipsizing, so the ellipsis is
            // measured against the decorated text.
            text = EmojiManager.getInstance().formatText(context, text, stickerClickListener);
            text = EmojiUtils.getInstance().decorate(context, text, getPaint().getFontMetricsInt());
            EmojiManager.getInstance().bindText(this, text);
            super.setText(ellipsizeIfNeeded(text), type);
        } else {
            super.setText(text, type);
        }
    }

    protected class SpanGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent evt) {
            pressedSpan = findSpanAt(evt);
            // Returning true only when a span was hit keeps the detector tracking taps and long
            // presses for that span.
            return pressedSpan != null;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // Only spans that also implement View.OnLongClickListener react to a long press; the
            // pressed span is cleared either way, so a later tap-up cannot click it.
            if (pressedSpan instanceof OnLongClickListener) {
                ((OnLongClickListener) pressedSpan).onLongClick(EmojiTextView.this);
            }
            clearPressedSpan();
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            clearPressedSpan();
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Returns true only when a span was clicked.
            boolean spanTapped = false;
            if (pressedSpan != null) {
                pressedSpan.onClick(EmojiTextView.this);
                clearPressedSpan();
                spanTapped = true;
            }
            return spanTapped;
        }
    }
}
