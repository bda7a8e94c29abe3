/*
 * Callback for a tapped badge, receiving its click id and the tapped view.
 */
package ru.ok.ok_widgets.badge;

import android.view.View;

public interface BadgeClickListener {

	void onBadgeClicked(int badgeId, View referer);
}
