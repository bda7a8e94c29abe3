/*
 * Network implementation of PushSubscriptionApi. Both methods build a request carrying the push
 * token as device_id plus the device version, and read the "success" boolean from the response.
 */
package ru.ok.data.push.remote;

import java.io.IOException;

import ru.ok.android.json.stream.ApiException;
import ru.ok.android.json.errors.ApiRequest;
import ru.ok.data.api.ApiSessionClient;
import ru.ok.data.parsers.common.BooleanParser;
import ru.ok.data.push.PushSubscriptionApi;

public class PushSubscriptionApiImpl implements PushSubscriptionApi {

    private final ApiSessionClient requestFactory;

    public PushSubscriptionApiImpl(ApiSessionClient requestFactory) {
        this.requestFactory = requestFactory;
    }

    @Override
    public Boolean subscribe(String deviceId, String deviceVersion) throws IOException, ApiException {
        ApiRequest<Boolean> request = ApiRequest.builder("push.subscribe")
                .param("device_id", deviceId)
                .param("device_ver", deviceVersion)
                .build(new BooleanParser("success"));
        // Blocking call through the session client; IOException and ApiException propagate to the
        // caller, which treats them as a failed subscription.
        Boolean result = requestFactory.call(request);
        return result;
    }

    @Override
    public ApiRequest<Boolean> unsubscribe(String deviceId, String deviceVersion) {
        // Returns the request without sending it; the caller adds it to a batch.
        return ApiRequest.builder("push.unsubscribe")
                .param("device_id", deviceId)
                .param("device_ver", deviceVersion)
                .build(new BooleanParser("success"));
    }
}
