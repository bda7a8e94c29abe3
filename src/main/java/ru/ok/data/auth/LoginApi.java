/*
 * Performs the two login calls and returns the parsed session data. Each call builds an ApiRequest
 * with its method name and parameters, attaches a new LoginResultParser to turn the reply into an
 * AuthLoginResponse, and sends it through a different transport. Token login goes through the
 * client obtained from the config provider, while secret login uses the ApiClient passed to the
 * constructor, so both collaborators must be supplied.
 */
package ru.ok.data.auth;

import java.io.IOException;

import ru.ok.android.json.digest.ApiInvocationException;
import ru.ok.android.json.errors.ApiRequest;
import ru.ok.android.json.stream.ApiClient;
import ru.ok.android.json.stream.ApiException;
import ru.ok.android.json.stream.ApiRequestException;
import ru.ok.android.json.stream.ApiResponseException;
import ru.ok.data.api.ApiConfigProvider;
import ru.ok.data.r.auth.AuthLoginResponse;
import ru.ok.data.repository.batch.ApiBatchExecutor;

public class LoginApi implements ApiBatchExecutor {
    private final ApiClient client;
    private final ApiConfigProvider executor;

    public LoginApi(ApiClient apiClient, ApiConfigProvider requestExecutor) {
        this.client = apiClient;
        this.executor = requestExecutor;
    }

    @Override
    public AuthLoginResponse login(String token) throws IOException, ApiException, ApiRequestException, ApiResponseException, ApiInvocationException {
        // Asks the provider for a client, with a null argument, on every call instead of keeping
        // one.
        return (AuthLoginResponse) this.executor.getApiConfig(null).call(ApiRequest.builder("auth.loginByToken").param("token", token).scope(-1).build(new LoginResultParser()));
    }

    @Override
    public AuthLoginResponse loginWithSecret(String key, String secret) throws IOException, ApiException, ApiRequestException, ApiResponseException, ApiInvocationException {
        // Sends verification_supported as false and passes the secret under the "token" parameter
        // name. The cast relies on LoginResultParser producing an AuthLoginResponse.
        return (AuthLoginResponse) this.client.call(ApiRequest.builder("auth.loginFromApp").param("from_app_key", key).param("token", secret).param("verification_supported", false).scope(-1).build(new LoginResultParser()));
    }
}
