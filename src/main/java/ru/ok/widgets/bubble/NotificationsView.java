/*
 * Draws a notification bubble: a background drawable with either a centered image or a single
 * centered line of white text, typically a counter. The constructor reads the background and text
 * size from style attributes and prepares the paint. setValue and setNotificationText build a
 * BoringLayout, setImage loads a drawable, and each setter requests a new layout. onMeasure sizes
 * the view to fit the text or image plus padding, onLayout centers them in the padded area, and
 * onDraw paints the image first and the text on top. textVisible decides whether text is measured,
 * placed and drawn.
 */
package ru.ok.widgets.bubble;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.os.TraceCompat;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import ru.ok.widgets.R;

public class NotificationsView extends View {
    /**
     * Passed back into isBoring on later calls, so the existing metrics object is refilled instead
     * of a new one being allocated.
     */
    private BoringLayout.Metrics textMetrics;
    /**
     * Single-line text layout; it stays null until the first setNotificationText, and until then
     * no text is measured or drawn.
     */
    private BoringLayout textLayout;
    /**
     * Position of textLayout inside the view, written by onLayout and read by onDraw; allocated
     * lazily by prepareTextBounds.
     */
    private Rect textBounds;
    private TextPaint textPaint;
    private Drawable imageDrawable;
    private String text;
    private Rect imageBounds;
    private int textSize;
    private int imageResId;
    /**
     * Raw value from setValue, kept even when the shown text is capped at "99+".
     */
    private int value;
    private boolean textVisible;
    private int bubbleDrawableResId;

    public NotificationsView(Context context, AttributeSet attrs) {
        // Uses no default style attribute and falls back to the NotificationView_Default style.
        this(context, attrs, 0, R.style.NotificationView_Default);
    }

    public NotificationsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(beginTraceSection(context, "ONV.Ctor"), attrs, defStyleAttr);

