/*
 * Fetches videos from the API. loadItems asks for one page of a named catalog, continuing from the
 * anchor and direction in the given page descriptor, and parses it with VideoPageParser. loadItem
 * asks for a single video by id and picks it out of the map that VideoMapParser builds. Both
 * requests ask for the same field list, so a field added in one should be added in the other.
 */
package ru.ok.data.video;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Map;

import ru.ok.android.json.stream.ApiClient;
import ru.ok.android.json.stream.ApiException;
import ru.ok.android.json.stream.ServerException;
import ru.ok.android.json.stream.StreamException;
import ru.ok.android.json.digest.DigestException;
import ru.ok.android.json.errors.ApiRequest;
import ru.ok.data.autoplay.AutoplayApi;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.videoserial.Video;

public class VideoCatalogApi implements AutoplayApi {

    private final ApiClient api;

    public VideoCatalogApi(ApiClient api) {
        this.api = api;
    }

    @Override
    public Page<Video, DirectionalAnchor> loadItems(String query, DirectionalAnchor page, int count) throws IOException, ApiException, StreamException, ServerException, DigestException {
        // The catalog name is sent even when null, since no check is made before setting it.
        ApiRequest.Builder request = ApiRequest.create("video.getCatalog");
        request.param("catalog", query);
        // An empty or null anchor is omitted, so the first page is requested without one.
        if (!TextUtils.isEmpty(page.anchor)) {
            request.param("anchor", page.anchor);
        }
        // Only direction 2 is sent explicitly, as "BACKWARD". Any other direction sends no
        // direction parameter.
        if (page.direction == 2) {
            request.param("direction", "BACKWARD");
        }
        request.param("count", count);
        request.param("fields", "video.id,video.title,video.thumbnail_url,video.big_thumbnail_url,video.like_summary,video.discussion_summary,video.duration,video.url_mobile,video.url_tiny,video.url_low,video.url_medium,video.url_high,video.url_fullhd,video.url_hls,video.created_ms,video.content_presentations");

        // The same page descriptor goes to the parser, which uses it to build the neighbouring
        // page anchors.
        return (Page<Video, DirectionalAnchor>) api.execute(request.build(new VideoPageParser(page)));
    }

    @Override
    public Video loadItem(String id) throws IOException, ApiException, StreamException, ServerException, DigestException {
        // The id is sent as "vids", and the response is parsed into a map keyed by video id.
        ApiRequest request = ApiRequest.create("video.get").param("vids", id)
                .param("fields", "video.id,video.title,video.thumbnail_url,video.big_thumbnail_url,video.like_summary,video.discussion_summary,video.duration,video.url_mobile,video.url_tiny,video.url_low,video.url_medium,video.url_high,video.url_fullhd,video.url_hls,video.created_ms,video.content_presentations")
                .build(VideoMapParser.INSTANCE);
        Map<String, Video> videoMap = (Map<String, Video>) api.execute(request);
        // Returns null both when the response body is null and when the requested id is not in the
        // map.
        return videoMap == null ? null : videoMap.get(id);
    }
}
