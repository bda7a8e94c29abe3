package ru.ok.domain.model;

/**
 * A parsed feed item lacks what it needs to be shown; the parser drops it.
 */
public class InvalidItemException extends Exception {

    public InvalidItemException(String message) {
        super(message);
    }
}
