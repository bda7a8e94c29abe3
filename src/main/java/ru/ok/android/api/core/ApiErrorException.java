package ru.ok.android.api.core;

import ru.ok.android.json.stream.ApiException;

/**
 * An error reply of the API, as told apart from I/O failures by pollers.
 */
public class ApiErrorException extends ApiException {
    public ApiErrorException(int errorCode, String message) {
        super(errorCode, message);
    }
}
