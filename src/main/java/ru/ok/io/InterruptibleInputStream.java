/*
 * Wraps a stream so each read first checks the calling thread's interrupt flag and throws
 * InterruptedIOException instead of reading if the flag is set.
 */
package ru.ok.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;

public class InterruptibleInputStream extends FilterInputStream {
    public InterruptibleInputStream(InputStream is) {
        super(is);
    }

    private void checkInterrupted() throws InterruptedIOException {
        // Thread.interrupted clears the flag, so a caller that catches the exception sees the
        // thread as no longer interrupted.
        if (Thread.interrupted()) {
            throw new InterruptedIOException("interrupted");
        }
    }

    @Override
    public int read() throws IOException {
        checkInterrupted();
        return super.read();
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        checkInterrupted();
        return super.read(buffer, offset, count);
    }
}
