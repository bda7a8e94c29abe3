/*
 * A StreamException for signing failures; UrlSigner throws it when MD5 or hex encoding fails.
 */
package ru.ok.android.json.digest;

import ru.ok.android.json.stream.StreamException;

/**
 * A request could not be signed.
 */
public class DigestException extends StreamException {
    public DigestException(String message) {
        super(message);
    }

    public DigestException(Throwable cause) {
        super(cause);
    }
}
