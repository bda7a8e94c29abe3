/*
 * A MessageDigest that ignores all input and always returns an empty byte array, shared through
 * the single INSTANCE, for callers that need a digest object but no actual hash.
 */
package ru.ok.android.json.digest;

import java.security.MessageDigest;

final class NullDigest extends MessageDigest {
    public static final MessageDigest INSTANCE = new NullDigest();

    protected NullDigest() {
        super("NOP");
    }

    @Override
    protected byte[] engineDigest() {
        return new byte[0];
    }

    @Override
    protected void engineReset() {
        // Do nothing
    }

    @Override
    protected void engineUpdate(byte arg0) {
        // Do nothing
    }

    @Override
    protected void engineUpdate(byte[] arg0, int arg1, int arg2) {
        // Do nothing
    }
}
