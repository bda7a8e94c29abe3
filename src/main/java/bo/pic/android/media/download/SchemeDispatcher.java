/*
 * Routes each download to a downloader chosen by the URL's scheme: http and https share one
 * downloader and file goes to the FileDownloader. Cancellation is sent to every registered
 * downloader, because the dispatcher does not record which one produced a request.
 */
package bo.pic.android.media.download;

import bo.pic.android.media.Priority;
import bo.pic.android.media.util.Callback;
import bo.pic.android.media.util.Scheme;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;

public class SchemeDispatcher implements Downloader<String> {

    private final Map<Scheme, Downloader> downloaders = new HashMap<Scheme, Downloader>();

    public SchemeDispatcher(FileDownloader fileDownloader, Downloader httpDownloader) {
        downloaders.put(Scheme.HTTP, httpDownloader);
        downloaders.put(Scheme.HTTPS, httpDownloader);
        downloaders.put(Scheme.FILE, fileDownloader);
    }

    @Override public Future<?> download(String url, Priority priority, Callback<byte[]> callback) {
        // fromUri matches case-insensitively and returns EMPTY for null or an unknown prefix;
        // EMPTY and content have no entry in the map, so they reach the exception below.
        Scheme scheme = Scheme.fromUri(url);
        Downloader downloader = downloaders.get(scheme);
        if (downloader == null) {
            // The failure is thrown straight to the caller rather than reported through the
            // callback.
            throw new IllegalArgumentException(
                    String.format("Can't download image data from url %s. Reason: unknown protocol scheme. " +
                            "Supported schemes: %s", url, downloaders.keySet()));
        }
        return downloader.download(url, priority, callback);
    }

    @Override public void cancel(Future<?> request, Priority priority) {
        for (Downloader downloader: downloaders.values()) {
            downloader.cancel(request, priority);
        }
    }
}
