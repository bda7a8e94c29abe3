/*
 * Real-person badge variants with different icons, both shown whenever bit 1 is set, regardless of
 * the other bits.
 */
package ru.ok.ok_widgets.badge;

import ru.ok.ok_widgets.R;

abstract class RealPersonBadge extends BadgeBuilder {

	static class RealPersonSmallBadge extends RealPersonBadge {

		static final RealPersonSmallBadge instance = new RealPersonSmallBadge();

		@Override
		protected int getIconRes() {
			return R.drawable.ic_realperson_18;
		}
	}

	static class RealPersonAbBadge extends RealPersonBadge {

		static final RealPersonAbBadge instance = new RealPersonAbBadge();

		@Override
		protected int getIconRes() {
			return R.drawable.ic_ab_realperson;
		}
	}

	@Override
	boolean accepts(int statusFlags) {
		return BadgeHelper.matchesMask(statusFlags, 1, 1);
	}
}
