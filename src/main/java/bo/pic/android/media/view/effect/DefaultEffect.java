/*
 * Draws content unchanged by delegating to it; the result is false when nothing was drawn, such as
 * an animation with no frame yet.
 */
package bo.pic.android.media.view.effect;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import bo.pic.android.media.content.MediaContent;

/**
 * Draws the content as it is.
 */
public class DefaultEffect implements Effect {
    @Override
    public boolean draw(Canvas canvas, MediaContent content, Rect bounds, Paint paint) {
        return content.draw(canvas, bounds, paint);
    }
}
