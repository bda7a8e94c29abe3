/*
 * Runs API requests against a shared, lazily built session config and recovers once from a session
 * error by refreshing the session. call numbers each request and enters executeWithRetry, which
 * checks connectivity, snapshots the current SessionConfig under the read lock and sends the
 * request through a fresh builder. When the first attempt fails with API error code 102 and a
 * session exists, handleSessionError picks a ResultMatcher by session type and retryAfterRefresh
 * refreshes under the write lock, then tries once more. The config is replaced whole, by refreshes
 * or by user updates from the AuthManager stream, and sessionVersion keeps concurrent refreshes
 * from repeating.
 */
package ru.ok.data.api;

import android.net.Uri;
import android.os.ConditionVariable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.reactivex.Scheduler;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import lombok.SneakyThrows;
import ru.ok.android.optional.Optional;
import ru.ok.android.json.digest.ApiRequestBuilder;
import ru.ok.android.json.stream.ApiCallException;
import ru.ok.android.json.stream.ApiClient;
import ru.ok.android.json.stream.ApiConfig;
import ru.ok.android.json.stream.ApiException;
import ru.ok.android.json.stream.ApiHandlerNotFoundException;
import ru.ok.android.json.errors.ApiRequest;
import ru.ok.auth.AuthenticationInfo;
import ru.ok.auth.AuthenticatedUser;
import ru.ok.auth.AuthManager;
import ru.ok.auth.RequestInfo;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.b.loading.LoadState;
import ru.ok.b.loading.ResultMatcher;
import ru.ok.domain.request.RequestHeaders;
import dagger.Lazy;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

public class ApiSessionClient implements ApiClient {

	/**
	 * Replaced as a whole, never mutated in place; null only until the first getSession, which is
	 * why the update methods skip a null value.
	 */
	private volatile SessionConfig sessionConfig;
	/**
	 * Counts refresh attempts and is changed only under the write lock; each attempt reads it
	 * before snapshotting the config.
	 */
	private volatile int sessionVersion = 0;

	private final AuthManager sessionProvider;
	private final ConnectivityProvider settingsProvider;
	private final String apiKey;
	private final Lazy<Map<String, ResultMatcher>> errorHandlers;
	private final Executor executor;
	private final Scheduler scheduler;
	private final ru.ok.b.display.DisplayMetrics2 deviceIdProvider;
	private final ru.ok.b.callback.Descriptor deviceSettings;
	private boolean initialized = true;
	/**
	 * The read lock covers taking a config snapshot; the write lock is held for the whole refresh,
	 * so new requests wait until the refresh ends.
	 */
	private final ReadWriteLock sessionLock = new ReentrantReadWriteLock();
	/**
	 * Source of per-call ids, the first being 1.
	 */
	private final AtomicInteger requestCounter = new AtomicInteger();

	public ApiSessionClient(AuthManager sessionProvider, ConnectivityProvider settingsProvider,
			String apiKey, Lazy<Map<String, ResultMatcher>> errorHandlers,
			Executor executor, Scheduler scheduler, ru.ok.b.display.DisplayMetrics2 deviceIdProvider,
			ru.ok.b.callback.Descriptor deviceSettings) {
		this.sessionProvider = sessionProvider;
		this.settingsProvider = settingsProvider;
		this.apiKey = apiKey;
		this.errorHandlers = errorHandlers;
		this.executor = executor;
		this.scheduler = scheduler;
		this.deviceIdProvider = deviceIdProvider;
		this.deviceSettings = deviceSettings;
	}

