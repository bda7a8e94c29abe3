/*
 * Reads a photo JSON object into a Photo, serving both as a deserializer and as a cache filler
 * that stores parsed photos by id. parsePhoto walks the object's members in one pass and fills a
 * fresh Photo directly for most fields. It holds pic_max, attrs and capabilities in locals until
 * the object ends, because they depend on values that may appear later. Helper methods turn a
 * rating string, a context name and a sorted flag array into integers. A member named photo
 * switches parsing to a nested object that becomes the result.
 */
package ru.ok.data.r.photo;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.data.discussion.parse.DiscussionRefReader;
import ru.ok.data.like2.LikeInfoParser;
import ru.ok.data.repository.reshare.ReshareInfoParser;
import ru.ok.data.sections.EntityConsumer;
import ru.ok.b.photo.Photo;
import ru.ok.b.photo.PhotoSize;

public final class PhotoParser implements JsonDeserializer, EntityConsumer {
    public static final PhotoParser INSTANCE = new PhotoParser();

    /**
     * Returns 6 for any string containing "5+"; otherwise it returns the value truncated toward
     * zero, so "4.8" gives 4. Null, empty or unparseable input gives 0.
     */
    private static int parseRating(String markStr) {
        int mark = 0;
        if (!TextUtils.isEmpty(markStr)) {
            if (markStr.contains("5+")) {
                return 6;
            }
            try {
                mark = (int) Float.parseFloat(markStr);
            } catch (Exception e) {
            }
        }
        return mark;
    }

    /**
     * Relies on the array being sorted, since binarySearch gives undefined results otherwise;
     * FlagsParser.splitSorted provides that order. Each PhotoFlag whose key is present ORs in its
     * mask, so if two present flags have masks 1 and 4 the result is 5. Null yields 0.
     */
    private static int toFlagMask(String[] array) {
        int mask = 0;
        if (array != null) {
            for (PhotoFlag flag : PhotoFlag.values()) {
                if (Arrays.binarySearch(array, flag.key) >= 0) {
                    mask |= flag.mask;
                }
            }
        }
        return mask;
    }

    /**
     * Matching is case-insensitive: MEDIATOPIC maps to 2, PRODUCT to 3, and anything else,
     * including null or empty, to 1.
     */
    private static int parseContext(String context) {
        int result = 1;
        if (!TextUtils.isEmpty(context)) {
            if (context.equalsIgnoreCase("MEDIATOPIC")) {
                result = 2;
            } else if (context.equalsIgnoreCase("PRODUCT")) {
                result = 3;
            }
        }
        return result;
    }

    @Override
    public Object parse(JsonReader reader) throws IOException, JsonException {
        return parsePhoto(reader);
    }

    @Override
    public void parseInto(JsonReader reader, Map<String, Object> caches) throws IOException, JsonException {
        // Photos are keyed by getId in the shared cache map; a JSON null adds nothing.
        Photo photo = parsePhoto(reader);
        if (photo != null) {
            caches.put(photo.getId(), photo);
        }
    }

