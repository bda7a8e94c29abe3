/*
 * Resolves file URIs to existing files, moves files with a copy fallback, and overwrites files
 * with byte arrays. Streams are closed quietly in finally blocks, so a close error never replaces
 * the main result or exception.
 */
package bo.pic.android.media.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {

    /**
     * Returns a {@link File} pointing to {@code uri} if the file exists, or {@code null} if the uri is
     * {@code null} or the file does not exist
     */
    public static File toExistingFile(String uri) {
        File result = null;
        if (uri != null) {
            String cleanPath = uri;
            if (Scheme.FILE.matchesScheme(uri)) {
                cleanPath = Scheme.FILE.stripScheme(uri);
            }

            File file = new File(cleanPath);
            // isFile is false for directories as well as missing paths.
            if (file.isFile()) {
                result = file;
            }
        }
        return result;
    }

    public static void move(File src, File dest) throws IOException {
        // renameTo can fail, for example across file systems; then the bytes are copied and the
        // source deleted.
        if (!src.renameTo(dest)) {
            InputStream in = null;
            OutputStream out = null;

            try {
                in = new FileInputStream(src);
                out = new FileOutputStream(dest);
                Streams.copy(in, out);
            } finally {
                Streams.closeQuietly(in);
                Streams.closeQuietly(out);
            }

            // If the source cannot be deleted, the copy is removed so one file remains and the
            // error names the source; if that removal fails too, the error names the destination.
            if (!src.delete()) {
                if (!dest.delete()) {
                    throw new IOException("Unable to delete " + dest);
                }
                throw new IOException("Unable to delete " + src);
            }
        }
    }

    public static void writeBytes(byte[] data, File file) throws IOException {
        // Passing false truncates an existing file instead of appending.
        OutputStream out = new FileOutputStream(file, false);
        try {
            out.write(data);
        } finally {
            Streams.closeQuietly(out);
        }
    }
}
