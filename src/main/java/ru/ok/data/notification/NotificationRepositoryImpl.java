/*
 * Turns each visited SearchRequest into a posted Android notification on a worker executor. visit
 * brackets the work with the tracker's onStart and onStop, and the worker looks up a
 * NotificationViewBuilder for the request's kind and lets it fill a NotificationCompat.Builder on
 * the shared channel. The result is posted with the request's query as tag and offset as id. View
 * builders are cached per kind, and one PendingIntentProvider is shared by all requests.
 */
package ru.ok.data.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.support.v4.app.NotificationCompat;
import android.support.v4.util.SparseArrayCompat;
import android.util.Log;

import java.util.concurrent.Executor;

public class NotificationRepositoryImpl implements ru.ok.b.search.SearchVisitor {

	private final Application context;
	private final NotificationViewBuilderProvider viewBuilderProvider;
	/**
	 * Cache of view builders by kind, guarded by the lock of getViewBuilder.
	 */
	private final SparseArrayCompat<NotificationViewBuilder> viewBuilders = new SparseArrayCompat<>();
	private final Executor executor;
	private final PendingIntentProvider pendingIntentProvider;
	private final Executor workExecutor;
	private final ru.ok.b.listener.ActionListener taskTracker;

	public NotificationRepositoryImpl(Application context, NotificationViewBuilderProvider viewBuilderProvider,
			PendingIntentBuilderFactory pendingIntentBuilderFactory, Executor executor, Executor workExecutor,
			ru.ok.b.listener.ActionListener taskTracker) {
		this.context = context;
		this.viewBuilderProvider = viewBuilderProvider;
		this.executor = executor;
		this.workExecutor = workExecutor;
		this.taskTracker = taskTracker;
		this.pendingIntentProvider = new PendingIntentProvider(pendingIntentBuilderFactory);
	}

	@Nullable
	private synchronized NotificationViewBuilder getViewBuilder(int type) {

		// Get builder for present type.
		NotificationViewBuilder notificationViewBuilder = viewBuilders.get(type);

		// Create builder and store in store.
		if (notificationViewBuilder == null) {
			// Null results are not cached, so an unknown kind asks the provider again on every
			// request.
			notificationViewBuilder = viewBuilderProvider.getBuilder(type);
			if (notificationViewBuilder != null) {
				viewBuilders.put(type, notificationViewBuilder);
			}
		}

		return notificationViewBuilder;
	}

	@WorkerThread
	private void showNotification(Notification notification, String tag, int id) {

		NotificationManager manager =
				(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		if (manager == null) {
			Log.e("Data", "NotificationRepositoryImpl.showNotification: notification manager is null");
			return;
		}

		// From API 26 a notification needs an existing channel; it is created before every notify
		// with the id the builder uses, and creating a channel that already exists is allowed.
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel("miscellaneous", "Miscellaneous", NotificationManager.IMPORTANCE_DEFAULT));
		}
		// A later notification with the same tag and id replaces the one shown.
		manager.notify(tag, id, notification);
	}

	@WorkerThread
	private void buildNotification(ru.ok.b.search.SearchRequest fragment) {
		// Get builder.
		NotificationViewBuilder notificationBuilder = getViewBuilder(fragment.kind);
		// Requests of a kind with no builder are logged and dropped without posting anything.
		if (notificationBuilder == null) {
			Log.e("Data", "NotificationRepositoryImpl.getNotificationViewBuilder: no notification view builder found for type=0x" +
					Integer.toHexString(fragment.kind));
			return;
		}

		// Build notification.
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "miscellaneous");
		notificationBuilder.build(fragment, pendingIntentProvider, builder);

		showNotification(builder.build(), fragment.query, fragment.offset);
	}

	@Override
	public void visit(ru.ok.b.search.SearchRequest fragment) {
		// Called before submitting so the tracker counts the task while queued; the finally pairs
		// each start with a stop even if building throws.
		taskTracker.onStart();
		workExecutor.execute(() -> {
			try {
				buildNotification(fragment);
			} finally {
				taskTracker.onStop();
			}
		});
	}

}
