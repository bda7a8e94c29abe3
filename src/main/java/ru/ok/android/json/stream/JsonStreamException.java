package ru.ok.android.json.stream;

import ru.ok.android.json.value.JsonParseException;

/**
 * Failure while exchanging JSON with the API: the base of the stream and API errors.
 */
public class JsonStreamException extends JsonParseException {
    public JsonStreamException(String message) {
        super(message);
    }

    public JsonStreamException(String message, Throwable cause) {
        super(message, cause);
    }

    public JsonStreamException(Throwable cause) {
        super(cause);
    }
}
