/*
 * Exchanges an account's stored token for a session by calling the login service with an app key,
 * and wraps the result as an AppRequest for the stream returned by AccountAppRefSource. compute
 * only delegates to loadSession.
 */
package ru.ok.data.account;

import java.io.IOException;

import ru.ok.android.json.digest.DigestParseException;
import ru.ok.android.json.value.JsonParseException;
import ru.ok.android.json.value.JsonSyntaxException;
import ru.ok.android.json.stream.StreamException;
import ru.ok.data.RxTask;
import ru.ok.data.r.auth.AuthLoginResponse;
import ru.ok.data.r.auth.AuthLoginService;
import ru.ok.app.ref.AppRequest;
import ru.ok.app.ref.ExtAppInfo;
import ru.ok.util.StringUtils;

public class SessionLoadTask extends RxTask {
    private final AccountAppRef account;
    private final AuthLoginService sessionStore;

    protected SessionLoadTask(AccountAppRef account, AuthLoginService sessionStore) {
        this.account = account;
        this.sessionStore = sessionStore;
    }

    @Override
    protected Object compute() throws IOException, JsonParseException, StreamException, JsonSyntaxException, DigestParseException {
        return loadSession();
    }

    protected AppRequest loadSession() throws IOException, JsonParseException, StreamException, JsonSyntaxException, DigestParseException {
        AuthLoginResponse loginResponse = this.sessionStore.loginWithSecret("YOUR_APP_KEY", this.account.token);
        // A null response or an empty session key or secret yields null instead of an error; the
        // auth token and uid are passed through without checks.
        if (loginResponse == null || StringUtils.isEmpty(loginResponse.sessionKey) || StringUtils.isEmpty(loginResponse.sessionSecretKey)) {
            return null;
        }
        return new AppRequest(new ExtAppInfo(loginResponse.sessionKey, loginResponse.sessionSecretKey, loginResponse.authToken), loginResponse.uid);
    }
}
