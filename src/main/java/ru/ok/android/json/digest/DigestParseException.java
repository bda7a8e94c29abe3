package ru.ok.android.json.digest;

/**
 * Signing data (a key or secret) could not be read.
 */
public class DigestParseException extends DigestException {
    public DigestParseException(String message) {
        super(message);
    }

    public DigestParseException(Throwable cause) {
        super(cause);
    }
}
