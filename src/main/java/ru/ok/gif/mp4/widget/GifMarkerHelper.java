/*
 * Creates one GifMarkerDrawable per helper on first visible draw, and centers it in a view's
 * padded content area.
 */
package ru.ok.gif.mp4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public final class GifMarkerHelper {

    private GifMarkerDrawable marker;
    private boolean visible;
    private boolean rimOutside = true;

    private void ensureMarker(Context ctx) {
        if (marker == null) {
            marker = new GifMarkerDrawable(ctx);
        }
    }

    private void drawMarkerAt(View view, Canvas canvas) {
        // With the rim inside, the box shrinks by two rim widths and the rim is switched off. The
        // drawable still draws its fixed radius around the box center.
        int width = marker.getDiameter() - (rimOutside ? 0 : 2 * marker.getRimWidth());
        // Centers in the padded area. Measured width 200, left padding 10, right padding 0 and box
        // 40 give (200+10-0-40)/2 = 85, so the box spans 85..125 around 105, the middle of
        // 10..200.
        int left = (view.getMeasuredWidth() + view.getPaddingLeft() - view.getPaddingRight() - width) / 2;
        int top = (view.getMeasuredHeight() + view.getPaddingTop() - view.getPaddingBottom() - width) / 2;

        marker.setBounds(left, top, left + width, top + width);
        marker.setRimEnabled(rimOutside);

        canvas.save();
        marker.draw(canvas);
        canvas.restore();
    }

    public void draw(View view, Canvas canvas) {
        if (visible) {
            ensureMarker(view.getContext());
            drawMarkerAt(view, canvas);
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setRimOutside(boolean rimOutside) {
        this.rimOutside = rimOutside;
    }
}
