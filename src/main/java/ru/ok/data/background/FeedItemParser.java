/*
 * Turns one JSON feed item into a MediaTopic by streaming it through a JsonReader. readFeedItem
 * walks the item's keys, hands the "media" array to readMediaList and readAttachment, which build
 * one model per attachment by its "type", and reads the raw objects under "attachment.media"
 * through readMediaJson and readJsonArray. After the item object closes, the raw JSON objects are
 * matched to the models by position, null models are dropped, and a topic is built only when a
 * non-empty id was read. parse returns that topic, while parseInto puts it into an entity map
 * under its reference.
 */
package ru.ok.data.background;

import android.text.TextUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonException;
import ru.ok.android.json.value.JsonFormatException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.model.state.LikeInfoState;
import ru.ok.b.discussion.Discussion;
import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.b.markup.MarkupParser;
import ru.ok.b.markup.TextMarkup;
import ru.ok.data.sections.EntityConsumer;
import ru.ok.mediatopic.AttachmentModel;
import ru.ok.mediatopic.BaseModel;
import ru.ok.mediatopic.FeedModel;
import ru.ok.mediatopic.ItemListModel;
import ru.ok.mediatopic.LinkModel;
import ru.ok.mediatopic.ListModel;
import ru.ok.mediatopic.MediaTopic;
import ru.ok.mediatopic.PhotoListModel;
import ru.ok.mediatopic.ProductAttachment;
import ru.ok.mediatopic.TagListModel;
import ru.ok.resource2.ImageSize;
import ru.ok.data.parsers.common.CollectionParsers;
import ru.ok.data.imagesize.ImageSizeParser;
import ru.ok.data.like2.LikeInfoParser;
import ru.ok.data.discussion.parse.DiscussionRefReader;
import ru.ok.data.repository.reshare.ReshareInfoParser;
import ru.ok.data.market.MarketItemParser;

public class FeedItemParser implements JsonDeserializer, EntityConsumer {
   /**
    * The only instance, since the constructor is private; the class has no other fields, so calls
    * share no per-parse state.
    */
   public static final FeedItemParser INSTANCE = new FeedItemParser();

    private FeedItemParser() {
    }

    /**
     * Returns the given list, or a new one when it is null, so callers never get null back. A
     * fallback entry built from url_image is added only when the list is empty and the string is
     * non-empty. For example, a null list with url_image "a.jpg" gives a one-entry list, while a
     * list that already holds sizes comes back unchanged and url_image is ignored. The list passed
     * in is changed in place.
     */
    private static ArrayList<ImageSize> withFallbackImage(ArrayList<ImageSize> urlImages, String urlImage) {
        if (urlImages == null) {
            urlImages = new ArrayList<>();
        }
        if (urlImages.isEmpty() && !TextUtils.isEmpty(urlImage)) {
            urlImages.add(new ImageSize(urlImage, 0, 0, 99));
        }
        return urlImages;
    }

    /**
     * Matches raw attachment JSON to media models by index, so JSON entry i goes to model i. This
     * must run while mediaItems still holds its null slots, or removing them first would shift
     * positions and put objects on the wrong model. Extra entries on either side are ignored: with
     * 3 models and 2 JSON objects, only the first 2 models get JSON. A null on either side at a
     * position skips that position.
     */
    private void applyJsonObjects(ArrayList<JSONObject> jsonMediaList, List<BaseModel> mediaItems) {
        int count = Math.min(mediaItems.size(), jsonMediaList.size());
        for (int i = 0; i < count; i++) {
            JSONObject json = jsonMediaList.get(i);
            if (json != null && mediaItems.get(i) != null) {
                mediaItems.get(i).setJson(json);
            }
        }
    }

    /**
     * A JSON null gives null, not an empty list. Entries that readAttachment turns into null are
     * kept as null slots, so the result has one entry per element of the JSON array.
     */
    private static List<BaseModel> readMediaList(JsonReader reader) throws IOException, JsonException {
        List<BaseModel> mediaItems = null;
        // token 110 ('n') marks a JSON null
        if (reader.peek() == 110) {
            reader.skipNull();
        } else {
            mediaItems = new ArrayList<>();
            reader.beginArray();
            while (reader.hasNext()) {
                BaseModel attachmentModel = readAttachment(reader);
                mediaItems.add(attachmentModel);
            }
            reader.endArray();
        }
        return mediaItems;
    }


