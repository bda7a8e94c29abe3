/*
 * Reads one boolean field out of a JSON object and skips every other field; the field is named by
 * the key given at construction. A JSON null in place of the object yields null.
 */
package ru.ok.data.parsers.common;

import java.io.IOException;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonParseException;
import ru.ok.android.json.value.JsonReader;

public class BooleanParser implements JsonDeserializer<Boolean> {
    private final String key;

    public BooleanParser(String key) {
        this.key = key;
    }

    public Boolean parseBoolean(JsonReader parser) throws IOException, JsonParseException {
        Boolean obj = null;
        if (parser.peek() == 110) {
            parser.skipNull();
        } else {
            parser.beginObject();
            while (parser.hasNext()) {
                String name = parser.nextName();
                // If the key appears more than once, the last value wins. If it is absent, the
                // result stays null.
                if (this.key.equals(name)) {
                    obj = parser.nullableBooleanValue();
                } else {
                    parser.skipValue();
                }
            }
            parser.endObject();
        }
        return obj;
    }

    @Override
    public Boolean parse(JsonReader parser) throws IOException, JsonParseException {
        return parseBoolean(parser);
    }
}
