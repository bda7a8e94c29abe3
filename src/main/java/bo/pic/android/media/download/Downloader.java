package bo.pic.android.media.download;

import bo.pic.android.media.Priority;
import bo.pic.android.media.util.Callback;

import java.util.concurrent.Future;

/**
 * Interface for downloading image data to byte array.
 *
 */
public interface Downloader<K> {

    /**
     * Async download request.
     *
     * @param url Url of the image. Also, could be an absolute file path (should also have a valid scheme "file://")
     * @param priority priority of the request
     * @param callback Callback containing result of async operation with image data
     * @return Future of the request
     */
    Future<?> download(K url, Priority priority, Callback<byte[]> callback);

    /**
     * Cancel pending request
     */
    void cancel(Future<?> request, Priority priority);
}
