/*
 * Keeps the current authentication state in memory and in AuthStorage, and publishes it through a
 * BehaviorSubject that holds Optional.empty until the stored user has been read on the executor.
 * Login and logout results update that state. Storage writes run inside runAsync, whose
 * SingleLiveEvent reports OK or FAILED. Public methods are synchronized on the instance, and
 * executor tasks touch the same state field. A logout with resultType 0 also passes the previous
 * user to saveSession.
 */
package ru.ok.data.auth2;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import ru.ok.android.batch.BatchRequest;
import ru.ok.android.batch.BatchResult;
import ru.ok.android.json.errors.ApiRequest;
import ru.ok.android.json.stream.ApiClient;
import ru.ok.android.json.stream.ApiException;
import ru.ok.android.optional.Optional;
import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.auth.AuthStatus;
import ru.ok.auth.AuthStorage;
import ru.ok.auth.AuthenticatedUser;
import ru.ok.auth.AuthenticationInfo;
import ru.ok.auth.login.LoginResult;
import ru.ok.auth.logout.LogoutResult;
import ru.ok.data.api.ApiConfigCallback;
import ru.ok.data.api.ApiConfigProvider;
import ru.ok.data.json.BooleanReader;
import ru.ok.domain.storage.ComposeException;
import dagger.Lazy;
import io.reactivex.subjects.BehaviorSubject;

public class AuthManager implements ru.ok.auth.AuthManager {
    private final AuthStorage prefsStore;
    private final Executor executor;
    private final ApiConfigProvider sessionStore;
    private final Lazy<Set<ApiConfigCallback>> converters;
    /**
     * Null until the first public call. observeUsers and getAuthenticationInfo create it and load
     * the stored user, while the other public methods only create it through ensureLoaded.
     */
    private volatile BehaviorSubject<Optional<AuthenticationInfo>> state;

    public AuthManager(AuthStorage prefsStore, Executor executor,
                       ApiConfigProvider sessionStore,
                       Lazy<Set<ApiConfigCallback>> converters) {
        this.prefsStore = prefsStore;
        this.executor = executor;
        this.converters = converters;
        this.sessionStore = sessionStore;
    }

    /**
     * Runs the callable on the executor and posts its status. Because status starts as FAILED and
     * is posted in finally, any thrown exception is reported as FAILED instead of escaping the
     * executor thread.
     */
    private SingleLiveEvent<AuthStatus> runAsync(Callable<AuthStatus> callable) {
        SingleLiveEvent<AuthStatus> result = new SingleLiveEvent<>();
        executor.execute(() -> {
            AuthStatus status = AuthStatus.FAILED;
            try {
                status = callable.call();
            } catch (Exception ignored) {
                // reported as FAILED
            } finally {
                result.postValue(status);
            }
        });
        return result;
    }

    /**
     * Lets each ApiConfigCallback add its requests for the user to one batch, appends an
     * auth.expireSession call read as a boolean, and runs the batch with the client sessionStore
     * gives for that user. With no callbacks nothing is sent. It holds the same monitor as the
     * public methods, so they wait while the network call runs.
     */
    private synchronized void saveSession(AuthenticatedUser user) {
        Set<ApiConfigCallback> converters = this.converters == null ? null : this.converters.get();
        if (converters != null && !converters.isEmpty()) {
            BatchRequest.Builder batch = BatchRequest.builder();
            for (ApiConfigCallback converter : converters) {
                try {
                    converter.deliver(user, batch);
                } catch (Exception ignored) {
                }
            }
            batch.add(ApiRequest.of("auth.expireSession")
                    .parser(new BooleanReader()));

            BatchRequest batchRequest = batch.build();

            ApiClient client = sessionStore.getApiConfig(user);
            try {
                BatchResult result = client.execute(batchRequest);
            } catch (IOException | ApiException e) {
            }
        }
    }

    /**
     * Creates the state without reading storage. If this runs before refresh, refresh later finds
     * state non-null and does not load the stored user.
     */
    private void ensureLoaded() {
        if (state == null) {
            initState();
        }
    }

