/*
 * Builds a new, standalone ApiRequestBuilder on each request and hands it out as the ApiClient for
 * a user. Each builder has caching and retry off, carries the app key and request headers from the
 * two injected sources, and gets the user's session keys when a user is given.
 */
package ru.ok.data.api;

import android.net.Uri;

import ru.ok.android.json.digest.ApiRequestBuilder;
import ru.ok.android.json.stream.ApiClient;
import ru.ok.android.json.stream.ApiConfig;
import ru.ok.auth.AuthenticatedUser;
import ru.ok.auth.RequestInfo;
import ru.ok.domain.request.RequestHeaders;

public class DefaultApiConfigProvider implements ru.ok.data.repository.ApiConfig {

	private final String appKey;
	private final ru.ok.b.display.DisplayMetrics2 sessionSource;
	private final ru.ok.b.callback.Descriptor deviceSettings;

	public DefaultApiConfigProvider(String appKey, ru.ok.b.display.DisplayMetrics2 sessionSource,
			ru.ok.b.callback.Descriptor deviceSettings) {
		this.appKey = appKey;
		this.sessionSource = sessionSource;
		this.deviceSettings = deviceSettings;
	}

	@Override
	public ApiClient getApiConfig(AuthenticatedUser user) {
		ApiRequestBuilder requestBuilder = new ApiRequestBuilder();
		requestBuilder.setCacheEnabled(false);
		requestBuilder.setRetryEnabled(false);

		ApiConfig config = ApiConfig.Companion.builder("api", Uri.parse("https://api.example"))
				.withKey(appKey);
		// A null user yields a key-only config; a non-null user must carry a non-null session,
		// which is read without a check.
		if (user != null) {
			RequestInfo session = user.session;
			config = config.withSession(session.sessionKey, session.sessionSecretKey);
		}
		requestBuilder.setApiConfig(config);

		requestBuilder.setHeaders(RequestHeaders.create(sessionSource, deviceSettings));

		return requestBuilder;
	}

}
