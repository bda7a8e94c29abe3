package ru.ok.android.json.value;

import java.io.IOException;

/**
 * Input could not be read: the JSON text is malformed, or the reader that raw text is copied from
 * failed.
 */
public class ReaderException extends IOException {
    public ReaderException(String message) {
        super(message);
    }

    public ReaderException(Throwable cause) {
        super(cause);
    }
}
