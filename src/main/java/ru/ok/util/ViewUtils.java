/*
 * Small static helpers for Android views that check or set visibility, layout size and margins,
 * and view-tree listeners, mostly skipping null views or unchanged values.
 */
package ru.ok.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import ru.ok.android.optional.function.Predicate;

public final class ViewUtils {
    public static int countVisibleChildren(ViewGroup group) {
        return countVisibleChildren(group, null);
    }

    public static int countVisibleChildren(ViewGroup group, Predicate<View> predicate) {
        final int count = group.getChildCount();
        int visibleCount = 0;

        for (int i = 0; i < count; ++i) {
            final View child = group.getChildAt(i);
            // Only VISIBLE children count. A null predicate accepts them all, and the predicate is
            // tested only on visible children.
            if ((child.getVisibility() == View.VISIBLE) && (predicate == null || predicate.test(child))) {
                visibleCount++;
            }
        }

        return visibleCount;
    }

    public static void setVisibilitySafe(View v, int visibility) {
        // A null view is ignored, and an unchanged value is not set again.
        if (v != null && v.getVisibility() != visibility) {
            v.setVisibility(visibility);
        }
    }

    public static void setSizeAndMargins(View view, int width, int height, int left, int right) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // New params are MarginLayoutParams, so margins apply too; existing params without margin
        // support get only width and height.
        if (params == null) {
            params = new ViewGroup.MarginLayoutParams(width, height);
        }
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            marginParams.leftMargin = left;
            marginParams.rightMargin = right;
        }
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    @SuppressLint(value = {"NewApi"})
    public static void removeGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        // removeOnGlobalLayoutListener exists from API 16; older versions use the earlier
        // removeGlobalOnLayoutListener name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        } else {
            view.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
        }
    }

    public static void runOnPreDraw(final View view, final Runnable runnable) {
        if (view != null) {
            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing itself first makes the runnable run at most once, and returning
                    // false cancels the current draw pass. A null view registers nothing.
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (runnable != null) {
                        runnable.run();
                    }
                    return false;
                }
            });
        }
    }

    public static void setVisibleOrGone(View view, boolean visible) {
        // Nothing happens when (visibility == VISIBLE) already equals the wanted state, so an
        // INVISIBLE view stays INVISIBLE when asked to hide.
        if (view == null || view.getVisibility() == View.VISIBLE == visible) {
            return;
        }
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    // Returns true only when every non-null view is GONE.
    public static boolean allGone(View... views) {
        // Null entries are skipped, so no arguments or only nulls give true.
        for (View view : views) {
            if (view != null && view.getVisibility() != View.GONE) {
                return false;
            }
        }
        return true;
    }

    public static void setTextOrHide(TextView view, CharSequence text) {
        setTextOrHideWith(view, text, View.GONE);
    }

    public static void setTextOrHideWith(TextView view, CharSequence text, int visibility) {
        // Empty means null or zero length. When hiding, the old text stays in place, and the view
        // must not be null.
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(visibility);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }
}
