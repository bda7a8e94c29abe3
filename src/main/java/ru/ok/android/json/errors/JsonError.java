package ru.ok.android.json.errors;

import ru.ok.android.json.value.JsonException;

/**
 * Base of the JSON value errors.
 */
public class JsonError extends JsonException {
    public JsonError(String message) {
        super(message);
    }
}
