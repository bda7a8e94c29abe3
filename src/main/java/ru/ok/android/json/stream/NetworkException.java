package ru.ok.android.json.stream;

import java.io.IOException;

/**
 * The server could not be reached.
 */
public class NetworkException extends IOException {
    public NetworkException(String message) {
        super(message);
    }

    public NetworkException(Throwable cause) {
        super(cause);
    }
}
