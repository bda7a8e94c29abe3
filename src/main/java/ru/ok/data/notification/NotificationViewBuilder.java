package ru.ok.data.notification;

import android.support.annotation.WorkerThread;
import android.support.v4.app.NotificationCompat;

/**
 * Fills a NotificationCompat.Builder from a request, using the intent provider, on a worker
 * thread.
 */
@WorkerThread
public interface NotificationViewBuilder {

	void build(ru.ok.b.search.SearchRequest request, PendingIntentProvider intentProvider,
			NotificationCompat.Builder builder);
}
