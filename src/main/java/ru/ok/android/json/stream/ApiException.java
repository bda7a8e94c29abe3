package ru.ok.android.json.stream;

/**
 * An API call failed. For an error reply of the server, getErrorCode is the server's error_code
 * (102: the session is unknown or has expired) and the message its error_msg; failures found on
 * this side (a request that cannot be written, a reply that cannot be read) have code 0.
 */
public class ApiException extends StreamException {
    private final int errorCode;

    public ApiException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ApiException(String message) {
        this(0, message);
    }

    public ApiException(Throwable cause) {
        super(cause);
        this.errorCode = 0;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
