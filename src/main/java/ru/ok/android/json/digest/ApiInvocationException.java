package ru.ok.android.json.digest;

import ru.ok.android.json.stream.ApiException;

/**
 * A call could not be made with the client's setup (for example no ApiConfig was set).
 */
public class ApiInvocationException extends ApiException {
    public ApiInvocationException(String message) {
        super(message);
    }

    public ApiInvocationException(Throwable cause) {
        super(cause);
    }
}
