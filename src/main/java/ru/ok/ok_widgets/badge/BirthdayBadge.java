/*
 * Birthday badge variants, all keyed on flag bit 8 and differing in icon; BirthdayOrangeBadge also
 * requires the friend bit 4 to be clear. Each variant is a shared singleton. BirthdayProfileBadge
 * takes its icon through the constructor instead of overriding getIconRes.
 */
package ru.ok.ok_widgets.badge;

import ru.ok.ok_widgets.R;

abstract class BirthdayBadge extends BadgeBuilder {

	BirthdayBadge() {
	}

	BirthdayBadge(int iconRes) {
		super(iconRes);
	}

	static class BirthdayOrangeBadge extends BirthdayBadge {

		static final BirthdayOrangeBadge instance = new BirthdayOrangeBadge();

		@Override
		protected int getIconRes() {
			return R.drawable.ic_birthday_orange_18;
		}

		@Override
		boolean accepts(int statusFlags) {
			// Example: flags 8 or 9 pass; flags 12 fail because 12&12 = 12, not 8.
			return BadgeHelper.matchesMask(statusFlags, 8, 12);
		}
	}

	static class BirthdayOrangeSmallBadge extends BirthdayBadge {

		static final BirthdayOrangeSmallBadge instance = new BirthdayOrangeSmallBadge();

		@Override
		protected int getIconRes() {
			return R.drawable.ic_birthday_orange_18;
		}

		@Override
		boolean accepts(int statusFlags) {
			return BadgeHelper.matchesMask(statusFlags, 8, 8);
		}
	}

	static class BirthdayWhiteBadge extends BirthdayBadge {

		static final BirthdayWhiteBadge instance = new BirthdayWhiteBadge();

		@Override
		protected int getIconRes() {
			return R.drawable.ic_birthday_white_18;
		}

		@Override
		boolean accepts(int statusFlags) {
			return BadgeHelper.matchesMask(statusFlags, 8, 8);
		}
	}

	static class BirthdayProfileBadge extends BirthdayBadge {

		static final BirthdayProfileBadge profileInstance = new BirthdayProfileBadge(R.drawable.ic_birthday_profile_18);
		/**
		 * Same class as profileInstance with the orange icon; both accept bit 8 regardless of the
		 * other bits.
		 */
		static final BirthdayProfileBadge orangeInstance = new BirthdayProfileBadge(R.drawable.ic_birthday_orange_18);

		BirthdayProfileBadge(int iconRes) {
			super(iconRes);
		}

		@Override
		boolean accepts(int statusFlags) {
			return BadgeHelper.matchesMask(statusFlags, 8, 8);
		}
	}
}
