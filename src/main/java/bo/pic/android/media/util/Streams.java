/*
 * Copies, reads and closes streams: readFileBytes and both readBytes overloads load a whole stream
 * into a byte array through copy, which moves up to 8192 bytes per loop. Each closeQuietly accepts
 * null and swallows IOExceptions from close.
 */
package bo.pic.android.media.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class Streams {

    public static void copy(InputStream src, OutputStream dst) throws IOException {
        // copy closes neither stream, nor this wrapper, so callers own both streams.
        InputStream in = new BufferedInputStream(src);
        byte[] buf = new byte[8192];
        int c;
        // read returns -1 at end of stream; a zero-byte read writes nothing and loops again.
        while ((c = in.read(buf)) >= 0) {
            dst.write(buf, 0, c);
        }
    }

    public static void closeQuietly(OutputStream out) {
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignore) {
                // ignored
            }
        }
    }

    public static byte[] readFileBytes(File file) throws IOException {
        InputStream stream = new FileInputStream(file);
        try {
            // The file stream is closed in finally even when reading fails.
            return readBytes(stream);
        } finally {
            closeQuietly(stream);
        }
    }

    public static byte[] readBytes(InputStream stream) throws IOException {
        ByteArrayOutputStream result = null;
        try {
            result = copyToBuffer(stream);
            return result.toByteArray();
        } finally {
            // Closing a ByteArrayOutputStream has no effect, and the array was already taken.
            closeQuietly(result);
        }
    }

    public static byte[] readBytes(InputStream stream, int streamLength) throws IOException {
        ByteArrayOutputStream result;
        // A positive length only presizes the buffer; the stream is still read to its end, so more
        // or fewer bytes may come back.
        if (streamLength > 0) {
            result = new ByteArrayOutputStream(streamLength);
        } else {
            result = new ByteArrayOutputStream();
        }
        try {
            copy(stream, result);
        } finally {
            closeQuietly(result);
        }
        // The bytes stay readable after close, since closing this buffer has no effect.
        return result.toByteArray();
    }

    public static void closeQuietly(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignore) {
                // ignored
            }
        }
    }

    private static ByteArrayOutputStream copyToBuffer(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        copy(in, buffer);
        return buffer;
    }

}
