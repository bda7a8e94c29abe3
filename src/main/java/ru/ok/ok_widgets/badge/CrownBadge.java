/*
 * Crown badge variants differing in icon; both share one accepts rule, and only the profile
 * variant carries click id 2.
 */
package ru.ok.ok_widgets.badge;

import ru.ok.ok_widgets.R;

abstract class CrownBadge extends BadgeBuilder {

	static class CrownSmallBadge extends CrownBadge {

		static final CrownSmallBadge instance = new CrownSmallBadge();

		@Override
		protected int getIconRes() {
			return R.drawable.ic_crown_18;
		}
	}

	static class CrownProfileBadge extends CrownBadge {

		static final CrownProfileBadge instance = new CrownProfileBadge();

		@Override
		protected int getIconRes() {
			return R.drawable.ic_crown_profile_18;
		}

		@Override
		protected int getClickId() {
			return 2;
		}
	}

	@Override
	protected boolean accepts(int statusFlags) {
		// Needs premium bit 2 set and real-person bit 1 clear: flags 2 or 6 pass, flags 3 fails.
		return BadgeHelper.matchesMask(statusFlags, 2, 3);
	}
}
