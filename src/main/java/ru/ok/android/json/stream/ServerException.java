package ru.ok.android.json.stream;

/**
 * The server answered with an HTTP error that is not an API error reply; the code is the HTTP
 * status.
 */
public class ServerException extends ApiException {
    public ServerException(int httpStatus, String message) {
        super(httpStatus, message);
    }
}