    /**
     * Reads one attachment object by first collecting every known key into locals and choosing the
     * model by "type" only after endObject, so key order in the JSON does not matter. Returns null
     * for a JSON null, a missing or empty type, an unknown type, a "text" item without
     * text_tokens, or a list type whose refs are missing or empty.
     */
    private static BaseModel readAttachment(JsonReader reader) throws IOException, JsonException {
        BaseModel attachmentModel = null;
        if (reader.peek() == 110) {
            reader.skipNull();
        } else {
            String type = null;
            String text = null;
            String urlImage = null;
            String appRef = null;
            String buttonTitle = null;
            String url = null;
            String title = null;
            String description = null;
            String appText = null;
            String appImage = null;
            String appImageTitle = null;
            String appImageMark = null;
            String appActionText = null;
            String appActionMark = null;
            ArrayList<String> movieRefs = null;
            ArrayList<String> photoRefs = null;
            ArrayList<String> mediaTopicRefs = null;
            ArrayList<ImageSize> urlImages = null;
            boolean reshare = false;
            ArrayList<String> reshareOwnerRefs = null;
            ArrayList<String> musicTrackRefs = null;
            String productPrice = null, productTitle = null, productCCy = null, productStatus = null;
            // Product fields keep these defaults when their keys are absent: a lifetime of 0, and
            // a zero rather than null number, so a product model always gets a non-null amount.
            int productLifetime = 0;
            BigDecimal productNumber = BigDecimal.ZERO;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.name()) {
                case "music_track_refs":
                    musicTrackRefs = CollectionParsers.parseStringList(reader);
                    break;
                case "type":
                    type = reader.stringValueOrNull();
                    break;
                case "text_tokens":
                    // The token array is kept as its JSON text and turned into markup only later,
                    // if the type turns out to be "text".
                    text = reader.jsonValue().toString();
                    break;
                case "reshare_owner_refs":
                    reshareOwnerRefs = CollectionParsers.parseStringList(reader);
                    break;
                case "movie_refs":
                    movieRefs = CollectionParsers.parseStringList(reader);
                    break;
                case "photo_refs":
                    photoRefs = CollectionParsers.parseStringList(reader);
                    break;
                // Parsed only to move the reader past the value; the result is discarded, as with
                // the other keys below whose value is not assigned.
                case "catalog_refs":
                    CollectionParsers.parseStringList(reader);
                    break;
                case "media_topic_refs":
                    mediaTopicRefs = CollectionParsers.parseStringList(reader);
                    break;
                case "poll_refs":
                    CollectionParsers.parseStringList(reader);
                    break;
                case "url":
                    url = reader.stringValueOrNull();
                    break;
                case "title":
                    title = reader.stringValueOrNull();
                    break;
                case "description":
                    description = reader.stringValueOrNull();
                    break;
                case "url_image":
                    urlImage = reader.stringValueOrNull();
                    break;
                case "url_images":
                    urlImages = CollectionParsers.parseList(reader, ImageSizeParser.INSTANCE);
                    break;
                case "app_ref":
                    appRef = reader.stringValueOrNull();
                    break;
                case "app_text":
                    appText = reader.stringValueOrNull();
                    break;
                case "app_image":
                    appImage = reader.stringValueOrNull();
                    break;
                case "app_image_title":
                    appImageTitle = reader.stringValueOrNull();
                    break;
                case "app_image_mark":
                    appImageMark = reader.stringValueOrNull();
                    break;
                case "app_action_text":
                    appActionText = reader.stringValueOrNull();
                    break;
                case "app_action_mark":
                    appActionMark = reader.stringValueOrNull();
                    break;
                case "present_refs":
                    CollectionParsers.parseStringList(reader);
                    break;
                case "comment_ref":
                    CollectionParsers.parseStringList(reader);
                    break;
                case "button_title":
                    buttonTitle = reader.stringValueOrNull();
                    break;
                case "button_type":
                    reader.stringValueOrNull();
                    break;
                // The plain "text" value is not used; the text of a text attachment comes only
                // from text_tokens.
                case "text":
                    reader.stringValueOrNull();
                    break;
                case "reshare":
                    reshare = reader.booleanValue();
                    break;
                case "product_title":
                    productTitle = reader.stringValue();
                    break;
                case "product_price":
                    productPrice = reader.stringValue();
                    break;
                case "product_lifetime":
                    productLifetime = reader.intValue();
                    break;
                case "product_ccy":
                    productCCy = reader.stringValue();
                    break;
                case "product_status":
                    productStatus = MarketItemParser.sanitizeStatus(reader.stringValueOrNull());
                    break;
                case "product_price_number":
                    productNumber = MarketItemParser.parseDecimal(reader.stringValue());
                    break;
                default:
                    reader.skipValue();
                    break;
                }
            }
            reader.endObject();
            // With no usable type the switch is skipped and attachmentModel stays null.
            if (!TextUtils.isEmpty(type)) {
                switch (type) {
                case "movie":
                    // Each list-backed type (movie, photo, music, topic) yields null when its refs
                    // list is missing or empty, so the slot is later dropped from the topic's
                    // media.
                    attachmentModel =
                            movieRefs == null || movieRefs.isEmpty()
                                    ? null
                                    : new ItemListModel(movieRefs, reshareOwnerRefs, reshare);
                    break;
                case "adlink":
                    // An adlink differs from a link by recording a movie ref as its image source,
                    // and only when exactly one movie ref is present; with none it stays null.
                    urlImages = withFallbackImage(urlImages, urlImage);
                    String imageSourceRef = null;
                    if (movieRefs != null) {
                        if (movieRefs.size() == 1) {
                            imageSourceRef = movieRefs.get(0);
                        } else if (movieRefs.size() > 1) {
                        }
                    }
                    attachmentModel =
                            new FeedModel(
                                    title,
                                    description,
                                    url,
                                    urlImages,
                                    reshareOwnerRefs,
                                    reshare,
                                    true,
                                    appRef,
                                    buttonTitle,
                                    imageSourceRef);
                    break;
                case "text":
                    // A text attachment without text_tokens gives no model rather than empty
                    // markup.
                    if (text == null) {
                        break;
                    }
                    TextMarkup markup = MarkupParser.fromJson(text);
                    attachmentModel = new AttachmentModel(markup);
                    break;
                case "product":
                    // Built even when no product_* keys were present, in which case the strings
                    // are null, the lifetime 0 and the number zero.
                    attachmentModel = new ProductAttachment(
                            productPrice,
                            productNumber,
                            productStatus,
                            productTitle,
                            productCCy,
                            productLifetime
                    );
                    break;
                case "photo":
                    attachmentModel =
                            photoRefs == null || photoRefs.isEmpty()
                                    ? null
                                    : new PhotoListModel(photoRefs, reshareOwnerRefs, reshare);
                    break;
                case "music":
                    // Music keeps only the track refs; reshare owners and the reshare flag are not
                    // passed on.
                    attachmentModel =
                            musicTrackRefs == null || musicTrackRefs.isEmpty()
                                    ? null
                                    : new TagListModel(musicTrackRefs);
                    break;
                case "topic":
                    attachmentModel =
                            mediaTopicRefs == null || mediaTopicRefs.isEmpty()
                                    ? null
                                    : new ListModel(mediaTopicRefs, reshareOwnerRefs, reshare);
                    break;
                case "link":
                    urlImages = withFallbackImage(urlImages, urlImage);
                    attachmentModel =
                            new FeedModel(
                                    title,
                                    description,
                                    url,
                                    urlImages,
                                    reshareOwnerRefs,
                                    reshare,
                                    true,
                                    appRef,
                                    buttonTitle,
                                    null);
                    break;
                // Built whenever the type is "app", even if every app_* field is null.
                case "app":
                    attachmentModel =
                            new LinkModel(
                                    appRef, appText,
                                    appImage, appImageTitle, appImageMark, appActionText,
                                    appActionMark);
                    break;
                default:
                    attachmentModel = null;
                }
            }
        }
        return attachmentModel;
    }


    /**
     * Reads the "attachment" object and returns its "media" array as raw JSON objects, skipping
     * all other keys. Returns null for a JSON null or when "media" is absent.
     */
    private static ArrayList<JSONObject> readMediaJson(JsonReader reader) throws IOException, JsonFormatException {
        ArrayList<JSONObject> mediaItems = null;
        if (reader.peek() == 110) {
            reader.skipNull();
        } else {
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.name()) {
                case "media":
                    mediaItems = readJsonArray(reader);
                    break;
                default:
                    reader.skipValue();
                    break;
                }
            }
            reader.endObject();
        }
        return mediaItems;
    }

    /**
     * Copies each array element into a JSONObject by turning the reader's value back into text and
     * parsing it with org.json. An element whose text cannot be parsed as an object becomes a null
     * entry instead of ending the read, so the list keeps one entry per element and stays matched
     * by index to the media models.
     */
    private static ArrayList<JSONObject> readJsonArray(JsonReader reader) throws IOException, JsonFormatException {
        ArrayList<JSONObject> mediaItems = null;
        if (reader.peek() == 110) {
            reader.skipNull();
        } else {
            mediaItems = new ArrayList<>();
            reader.beginArray();
            while (reader.hasNext()) {
                try {
                    String json = reader.jsonValue().toString();
                    JSONObject jsonObject = new JSONObject(json);
                    mediaItems.add(jsonObject);
                } catch (JSONException e) {
                    mediaItems.add(null);
                }
            }
            reader.endArray();
        }
        return mediaItems;
    }

    @Override
    public Object parse(JsonReader reader) throws IOException, JsonException {
        return readFeedItem(reader);
    }

    @Override
    public void parseInto(JsonReader reader, Map<String, Object> entities) throws IOException, JsonException {
        MediaTopic topic = readFeedItem(reader);
        if (topic != null) {
            entities.put(topic.getReference(), topic);
        }
    }

    /**
     * Like readAttachment, it collects every key first and builds the topic after endObject.
     * Returns null for a JSON null or when id is missing or empty; in that case the rest of the
     * object is still consumed, so the reader stays in step with the enclosing JSON.
     */
    public MediaTopic readFeedItem(JsonReader reader) throws IOException, JsonException {
        MediaTopic mediaTopic = null;
        if (reader.peek() == 110) {
            reader.skipNull();
        } else {
            String id = null;
            long createdMs = 0;
            String ref = null;
            boolean isSticky = false;
            boolean isUnmodifiable = false;
            boolean onModeration = false;
            boolean hasMore = false;
            String deleteId = null;
            List<BaseModel> mediaItems = null;
            ArrayList<String> withFriendRefs = null;
            String ownerRef = null;
            String userRef = null;
            LikeInfo likeInfo = null;
            String placeRef = null;
            LikeInfoState resharedInfo = null;
            Discussion discussion = null;
            boolean isPromo = false;
            int capabilities = 0;
            ArrayList<JSONObject> features = null;
            boolean isProduct = false;
            String markAsSpamId = null;
            ru.ok.mediatopic.background.BackgroundItem presentation = null;

            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.name()) {
                case "like_summary":
                    likeInfo = LikeInfoParser.parseLikeInfo(reader);
                    break;
                case "discussion_summary":
                    discussion = DiscussionRefReader.read(reader);
                    break;
                case "reshare_summary":
                    resharedInfo = ReshareInfoParser.parse(reader);
                    break;
                case "mark_as_spam_id":
                    markAsSpamId = reader.stringValueOrNull();
                    break;
                case "delete_id":
                    deleteId = reader.stringValueOrNull();
                    break;
                case "ad_canvas_url":
                    // Read only to move the reader forward; the value is not kept, as with
                    // is_commenting_denied, is_on_behalf_of_group and publication_date_ms.
                    reader.stringValueOrNull();
                    break;
                case "id":
                    id = reader.stringValue();
                    break;
                case "ref":
                    ref = reader.stringValueOrNull();
                    break;
                case "created_ms":
                    createdMs = reader.longValue();
                    break;
                case "is_sticky":
                    isSticky = reader.booleanValue();
                    break;
                case "is_unmodifiable":
                    isUnmodifiable = reader.booleanValue();
                    break;
                case "has_more":
                    hasMore = reader.booleanValue();
                    break;
                case "is_commenting_denied":
                    reader.booleanValue();
                    break;
                case "is_on_behalf_of_group":
                    reader.booleanValue();
                    break;
                case "with_friend_refs":
                    withFriendRefs = CollectionParsers.parseStringList(reader);
                    break;
                case "place_ref":
                    placeRef = reader.stringValueOrNull();
                    break;
                case "author_ref":
                    userRef = reader.stringValueOrNull();
                    break;
                case "owner_ref":
                    ownerRef = reader.stringValueOrNull();
                    break;
                case "media":
                    mediaItems = readMediaList(reader);
                    break;
                case "attachment":
                    features = readMediaJson(reader);
                    break;
                case "is_promo":
                    isPromo = reader.booleanValue();
                    break;
                case "capabilities":
                    // Each known substring sets its own bit, tested independently with contains,
                    // so order and separators do not matter: "tgj,pes" gives 1 | 8 = 9 and "ted
                    // tar" gives 2 | 16 = 18. A null or unmatched string leaves the mask at 0, and
                    // a repeated key replaces nothing but adds its bits to those already set.
                    String caps = reader.stringValueOrNull();
                    if (caps != null) {
                        if (caps.contains("tgj")) capabilities |= 1;
                        if (caps.contains("ted")) capabilities |= 2;
                        if (caps.contains("pwm")) capabilities |= 4;
                        if (caps.contains("pes")) capabilities |= 8;
                        if (caps.contains("tar")) capabilities |= 0x10;
                    }
                    break;
                case "publication_date_ms":
                    reader.longValue();
                    break;
                case "is_product":
                    isProduct = reader.booleanValue();
                    break;
                case "presentation":
                    // A JSON null here leaves presentation null, since readPresentation returns
                    // null for it.
                    presentation = PresentationParser.INSTANCE.readPresentation(reader);
                    break;
                case "on_moderation":
                    onModeration = reader.booleanValue();
                    break;
                default:
                    reader.skipValue();
                    break;
                }
            }
            reader.endObject();

            // Matching needs both lists; when either key was absent or null, the models simply
            // carry no raw JSON.
            if (features != null && mediaItems != null) {
                applyJsonObjects(features, mediaItems);
            }
            // Slots for attachments that yielded no model are dropped once the JSON is paired.
            if (mediaItems != null) {
                mediaItems.removeAll(Collections.singleton(null));
            }
            if (!TextUtils.isEmpty(id)) {
                // An item with no media, or with a JSON null for media, still gets an empty list
                // rather than null.
                if (mediaItems == null) {
                    mediaItems = new ArrayList<>();
                }
                mediaTopic =
                        new MediaTopic(
                                id, createdMs, hasMore, likeInfo, discussion, resharedInfo, markAsSpamId, deleteId, isSticky,
                                isUnmodifiable, isPromo, mediaItems, capabilities, isProduct, presentation, onModeration);
                mediaTopic.setReference(ref);
                // with_friend_refs is passed as tags even when it is null.
                mediaTopic.setTags(withFriendRefs);
                // The place ref becomes a one-element links list only when non-empty; otherwise
                // setLinks is not called at all.
                if (!TextUtils.isEmpty(placeRef)) {
                    mediaTopic.setLinks(Collections.singletonList(placeRef));
                }
                mediaTopic.setValueKey(ownerRef);
                mediaTopic.setKey(userRef);
            }
        }
        return mediaTopic;
    }
}
