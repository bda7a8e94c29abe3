package ru.ok.android.json.value;

/**
 * The next value had another type than the one asked for (for example a string where an object was expected). This is what JsonReader throws when a value does not match the read method.
 */
public class JsonTypeException extends JsonFormatException {
    public JsonTypeException(String message) {
        super(message);
    }

    public JsonTypeException(String message, Throwable cause) {
        super(message, cause);
    }

    public JsonTypeException(Throwable cause) {
        super(cause);
    }
}
