package ru.ok.android.json.value;

/**
 * The JSON was well formed but its data did not fit what the parser expects.
 */
public class JsonDataException extends JsonParseException {
    public JsonDataException(String message) {
        super(message);
    }

    public JsonDataException(String message, Throwable cause) {
        super(message, cause);
    }

    public JsonDataException(Throwable cause) {
        super(cause);
    }
}
