package ru.ok.data.notification;

import android.support.annotation.Nullable;

/**
 * Creates the PendingIntentBuilder for a numeric type, or null when none exists.
 */
public interface PendingIntentBuilderFactory {

	@Nullable PendingIntentBuilder createBuilder(int type);

}
