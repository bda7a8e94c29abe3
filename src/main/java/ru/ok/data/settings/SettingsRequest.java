/*
 * Adapts a fixed "settings.get" ApiRequest to the SettingsLoader contract. The request is built
 * once in the constructor from the marker and version, and the URI, scope, parameter writing and
 * response parsing are all forwarded to it. When a parsed map arrives through onResult, it goes to
 * the listener together with the marker, so the listener can tell which settings set changed.
 */
package ru.ok.data.settings;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

import ru.ok.android.json.errors.ApiRequest;
import ru.ok.android.json.stream.ApiRequestException;
import ru.ok.android.json.stream.ApiResponseException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.android.json.value.JsonWriter;
import ru.ok.data.settings2.SettingsListener;
import ru.ok.data.settings2.SettingsLoader;

class SettingsRequest extends SettingsLoader {
    private final String marker;
    private final SettingsListener listener;
    private final ApiRequest<Map<String, Object>> request;
    private final String version;

    SettingsRequest(String marker, String version, SettingsListener listener) {
        this.marker = marker;
        this.version = version;
        this.listener = listener;
        // keys is always "*", so every setting is requested, and JsonMapParser reads the reply
        // into a map.
        this.request = ApiRequest.builder("settings.get").scope(1).param("keys", "*").param("marker", marker).param("version", version).build(JsonMapParser.INSTANCE);
    }

    @Override
    public Object parseResponse(JsonReader jsonReader) throws IOException, ApiResponseException {
        // Goes through parse so that both entry points share the request's parser.
        return parse(jsonReader);
    }

    @Override
    public void onResult(Map<String, Object> settings) {
        // settings may be null when the reply body was a JSON null.
        this.listener.onChanged(this.marker, settings);
    }

    @Override
    public void writeParams(JsonWriter sink) throws IOException, ApiRequestException {
        this.request.writeParams(sink);
    }

    public Map<String, Object> parse(JsonReader reader) throws IOException, ApiResponseException {
        return this.request.parseResponse(reader);
    }

    @Override
    public Uri getUri() {
        return this.request.getUri();
    }

    @Override
    public int getScope() {
        return this.request.getScope();
    }
}
