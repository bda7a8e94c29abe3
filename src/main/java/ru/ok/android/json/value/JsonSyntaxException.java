package ru.ok.android.json.value;

/**
 * A value did not have the shape the parser expects.
 */
public class JsonSyntaxException extends JsonDataException {
    public JsonSyntaxException(String message) {
        super(message);
    }

    public JsonSyntaxException(String message, Throwable cause) {
        super(message, cause);
    }

    public JsonSyntaxException(Throwable cause) {
        super(cause);
    }
}
