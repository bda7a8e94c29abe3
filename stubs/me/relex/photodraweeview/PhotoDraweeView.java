// Stand-in for me.relex.photodraweeview.PhotoDraweeView (artifact me.relex:photodraweeview, not
// served). Written from its callers (view/p/photo/PhotoLayerArgs, PhotoLayerBaseFragment,
// view/photo/layer/PhotoLayerPage): a Fresco drawee view whose image zooms with a pinch up to a
// maximum scale, pans while zoomed, reports single taps, and takes its scale from code
// (setScale, optionally animated) and the loaded image's size from update(width, height).
package me.relex.photodraweeview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {

    private static final float MIN_SCALE = 1.0f;
    private static final long ZOOM_DURATION_MS = 200L;

    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];
    private float maximumScale = 3.0f;
    private int imageWidth = -1;
    private int imageHeight = -1;
    private OnViewTapListener onViewTapListener;
    private ValueAnimator zoomAnimator;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoDraweeView(Context context) {
        super(context);
        init(context);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float target = Math.max(MIN_SCALE, Math.min(maximumScale, scale * detector.getScaleFactor()));
                matrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() > MIN_SCALE) {
                    matrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onViewTapListener != null) {
                    onViewTapListener.onViewTap(PhotoDraweeView.this, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    /**
     * The current zoom of the image: 1 shows it whole, larger values zoom in.
     */
    public float getScale() {
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Zooms to the given scale (kept between 1 and the maximum scale) around the view's centre,
     * animated over a short time when animate is true.
     */
    public void setScale(float scale, boolean animate) {
        final float target = Math.max(MIN_SCALE, Math.min(maximumScale, scale));
        final float pivotX = getWidth() / 2f;
        final float pivotY = getHeight() / 2f;
        if (zoomAnimator != null) {
            zoomAnimator.cancel();
            zoomAnimator = null;
        }
        if (!animate) {
            zoomTo(target, pivotX, pivotY);
            return;
        }
        zoomAnimator = ValueAnimator.ofFloat(getScale(), target);
        zoomAnimator.setDuration(ZOOM_DURATION_MS);
        zoomAnimator.addUpdateListener(animation -> zoomTo((Float) animation.getAnimatedValue(), pivotX, pivotY));
        zoomAnimator.start();
    }

    /**
     * Sets the largest scale a pinch or setScale may reach.
     */
    public void setMaximumScale(float maximumScale) {
        this.maximumScale = Math.max(MIN_SCALE, maximumScale);
        if (getScale() > this.maximumScale) {
            setScale(this.maximumScale, false);
        }
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.onViewTapListener = listener;
    }

    /**
     * Takes the size of the image now shown, which bounds panning, and shows it unzoomed.
     */
    public void update(int imageInfoWidth, int imageInfoHeight) {
        this.imageWidth = imageInfoWidth;
        this.imageHeight = imageInfoHeight;
        if (zoomAnimator != null) {
            zoomAnimator.cancel();
            zoomAnimator = null;
        }
        matrix.reset();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The drawee's own handling (its controller, click listeners) still sees every event.
        super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed the view keeps the gesture, so a pager around it doesn't take the drag.
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE || event.getPointerCount() > 1);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.concat(matrix);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    private void zoomTo(float scale, float pivotX, float pivotY) {
        float current = getScale();
        matrix.postScale(scale / current, scale / current, pivotX, pivotY);
        applyMatrix();
    }

    /**
     * Keeps the zoomed image over the view: an image side larger than the view may not leave a
     * gap at its edges, a smaller one stays centred. Then redraws.
     */
    private void applyMatrix() {
        RectF rect = imageRect();
        matrix.mapRect(rect);
        float dx = clampShift(rect.left, rect.right, getWidth());
        float dy = clampShift(rect.top, rect.bottom, getHeight());
        matrix.postTranslate(dx, dy);
        invalidate();
    }

    private static float clampShift(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0f;
    }

    /**
     * Where the unzoomed image lies in the view: fitted and centred when its size is known, the
     * whole view otherwise.
     */
    private RectF imageRect() {
        int width = getWidth();
        int height = getHeight();
        if (imageWidth <= 0 || imageHeight <= 0 || width <= 0 || height <= 0) {
            return new RectF(0, 0, width, height);
        }
        float fit = Math.min((float) width / imageWidth, (float) height / imageHeight);
        float shownWidth = imageWidth * fit;
        float shownHeight = imageHeight * fit;
        float left = (width - shownWidth) / 2f;
        float top = (height - shownHeight) / 2f;
        return new RectF(left, top, left + shownWidth, top + shownHeight);
    }
}
