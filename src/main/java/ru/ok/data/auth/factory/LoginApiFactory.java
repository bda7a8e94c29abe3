/*
 * Builds the login service from the session client and the config provider, returning a LoginApi
 * typed as AuthLoginService.
 */
package ru.ok.data.auth.factory;

import ru.ok.data.api.ApiConfigProvider;
import ru.ok.data.api.ApiSessionClient;
import ru.ok.data.r.auth.AuthLoginService;
import ru.ok.data.auth.LoginApi;

public class LoginApiFactory {
    public AuthLoginService createLoginApi(ApiSessionClient transport, ApiConfigProvider executor) {
        return new LoginApi(transport, executor);
    }
}
