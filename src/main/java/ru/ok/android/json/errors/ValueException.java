/*
 * A final JsonError subtype that carries only a message string.
 */
package ru.ok.android.json.errors;

public final class ValueException extends JsonError {
    public ValueException(String message) {
        super(message);
    }
}
