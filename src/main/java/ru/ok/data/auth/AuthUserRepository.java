package ru.ok.data.auth;

import java.util.Set;
import java.util.concurrent.Executor;

import dagger.Lazy;
import ru.ok.auth.AuthStorage;
import ru.ok.data.api.ApiConfigCallback;
import ru.ok.data.api.ApiConfigProvider;
import ru.ok.data.auth2.AuthManager;

/**
 * The signed-in user kept in the "auth_store" preferences, as the auth module names it: login and
 * logout change it, and a logout sends the session's logout batch (the callbacks' calls, then
 * auth.expireSession) with the old session.
 */
public class AuthUserRepository extends AuthManager {

    public AuthUserRepository(AuthStorage prefsStore, Executor executor, ApiConfigProvider sessionStore,
                              Lazy<Set<ApiConfigCallback>> converters) {
        super(prefsStore, executor, sessionStore, converters);
    }
}
