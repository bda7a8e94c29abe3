/*
 * Supplies an ApiClient for a given user; the returned client may be null.
 */
package ru.ok.data.api;

import android.support.annotation.Nullable;

import ru.ok.android.json.stream.ApiClient;
import ru.ok.auth.AuthenticatedUser;

public interface ApiConfigProvider {

	@Nullable
	ApiClient getApiConfig(AuthenticatedUser user);

}
