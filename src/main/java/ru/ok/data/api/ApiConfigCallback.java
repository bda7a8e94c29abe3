/*
 * Receives a user, which may be null, together with a non-null BatchRequest.Builder.
 */
package ru.ok.data.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ru.ok.android.batch.BatchRequest;
import ru.ok.auth.AuthenticatedUser;

public interface ApiConfigCallback {

	void deliver(@Nullable AuthenticatedUser user, @NonNull BatchRequest.Builder requestBuilder);
}
