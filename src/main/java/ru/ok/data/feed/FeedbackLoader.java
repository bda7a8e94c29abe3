/*
 * Fetches one page of feedback events from the API and calls it synchronously on the calling
 * thread. It turns a paging anchor and a page size into a "feedback.get" request with a fixed list
 * of entity fields. FeedPageParser parses the reply, and the resulting RecordList is stamped with
 * the fetch time and an origin code.
 */
package ru.ok.data.feed;

import ru.ok.android.json.errors.ApiRequest;
import ru.ok.data.api.ApiSessionClient;
import ru.ok.data.feedback.PageSource;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.cache.records.RecordList;

public class FeedbackLoader implements PageSource {
    private final ApiSessionClient client;

    public FeedbackLoader(ApiSessionClient apiClient) {
        this.client = apiClient;
    }

    @Override
    public RecordList loadPage(DirectionalAnchor request, int size) {
        ApiRequest.Builder builder = ApiRequest.builder("feedback.get");
        // With no anchor, the request carries no position and the server decides where the page
        // starts.
        if (request.anchor != null) {
            builder.param("anchor", request.anchor);
        }
        // Only direction 2 sends an explicit direction. Every other value omits the parameter.
        if (request.direction == 2) {
            builder.param("direction", "BACKWARD");
        }
        builder.param("count", size);
        // Names which attributes of photos, group photos, topics, users, groups, videos and tracks
        // the server should embed as entities, which FeedPageParser then resolves records against.
        builder.param("fields", "photo.id,photo.album_id,photo.user_id,photo.standard_width,photo.standard_height,photo.created_ms,photo.pic640x480,photo.pic1024x768,photo.like_summary,photo.discussion_summary,group_photo.id,group_photo.album_id,group_photo.group_id,group_photo.standard_width,group_photo.standard_height,group_photo.created_ms,group_photo.pic128x128,group_photo.pic640x480,group_photo.pic1024x768,group_photo.like_summary,group_photo.discussion_summary,media_topic.*,user.name,user.pic128x128,user.gender,group.*,video.id,video.title,video.thumbnail_url,video.big_thumbnail_url,video.like_summary,video.discussion_summary,video.duration,video.url_mp4,video.created_ms,music_track.*");
        ApiRequest apiRequest = builder.build(new FeedPageParser(request));
        // The time is read before the call, so the stamp marks when the request was sent, not when
        // parsing finished.
        long now = System.currentTimeMillis();
        RecordList page = (RecordList) this.client.call(apiRequest);
        page.setTimestamp(now);
        page.setOrigin(1);
        return page;
    }
}
