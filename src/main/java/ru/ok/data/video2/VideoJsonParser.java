/*
 * Reads one video JSON object from a streaming reader into a Video, taking known keys in any order
 * and skipping the rest. Nested objects for the live stream, advertisement and payment info go to
 * private helpers, each of which returns null for a JSON null. A video is built only when it has a
 * non-empty id and at least one non-empty thumbnail URL; otherwise the object is still fully
 * consumed and null is returned. The single INSTANCE serves both as a deserializer that returns
 * the Video and as an entity consumer that files it in a map under its reference.
 */
package ru.ok.data.video2;

import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonException;
import ru.ok.android.json.value.JsonParseException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.data.parsers.common.CollectionParsers;
import ru.ok.data.discussion.parse.DiscussionRefReader;
import ru.ok.data.sections.EntityConsumer;
import ru.ok.data.like2.LikeInfoParser;
import ru.ok.data.r.photo.PhotoSizes;
import ru.ok.data.repository.reshare.ReshareInfoParser;
import ru.ok.b.discussion.Discussion;
import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.b.photo.PhotoSize;
import ru.ok.model.state.LikeInfoState;
import ru.ok.b.videoserial.Author;
import ru.ok.b.videoserial.Cover;
import ru.ok.b.videoserial.Owner;
import ru.ok.b.videoserial.Video;
import ru.ok.b.videoserial.VideoInfo;

public class VideoJsonParser implements JsonDeserializer, EntityConsumer {

    /**
     * Holds no state between calls, so one shared instance is enough, and the private constructor
     * keeps it the only one.
     */
    public static final VideoJsonParser INSTANCE = new VideoJsonParser();

    private VideoJsonParser() {
    }

    /**
     * The map key is the value of the "ref" field; a video rejected by parseVideo is consumed but
     * not added.
     */
    @Override
    public void parseInto(JsonReader reader, Map<String, Object> output) throws IOException, JsonException {
        Video video = parseVideo(reader);
        if (video != null) {
            output.put(video.getReference(), video);
        }
    }

    @Override
    public Object deserialize(JsonReader reader) throws IOException, JsonException {
        return parseVideo(reader);
    }

