package ru.ok.data.notification;

import android.support.annotation.Nullable;

/**
 * Returns the view builder for a numeric type, or null when none exists.
 */
public interface NotificationViewBuilderProvider {

	@Nullable
	NotificationViewBuilder getBuilder(int type);

}
