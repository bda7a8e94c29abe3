/*
 * Placed on a parent view, it forwards gestures that start inside an enlarged rectangle around a
 * child to that child. A DOWN inside the expanded bounds sets the pressed state. While pressed,
 * MOVE, UP and CANCEL are forwarded too, until UP or CANCEL clears it. Each forwarded event is
 * moved either to the child's centre or to a point clearly outside it, so the child only sees
 * plain in-bounds or out-of-bounds touches.
 */
package ru.ok.view.emoji.legacy.utils;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Touch delegate that extends the touchable area of a view by the given
 * margins plus the system touch slop.
 */
public final class ExpandedTouchDelegate extends TouchDelegate {

    private final View view;

    private final int touchSlop;
    private final int leftSlop;
    private final int topSlop;
    private final int rightSlop;
    private final int bottomSlop;

    private boolean pressed;

    public ExpandedTouchDelegate(View view, int leftSlop, int topSlop, int rightSlop, int bottomSlop) {
        // The base class rectangle stays empty because onTouchEvent is overridden without calling
        // super, so isTouchInside does all hit testing.
        super(new Rect(), view);

        this.view = view;

        touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();

        // Each side extends by the system slop plus its margin; a slop of 8 and a left margin of
        // 10 reach 18 pixels left of the view.
        this.leftSlop = touchSlop + leftSlop;
        this.topSlop = touchSlop + topSlop;
        this.rightSlop = touchSlop + rightSlop;
        this.bottomSlop = touchSlop + bottomSlop;
    }

    private boolean isTouchInside(int x, int y) {
        // getLeft, getRight, getTop and getBottom are in parent coordinates, so x and y must be
        // too, as they are for events a parent hands to its delegate.
        return view.getLeft() - leftSlop <= x && x <= view.getRight() + rightSlop
                && view.getTop() - topSlop <= y && y <= view.getBottom() + bottomSlop;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        boolean handled = false;
        // An invisible or gone view gets nothing and leaves the pressed state unchanged.
        if (view.getVisibility() == View.VISIBLE) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            int action = event.getAction();

            // Defaults to true so that a forwarded DOWN is placed at the child's centre.
            boolean isInside = true;
            boolean sendToDelegate = false;

            // Pointer actions carry index bits, match no case here and are never forwarded.
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    sendToDelegate = pressed;
                    // After a DOWN outside the expanded bounds, pressed is false, so nothing in
                    // that gesture reaches the child.
                    isInside = sendToDelegate && isTouchInside(x, y);
                    if (action == MotionEvent.ACTION_UP) {
                        pressed = false;
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    if (isTouchInside(x, y)) {
                        pressed = sendToDelegate = true;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // CANCEL reaches the child only when a gesture is in progress, which ends it
                    // there too.
                    sendToDelegate = pressed;
                    pressed = false;
                    break;
            }

            if (sendToDelegate) {
                final View view = this.view;

                if (isInside) {
                    // Offset event coordinates to be inside the target view
                    event.setLocation(view.getWidth() / 2, view.getHeight() / 2);
                } else {
                    // Offset event coordinates to be outside the target view (in case it does
                    // something like tracking pressed state)
                    event.setLocation(-(touchSlop * 2), -(touchSlop * 2));
                }
                // The result is whatever the child's dispatchTouchEvent returns.
                handled = view.dispatchTouchEvent(event);
            }
        }
        return handled;
    }
}
