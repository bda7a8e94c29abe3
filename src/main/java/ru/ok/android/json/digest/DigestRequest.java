package ru.ok.android.json.digest;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An ApiRequestBuilder that also sends client params (as HTTP headers, after the other headers).
 * Batches go through execute(BatchRequest).
 */
public class DigestRequest extends ApiRequestBuilder {
    private Map<String, String> clientParams = Collections.emptyMap();

    public void setClientParams(Map<String, String> clientParams) {
        this.clientParams = clientParams == null ? Collections.<String, String>emptyMap() : clientParams;
    }

    @Override
    protected Map<String, String> getHeaders() {
        Map<String, String> headers = new LinkedHashMap<>(super.getHeaders());
        headers.putAll(clientParams);
        return headers;
    }
}