    /**
     * The reader must be positioned at an object or a null, and on return it sits just past that
     * value, so callers can keep reading siblings either way.
     */
    public Video parseVideo(JsonReader reader) throws IOException, JsonException {
        // 110 is 'n': the value is a JSON null
        if (reader.peek() == 110) {
            reader.nextNull();
            return null;
        }
        Video video;
        reader.beginObject();
        // Every local starts at null or zero, so a key missing from the JSON reaches the built
        // objects as that default.
        LikeInfo likeInfo = null;
        Owner paymentInfo = null;
        Author videoAdvertisement = null;
        Cover liveStream = null;
        String ref = null;
        String videoId = null;
        String videoTitle = null;
        String videoDescription = null;
        String owner = null;
        String author = null;
        String streamerAppRef = null;
        String mobileUrl = null;
        String tinyUrl = null;
        String lowUrl = null;
        String mediumUrl = null;
        String highUrl = null;
        String highDefUrl = null;
        String superHdUrl = null;
        String ultraHdUrl = null;
        String dashManifestUrl = null;
        String hlsUrl = null;
        String liveHlsUrl = null;
        String urlProvider = null;
        String orientationsUrl = null;
        String failoverHost = null;
        ArrayList<PhotoSize> thumbnails = null;
        ArrayList<String> presentations = null;
        Discussion discussion = null;
        LikeInfoState reshareSummary = null;
        long createdMs = 0;
        long durationMs = 0;
        int fromTime = 0;
        int totalViews = 0;
        // A repeated scalar key overwrites the earlier value, while a repeated thumbnail key
        // appends a second entry.
        while (reader.hasNext()) {
            String name = reader.name();
            switch (name) {
                case "id":
                    videoId = reader.stringValue();
                    break;
                case "ref":
                    ref = reader.stringValue();
                    break;
                case "discussion_summary":
                    // The summary parsers each consume their whole nested value, leaving the
                    // reader at the next key.
                    discussion = DiscussionRefReader.read(reader);
                    break;
                case "reshare_summary":
                    reshareSummary = ReshareInfoParser.parse(reader);
                    break;
                case "like_summary":
                    likeInfo = LikeInfoParser.parseLikeInfo(reader);
                    break;
                case "created_ms":
                    createdMs = reader.longValue();
                    break;
                case "title":
                    videoTitle = reader.stringValue();
                    break;
                case "description":
                    videoDescription = reader.stringValue();
                    break;
                case "content_presentations":
                    presentations = CollectionParsers.parseStringList(reader);
                    break;
                case "thumbnail_url":
                    // Each thumbnail key carries a fixed size: "thumbnail_url" gives 240x135 and
                    // "hd_thumbnail_url" gives 1280x720. An empty URL adds nothing, and list order
                    // follows key order in the JSON.
                    thumbnails = addThumbnail(name, reader, 240, 135, thumbnails);
                    break;
                case "small_thumbnail_url":
                    thumbnails = addThumbnail(name, reader, 128, 72, thumbnails);
                    break;
                case "big_thumbnail_url":
                    thumbnails = addThumbnail(name, reader, 720, 405, thumbnails);
                    break;
                case "high_thumbnail_url":
                    thumbnails = addThumbnail(name, reader, 960, 540, thumbnails);
                    break;
                case "hd_thumbnail_url":
                    thumbnails = addThumbnail(name, reader, 1280, 720, thumbnails);
                    break;
                case "duration":
                    durationMs = reader.longValue();
                    break;
                case "payment_info":
                    // Like parseLiveStream and parseVideoAdvertisement below, this returns null
                    // for a JSON null and otherwise always builds an object.
                    paymentInfo = parsePaymentInfo(reader);
                    break;
                case "author_ref":
                    author = reader.stringValue();
                    break;
                case "owner_ref":
                    owner = reader.stringValue();
                    break;
                case "streamer_app_ref":
                    streamerAppRef = reader.stringValue();
                    break;
                case "url_mobile":
                    mobileUrl = reader.stringValue();
                    break;
                case "url_tiny":
                    tinyUrl = reader.stringValue();
                    break;
                case "url_low":
                    lowUrl = reader.stringValue();
                    break;
                case "url_medium":
                    mediumUrl = reader.stringValue();
                    break;
                case "url_high":
                    highUrl = reader.stringValue();
                    break;
                case "url_fullhd":
                    highDefUrl = reader.stringValue();
                    break;
                case "url_quadhd":
                    superHdUrl = reader.stringValue();
                    break;
                case "url_ultrahd":
                    ultraHdUrl = reader.stringValue();
                    break;
                case "url_dash":
                    dashManifestUrl = reader.stringValue();
                    break;
                case "url_hls":
                    hlsUrl = reader.stringValue();
                    break;
                case "url_live_hls":
                    liveHlsUrl = reader.stringValue();
                    break;
                case "url_provider":
                    urlProvider = reader.stringValue();
                    break;
                case "video_advertisement":
                    videoAdvertisement = parseVideoAdvertisement(reader);
                    break;
                case "total_views":
                    totalViews = reader.intValue();
                    break;
                case "from_time":
                    fromTime = reader.intValue();
                    break;
                case "live_stream":
                    liveStream = parseLiveStream(reader);
                    break;
                case "url_orientations":
                    orientationsUrl = reader.stringValue();
                    break;
                case "failover_host":
                    failoverHost = reader.stringValue();
                    break;
                default:
                    // Skipping the value is required, since otherwise the next name() call would
                    // land on a value instead of a key.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Example: {"id":"5","thumbnail_url":""} has an id, but the empty URL leaves thumbnails
        // null, so the method returns null.
        if (!TextUtils.isEmpty(videoId) && thumbnails != null) {
            // The tenth VideoInfo argument is always passed as null here.
            VideoInfo videoInfo = new VideoInfo(videoId, mobileUrl, tinyUrl, lowUrl, mediumUrl, highUrl, highDefUrl, superHdUrl, ultraHdUrl, null, dashManifestUrl, hlsUrl, liveHlsUrl, urlProvider, failoverHost, fromTime, liveStream, orientationsUrl, videoAdvertisement, paymentInfo);
            video = new Video(videoId, videoInfo, createdMs, videoTitle, videoDescription, thumbnails, durationMs, likeInfo, discussion, reshareSummary, presentations, totalViews);
            // These four keys are set after construction: "ref" as the reference, "owner_ref"
            // through setValueKey, "author_ref" through setOwnerKey and "streamer_app_ref" through
            // setAlbumKey.
            video.setReference(ref);
            video.setValueKey(owner);
            video.setOwnerKey(author);
            video.setAlbumKey(streamerAppRef);
        } else {
            return null;
        }
        return video;
    }

    /**
     * Creates the list only on the first non-empty URL and returns it, so callers must store the
     * result back into their variable. The JSON field name is kept as the size's name and also
     * decides its size type.
     */
    private static ArrayList<PhotoSize> addThumbnail(String urlFieldName, JsonReader reader, int width, int height, ArrayList<PhotoSize> thumbnails) throws IOException, JsonParseException {
        String url = reader.stringValue();
        if (!TextUtils.isEmpty(url)) {
            if (thumbnails == null) {
                thumbnails = new ArrayList<>();
            }
            thumbnails.add(new PhotoSize(url, width, height, urlFieldName, PhotoSizes.getSizeType(urlFieldName, 2)));
        }
        return thumbnails;
    }

    /**
     * Any object, even an empty one, gives a Cover, with missing times at 0, missing strings null
     * and the chat flag false.
     */
    private static Cover parseLiveStream(JsonReader reader) throws IOException, JsonParseException {
        if (reader.peek() == 110) {
            reader.nextNull();
            return null;
        }
        long beginAtMs = 0;
        long endsAtMs = 0;
        String broadcastHlsUrl = null;
        String chatServer = null;
        String loginString = null;
        boolean onlyInOkLive = false;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.name()) {
                case "starts_in":
                    beginAtMs = reader.longValue();
                    break;
                case "ends_in":
                    endsAtMs = reader.longValue();
                    break;
                case "url_hls":
                    broadcastHlsUrl = reader.stringValue();
                    break;
                case "chat_server":
                    chatServer = reader.stringValue();
                    break;
                case "login_string":
                    loginString = reader.stringValue();
                    break;
                case "chat_only_in_oklive":
                    onlyInOkLive = reader.booleanValue();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return new Cover(beginAtMs, endsAtMs, broadcastHlsUrl, chatServer, loginString, onlyInOkLive);
    }

    /**
     * "content_id" is read with valueAsString rather than stringValue, and the three int fields
     * default to 0 when absent.
     */
    private static Author parseVideoAdvertisement(JsonReader reader) throws IOException, JsonParseException {
        if (reader.peek() == 110) {
            reader.nextNull();
            return null;
        }
        int slot = 0;
        int duration = 0;
        int siteZone = 0;
        String contentId = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.name()) {
                case "slot":
                    slot = reader.intValue();
                    break;
                case "duration":
                    duration = reader.intValue();
                    break;
                case "site_zone":
                    siteZone = reader.intValue();
                    break;
                case "content_id":
                    contentId = reader.valueAsString();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return new Author(slot, duration, siteZone, contentId);
    }

    /**
     * Renewal status starts at 9, so a missing "status" or a value other than the three handled
     * keeps 9. For example, "PAID" gives 2 and "EXPIRED" gives 9. A JSON null returns null before
     * any of these defaults are used.
     */
    private static Owner parsePaymentInfo(JsonReader reader) throws IOException, JsonParseException {
        int renewalStatus = 9;
        String domain = null;
        String price = null;
        String productCode = null;
        String title = null;
        long expiryDateMs = 0;
        if (reader.peek() == 110) {
            reader.nextNull();
            return null;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.name()) {
                case "status":
                    String status = reader.stringValue();
                    if ("NOT_PAID".equals(status)) {
                        renewalStatus = 1;
                    } else if ("PAID".equals(status)) {
                        renewalStatus = 2;
                    } else if ("UNKNOWN".equals(status)) {
                        renewalStatus = 9;
                    }
                    break;
                case "domain":
                    domain = reader.stringValue();
                    break;
                case "price":
                    // Price, like the advertisement content id, is read with valueAsString; the
                    // other text fields here use stringValue.
                    price = reader.valueAsString();
                    break;
                case "product_code":
                    productCode = reader.stringValue();
                    break;
                case "title":
                    title = reader.stringValue();
                    break;
                case "expiry_date":
                    expiryDateMs = reader.longValue();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return new Owner(renewalStatus, domain, price, productCode, title, expiryDateMs);
    }
}
