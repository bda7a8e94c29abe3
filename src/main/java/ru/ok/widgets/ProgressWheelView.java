/*
 * Progress bar that draws its own wheel: a rim arc, a bar arc whose sweep grows with progress, a
 * filled circle and centered multi-line text. While the view is attached and visible, a handler
 * reposts a message every delayMillis. Each message invalidates the view and advances spinAngle by
 * spinSpeed, wrapping after 360. Bounds and paints are computed on attach, so colors and text size
 * changed later through setters take effect only at the next attach. Padding changes take effect
 * at the next attach or size change.
 */
package ru.ok.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;

public class ProgressWheelView extends ProgressBar {

    /**
     * Keeps setVisibility from starting the spin loop while the view is detached.
     */
    private boolean attached;

    // Sizes (with defaults)
    private int outerRadius = 100;
    private int innerRadius = 80;
    private int barAngle = 20;
    private int barWidth = 20;
    private int rimWidth = 20;
    private int textSize = 20;
    private int paddingTop = 5;
    private int paddingBottom = 5;
    private int paddingLeft = 5;
    private int paddingRight = 5;

    // Colors (with defaults)
    private int barColor = 0xAA000000;
    private int circleColor = 0x00000000;
    private int rimColor = 0xAADDDDDD;
    private int textColor = 0xFF000000;

    // Paints
    private Paint barPaint = new Paint();
    private Paint circlePaint = new Paint();
    private Paint rimPaint = new Paint();
    private Paint textPaint = new Paint();

    // Rectangles
    private RectF outerBounds = new RectF();
    private RectF innerBounds = new RectF();

    // Animation
    // The number of degrees the bar advances on each step
    private int spinSpeed = 2;
    // The number of milliseconds to wait inbetween each draw
    private int delayMillis = 0;
    /**
     * The Handler is tied to the constructing thread's looper. It holds the view only weakly, so
     * queued messages do not keep the view alive.
     */
    private Handler handler = new SpinHandler(this);

    // Other
    int progress = 0;
    int spinAngle = 0;
    private String text = "";
    /**
     * Lines drawn by onDraw, one for each newline-separated part of the text.
     */
    private String[] textLines = new String[0];

