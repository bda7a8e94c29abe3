/*
 * Wraps a stream and reports read progress as a fraction from 0 to 1 to a listener after every
 * read. The fraction is bytes read so far divided by the expected total. End of stream always
 * reports 1.
 */
package ru.ok.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ProgressInputStream extends FilterInputStream {

    /**
     * Stored as float so bytesRead / totalBytes is a fractional division rather than integer
     * division.
     */
    private final float totalBytes;
    private int bytesRead;
    private final ProgressListener listener;

    public ProgressInputStream(InputStream inputStream, int totalBytes, ProgressListener listener) {
        super(inputStream);

        this.totalBytes = totalBytes;
        this.listener = listener;
    }

    private void notifyProgress() {
        // With an unknown total (zero or negative), no intermediate progress is reported, but end
        // of stream still sends 1f.
        if (totalBytes <= 0) {
            return;
        }

        // Clamps at 1 when the stream delivers more than expected. For example, with totalBytes
        // 100, 150 bytes read gives 1f and 50 gives 0.5f.
        if (bytesRead > totalBytes) {
            listener.onProgress(1f);
        } else {
            listener.onProgress(bytesRead / totalBytes);
        }
    }

    @Override
    public int read() throws IOException {
        final int byteVal = super.read();
        // Every read that returns -1 reports 1f again, so repeated reads at end of stream repeat
        // the notification.
        if (byteVal == -1) { // end of stream
            listener.onProgress(1f);
        } else {
            bytesRead++;
            notifyProgress();
        }

        return byteVal;
    }

    @Override
    public int read(byte[] buffer, int offset, int byteCount) throws IOException {
        final int totalByteCount = super.read(buffer, offset, byteCount);
        if (totalByteCount == -1) { // end of stream
            listener.onProgress(1f);
        } else {
            bytesRead += totalByteCount;
            notifyProgress();
        }

        return totalByteCount;
    }

    public interface ProgressListener {
        void onProgress(float progress);
    }
}
