/*
 * Reads a JSON value as a generic map: a null yields null, and an object is read whole by
 * nextJsonObject. It keeps no state, so a single INSTANCE is shared, and SettingsRequest parses
 * settings replies with it.
 */
package ru.ok.data.settings;

import java.io.IOException;
import java.util.Map;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.android.json.value.JsonSyntaxException;

class JsonMapParser implements JsonDeserializer {
    static final JsonMapParser INSTANCE = new JsonMapParser();

    @Override
    public Object deserialize(JsonReader jsonReader) throws IOException, JsonException {
        return parse(jsonReader);
    }

    public Map<String, Object> parse(JsonReader reader) throws IOException, JsonException {
        if (reader.peek() == 110) {
            // The null token is consumed with skipValue, which leaves the reader past it.
            reader.skipValue();
            return null;
        }
        try {
            return reader.nextJsonObject();
        } catch (JsonSyntaxException e) {
            // Syntax errors are rewrapped, so callers see only JsonException from this parser.
            throw new JsonException(e);
        }
    }
}
