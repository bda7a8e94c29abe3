package ru.ok.data.sources.api.di;

import ru.ok.data.auth.LoginApi;
import ru.ok.data.repository.Api;
import ru.ok.data.repository.ApiConfig;
import ru.ok.data.repository.batch.ApiBatchExecutor;

/**
 * The login calls that run without a session (auth.loginByToken, auth.loginFromApp).
 */
public class ApiBatchModule {

    /**
     * Returns a new LoginApi on every call: auth.loginFromApp goes through api, auth.loginByToken
     * through a client configured without a session.
     */
    public ApiBatchExecutor provideApiBatchExecutor(Api api, ApiConfig apiConfig) {
        return new LoginApi(api, apiConfig);
    }
}
