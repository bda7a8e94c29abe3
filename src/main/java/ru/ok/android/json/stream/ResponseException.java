package ru.ok.android.json.stream;

/**
 * A reply arrived but does not give what the caller needs (for example it is empty).
 */
public class ResponseException extends StreamException {
    public ResponseException(String message) {
        super(message);
    }

    public ResponseException(Throwable cause) {
        super(cause);
    }
}
