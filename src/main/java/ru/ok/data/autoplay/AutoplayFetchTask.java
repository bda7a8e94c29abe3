/*
 * Wraps one paged autoplay video request as a LiveDataTask. The constructor captures the api, feed
 * string, anchor and count, and the overridden compute forwards them unchanged to
 * AutoplayApi.loadItems. AutoplayRepository.loadVideos builds one per call and executes it on its
 * executor.
 */
package ru.ok.data.autoplay;

import java.io.IOException;

import ru.ok.android.json.digest.DigestException;
import ru.ok.android.json.stream.ApiException;
import ru.ok.android.json.stream.ApiResponseException;
import ru.ok.android.json.stream.StreamException;
import ru.ok.data.LiveDataTask;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.videoserial.Video;

class AutoplayFetchTask extends LiveDataTask {
    private final AutoplayApi api;

    private final int count;

    private final String feedId;

    private final DirectionalAnchor anchor;

    /**
     * All fields are final, so a task serves exactly one request; loading another page takes a new
     * task with the next anchor.
     */
    AutoplayFetchTask(AutoplayApi autoplayApi, String feedId, DirectionalAnchor directionalAnchor, int i) {
        this.api = autoplayApi;
        this.feedId = feedId;
        this.anchor = directionalAnchor;
        this.count = i;
    }

    protected Page<Video, DirectionalAnchor> fetchItems() throws IOException, ApiException, StreamException, ApiResponseException, DigestException {
        return this.api.loadItems(this.feedId, this.anchor, this.count);
    }

    @Override
    protected Object compute() throws IOException, ApiException, StreamException, ApiResponseException, DigestException {
        // Any exception from the api propagates out of compute unchanged; the page is returned as
        // Object to match the overridden signature.
        return fetchItems();
    }
}