	@NonNull
	@SneakyThrows
	private <T> T executeWithRetry(ApiRequest<T> apiRequest, int id, int retry) {
		// Checked on every attempt, including the retry; NetworkUnavailableException is an
		// IOException and leaves this method unchecked through SneakyThrows.
		if (!settingsProvider.getCurrentInfo().isConnected) {
			throw new NetworkUnavailableException();
		}

		// Version seen by this attempt; if any refresh starts after this read, retryAfterRefresh
		// finds a newer version and only retries.
		int version = sessionVersion;
		ApiConfig apiConfig;
		RequestInfo session;

		// Both values are read from the same SessionConfig instance, so a concurrent replacement
		// cannot pair an old config with a new session.
		sessionLock.readLock().lock();
		SessionConfig sessionConfig = getSession();
		apiConfig = sessionConfig.apiConfig;
		session = sessionConfig.session;
		sessionLock.readLock().unlock();

		ApiRequestBuilder requestBuilder = createRequest();
		requestBuilder.setApiConfig(apiConfig);

		try {
			return requestBuilder.call(apiRequest);
		} catch (ApiException apiException) {
			// Only the first attempt (retry 0) with a session may refresh. Example: a call starts
			// at 0, fails with 102, refreshes, retries at 1, fails with 102 again and that
			// ApiException propagates.
			if (apiException.getErrorCode() == 102 && retry <= 0 && session != null) {
				return handleSessionError(apiRequest, apiException, session, id, retry,
						version);
			} else {
				throw apiException;
			}
		} catch (IOException networkException) {
			// Network errors pass through unwrapped, so callers such as ErrorMapper still see the
			// IOException type.
			throw networkException;
		} catch (Exception anyException) {
			throw new ApiCallException(anyException);
		}
	}

	@NonNull
	private <T> T handleSessionError(ApiRequest<T> apiRequest, ApiException e,
			RequestInfo session, int id, int retry, int version) throws ApiCallException {
		// Find appropriate error handler.
		ResultMatcher resultMatcher = errorHandlers.get().get(session.type);
		// A session type with no registered handler fails the call instead of retrying.
		if (resultMatcher == null) {
			throw new ApiHandlerNotFoundException("Session error handler not found for type: " + session.type);
		}

		return retryAfterRefresh(apiRequest, resultMatcher, session, e, id, retry, version);
	}

	@NonNull
	private <T> T retryAfterRefresh(ApiRequest<T> apiRequest, ResultMatcher resultMatcher,
			RequestInfo session, ApiException e, int id, int retry, int version)
			throws ApiCallException {
		// Held while refreshSession blocks on the executor, so readers in executeWithRetry wait
		// and then see the new config.
		Lock writeLock = sessionLock.writeLock();
		writeLock.lock();
		try {
			// Only the first caller that saw this session version refreshes it.
			if (sessionVersion == version) {
				// Bumped once per refresh attempt, even when refresh throws. Example: two callers
				// saw version 3; the first refreshes and sets 4, the second finds 4 and skips.
				sessionVersion++;
				refreshSession(resultMatcher, session, e, id, retry);
			}
		} finally {
			writeLock.unlock();
		}

		// Runs after unlocking so the retry can take the read lock; a call whose refresh was
		// skipped still retries with the config another thread installed.
		return executeWithRetry(apiRequest, id, retry + 1);
	}

	@NonNull
	private ApiRequestBuilder createRequest() {
		// Each request gets its own builder with caching off and built-in retry off; the only
		// retry is the one in retryAfterRefresh.
		ApiRequestBuilder requestBuilder = new ApiRequestBuilder();
		requestBuilder.setCacheEnabled(false);
		requestBuilder.setRetryEnabled(false);
		requestBuilder.setHeaders(RequestHeaders.create(deviceIdProvider, deviceSettings));
		return requestBuilder;
	}

	/**
	 * Runs the matcher on the executor while the calling thread, holding the write lock, waits for
	 * loadState.ready and then resultStored, which opens even if matches throws. A false result,
	 * including one left by a throw, ends the call with the original ApiException wrapped; a true
	 * result with a non-null loadState.result installs that session, and a null result leaves the
	 * config unchanged.
	 */
	private void refreshSession(ResultMatcher resultMatcher,
			RequestInfo session, ApiException e, int id, int retry) throws ApiCallException {
		AtomicBoolean result = new AtomicBoolean();
		LoadState loadState = new LoadState();
		ConditionVariable resultStored = new ConditionVariable();

		executor.execute(new Runnable() {

			@Override
			public void run() {
				try {
					result.set(resultMatcher.matches(session, loadState));
				} finally {
					resultStored.open();
				}
			}
		});

		// Wait until the handler has finished.
		loadState.ready.block();
		resultStored.block();
		if (!result.get()) {
			throw new ApiCallException(e);
		}

		RequestInfo newSession = loadState.result;
		if (newSession != null) {
			updateSession(newSession);
		}
	}

