package ru.ok.android.json.value;

import java.io.StringReader;

/**
 * A JsonReader over JSON text held in a string.
 */
public class StringJsonReader extends JsonReader {
    public StringJsonReader(String json) {
        super(new StringReader(json));
    }
}
