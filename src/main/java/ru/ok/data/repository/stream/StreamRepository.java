/*
 * Implements StreamApi on top of the "stream.get" API method sent through ApiSessionClient.
 * buildStreamRequest assembles the shared parameters. Each public method picks its own MediaItem,
 * read flag, reason and field list, then parses the reply with a StreamResponseParser bound to
 * that same MediaItem. The parser uses that item to derive the next page's anchor.
 */
package ru.ok.data.repository.stream;

import android.text.TextUtils;

import ru.ok.android.json.errors.ApiRequest;
import ru.ok.data.api.ApiSessionClient;
import ru.ok.data.stream.StreamApi;
import ru.ok.b.model.ItemQuery;
import ru.ok.b.model.MediaItem;
import ru.ok.b.model.PositionedEntity;
import ru.ok.b.model.ProtocolMessage;
import ru.ok.util.PluralUtils;

public class StreamRepository implements StreamApi {
    private final ApiSessionClient api;

    public StreamRepository(ApiSessionClient api) {
        this.api = api;
    }

    /**
     * anchor and count always come from item, so item must be non-null. The patterns filter and
     * the banner_opt JSON are fixed. Every optional value below is added only when non-empty, so
     * the request carries only what the caller supplied.
     */
    private ApiRequest.Builder buildStreamRequest(String userId, String gid, MediaItem item, ItemQuery filter, boolean markAsRead, String reason, String fields) {
        ApiRequest.Builder builder = ApiRequest.builder("stream.get").param("anchor", item.anchor).param("count", item.count).param("patterns", "CONTENT,PHOTO").param("mark_as_read", markAsRead);
        if (!PluralUtils.isEmptyString(fields)) {
            builder.param("fields", fields);
        }
        if (!PluralUtils.isEmptyString(reason)) {
            builder.param("reason", reason);
        }
        if (!TextUtils.isEmpty(userId)) {
            builder.param("uid", userId);
        }
        if (!TextUtils.isEmpty(gid)) {
            builder.param("gid", gid);
        }
        if (filter != null) {
            // filter_options is sent only when a filter is given and its options string is
            // non-empty.
            String filterOptions = filter.getFilterOptions();
            if (!PluralUtils.isEmptyString(filterOptions)) {
                builder.param("filter_options", filterOptions);
            }
        }
        builder.param("banner_opt", "{\"autostart\":\"true\"}");
        return builder;
    }

    @Override
    public int getSourceType() {
        // Probe request that does not mark anything as read. It returns 5 when the call yields a
        // response and 0 when it yields null.
        MediaItem item = new MediaItem(null, 1, 0);
        ApiRequest request = buildStreamRequest(null, null, item, null, false, "CACHE_NEW", null).build(new StreamResponseParser(item));
        return this.api.call(request) != null ? 5 : 0;
    }

    @Override
    public ProtocolMessage fetchStream(String userId, String groupId, MediaItem item, ItemQuery filter, String reason) {
        ApiRequest.Builder builder = buildStreamRequest(userId, groupId, item, filter, true, reason, "feed.*,feed.title_tokens,feed.type,photo.id,photo.album_id,photo.user_id,photo.standard_width,photo.standard_height,photo.created_ms,photo.pic_base,photo.picmp4,photo.like_summary,photo.discussion_summary,group_photo.id,group_photo.album_id,group_photo.group_id,group_photo.standard_width,group_photo.standard_height,group_photo.created_ms,group_photo.pic_base,group_photo.picmp4,group_photo.like_summary,group_photo.discussion_summary,media_topic.*,user.name,user.pic128x128,group.*,video.id,video.title,video.thumbnail_url,video.big_thumbnail_url,video.like_summary,video.discussion_summary,video.duration,video.url_mobile,video.url_tiny,video.url_low,video.url_medium,video.url_high,video.url_fullhd,video.url_hls,video.created_ms,video.content_presentations,music_track.*");
        ApiRequest request = builder.build(new StreamResponseParser(item));
        // The time is taken before the call, so the recorded fetch time marks when the request
        // started, not when the reply arrived.
        long currentTimeMillis = System.currentTimeMillis();
        // The cast holds because the request was built with a StreamResponseParser, whose parse()
        // returns a StreamResponse.
        StreamResponse response = (StreamResponse) this.api.call(request);
        response.streamPage.setFetchTimestamp(currentTimeMillis);
        response.streamPage.setOrigin(1);
        return response.streamPage;
    }

    @Override
    public PositionedEntity fetchStatus(ItemQuery filter) {
        // mark_as_read is false here, so checking the status leaves the feed's read state as it
        // was.
        MediaItem streamItem = MediaItem.withCount(20);
        ApiRequest.Builder builder = buildStreamRequest(null, null, streamItem, filter, false, "CACHE_NEW", "feed.*,feed.title_tokens,feed.type,photo.id,photo.album_id,photo.user_id,photo.standard_width,photo.standard_height,photo.created_ms,photo.pic_base,photo.picmp4,photo.like_summary,photo.discussion_summary,group_photo.id,group_photo.album_id,group_photo.group_id,group_photo.standard_width,group_photo.standard_height,group_photo.created_ms,group_photo.pic_base,group_photo.picmp4,group_photo.like_summary,group_photo.discussion_summary,media_topic.*,user.name,user.pic128x128,group.*,video.id,video.title,video.thumbnail_url,video.big_thumbnail_url,video.like_summary,video.discussion_summary,video.duration,video.url_mobile,video.url_tiny,video.url_low,video.url_medium,video.url_high,video.url_fullhd,video.url_hls,video.created_ms,video.content_presentations,music_track.*");
        ApiRequest request = builder.build(new StreamResponseParser(streamItem));
        long currentTimeMillis = System.currentTimeMillis();
        StreamResponse response = (StreamResponse) this.api.call(request);
        response.streamPage.setTimestamp(currentTimeMillis);
        response.streamPage.setOrigin(1);
        // parseResponse defaults unread_count to 0 when the key is missing, so a null result needs
        // a negative count from the server. For example, unread_count 3 gives an entity holding 3,
        // and a missing key gives one holding 0.
        return response.unreadCount > -1 ? new PositionedEntity(response.streamPage, response.unreadCount) : null;
    }
}
