/*
 * Reads a JSON boolean that may be null, returning a null Boolean for a JSON null instead of
 * failing.
 */
package ru.ok.data.json;

import java.io.IOException;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonParseException;
import ru.ok.android.json.value.JsonReader;

public class BooleanReader implements JsonDeserializer {
    @Override
    public Object read(JsonReader reader) throws IOException, JsonParseException {
        return readBoolean(reader);
    }

    /**
     * Peeks before reading so a null token is consumed with skipNull; any other token goes to
     * nextBoolean, which decides what counts as a boolean.
     */
    public Boolean readBoolean(JsonReader reader) throws IOException, JsonParseException {
        // 110 is 'n', the first character of a JSON null
        if (reader.peek() == 110) {
            reader.skipNull();
            return null;
        }
        return Boolean.valueOf(reader.nextBoolean());
    }
}