        this.value = 0;
        this.textVisible = false;
        this.imageDrawable = null;
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NotificationView, defStyleAttr, defStyleRes);

        this.bubbleDrawableResId = a.getResourceId(R.styleable.NotificationView_bubbleDrawable, R.drawable.c_bubble_tab);
        // -1 marks a missing attribute, which is then replaced by the shared notification bubble
        // dimension.
        this.textSize = a.getDimensionPixelSize(R.styleable.NotificationView_bubbleTextSize, -1);

        if (textSize == -1) {
            this.textSize = context.getResources().getDimensionPixelSize(R.dimen.text_size_notification_bubble);
        }

        // Both values are already copied into fields, so the TypedArray can be recycled before the
        // background and paint are set up.
        a.recycle();

        setBubbleDrawableInternal(this.bubbleDrawableResId);
        // Must run before any setNotificationText, which measures the text with textPaint.
        initTextPaint();

        // Closes the section opened by beginTraceSection, so the trace covers the whole
        // construction including the super constructor.
        TraceCompat.endSection();
    }

    // Opens the trace section before the super constructor runs.
    private static Context beginTraceSection(Context context, String sectionName) {
        TraceCompat.beginSection(sectionName);
        return context;
    }

    private void initTextPaint() {
        if (textPaint == null) {
            textPaint = new TextPaint();
        }

        // textSize is in pixels, taken from the style attribute or from the dimension fallback.
        textPaint.setTextSize(textSize);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setAntiAlias(true);
    }

    private void prepareTextBounds() {
        // onMeasure calls this before onLayout writes into textBounds, so both objects exist by
        // the time text is placed.
        if (textPaint == null) {
            textPaint = new TextPaint();
            initTextPaint();
        }

        if (textBounds == null) {
            textBounds = new Rect();
        }
    }

    private void setBubbleDrawableInternal(int resId) {
        // Padding is captured first because setting a background can replace it with the
        // drawable's own padding; restoring it keeps the padding already set on the view.
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        setBackgroundResource(resId); // resets padding

        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    @Override
    public void draw(Canvas canvas) {
        TraceCompat.beginSection("ONV.draw");
        super.draw(canvas);
        TraceCompat.endSection();
    }

    public int getValue() {
        return value;
    }

    public int getVisibleBubbleBgResId() {
        // Reports 0 while the view is INVISIBLE or GONE, otherwise the last bubble background
        // resource id.
        return getVisibility() != VISIBLE ? 0 : bubbleDrawableResId;
    }

    public int getVisibleBubbleImageResId() {
        return getVisibility() != VISIBLE ? 0 : imageResId;
    }

    public CharSequence getVisibleBubbleText() {
        // Null unless the view is VISIBLE and text is enabled; even then it is null if no text was
        // ever set.
        return getVisibility() == VISIBLE && textVisible ? text : null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn at the bounds onLayout assigned, so its position follows the last layout pass.
        if (imageDrawable != null) {
            imageDrawable.draw(canvas);
        }

        if (textVisible && textLayout != null) {
            prepareTextBounds();

            // save and restore keep the translation to textBounds from affecting later drawing on
            // this canvas.
            canvas.save();
            canvas.translate(textBounds.left, textBounds.top);
            textLayout.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        TraceCompat.beginSection("ONV.onLayout");

        int paddingLeft = this.getPaddingLeft();
        int paddingRight = this.getPaddingRight();
        int paddingTop = this.getPaddingTop();
        int paddingBottom = this.getPaddingBottom();

        // Content size is clamped at zero, so padding larger than the view cannot give negative
        // sizes.
        int contentWidth = Math.max(0, r - l - paddingLeft - paddingRight);
        int contentHeight = Math.max(0, b - t - paddingTop - paddingBottom);

        if (textVisible && textLayout != null) {
            int textWidth = textLayout.getWidth();
            int textHeight = textLayout.getHeight();

            // Example: width 40 with padding 4 and 4 gives content 32; a text width of 12 gives
            // left 4 + (20 >> 1) = 14. If the text is wider than the content, the shift rounds
            // down, for example -5 >> 1 = -3, and the text overflows on both sides.
            int textLeft = paddingLeft + ((contentWidth - textWidth) >> 1);
            int textTop = paddingTop + ((contentHeight - textHeight) >> 1);

            // Relies on textBounds having been allocated by prepareTextBounds, which onMeasure
            // calls under the same condition.
            textBounds.set(textLeft, textTop, textLeft + textWidth, textTop + textHeight);
        }

        if (imageDrawable != null) {
            if (imageBounds == null) {
                imageBounds = new Rect();
            }

            int iw = imageDrawable.getIntrinsicWidth();
            int ih = imageDrawable.getIntrinsicHeight();

            // A negative intrinsic size, meaning the drawable has none, makes the image fill the
            // content area on that axis instead of being centered.
            if (iw >= 0) {
                imageBounds.left = paddingLeft + ((contentWidth - iw) >> 1);
                imageBounds.right = imageBounds.left + iw;
            } else {
                imageBounds.left = paddingLeft;
                imageBounds.right = imageBounds.left + contentWidth;
            }

            if (ih >= 0) {
                imageBounds.top = paddingTop + ((contentHeight - ih) >> 1);
                imageBounds.bottom = imageBounds.top + ih;
            } else {
                imageBounds.top = paddingTop;
                imageBounds.bottom = imageBounds.top + contentHeight;
            }

            imageDrawable.setBounds(imageBounds);
        }

        TraceCompat.endSection();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        TraceCompat.beginSection("ONV.onMeasure");

        int minWidth = getSuggestedMinimumWidth();
        int minHeight = getSuggestedMinimumHeight();

        // rightPadding and bottomPadding hold the horizontal and vertical padding sums.
        int rightPadding = getPaddingLeft() + getPaddingRight();
        int bottomPadding = getPaddingBottom() + getPaddingTop();

        if (textVisible && textLayout != null) {
            prepareTextBounds();

            // Example: a 12x16 text with 4 px padding on each side needs 20x24, unless the
            // background's suggested minimum is larger.
            minWidth = Math.max(textLayout.getWidth() + rightPadding, minWidth);
            minHeight = Math.max(textLayout.getHeight() + bottomPadding, minHeight);
        }

        if (imageDrawable != null) {
            int iw = imageDrawable.getIntrinsicWidth();
            int ih = imageDrawable.getIntrinsicHeight();

            if (iw >= 0) {
                minWidth = Math.max(minWidth, iw + rightPadding);
            }

            if (ih >= 0) {
                minHeight = Math.max(minHeight, ih + bottomPadding);
            }
        }

        // resolveSize honors the parent's spec: an exact size wins, an at-most size caps the
        // wanted size, and an unspecified spec takes the wanted size as is.
        setMeasuredDimension(
                resolveSize(minWidth, widthMeasureSpec),
                resolveSize(minHeight, heightMeasureSpec));
        TraceCompat.endSection();
    }

    /**
     * Setup padding with this bubble drawable after drawable assigned onto this view
     *
     * @param resId drawable resource id
     */
    public void setBubbleDrawable(int resId) {
        // Stored so getVisibleBubbleBgResId reports it; layout is requested because the new
        // background can change the suggested minimum size.
        bubbleDrawableResId = resId;
        setBubbleDrawableInternal(bubbleDrawableResId);

        requestLayout();
    }

    public void setImage(int resId) {
        // Resource id 0 clears the image and switches back to text; any other id hides the text
        // and shows the loaded drawable.
        if (resId == 0) {
            textVisible = true;
            imageDrawable = null;
        } else {
            textVisible = false;
            imageDrawable = ResourcesCompat.getDrawable(getResources(), resId, null);
        }

        imageResId = resId;

        requestLayout();
    }

    public void setNotificationText(String str) {
        textVisible = true;
        text = str;

        // Only non-empty text clears imageResId, so getVisibleBubbleImageResId reports 0;
        // imageDrawable itself is left in place.
        if (!TextUtils.isEmpty(str)) {
            imageResId = 0;
        }

        if (textMetrics == null) {
            // isBoring returns null when the text cannot be laid out as one simple line.
            textMetrics = BoringLayout.isBoring(str, textPaint);
        } else {
            textMetrics = BoringLayout.isBoring(str, textPaint, textMetrics);
        }

        // Fallback metrics: the font's vertical metrics come from the paint, and the width comes
        // from the text's pixel bounds.
        if (textMetrics == null) {
            textMetrics = new BoringLayout.Metrics();
            textPaint.getFontMetricsInt(textMetrics);

            Rect boundingRect = new Rect();
            textPaint.getTextBounds(str, 0, str.length(), boundingRect);
            textMetrics.width = boundingRect.width();
        }

        if (textLayout == null) {
            // The layout is exactly as wide as the measured text, centered, with normal line
            // spacing and font padding included.
            textLayout = BoringLayout.make(str,
                    textPaint, textMetrics.width,
                    Layout.Alignment.ALIGN_CENTER,
                    1.0f, 0, textMetrics, true);
        } else {
            // replaceOrMake reuses the existing BoringLayout object when it can.
            textLayout = textLayout.replaceOrMake(str,
                    textPaint, textMetrics.width,
                    Layout.Alignment.ALIGN_CENTER,
                    1.0f, 0, textMetrics, true);
        }

        // A new text can change the measured size and the text position, so both measure and
        // layout must run again, and a text of the same size must still be drawn.
        requestLayout();
        invalidate();
    }

    public void setTextIsVisible(boolean isVisible) {
        // Only layout is requested, because showing or hiding text changes the measured size.
        textVisible = isVisible;

        requestLayout();
    }

    public void setValue(int value) {

        this.textVisible = true;

        // Zero and negative values keep the image id, so an image set earlier stays reported.
        if (value > 0) {
            imageResId = 0;
        }

        this.value = value;

        // Values above 99 show "99+": 150 gives "99+" while getValue still returns 150, 7 gives
        // "7" and -3 gives "-3".
        setNotificationText(value > 99 ? "99+" : Integer.toString(value));
    }
}
