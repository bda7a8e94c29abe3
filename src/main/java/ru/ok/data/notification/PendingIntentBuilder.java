package ru.ok.data.notification;

import android.app.PendingIntent;

/**
 * Creates a PendingIntent for a SortKey request.
 */
public interface PendingIntentBuilder {

	PendingIntent createPendingIntent(ru.ok.b.search.SortKey request);

}
