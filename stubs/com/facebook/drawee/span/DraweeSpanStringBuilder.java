// Stand-in for com.facebook.drawee.span.DraweeSpanStringBuilder (Fresco's drawee-span module,
// com.facebook.fresco:drawee-span, not served at any version). Written from its caller
// (view/comments/list/CommentViewHolder): a SpannableStringBuilder whose characters can be replaced
// by images loaded through a Fresco DraweeHolder. The holders are attached (so their images load)
// while a SimpleDraweeSpanTextView showing this text is attached to a window, and their drawables
// redraw that view when the image arrives.
package com.facebook.drawee.span;

import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.widget.text.span.BetterImageSpan;

import java.util.LinkedHashSet;
import java.util.Set;

public class DraweeSpanStringBuilder extends SpannableStringBuilder {

    private final Set<DraweeSpan> draweeSpans = new LinkedHashSet<>();
    private final DrawableCallback drawableCallback = new DrawableCallback();
    private View boundView;

    public DraweeSpanStringBuilder(CharSequence text) {
        super(text);
    }

    /**
     * Shows the holder's image in place of the character at {@code index}, sized
     * {@code drawableWidthPx} x {@code drawableHeightPx} and aligned by {@code verticalAlignment}
     * (a {@link BetterImageSpan} ALIGN_ constant). With {@code enableResizing} the width is
     * adjusted to the loaded image's aspect ratio, keeping the given height.
     */
    public void setImageSpan(DraweeHolder draweeHolder, int index, int drawableWidthPx, int drawableHeightPx,
                             boolean enableResizing, int verticalAlignment) {
        if (index >= length()) {
            return;
        }
        Drawable topLevelDrawable = draweeHolder.getTopLevelDrawable();
        if (topLevelDrawable != null) {
            if (topLevelDrawable.getBounds().isEmpty()) {
                topLevelDrawable.setBounds(0, 0, drawableWidthPx, drawableHeightPx);
            }
            topLevelDrawable.setCallback(drawableCallback);
        }
        DraweeSpan draweeSpan = new DraweeSpan(draweeHolder, verticalAlignment);
        DraweeController controller = draweeHolder.getController();
        if (enableResizing && controller instanceof AbstractDraweeController) {
            ((AbstractDraweeController) controller).addControllerListener(
                    new ResizingListener(draweeSpan, drawableHeightPx));
        }
        draweeSpans.add(draweeSpan);
        setSpan(draweeSpan, index, index + 1, SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Called by the view showing this text when it is attached: the images start loading. */
    void onAttachToView(View view) {
        boundView = view;
        for (DraweeSpan span : draweeSpans) {
            span.holder.onAttach();
        }
    }

    /** Called by the view showing this text when it is detached: the images are released. */
    void onDetachFromView(View view) {
        if (boundView == view) {
            boundView = null;
        }
        for (DraweeSpan span : draweeSpans) {
            span.holder.onDetach();
        }
    }

    /** An image span drawing the holder's top-level drawable (the real library's DraweeSpan). */
    private static class DraweeSpan extends BetterImageSpan {
        final DraweeHolder holder;

        DraweeSpan(DraweeHolder holder, int verticalAlignment) {
            super(holder.getTopLevelDrawable(), verticalAlignment);
            this.holder = holder;
        }
    }

    /** Forwards the drawables' redraw and animation requests to the bound view. */
    private class DrawableCallback implements Drawable.Callback {
        @Override
        public void invalidateDrawable(Drawable who) {
            if (boundView != null) {
                boundView.invalidate();
            }
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            if (boundView != null) {
                boundView.postDelayed(what, when - SystemClock.uptimeMillis());
            }
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            if (boundView != null) {
                boundView.removeCallbacks(what);
            }
        }
    }

    /** Gives the span the loaded image's aspect ratio at the fixed height, then lays the text out again. */
    private class ResizingListener extends BaseControllerListener<ImageInfo> {
        private final DraweeSpan span;
        private final int fixedHeight;

        ResizingListener(DraweeSpan span, int fixedHeight) {
            this.span = span;
            this.fixedHeight = fixedHeight;
        }

        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
            Drawable drawable = span.getDrawable();
            if (imageInfo == null || drawable == null || imageInfo.getHeight() <= 0) {
                return;
            }
            int width = (int) ((float) fixedHeight / imageInfo.getHeight() * imageInfo.getWidth());
            Rect bounds = drawable.getBounds();
            if (bounds.width() != width || bounds.height() != fixedHeight) {
                drawable.setBounds(0, 0, width, fixedHeight);
                span.updateBounds();
                if (boundView instanceof TextView) {
                    TextView textView = (TextView) boundView;
                    textView.setText(textView.getText(), TextView.BufferType.SPANNABLE);
                }
            }
        }
    }
}
