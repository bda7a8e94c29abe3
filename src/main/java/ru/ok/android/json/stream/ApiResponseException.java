package ru.ok.android.json.stream;

import ru.ok.android.json.core.ProtocolException;

/**
 * A call's reply could not be parsed into its result.
 */
public class ApiResponseException extends ProtocolException {
    public ApiResponseException(String message) {
        super(message);
    }

    public ApiResponseException(Throwable cause) {
        super(cause);
    }
}