	/**
	 * Keeps the current base config and swaps only its session keys; does nothing before
	 * getSession has built a config.
	 */
	private void updateSession(@NonNull RequestInfo session) {
		SessionConfig sessionConfig = this.sessionConfig;
		if (sessionConfig != null) {
			ApiConfig apiConfig = sessionConfig.apiConfig.withSession(session.sessionKey,
					session.sessionSecretKey);
			this.sessionConfig = new SessionConfig(apiConfig, session);
		}
	}

	/**
	 * Double-checked lazy init on the volatile field; the base config is stored with no session
	 * first, because onSessionLoaded skips a null config and must apply the current user.
	 */
	private SessionConfig getSession() {
		if (sessionConfig == null) {
			synchronized (this) {
				if (sessionConfig == null) {
					// BehaviorSubject also replays its current value to the new subscriber, so
					// onSessionLoaded runs again for the same user on the scheduler.
					BehaviorSubject sessionSource = sessionProvider.observeUsers();

					// Init.
					ApiConfig apiConfig = ApiConfig.Companion.builder("api", Uri.parse("https://api.example"))
							.withKey(apiKey);
					sessionConfig = new SessionConfig(apiConfig, null);

					// First load.
					onSessionLoaded((Optional<AuthenticationInfo>) sessionSource.getValue());

					// Register for updates.
					sessionSource
							.observeOn(scheduler)
							.subscribe((Consumer<Optional<AuthenticationInfo>>) this::onSessionLoaded);
				}
			}
		}
		return sessionConfig;
	}

	/**
	 * An empty Optional, no user or no session all clear the session keys; otherwise the user's
	 * session key pair is applied to the current base config.
	 */
	private void onSessionLoaded(@NonNull Optional<AuthenticationInfo> authInfo) {
		SessionConfig sessionConfig = this.sessionConfig;
		if (sessionConfig != null) {
			AuthenticationInfo info = authInfo.orElse(null);
			AuthenticatedUser user = info != null ? info.authenticatedUser : null;
			RequestInfo session = user == null ? null : user.session;

			// Perform update.
			ApiConfig apiConfig = session == null ?
					sessionConfig.apiConfig.withoutSession() :
					sessionConfig.apiConfig.withSession(session.sessionKey, session.sessionSecretKey);
			this.sessionConfig = new SessionConfig(apiConfig, session);
		}
	}

	@Override
	public <T> T call(ApiRequest<T> apiRequest) {
		// Every call starts at retry 0 with a new id.
		return executeWithRetry(apiRequest, requestCounter.incrementAndGet(), 0);
	}

	/**
	 * Immutable pair of a config and the session it was built from, swapped as one reference.
	 */
	static class SessionConfig {

		@NonNull
		public final ApiConfig apiConfig;
		@Nullable
		public final RequestInfo session;

		public SessionConfig(@NonNull ApiConfig apiConfig, @Nullable RequestInfo session) {
			this.apiConfig = apiConfig;
			this.session = session;
		}

		@Override
		public String toString() {
			// Shows only hex hash codes of the key and secret key, or null, never their text.
			String key = this.apiConfig.getKey();
			String secretKey = this.apiConfig.getSecretKey();
			return "ApiConfigSession{" +
					"apiConfig.key=" + (key == null ? "null" : "0x" + Integer.toHexString(key.hashCode())) +
					", apiConfig.secretKey=" + (secretKey == null ? "null" : "0x" +
					Integer.toHexString(secretKey.hashCode())) +
					", session=" + this.session +
					'}';
		}
	}
}
