/*
 * Drawable media contract. Listeners register, start drawing, then detach or unregister. draw
 * paints into a canvas region and returns a boolean result.
 */
package bo.pic.android.media.content;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public interface MediaContent extends Displayable {

    String getUri();

    void accept(ContentVisitor visitor);

    void startDrawing(ContentListener listener, boolean isVisible);

    boolean draw(Canvas canvas, Rect closeRect, Paint bitmapPaint);

    boolean register(ContentListener listener);

    boolean unregister(ContentListener listener);

    void detach(ContentListener listener);

    boolean isAnimated();
}
