/*
 * Lock badge shown whenever friend bit 4 is set; the nested holder classes only keep shared
 * LockBadge instances with fixed icons.
 */
package ru.ok.ok_widgets.badge;

import android.support.annotation.DrawableRes;

import ru.ok.ok_widgets.R;

class LockBadge extends BadgeBuilder {

	LockBadge(@DrawableRes int iconRes) {
		super(iconRes);
	}

	static class LockUserListBadge {
		static final LockBadge instance = new LockBadge(R.drawable.ic_lock_user_list);
	}

	static class LockUserDefaultBadge {
		static final LockBadge instance = new LockBadge(R.drawable.ic_lock_user);
	}

	/**
	 * Same icon as LockUserDefaultBadge, but a separate instance.
	 */
	static class LockUserAltBadge {
		static final LockBadge instance = new LockBadge(R.drawable.ic_lock_user);
	}

	@Override
	boolean accepts(int statusFlags) {
		return BadgeHelper.matchesMask(statusFlags, 4, 4);
	}
}
