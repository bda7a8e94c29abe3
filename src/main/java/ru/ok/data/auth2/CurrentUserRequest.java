/*
 * Fetches the current user's uid and locale and the app settings in one batch, using the session's
 * key and secret together with the application key. The settings part may fail on its own without
 * failing the task. When its result is present, it is applied to the repository's Settings object.
 * The user part gives the returned LocalUserInfo.
 */
package ru.ok.data.auth2;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;
import java.util.NoSuchElementException;

import ru.ok.android.batch.BatchRequest;
import ru.ok.android.batch.BatchResult;
import ru.ok.android.json.digest.DigestException;
import ru.ok.android.json.digest.DigestRequest;
import ru.ok.android.json.errors.ApiRequest;
import ru.ok.android.json.stream.ApiConfig;
import ru.ok.android.json.stream.NetworkException;
import ru.ok.android.json.stream.ServerException;
import ru.ok.android.json.stream.SettingsRequest;
import ru.ok.android.json.stream.StreamException;
import ru.ok.auth.RequestInfo;
import ru.ok.b.callback.Descriptor;
import ru.ok.client.ClientParams;
import ru.ok.data.LiveDataTask;
import ru.ok.data.parsers.user.UidLocaleParser;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.domain.settings.Settings;
import ru.ok.domain.settings.SettingsRepository;
import ru.ok.b.user.LocalUserInfo;

public class CurrentUserRequest extends LiveDataTask {
    private final RequestInfo session;
    private final String key;
    private final SettingsRepository settingsRepository;
    private final DisplayMetrics2 metrics;
    private final Descriptor descriptor;

    protected CurrentUserRequest(RequestInfo session, String key,
                                 DisplayMetrics2 metrics,
                                 Descriptor descriptor,
                                 SettingsRepository settingsRepository) {
        this.session = session;
        this.key = key;
        this.metrics = metrics;
        this.descriptor = descriptor;
        this.settingsRepository = settingsRepository;
    }

    /**
     * Cache and retries are off, so each run goes to the server once and a failure surfaces at the
     * first attempt.
     */
    private DigestRequest buildRequest() {
        // session must be non-null here; its key and secret supply the credentials.
        ApiConfig apiConfig = ApiConfig.Builder.create("api", Uri.parse("https://api.ok.ru"))
                .withApplicationKey(key)
                .withCredentials(session.key, session.secret);

        DigestRequest request = new DigestRequest();
        request.setCacheEnabled(false);
        request.setRetryEnabled(false);
        request.setApiConfig(apiConfig);
        request.setClientParams(ClientParams.create(metrics, descriptor));
        return request;
    }

    @Override
    protected Object compute()
            throws IOException, NetworkException, StreamException, ServerException, DigestException {
        return fetchCurrentUser();
    }

    protected LocalUserInfo fetchCurrentUser() throws IOException, NetworkException, StreamException, ServerException, DigestException {
        DigestRequest request = buildRequest();

        // Only the uid and locale fields are requested.
        ApiRequest auth = ApiRequest.of("users.getCurrentUser")
                .param("fields", "user.uid,user.locale")
                .parser(UidLocaleParser.INSTANCE);

        Settings settings = settingsRepository.getSettings();
        // The cast assumes the repository's Settings is also a SettingsRequest; any other
        // implementation throws ClassCastException here.
        SettingsRequest settingsRequest = (SettingsRequest) settings;
        // settings are fetched in the same batch; their errors do not fail the user request
        BatchRequest batch = BatchRequest.builder()
                .add(auth)
                .addIgnoringErrors(settingsRequest)
                .build();
        // Network, stream, server and digest failures from the batch propagate out of compute.
        BatchResult result = request.execute(batch);
        try {
            // The result is cast to a map without a check, so apply gets whatever the settings
            // request parsed.
            settings.apply((Map<String,Object>) result.getResult(settingsRequest));
        } catch (NoSuchElementException settingsFailed) {
            // the settings call failed and has no result: the stored settings stay as they are
        }
        // Only the user result is returned; callers never see the settings map.
        return (LocalUserInfo) result.getResult(auth);
    }
}
