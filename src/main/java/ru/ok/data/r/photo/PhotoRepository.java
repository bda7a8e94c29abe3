/*
 * Loads photos from the remote API through an ApiSessionClient as a DataSource. Each method builds
 * a named API request with its parameters. It hands the request to the session client together
 * with a page parser or a single-photo parser, then casts the parsed result. No state is kept
 * besides the client.
 */
package ru.ok.data.r.photo;

import android.text.TextUtils;

import java.util.List;

import ru.ok.android.json.errors.ApiRequest;
import ru.ok.data.api.ApiSessionClient;
import ru.ok.data.repository.feed.parser.PhotosPageParser;
import ru.ok.data.source.DataSource;
import ru.ok.data.source.PhotosResult;
import ru.ok.b.photo.Photo;
import ru.ok.domain.photo.PhotoFilter;

public class PhotoRepository implements DataSource {
    private final ApiSessionClient sessionClient;

    public PhotoRepository(ApiSessionClient apiSessionClient) {
        this.sessionClient = apiSessionClient;
    }

    @Override
    public List<Photo> loadList(PhotoFilter request) {
        ApiRequest.Builder builder = ApiRequest.create("photos.getInfo");
        // Photo ids are sent as one comma-joined string, so ["11","12"] becomes "11,12".
        builder.addParam("photo_ids", TextUtils.join(",", request.photoIds));
        builder.addParam("fields", "photo.*,group_photo.*");
        builder.addParam("aid", request.albumId);
        // Owner type 1 sends the owner id as gid; any other type sends it as fid.
        if (request.ownerType == 1) {
            builder.addParam("gid", request.ownerId);
        } else {
            builder.addParam("fid", request.ownerId);
        }
        PhotosResult result = (PhotosResult) this.sessionClient.call(builder.build(PhotosPageParser.INSTANCE));
        // A null result from the client is passed on as null rather than as an empty list.
        return result == null ? null : result.photos;
    }

    @Override
    public Photo loadItem(String photoId, String albumId, String ownerId) {
        ApiRequest.Builder builder = ApiRequest.create("photos.getPhotoInfo");
        builder.addParam("photo_id", photoId);
        // These optional parameters are checked only for null, unlike loadWithResult, which also
        // skips empty strings.
        if (albumId != null) {
            builder.addParam("uid", albumId);
        }
        if (ownerId != null) {
            builder.addParam("gid", ownerId);
        }
        builder.addParam("fields", "photo.id,photo.pic240min,photo.pic_max,photo.picmp4,photo.pic_base,photo.standard_width,photo.standard_height,group_photo.id,group_photo.pic240min,group_photo.picmp4,group_photo.pic_max,group_photo.pic_base,group_photo.standard_width,group_photo.standard_height,photo.like_summary,group_photo.like_summary,photo.discussion_summary,group_photo.discussion_summary");
        // Uses the PhotoParser from the feed parser package, not the one in this package.
        return (Photo) this.sessionClient.call(builder.build(ru.ok.data.repository.feed.parser.PhotoParser.INSTANCE));
    }

    @Override
    public PhotosResult loadWithResult(String albumId, String userId, String groupId, String anchor, int direction, int count) {
        ApiRequest.Builder builder = ApiRequest.create("photos.getPhotos");
        // Each parameter is added only for a non-empty value, so both nulls and empty strings are
        // omitted.
        if (!TextUtils.isEmpty(albumId)) {
            builder.addParam("aid", albumId);
        }
        if (!TextUtils.isEmpty(userId)) {
            builder.addParam("fid", userId);
        }
        if (!TextUtils.isEmpty(groupId)) {
            builder.addParam("gid", groupId);
        }
        if (!TextUtils.isEmpty(anchor)) {
            builder.addParam("anchor", anchor);
        }
        // Direction 2 requests BACKWARD; every other value, including 0, requests FORWARD.
        if (direction == 2) {
            builder.addParam("direction", "BACKWARD");
        } else {
            builder.addParam("direction", "FORWARD");
        }
        // A count of zero or below omits the parameter.
        if (count > 0) {
            builder.addParam("count", count);
        }
        builder.addParam("fields", "photo.id,photo.pic240min,photo.pic_max,photo.picmp4,photo.pic_base,photo.standard_width,photo.standard_height,group_photo.id,group_photo.pic240min,group_photo.picmp4,group_photo.pic_max,group_photo.pic_base,group_photo.standard_width,group_photo.standard_height,photo.like_summary,group_photo.like_summary,photo.discussion_summary,group_photo.discussion_summary");
        return (PhotosResult) this.sessionClient.call(builder.build(PhotosPageParser.INSTANCE));
    }
}
