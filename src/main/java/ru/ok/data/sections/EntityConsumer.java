/*
 * Contract for parsers that read one entity from JSON and store it in a shared map passed in by
 * the caller.
 */
package ru.ok.data.sections;

import java.io.IOException;
import java.util.Map;

import ru.ok.android.json.value.JsonException;
import ru.ok.android.json.value.JsonReader;

public interface EntityConsumer {
    void parseInto(JsonReader reader, Map<String, Object> into) throws IOException, JsonException;
}
