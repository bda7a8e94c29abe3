/*
 * Draws a badge icon in place of one character of text, scaled down to the text's ascent height
 * and centred vertically on the text. getSize, called when measuring, fixes the span width and
 * shrinks the bounds field; draw then uses those bounds. A missing or failing drawable gives a
 * zero-width span that draws nothing.
 */
package ru.ok.ok_widgets.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.style.ReplacementSpan;

import java.lang.ref.WeakReference;

class BadgeDrawableSpan extends ReplacementSpan {

	private final Context context;
	private final int iconRes;

	private final Rect bounds = new Rect();

	/**
	 * Held weakly so the drawable can be collected; a reload keeps the bounds already scaled by
	 * getSize, and only sets the intrinsic size when no bounds are set yet.
	 */
	private WeakReference<Drawable> cachedDrawable;

	BadgeDrawableSpan(Context context, int iconRes) {
		this.context = context;
		this.iconRes = iconRes;
	}

	@Nullable
	private Drawable getDrawable() {
		Drawable drawable = cachedDrawable != null ? cachedDrawable.get() : null;
		if (drawable == null) {
			drawable = loadDrawable();
			cachedDrawable = new WeakReference<>(drawable);
		}
		return drawable;
	}

	private Drawable loadDrawable() {
		// Any exception, including a null drawable from the lookup failing on getIntrinsicWidth,
		// leaves the result null, and the next call tries to load again.
		Drawable drawable = null;
		try {
			drawable = ContextCompat.getDrawable(context, iconRes);
			if (bounds.isEmpty()) {
				bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			}
		} catch (Exception ignored) {
		}
		return drawable;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
		Drawable drawable = getDrawable();
		if (drawable != null) {
			if (!bounds.isEmpty()) {
				canvas.save();
				drawable.setBounds(bounds);
				Paint.FontMetrics fm = paint.getFontMetrics();
				// The text centre is the baseline y plus the average of ascent and descent, both
				// measured from the baseline; subtracting half the icon height centres the icon on
				// it.
				float transY = y + (fm.descent + fm.ascent) / 2f - bounds.height() / 2f;
				canvas.translate(x, transY);
				drawable.draw(canvas);
				canvas.restore();
			}
		}
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
		int width;
		if (getDrawable() == null) {
			width = 0;
		} else {
			Paint.FontMetricsInt textMetrics = paint.getFontMetricsInt();
			if (fm != null) {
				// Line metrics copy the text's own, so the icon never makes the line taller.
				fm.ascent = textMetrics.ascent;
				fm.descent = textMetrics.descent;
				fm.top = fm.ascent;
				fm.bottom = fm.descent;
			}
			width = bounds.width();
			final int textSize = -textMetrics.ascent;
			final int height = bounds.height();
			// Example: a 36x24 icon with ascent -20 gives textSize 20, width floor(36/24*20) = 30
			// and bounds of 30x20. Bounds only shrink; a later, larger text size leaves them as
			// they are.
			if (height > textSize) {
				width = (int) Math.floor((float) width / height * textSize);
				bounds.set(0, 0, width, textSize);
			}
		}
		return width;
	}
}
