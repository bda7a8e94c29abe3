package ru.ok.domain.storage;

/**
 * Checked failure of a cache, store or serializer: reading, writing or converting a stored value.
 */
public class ComposeException extends Exception {

    public ComposeException(String message) {
        super(message);
    }

    public ComposeException(String message, Throwable cause) {
        super(message, cause);
    }
}
