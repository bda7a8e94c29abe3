package ru.ok.android.onelog;

import java.io.File;
import java.io.IOException;

import ru.ok.android.json.digest.ApiRequestBuilder;
import ru.ok.android.json.errors.ApiRequest;
import ru.ok.android.json.stream.ApiException;
import ru.ok.android.json.stream.b_2;
import ru.ok.android.log.ExternalLogRequest;

/**
 * A sink that uploads items to the API (log.externalLog) with the config a() gives; a(config) is
 * told of a config to use. The upload names the application by OneLog's user agent.
 */
public interface m extends Sink {
    b_2 a();

    void a(b_2 config);

    @Override
    default void send(String collector, File items) throws IOException {
        b_2 config = a();
        if (config == null) {
            throw new IOException("No API config to send " + collector);
        }
        ApiRequestBuilder client = new ApiRequestBuilder();
        client.setCacheEnabled(false);
        client.setRetryEnabled(false);
        client.setApiConfig(config.getConfig());
        try {
            client.execute(ApiRequest.wrap(new ExternalLogRequest(collector, OneLog.getUserAgent(), "android", items)));
        } catch (ApiException e) {
            throw new IOException(e);
        }
    }
}
