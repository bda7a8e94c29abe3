/*
 * Passes every byte written to a wrapped stream and also feeds the same bytes to a MessageDigest,
 * so a hash of exactly the written data builds up alongside the output.
 */
package ru.ok.android.json.digest;

import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;

final class DigestOutputStream extends OutputStream {
    private final OutputStream out;
    private final MessageDigest digest;

    public DigestOutputStream(OutputStream out, MessageDigest digest) {
        this.out = out;
        this.digest = digest;
    }

    @Override
    public void close() throws IOException {
        out.close();
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void write(int oneByte) throws IOException {
        out.write(oneByte);
        // The digest is updated only after the wrapped write returns, so a byte whose write threw
        // is not hashed.
        digest.update((byte) oneByte);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        out.write(buffer, offset, count);
        digest.update(buffer, offset, count);
    }
}
