/*
 * Turns users and groups into a four-bit status mask, then inserts into a text the badges a
 * BadgeStyle allows for that mask. Flags come from getBadgeFlags or combineFlags and are then
 * passed to applyBadges. Each BadgeBuilder tests the mask through matchesMask.
 */
package ru.ok.ok_widgets.badge;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ru.ok.group.info.GroupInfo;
import ru.ok.b.user.UserIdentity;
import ru.ok.b.user.UserInfo;
import ru.ok.util.CalendarUtils;

public class BadgeHelper {

	/**
	 * Other UserIdentity types, and null, get 0, so no badges are added.
	 */
	public static int getBadgeFlags(UserIdentity info) {
		int flags;
		if (info instanceof UserInfo) {
			flags = getDetailedFlags((UserInfo) info);
		} else if (info instanceof GroupInfo) {
			flags = getProfileFlags((GroupInfo) info);
		} else {
			flags = 0;
		}
		return flags;
	}

	public static int getDetailedFlags(@Nullable UserInfo userInfo) {
		return userInfo != null
				? combineFlags(userInfo.isOnline(), userInfo.isPremium(), userInfo.isFriend(), CalendarUtils.isSameDay(userInfo.birthDate))
				: 0;
	}

	public static int getProfileFlags(@Nullable GroupInfo groupInfo) {
		// Groups reuse the realPerson and friend bits for isPrivate and isActive; premium and
		// birthday are always clear.
		return groupInfo != null ? combineFlags(groupInfo.isPrivate(), false, groupInfo.isActive(), false) : 0;
	}

	/**
	 * Bits are 1 realPerson, 2 premium, 4 friend, 8 birthday. Example: realPerson and birthday
	 * give 1|8 = 9.
	 */
	public static int combineFlags(boolean realPerson, boolean premium, boolean friend, boolean birthday) {
		int statusFlags = (realPerson ? 1 : 0);
		statusFlags |= premium ? 2 : 0;
		statusFlags |= friend ? 4 : 0;
		statusFlags |= birthday ? 8 : 0;
		return statusFlags;
	}

	public static CharSequence applyBadges(@Nullable CharSequence sequence, BadgeStyle style,
	                                       int statusFlags,
	                                       @NonNull Context context,
	                                       @Nullable BadgeClickListener listener) {
		return applyBadgesAt(sequence, style, 0, statusFlags, context, listener);
	}

	public static CharSequence applyBadgesAt(@Nullable CharSequence sequence, BadgeStyle style,
	                                         int position, int statusFlags,
	                                         @NonNull Context context,
	                                         @Nullable BadgeClickListener listener) {
		// Zero flags or a null text return the input unchanged.
		if (statusFlags != 0 && sequence != null) {
			BadgeBuilder[] allBadges = style.getBadges();
			CharSequence text = sequence;
			int count = 0;
			int maxBadges = style.getMaxBadges();
			// Every badge goes in at the same position, so each new one lands before those already
			// inserted, and the visible order is the reverse of the style's array. Example:
			// LIST_AND_GRID with flags 15 takes the real-person badge and rejects crown (15&3 =
			// 3). It also rejects the orange birthday (15&12 = 12), then takes the lock, reaching
			// its limit of 2.
			for (BadgeBuilder badge : allBadges) {
				if (count >= maxBadges) {
					break;
				}
				if (!badge.accepts(statusFlags)) {
					continue;
				}
				text = badge.insertBadge(context, text, position, true, listener);
				count++;
			}
			return text;
		} else {
			return sequence;
		}
	}

	/**
	 * True when the bits under mask equal checkValue exactly, so any bit set in mask but absent
	 * from checkValue must be clear.
	 */
	static boolean matchesMask(int value, int checkValue, int mask) {
		return (value & mask) == checkValue;
	}
}
