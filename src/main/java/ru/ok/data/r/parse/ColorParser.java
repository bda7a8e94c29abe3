/*
 * Turns a JSON string into an Android color int via Color.parseColor, which accepts #RRGGBB,
 * #AARRGGBB and the color names it knows.
 */
package ru.ok.data.r.parse;

import android.graphics.Color;

import java.io.IOException;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonException;
import ru.ok.android.json.value.JsonReader;

public class ColorParser implements JsonDeserializer<Integer> {

    public static final ColorParser INSTANCE = new ColorParser();

    @Override
    public Integer parse(JsonReader reader) throws IOException, JsonException {
        return parseColor(reader);
    }

    public Integer parseColor(JsonReader reader) throws IOException, JsonException {
        String colorString = reader.stringValue();
        try {
            return Color.parseColor(colorString);
        } catch (IllegalArgumentException e) {
            // An unparseable string is rethrown as a JsonException that names the input, so
            // callers handle color errors like any other JSON failure.
            throw new JsonException(String.format("Failed to parse %s as color", colorString));
        }
    }
}
