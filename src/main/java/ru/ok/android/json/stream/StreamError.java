package ru.ok.android.json.stream;

/**
 * Base of StreamException: a request could not be written or its reply read.
 */
public class StreamError extends JsonStreamException {
    public StreamError(String message) {
        super(message);
    }

    public StreamError(String message, Throwable cause) {
        super(message, cause);
    }

    public StreamError(Throwable cause) {
        super(cause);
    }
}
