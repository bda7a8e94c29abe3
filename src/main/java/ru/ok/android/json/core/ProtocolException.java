package ru.ok.android.json.core;

import ru.ok.android.json.stream.ApiException;

/**
 * The reply did not have the form the call expects.
 */
public class ProtocolException extends ApiException {
    public ProtocolException(String message) {
        super(message);
    }

    public ProtocolException(Throwable cause) {
        super(cause);
    }
}