    public final Photo parsePhoto(JsonReader reader) throws IOException, JsonException {
        // A JSON null (peek returns 110) is consumed after this branch and yields null.
        if (reader.peek() != 110) {
            Photo photo = null;
            Photo photo2 = new Photo();
            String picMax = null;
            String[] attrs = null;
            String[] capabilities = null;
            reader.beginObject();
            while (reader.hasNext()) {
                String fieldName = reader.nextName();
                // Once a nested photo has been parsed, every remaining member of the outer object
                // is skipped, and fields already read into photo2 are discarded. If the nested
                // value was null, photo stays null and parsing into photo2 continues.
                if (photo != null) {
                    reader.skipValue();
                } else if (fieldName.equals("photo")) {
                    // A nested photo object takes the place of the outer one
                    photo = parsePhoto(reader);
                } else {
                    switch (fieldName) {
                        case "id":
                            photo2.setId(reader.nextStringOrNull());
                            break;
                        case "ref":
                            photo2.setReference(reader.nextStringOrNull());
                            break;
                        case "album_id":
                            photo2.setAlbumId(reader.nextStringOrNull());
                            break;
                        case "discussion_summary":
                            photo2.setDiscussionSummary(DiscussionRefReader.read(reader));
                            break;
                        case "reshare_summary":
                            photo2.setReshareInfo(ReshareInfoParser.parse(reader));
                            break;
                        case "standard_width":
                            photo2.setStandardWidth(reader.nextInt());
                            break;
                        case "standard_height":
                            photo2.setStandardHeight(reader.nextInt());
                            break;
                        case "pic_base":
                            photo2.picBase = reader.nextString();
                            break;
                        case "pic50x50":
                            // Each fixed-size picture member becomes a PhotoSize with dimensions
                            // fixed in code and a size type looked up by the member name, so
                            // pic640x480 gets 640 by 480 and type 2.
                            photo2.addSize(new PhotoSize(reader.nextStringOrNull(), 50, 50, fieldName, PhotoSizes.getSizeType(fieldName)));
                            break;
                        case "pic180min":
                            photo2.addSize(new PhotoSize(reader.nextStringOrNull(), 180, 180, fieldName, PhotoSizes.getSizeType(fieldName)));
                            break;
                        case "pic240min":
                            photo2.addSize(new PhotoSize(reader.nextStringOrNull(), 240, 240, fieldName, PhotoSizes.getSizeType(fieldName)));
                            break;
                        case "pic320min":
                            photo2.addSize(new PhotoSize(reader.nextStringOrNull(), 320, 320, fieldName, PhotoSizes.getSizeType(fieldName)));
                            break;
                        case "pic640x480":
                            photo2.addSize(new PhotoSize(reader.nextStringOrNull(), 640, 480, fieldName, PhotoSizes.getSizeType(fieldName)));
                            break;
                        case "pic1024x768":
                            photo2.addSize(new PhotoSize(reader.nextStringOrNull(), 1024, 768, fieldName, PhotoSizes.getSizeType(fieldName)));
                            break;
                        case "pic190x190":
                            photo2.addSize(new PhotoSize(reader.nextStringOrNull(), 190, 190, fieldName, PhotoSizes.getSizeType(fieldName)));
                            break;
                        case "pic128x128":
                            photo2.addSize(new PhotoSize(reader.nextStringOrNull(), 128, 128, fieldName, PhotoSizes.getSizeType(fieldName)));
                            break;
                        case "pic_max":
                            // Kept aside because its PhotoSize needs the photo's width and height,
                            // which may arrive later in the object.
                            picMax = reader.nextStringOrNull();
                            break;
                        case "picmp4":
                            photo2.setPicMp4(reader.nextStringOrNull());
                            break;
                        case "picgif":
                            photo2.setPicGif(reader.nextStringOrNull());
                            break;
                        case "text":
                            photo2.setText(reader.nextStringOrNull());
                            break;
                        case "mark_count":
                            photo2.setMarkCount(reader.nextInt());
                            break;
                        case "mark_bonus_count":
                            photo2.setMarkBonusCount(reader.nextInt());
                            break;
                        case "mark_avg":
                            photo2.setMarkAvg(reader.nextStringOrNull());
                            break;
                        case "viewer_mark":
                            // viewer_mark arrives as a string and goes through parseRating, so
                            // "5+" is stored as 6.
                            photo2.setViewerMark(parseRating(reader.nextStringOrNull()));
                            break;
                        case "tag_count":
                            photo2.setTagCount(reader.nextInt());
                            break;
                        case "created_ms":
                            photo2.setCreatedMs(reader.nextLong());
                            break;
                        case "blocked":
                            photo2.setBlocked(reader.nextBoolean());
                            break;
                        case "topic_id":
                            photo2.setTopicId(reader.nextStringOrNull());
                            break;
                        case "context":
                            photo2.setContext(parseContext(reader.nextStringOrNull()));
                            break;
                        case "user_id":
                            // user_id always overwrites the owner id, and it sets the owner type
                            // to 2 only while the type is still 99.
                            photo2.setOwnerId(reader.nextStringOrNull());
                            if (photo2.getOwnerType() == 99) {
                                photo2.setOwnerType(2);
                            }
                            break;
                        case "group_id":
                            // group_id fills the owner id only if none is set yet, so a user_id
                            // read earlier wins; a user_id read later overwrites it.
                            String groupId = reader.nextStringOrNull();
                            if (photo2.getOwnerId() == null) {
                                photo2.setOwnerId(groupId);
                            }
                            if (photo2.getOwnerType() == 99) {
                                photo2.setOwnerType(1);
                            }
                            break;
                        case "author_type":
                            // Overrides any owner type set by user_id or group_id. GROUP gives 1,
                            // and any other value, including null, gives 2.
                            photo2.setOwnerType("GROUP".equals(reader.nextStringOrNull()) ? 1 : 2);
                            break;
                        case "like_summary":
                            photo2.setLikeInfo(LikeInfoParser.parseLikeInfo(reader));
                            break;
                        case "attrs":
                            // Both attrs and capabilities end up as sorted arrays, which
                            // toFlagMask requires.
                            attrs = FlagsParser.readFlags(reader);
                            break;
                        case "capabilities":
                            capabilities = FlagsParser.splitSorted(reader.nextStringOrNull());
                            break;
                        case "type":
                            String type = reader.nextStringOrNull();
                            // Only the exact strings user and group change the owner type; other
                            // values leave it as it is.
                            if ("user".equals(type)) {
                                photo2.setOwnerType(2);
                                break;
                            }
                            if ("group".equals(type)) {
                                photo2.setOwnerType(1);
                            }
                            break;
                        case "preview":
                            String previewStr = reader.nextStringOrNull();
                            // A webp data URI prefix is stripped so that only the Base64 payload
                            // is decoded; a string without the prefix is decoded as it stands.
                            if (!TextUtils.isEmpty(previewStr) && previewStr.startsWith("data:image/webp;base64,")) {
                                previewStr = previewStr.substring("data:image/webp;base64,".length());
                            }
                            // Decoding uses default Base64 flags. Any exception, such as one from
                            // malformed input, is swallowed, and the preview stays unset.
                            try {
                                photo2.setPreview(Base64.decode(previewStr, 0));
                            } catch (Exception e) {
                            }
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
            }
            reader.endObject();
            // Post-processing runs only for the outer photo; a nested result is returned as
            // parsed.
            if (photo == null) {
                String[] arrayStr;
                // attrs takes precedence over capabilities. An empty or missing array leaves the
                // flag mask untouched.
                if (attrs != null) {
                    arrayStr = attrs;
                } else {
                    arrayStr = capabilities;
                }
                if (arrayStr != null && arrayStr.length > 0) {
                    photo2.setFlagsMask(toFlagMask(arrayStr));
                }
                if (!TextUtils.isEmpty(picMax)) {
                    int width = photo2.getWidth();
                    int height = photo2.getHeight();
                    // The larger of width and height goes first, so a width of 800 and a height of
                    // 1200 give a pic_max size of 1200 by 800.
                    photo2.addSize(new PhotoSize(picMax, Math.max(width, height), Math.min(width, height), "pic_max", PhotoSizes.getSizeType("pic_max")));
                }
                photo = photo2;
            }
            return photo;
        }
        reader.nextNull();
        return null;
    }
}
