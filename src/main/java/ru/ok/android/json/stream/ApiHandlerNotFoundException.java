package ru.ok.android.json.stream;

/**
 * No handler is registered for an API error that needs one (such as an expired session).
 */
public class ApiHandlerNotFoundException extends ApiCallException {
    public ApiHandlerNotFoundException(String message) {
        super(message);
    }
}
