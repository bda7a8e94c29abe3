package ru.ok.android.json.value;

/**
 * A JSON text could not be turned into the value a parser wanted.
 */
public class JsonParseException extends JsonException {
    public JsonParseException(String message) {
        super(message);
    }

    public JsonParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public JsonParseException(Throwable cause) {
        super(cause);
    }
}
