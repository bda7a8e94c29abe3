// Stand-in for com.facebook.drawee.span.SimpleDraweeSpanTextView (Fresco's drawee-span module,
// com.facebook.fresco:drawee-span, not served at any version). Written from its callers
// (layout item_comment, view/comments/list/CommentViewHolder): a TextView showing a
// DraweeSpanStringBuilder, whose images it attaches (loads) while it is attached to a window and
// detaches when it leaves the window or is given another text.
package com.facebook.drawee.span;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SimpleDraweeSpanTextView extends TextView {

    private DraweeSpanStringBuilder draweeStringBuilder;
    private boolean isAttached;

    public SimpleDraweeSpanTextView(Context context) {
        super(context);
    }

    public SimpleDraweeSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleDraweeSpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachImages();
    }

    @Override
    protected void onDetachedFromWindow() {
        detachImages();
        super.onDetachedFromWindow();
    }

    @Override
    public void onStartTemporaryDetach() {
        detachImages();
        super.onStartTemporaryDetach();
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        attachImages();
    }

    private void attachImages() {
        isAttached = true;
        if (draweeStringBuilder != null) {
            draweeStringBuilder.onAttachToView(this);
        }
    }

    private void detachImages() {
        isAttached = false;
        if (draweeStringBuilder != null) {
            draweeStringBuilder.onDetachFromView(this);
        }
    }

    /** Shows the text; the previous text's images are released, this one's load while attached. */
    public void setDraweeSpanStringBuilder(DraweeSpanStringBuilder builder) {
        if (draweeStringBuilder != null && isAttached) {
            draweeStringBuilder.onDetachFromView(this);
        }
        setText(builder, BufferType.SPANNABLE);
        draweeStringBuilder = builder;
        if (draweeStringBuilder != null && isAttached) {
            draweeStringBuilder.onAttachToView(this);
        }
    }
}
