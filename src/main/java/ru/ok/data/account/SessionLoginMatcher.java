/*
 * Claims ExtAppInfo login requests for a LoadState: it logs the current session out, performs the
 * token login on the IO executor, stores the resulting session in the state and opens the state's
 * ready gate. The outcome, success or error, is handed to AuthManager.authenticate on the callback
 * executor. Requests of other types are declined with the gate opened at once.
 */
package ru.ok.data.account;

import java.io.IOException;
import java.util.concurrent.Executor;

import ru.ok.android.json.stream.JsonStreamException;
import ru.ok.data.r.auth.AuthLoginResponse;
import ru.ok.data.r.auth.AuthLoginService;
import ru.ok.app.ref.ExtAppInfo;
import ru.ok.auth.AuthManager;
import ru.ok.auth.RequestInfo;
import ru.ok.b.loading.LoadState;
import ru.ok.b.loading.ResultMatcher;
import ru.ok.auth.login.LoginResult;
import ru.ok.domain.login.LoginMethod;

public class SessionLoginMatcher implements ResultMatcher, LoginMethod {
    private final Executor ioExecutor;
    private final Executor callbackExecutor;
    private final AuthManager sessionManager;
    private final AuthLoginService sessionStore;

    public SessionLoginMatcher(
            AuthManager sessionManager,
            AuthLoginService sessionStore,
            Executor executor,
            Executor callbackExecutor) {
        this.sessionManager = sessionManager;
        this.sessionStore = sessionStore;
        this.ioExecutor = executor;
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public boolean matches(RequestInfo request, LoadState loadState) {
        if (request instanceof ExtAppInfo) {
            // Logout runs synchronously on the caller's thread, before the background login is
            // queued.
            this.sessionManager.logout();
            this.ioExecutor.execute(() -> {
                try {
                    // If login throws, result keeps its previous value; the finally block still
                    // opens the gate so waiters are not left blocked.
                    loadState.result = login((ExtAppInfo) request, loadState);
                } catch (Exception e) {
                    // the waiting side is released in finally either way
                } finally {
                    loadState.ready.open();
                }
            });
            return true;
        }
        loadState.ready.open();
        return false;
    }

    private RequestInfo login(ExtAppInfo appInfo, LoadState loadState) {
        String token = appInfo.token;
        LoginResult result;
        String uid = null;
        try {
            AuthLoginResponse response = this.sessionStore.login(token);
            // Only null keys count as failure here, whereas SessionLoadTask also rejects empty
            // strings.
            if (response == null || response.sessionKey == null || response.sessionSecretKey == null) {
                result = LoginResult.error("Null session from API");
            } else {
                result = LoginResult.success("unknown", new ExtAppInfo(response.sessionKey, response.sessionSecretKey, token));
                uid = response.uid;
            }
        } catch (IOException | JsonStreamException e) {
            result = LoginResult.error(e.getMessage());
        }
        LoginResult finalResult = result;
        String finalUid = uid;
        // authenticate is queued on the callback executor and may run after matches has already
        // opened the gate.
        this.callbackExecutor.execute(() -> {
            this.sessionManager.authenticate(finalResult, finalUid);
        });
        return result.session;
    }
}
