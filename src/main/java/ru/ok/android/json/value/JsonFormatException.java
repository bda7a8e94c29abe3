package ru.ok.android.json.value;

/**
 * A value did not have the format the parser expects (for example a number that does not fit).
 */
public class JsonFormatException extends JsonSyntaxException {
    public JsonFormatException(String message) {
        super(message);
    }

    public JsonFormatException(String message, Throwable cause) {
        super(message, cause);
    }

    public JsonFormatException(Throwable cause) {
        super(cause);
    }
}
