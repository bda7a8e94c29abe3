package ru.ok.android.json.stream;

/**
 * A call's params could not be written.
 */
public class ApiRequestException extends ApiException {
    public ApiRequestException(String message) {
        super(message);
    }

    public ApiRequestException(Throwable cause) {
        super(cause);
    }
}
