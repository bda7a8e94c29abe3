/*
 * Resolves PendingIntents for SortKey requests through builders made by the factory and cached per
 * value under a lock.
 */
package ru.ok.data.notification;

import android.app.PendingIntent;
import android.support.annotation.Nullable;
import android.support.v4.util.SparseArrayCompat;

public class PendingIntentProvider {

	private final PendingIntentBuilderFactory factory;
	private final SparseArrayCompat<PendingIntentBuilder> builders = new SparseArrayCompat<>();

	public PendingIntentProvider(PendingIntentBuilderFactory factory) {
		this.factory = factory;
	}

	@Nullable
	private synchronized PendingIntentBuilder getBuilder(int type) {
		// Get builder for present type.
		PendingIntentBuilder pendingIntentBuilder = builders.get(type);

		// Create builder and store in store.
		if (pendingIntentBuilder == null) {
			pendingIntentBuilder = factory.createBuilder(type);
			// A null from the factory is not cached, so the factory is asked again on the next
			// request.
			if (pendingIntentBuilder != null) {
				builders.put(type, pendingIntentBuilder);
			}
		}

		return pendingIntentBuilder;
	}

	public PendingIntent getPendingIntent(ru.ok.b.search.SortKey request) {
		PendingIntentBuilder builder = getBuilder(request.value);
		// A request whose value has no builder gets a null intent.
		return builder == null ? null : builder.createPendingIntent(request);
	}
}
