/*
 * Draws up to four Fresco images itself rather than hosting child views: setLeaves creates or
 * drops one circle-rounded drawee holder per leaf and gives each a new controller, layoutLeaves
 * sets their bounds inside a centred square, and onDraw paints them through the shared
 * MultiDraweeHolder. Attach, detach, touch and drawable verification are forwarded to the holders.
 */
package ru.ok.widgets.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.drawee.view.MultiDraweeHolder;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.List;

/**
 * Shows up to four round images as the leaves of one clover: one leaf fills the view, two sit
 * side by side, three are one over two, four fill the quarters. Each leaf shows its fallback image
 * until its own image has loaded.
 */
public class CloverImageView extends View {

    private static final int MAX_LEAVES = 4;

    /**
     * Holder i shows leaf i; after setLeaves the list holds exactly leafCount entries.
     */
    private final MultiDraweeHolder<GenericDraweeHierarchy> holders = new MultiDraweeHolder<>();
    private int leafCount;

    public CloverImageView(Context context) {
        super(context);
    }

    public CloverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CloverImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the leaves. Leaves past the fourth are ignored.
     */
    public void setLeaves(List<ImageUriKey> leaves) {
        // An empty list gives zero leaves: every holder is dropped and nothing is drawn.
        int count = Math.min(leaves.size(), MAX_LEAVES);
        // Holders are kept and reused; only the missing ones are created.
        while (holders.size() < count) {
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                    .setRoundingParams(RoundingParams.asCircle())
                    .build();
            DraweeHolder<GenericDraweeHierarchy> holder = DraweeHolder.create(hierarchy, getContext());
            // Registering the view as callback lets a changing drawable invalidate it;
            // verifyDrawable must accept the same drawables for that to take effect.
            holder.getTopLevelDrawable().setCallback(this);
            holders.add(holder);
        }
        while (holders.size() > count) {
            DraweeHolder<GenericDraweeHierarchy> holder = holders.get(holders.size() - 1);
            // Unhooking the callback keeps a dropped drawable from invalidating this view.
            holder.getTopLevelDrawable().setCallback(null);
            holders.remove(holders.size() - 1);
        }
        for (int i = 0; i < count; i++) {
            ImageUriKey leaf = leaves.get(i);
            DraweeHolder<GenericDraweeHierarchy> holder = holders.get(i);
            // The fallback is loaded as a low-resolution request only when it is set and differs
            // from the main URI, so the same image is not requested twice; passing the old
            // controller lets the builder reuse it.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setLowResImageRequest(leaf.fallbackUri != null && !leaf.fallbackUri.equals(leaf.uri)
                            ? ImageRequest.fromUri(leaf.fallbackUri) : null)
                    .setImageRequest(ImageRequest.fromUri(leaf.uri))
                    .setOldController(holder.getController())
                    .build();
            holder.setController(controller);
        }
        leafCount = count;
        // Laying out here covers a change of leaves without a change of size, when onSizeChanged
        // does not run; before the first layout the size is 0 and every bound is empty.
        layoutLeaves(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutLeaves(w, h);
    }

    private void layoutLeaves(int width, int height) {
        // For a 200×100 view: size 100, left 50, top 0, half 50. Two leaves get (50,25,100,75) and
        // (100,25,150,75); with three, leaf 0 is (75,0,125,50) and the others (50,50,100,100) and
        // (100,50,150,100).
        int size = Math.min(width, height);
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        int half = size / 2;
        for (int i = 0; i < leafCount; i++) {
            Drawable drawable = holders.get(i).getTopLevelDrawable();
            switch (leafCount) {
                case 1:
                    drawable.setBounds(left, top, left + size, top + size);
                    break;
                case 2:
                    drawable.setBounds(left + i * half, top + half / 2, left + (i + 1) * half, top + half / 2 + half);
                    break;
                case 3:
                    if (i == 0) {
                        drawable.setBounds(left + half / 2, top, left + half / 2 + half, top + half);
                    } else {
                        drawable.setBounds(left + (i - 1) * half, top + half, left + i * half, top + size);
                    }
                    break;
                // Four leaves: column from i % 2 and row from i / 2, so leaves 0 and 1 fill the
                // top half and 2 and 3 the bottom half.
                default:
                    int column = i % 2;
                    int row = i / 2;
                    drawable.setBounds(left + column * half, top + row * half, left + (column + 1) * half, top + (row + 1) * half);
                    break;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        holders.draw(canvas);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return holders.verifyDrawable(who) || super.verifyDrawable(who);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return holders.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        holders.onAttach();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        holders.onDetach();
    }

    /**
     * Temporary detaches are forwarded like full ones, and onFinishTemporaryDetach attaches the
     * holders again.
     */
    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        holders.onDetach();
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        holders.onAttach();
    }
}
