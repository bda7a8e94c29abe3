/*
 * Server push subscription calls. subscribe runs immediately; unsubscribe only builds a request
 * for batching.
 */
package ru.ok.data.push;

import java.io.IOException;

import ru.ok.android.json.stream.ApiException;
import ru.ok.android.json.errors.ApiRequest;

public interface PushSubscriptionApi {

    Boolean subscribe(String token, String deviceVersion) throws IOException, ApiException;

    ApiRequest<Boolean> unsubscribe(String token, String deviceVersion);
}
