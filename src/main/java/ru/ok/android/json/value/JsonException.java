/*
 * A checked exception with the usual message, message-and-cause and cause-only constructors.
 */
package ru.ok.android.json.value;

public class JsonException extends Exception {
    public JsonException(String message) {
        super(message);
    }

    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }

    public JsonException(Throwable cause) {
        super(cause);
    }
}
