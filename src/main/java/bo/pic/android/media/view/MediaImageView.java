package bo.pic.android.media.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import bo.pic.android.media.content.ContentListener;
import bo.pic.android.media.content.MediaContent;
import bo.pic.android.media.view.effect.DefaultEffect;
import bo.pic.android.media.view.effect.Effect;

/**
 * A view that draws one MediaContent through its Effect. It registers with the content while it
 * holds it and draws while attached to a window; content changes (animation frames) redraw it.
 */
public class MediaImageView extends View implements ContentListener {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect drawRect = new Rect();
    private MediaContent content;
    private Effect effect = new DefaultEffect();
    private Object pendingKey;

    public MediaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaContent getContent() {
        return content;
    }

    public boolean hasContent() {
        return content != null;
    }

    /**
     * Shows the content instead of the current one (null clears). With startDrawing the content
     * starts drawing at once (an animation starts playing), as far as the view is attached.
     */
    public void setContent(MediaContent content, boolean startDrawing) {
        if (this.content == content) {
            return;
        }
        if (this.content != null) {
            this.content.unregister(this);
        }
        this.content = content;
        if (content != null) {
            content.register(this);
            if (startDrawing) {
                content.startDrawing(this, isAttachedToWindow());
            }
        }
        invalidate();
    }

    /**
     * The URI the shown content was loaded from (for a GIF page, its GIF URL); null when nothing
     * is shown.
     */
    public String getEmbeddedAnimationUri() {
        return content != null ? content.getUri() : null;
    }

    /**
     * Lets the shown content go (this view stops listening to it and shows nothing), so a playing
     * animation stops once no other view draws it.
     */
    public void release() {
        setContent(null, false);
    }

    public void setEffect(Effect effect) {
        this.effect = effect != null ? effect : new DefaultEffect();
        invalidate();
    }

    public Effect getEffect() {
        return effect;
    }

    /**
     * The key of the load this view waits for (see MediaManager); a result for another key is
     * not shown.
     */
    public void setPendingKey(Object key) {
        this.pendingKey = key;
    }

    public Object getPendingKey() {
        return pendingKey;
    }

    @Override
    public void onContentChanged(MediaContent content) {
        if (content == this.content) {
            postInvalidate();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (content != null) {
            content.startDrawing(this, true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (content != null) {
            content.detach(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (content != null) {
            drawRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            effect.draw(canvas, content, drawRect, paint);
        }
    }
}
