/*
 * Declares the two remote calls behind autoplay video: one page of videos for a feed string, and a
 * single video for a string; both throw rather than return an error value.
 */
package ru.ok.data.autoplay;

import java.io.IOException;

import ru.ok.android.json.digest.DigestException;
import ru.ok.android.json.stream.ApiException;
import ru.ok.android.json.stream.ApiResponseException;
import ru.ok.android.json.stream.StreamException;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.videoserial.Video;

public interface AutoplayApi {
    /**
     * Returns a page of videos starting at the directional anchor, asking for the given count; the
     * returned page is also keyed by DirectionalAnchor.
     */
    Page<Video, DirectionalAnchor> loadItems(String str, DirectionalAnchor directionalAnchor, int i) throws IOException, ApiException, StreamException, ApiResponseException, DigestException;

    Video loadItem(String str) throws IOException, ApiException, StreamException, ApiResponseException, DigestException;
}
