/*
 * Base for one kind of badge. Subclasses decide through accepts which status flag combinations
 * show it, and supply an icon either through the constructor or by overriding getIconRes.
 * insertBadge places that icon as an image span inside a text. A non-zero getClickId also adds a
 * click span.
 */
package ru.ok.ok_widgets.badge;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.View;

abstract class BadgeBuilder {

	final int iconRes;

	BadgeBuilder() {
		this.iconRes = 0;
	}

	BadgeBuilder(@DrawableRes int iconRes) {
		this.iconRes = iconRes;
	}

	abstract boolean accepts(int flags);

	@DrawableRes
	int getIconRes() {
		return iconRes;
	}

	protected int getClickId() {
		return 0;
	}

	final CharSequence insertBadge(@NonNull Context context, @NonNull CharSequence text, int position, boolean addOneSpace,
	                               @Nullable final BadgeClickListener listener) {
		// An Editable input is changed in place and returned; any other text is first copied into
		// a new SpannableStringBuilder.
		Editable spannableStringBuilder = (text instanceof Editable) ? (Editable) text : new SpannableStringBuilder(text);
		BadgeDrawableSpan drawableSpan = new BadgeDrawableSpan(context, getIconRes());
		String badgesSpace = addOneSpace ? "  " : " ";
		Editable editable = spannableStringBuilder.insert(position, badgesSpace);
		// The image replaces only the first inserted space; with addOneSpace the second space
		// remains as a gap after the icon.
		editable.setSpan(drawableSpan, position, position + 1, Editable.SPAN_EXCLUSIVE_EXCLUSIVE);
		if (listener != null) {
			addClickSpan(listener, editable, position);
		}
		return editable;
	}

	private void addClickSpan(@NonNull final BadgeClickListener listener, @NonNull Spannable spannable, int index) {
		final int clickId = getClickId();
		// A zero click id means no click span, even when a listener is given.
		if (clickId != 0) {
			spannable.setSpan(new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					listener.onBadgeClicked(clickId, widget);
				}
			}, index, index + 1, Editable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}
}