    /**
     * Only the first call does anything: subscribers first see Optional.empty, then the stored
     * user's info once the executor task has read it.
     */
    private void refresh() {
        if (state == null) {
            initState();
            executor.execute(() -> {
                AuthenticatedUser user = null;
                try {
                    user = prefsStore.getAuthenticatedUser();
                } catch (ComposeException ignored) {
                }
                AuthenticationInfo info = user == null ?
                        AuthenticationInfo.unauthenticated() :
                        AuthenticationInfo.authenticated(user);
                state.onNext(Optional.of(info));
            });
        }
    }

    /**
     * Seeding Optional.empty means getValue does not return null afterwards, so callers can test
     * isPresent. Empty marks a state not yet loaded.
     */
    private void initState() {
        state = BehaviorSubject.create();
        state.onNext(Optional.empty());
    }

    @Override
    public synchronized BehaviorSubject<Optional<AuthenticationInfo>> observeUsers() {
        refresh();
        return state;
    }

    @Override
    public synchronized SingleLiveEvent<AuthStatus> authenticate(LoginResult result, String pwd) {
        ensureLoaded();

        AuthenticatedUser user = null;
        // A user is built only when resultType is 0 and session, login and pwd are all non-null.
        // Anything else is published as unauthenticated right away.
        if (result.resultType == 0 && result.session != null
                && result.login != null && pwd != null) {
            user = new AuthenticatedUser(result.login, pwd, result.session);
        }
        SingleLiveEvent<AuthStatus> status;
        if (user != null) {
            AuthenticatedUser u = user;
            status = runAsync(() -> {
                // Storage is written before the new state is emitted, so if setAuthenticatedUser
                // throws, observers keep the old state and the event reports FAILED.
                prefsStore.setAuthenticatedUser(u);
                state.onNext(Optional.of(AuthenticationInfo.authenticated(u)));
                return AuthStatus.OK;
            });
        } else {
            state.onNext(Optional.of(AuthenticationInfo.unauthenticated()));
            status = new SingleLiveEvent<>();
            status.setValue(AuthStatus.OK);
        }
        return status;
    }

    @Override
    public synchronized SingleLiveEvent<AuthStatus> authenticateWith(LogoutResult result) {
        ensureLoaded();
        Optional<AuthenticationInfo> cached = state.getValue();
        // user is null when the state is still empty or the cached info holds no user.
        AuthenticatedUser user = cached.isPresent() ? cached.get().authenticatedUser : null;
        SingleLiveEvent<AuthStatus> status;
        // On resultType 0 the previous user's batch is queued, then storage is cleared and
        // unauthenticated is emitted. Any other result re-emits the cached user as authenticated,
        // or unauthenticated when there is none.
        if (result.resultType == 0) {
            if (user != null) {
                AuthenticatedUser current = user;
                executor.execute(() -> saveSession(current));
            }
            status = runAsync(() -> {
                prefsStore.clear();
                state.onNext(Optional.of(AuthenticationInfo.unauthenticated()));
                return AuthStatus.OK;
            });
        } else {
            AuthenticationInfo info = user == null ?
                    AuthenticationInfo.unauthenticated() :
                    AuthenticationInfo.authenticated(user);
            state.onNext(Optional.of(info));
            status = new SingleLiveEvent<>();
            status.setValue(AuthStatus.OK);
        }
        return status;
    }

    @Override
    public synchronized AuthenticationInfo getAuthenticationInfo() {
        refresh();
        // Returns null until the executor task in refresh has published the stored user.
        return state.getValue().orElse(null);
    }

    @Override
    public synchronized void logout() {
        ensureLoaded();
        Optional<AuthenticationInfo> cached = state.getValue();
        AuthenticatedUser user = cached.isPresent() ? cached.get().authenticatedUser : null;
        // Only the in-memory state changes to needsRelogin, keeping the user; storage is left as
        // it is.
        state.onNext(Optional.of(AuthenticationInfo.needsRelogin(user)));
    }

    @Override
    public synchronized void clearSession() {
        ensureLoaded();
        Optional<AuthenticationInfo> cached = state.getValue();
        AuthenticatedUser user = cached.isPresent() ? cached.get().authenticatedUser : null;
        state.onNext(Optional.of(AuthenticationInfo.failed(user)));
    }
}
