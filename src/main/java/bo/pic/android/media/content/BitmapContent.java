/*
 * Media content backed by one fixed Bitmap. Visitors are sent to visitBitmap. The first
 * startDrawing for a listener adds it to drawingContexts and notifies it with this content. Later
 * calls for the same listener do nothing. Losing all contexts and being released free nothing
 * here.
 */
package bo.pic.android.media.content;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class BitmapContent extends BaseMediaContent {
    private final Bitmap bitmap;

    public BitmapContent(String uri, Bitmap bitmap) {
        super(uri);
        this.bitmap = bitmap;
    }

    public void accept(ContentVisitor visitor) {
        visitor.visitBitmap(this);
    }

    protected void onNoContexts() {
    }

    protected void drawInContext(ContentListener context, boolean asAnimation) {
        // Set.add returns false for a listener already drawing, so it is notified only once until
        // detached.
        if (this.drawingContexts.add(context)) {
            context.onContentChanged(this);
        }

    }

    public boolean draw(Canvas canvas, Rect drawRect, Paint bitmapPaint) {
        boolean result;
        if (drawRect.isEmpty()) {
            result = false;
        } else {
            // The same rect is the source and the destination, so the bitmap region at those pixel
            // coordinates is drawn unscaled.
            canvas.drawBitmap(this.bitmap, drawRect, drawRect, bitmapPaint);
            result = true;
        }

        return result;
    }

    @Override
    public void onReleased() {
    }

    @Override
    public boolean isAnimated() {
        return false;
    }

    @Override
    public String toString() {
        return System.identityHashCode(this) + ", content uri: " + this.getUri();
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

}
