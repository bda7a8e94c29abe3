package bo.pic.android.media.view.effect;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import bo.pic.android.media.content.MediaContent;

/**
 * How a view draws its content into its bounds; true when something was drawn.
 */
public interface Effect {
    boolean draw(Canvas canvas, MediaContent content, Rect bounds, Paint paint);
}