    public ProgressWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel);
        readAttributes(attributes);
        attributes.recycle();
    }

    private void setupPaints() {
        barPaint.setColor(barColor);
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(barWidth);

        rimPaint.setColor(rimColor);
        rimPaint.setAntiAlias(true);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(rimWidth);

        circlePaint.setColor(circleColor);
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);

        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
    }

    private void readAttributes(TypedArray attributes) {
        barWidth = (int) attributes.getDimension(
                R.styleable.ProgressWheel_barWidth, barWidth);

        rimWidth = (int) attributes.getDimension(
                R.styleable.ProgressWheel_rimWidth, rimWidth);

        // Read as a dimension, so a dp value is scaled by density and then truncated to whole
        // degrees per step.
        spinSpeed = (int) attributes.getDimension(
                R.styleable.ProgressWheel_spinSpeed, spinSpeed);

        // Defaults to 16 ms when the attribute is absent; negative values become 0.
        delayMillis = attributes.getInteger(
                R.styleable.ProgressWheel_delayMillis, 16);
        if (delayMillis < 0) {
            delayMillis = 0;
        }

        barColor = attributes.getColor(
                R.styleable.ProgressWheel_barColor, barColor);

        barAngle = attributes.getInteger(
                R.styleable.ProgressWheel_barAngle, barAngle);

        textSize = (int) attributes.getDimension(
                R.styleable.ProgressWheel_textSize, textSize);

        textColor = attributes.getColor(
                R.styleable.ProgressWheel_textColor, textColor);

        // A missing text attribute gives null, which setText does not split into lines.
        setText(attributes.getString(R.styleable.ProgressWheel_text));

        rimColor = attributes.getColor(
                R.styleable.ProgressWheel_rimColor, rimColor);

        circleColor = attributes.getColor(
                R.styleable.ProgressWheel_circleColor, circleColor);
    }

    /**
     * Bounds come from the view's current width and height. This runs on
     * attach, before the paints are set up, and again whenever the size changes.
     */
    private void updateBounds() {
        paddingTop = getPaddingTop();
        paddingBottom = getPaddingBottom();
        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();

        // The outer bounds are the padded area. The inner bounds are inset by barWidth on every
        // side, and both arcs are stroked along the inner bounds.
        outerBounds = new RectF(paddingLeft,
                paddingTop,
                getWidth() - paddingRight,
                getHeight() - paddingBottom);
        innerBounds = new RectF(paddingLeft + barWidth,
                paddingTop + barWidth,
                getWidth() - paddingRight - barWidth,
                getHeight() - paddingBottom - barWidth);


        // Only the width, right padding and bar width set the radius. For example, width 200,
        // right padding 5 and bar width 20 give (200 - 5 - 20) / 2 = 87, and an inner radius of 87
        // - 20 + 1 = 68.
        outerRadius = (getWidth() - paddingRight - barWidth) / 2;
        innerRadius = outerRadius - barWidth + 1;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBounds();
    }

    private float getBarLength() {
        // The sweep grows linearly from barAngle at progress 0 to 360 at progress 360; for
        // example, barAngle 20 and progress 180 give 340 * 0.5 + 20 = 190 degrees.
        return (360 - barAngle) * (progress / 360.0f) + barAngle;
    }

    @Override
    public int getPaddingBottom() {
        return paddingBottom;
    }

    @Override
    public int getPaddingLeft() {
        return paddingLeft;
    }

    @Override
    public int getPaddingRight() {
        return paddingRight;
    }

    @Override
    public int getPaddingTop() {
        return paddingTop;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Bounds come first, then paints, so the first draw uses the current size and the
        // attribute values.
        updateBounds();
        setupPaints();
        invalidate();
        if (getVisibility() == VISIBLE) {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        // Removing the pending message ends the loop, because each step schedules the next one.
        handler.removeMessages(0);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw the background
        canvas.drawColor(Color.BLACK);
        // Draw the rim
        canvas.drawArc(innerBounds, 360, 360, false, rimPaint);
        // Draw the bar
        float barLength = getBarLength();
        // Starting at spinAngle - 90 puts angle 0 at the top, since drawArc measures angles from
        // the 3 o'clock position.
        canvas.drawArc(innerBounds, spinAngle - 90, barLength, false, barPaint);
        canvas.drawCircle(innerBounds.width() / 2.f + rimWidth + paddingLeft,
                innerBounds.height() / 2.f + rimWidth + paddingTop,
                innerRadius,
                circlePaint);
        // Draw the text
        int lineNumber = 0;
        // Each line is centered horizontally. Lines are spaced textSize apart and shifted up by
        // half textSize per extra line; for example, three lines at size 20 have baselines at
        // center - 20, center and center + 20.
        for (String line : textLines) {
            float halfWidth = textPaint.measureText(line) / 2;
            canvas.drawText(line,
                    this.getWidth() / 2 - halfWidth,
                    this.getHeight() / 2 + (textSize * lineNumber) - (textSize / 2) * (textLines.length - 1),
                    textPaint);
            lineNumber++;
        }
    }

    public void setPaddingBottom(int b) {
        paddingBottom = b;
    }

    public void setPaddingLeft(int l) {
        paddingLeft = l;
    }

    public void setPaddingRight(int r) {
        paddingRight = r;
    }

    public void setPaddingTop(int t) {
        paddingTop = t;
    }

    @Override
    public void setProgress(int i) {
        // Does not invalidate; the new length appears on the next redraw, which the spin loop
        // triggers while it runs.
        this.progress = i;
    }

    public void setText(String text) {
        this.text = text;
        if (text != null) {
            textLines = this.text.split("\n");
        }
    }

    public void setTextColor(int color) {
        // Takes effect only when setupPaints runs at the next attach, and the same applies to
        // setTextSize.
        this.textColor = color;
    }

    public void setTextSize(int size) {
        this.textSize = size;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Clears any pending step first, so repeated VISIBLE calls never run two loops at once.
        handler.removeMessages(0);
        if (visibility == VISIBLE && attached) {
            handler.sendEmptyMessage(0);
        }
    }

    private static class SpinHandler extends Handler {

        private final WeakReference<ProgressWheelView> viewRef;

        public SpinHandler(ProgressWheelView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the view has been collected, no further step is scheduled and the loop ends.
            ProgressWheelView view = viewRef.get();
            if (view != null) {
                view.invalidate();
                // Next animation step
                view.spinAngle += view.spinSpeed;
                // Wraps to 0 only after passing 360, so 360 itself is drawn; with speed 2 the
                // angle goes 358, 360, then 362 becomes 0.
                if (view.spinAngle > 360) {
                    view.spinAngle = 0;
                }
                // With a delay of 0, the next step is queued right behind the messages already
                // pending.
                view.handler.sendEmptyMessageDelayed(0, view.delayMillis);
            }
        }
    }
}
