package ru.ok.android.json.stream;

/**
 * A reply could not be read.
 */
public class StreamReadException extends StreamException {
    public StreamReadException(String message) {
        super(message);
    }

    public StreamReadException(Throwable cause) {
        super(cause);
    }
}
