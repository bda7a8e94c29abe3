package ru.ok.android.json.value;

import java.io.IOException;

/**
 * Turns the next value of a reader into an object. Parsers implement whichever one of parse,
 * deserialize and read they name; each of the three calls the next one in turn, so calling any of
 * them reaches the one a parser implements.
 */
public interface JsonDeserializer<T> {
    default T parse(JsonReader reader) throws IOException, JsonException {
        return deserialize(reader);
    }

    default T deserialize(JsonReader reader) throws IOException, JsonException {
        return read(reader);
    }

    default T read(JsonReader reader) throws IOException, JsonException {
        return parse(reader);
    }
}
