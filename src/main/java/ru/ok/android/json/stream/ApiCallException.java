package ru.ok.android.json.stream;

/**
 * A call could not be completed; the cause tells why.
 */
public class ApiCallException extends StreamException {
    public ApiCallException(String message) {
        super(message);
    }

    public ApiCallException(Throwable cause) {
        super(cause);
    }
}
