/*
 * A StreamError built from either a message or a wrapped cause.
 */
package ru.ok.android.json.stream;

public class StreamException extends StreamError {
    public StreamException(String message) {
        super(message);
    }

    public StreamException(Throwable cause) {
        super(cause);
    }
}
