package ru.ok.domain.resources;

/**
 * A resource asked for does not exist; the platform's exception is the cause.
 */
public class ResourceNotFoundException extends RuntimeException {

    public ResourceNotFoundException(Throwable cause) {
        super(cause);
    }
}
