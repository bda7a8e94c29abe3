package ru.ok.ok_widgets.badge;

import ru.ok.ok_widgets.R;

/**
 * Lists, for each place badges appear, the badge builders to try in order and the most that may be
 * inserted. applyBadgesAt walks the array, skips builders that reject the flags, and stops once
 * maxBadges have been added. When more builders accept than the limit allows, the earlier entries
 * win.
 */
public enum BadgeStyle {

	/**
	 * Zero limit and no builders, so texts pass through unchanged.
	 */
	NO_BADGES(0),
	USER_PROFILE(3, RealPersonBadge.RealPersonSmallBadge.instance, CrownBadge.CrownProfileBadge.instance, BirthdayBadge.BirthdayProfileBadge.profileInstance, LockBadge.LockUserDefaultBadge.instance),
	OTHER_USER_PROFILE(2, RealPersonBadge.RealPersonSmallBadge.instance, CrownBadge.CrownProfileBadge.instance, BirthdayBadge.BirthdayProfileBadge.profileInstance),
	OTHER_USER_PROFILE_MODERN(2, RealPersonBadge.RealPersonSmallBadge.instance, CrownBadge.CrownProfileBadge.instance, BirthdayBadge.BirthdayProfileBadge.orangeInstance),
	/**
	 * A LockBadge created inline here gets its own icon instead of a shared instance.
	 */
	USER_PROFILE_MODERN(3, RealPersonBadge.RealPersonSmallBadge.instance, CrownBadge.CrownProfileBadge.instance, BirthdayBadge.BirthdayProfileBadge.orangeInstance, new LockBadge(R.drawable.ic_lock_user_grey)),
	SLIDING_MENU(2, RealPersonBadge.RealPersonSmallBadge.instance, CrownBadge.CrownSmallBadge.instance, BirthdayBadge.BirthdayWhiteBadge.instance),
	LIST_AND_GRID(2, RealPersonBadge.RealPersonSmallBadge.instance, CrownBadge.CrownSmallBadge.instance, BirthdayBadge.BirthdayOrangeBadge.instance, LockBadge.LockUserListBadge.instance),
	/**
	 * Limit of one: only the first accepting builder in this order is inserted.
	 */
	STREAM_AND_LAYER(1, RealPersonBadge.RealPersonSmallBadge.instance, CrownBadge.CrownSmallBadge.instance, BirthdayBadge.BirthdayOrangeSmallBadge.instance),
	TOOLBAR(2, RealPersonBadge.RealPersonAbBadge.instance, CrownBadge.CrownSmallBadge.instance, BirthdayBadge.BirthdayWhiteBadge.instance, LockBadge.LockUserAltBadge.instance),
	PROFILE_ACTION_BAR(2, RealPersonBadge.RealPersonAbBadge.instance, CrownBadge.CrownSmallBadge.instance, BirthdayBadge.BirthdayWhiteBadge.instance, new LockBadge(R.drawable.ic_lock_user_white)),
	GROUP_PROFILE(2, RealPersonBadge.RealPersonSmallBadge.instance, LockBadge.LockUserDefaultBadge.instance),
	GROUP_PROFILE_MODERN(2, RealPersonBadge.RealPersonSmallBadge.instance, new LockBadge(R.drawable.ic_lock_user_grey)),
	GROUP_LIST_AND_GRID(2, RealPersonBadge.RealPersonSmallBadge.instance, LockBadge.LockUserListBadge.instance)
	;

	private final int maxBadges;
	private final BadgeBuilder[] badges;

	BadgeStyle(int maxBadges, BadgeBuilder... badges) {
		this.maxBadges = maxBadges;
		this.badges = badges;
	}

	int getMaxBadges() {
		return maxBadges;
	}

	BadgeBuilder[] getBadges() {
		// Returns the enum's own array, not a copy.
		return badges;
	}
}
