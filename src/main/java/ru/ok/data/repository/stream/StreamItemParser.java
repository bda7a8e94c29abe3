/*
 * Converts the "feeds" array of a stream reply into Photo items. parseItems walks the array, and
 * parseItem reads each object key by key into setters on a new Photo. Small helpers turn the
 * pattern, action type and action strings into ints. Ref lists, rich text, discussion and like
 * summaries are handed to their own readers. Unknown keys are skipped, but an unknown pattern name
 * throws and ends the whole parse.
 */
package ru.ok.data.repository.stream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import ru.ok.android.json.value.JsonException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.android.json.value.JsonTypeException;
import ru.ok.data.parsers.common.CollectionParsers;
import ru.ok.data.discussion.parse.DiscussionRefReader;
import ru.ok.data.like2.LikeInfoParser;
import ru.ok.data.parsers.text.RichTextParser;
import ru.ok.b.model.Photo;

public final class StreamItemParser {
    /**
     * Maps a feed pattern name to the int the Photo model stores. EMAIL and EMAIL_CONFIRM both
     * give 20. No name maps to 8 or 13; 8 is the debug banner pattern that StreamResponseParser
     * assigns itself. The null check comes first because switching on a null String would throw
     * NullPointerException. Any unlisted name throws IllegalArgumentException, and parseItem does
     * not catch it.
     */
    private static int toPatternId(String pattern) {
        if (pattern == null) {
            throw new IllegalArgumentException("Null pattern");
        }
        switch (pattern) {
            case "MESSAGE":
                return 1;
            case "FRIENDSHIP":
                return 2;
            case "JOIN":
                return 3;
            case "PRESENT":
                return 4;
            case "CONTENT":
                return 5;
            case "PIN":
                return 6;
            case "BANNER":
                return 7;
            case "GIFTS_CAMPAIGN":
                return 9;
            case "PROMO_PORTLET":
                return 10;
            case "PYMK":
                return 11;
            case "SALE_PORTLET":
                return 12;
            case "GAME_CAMPAIGN":
                return 14;
            case "TOP_MOVIE_PORTLET":
                return 15;
            case "GROUPS":
                return 16;
            case "CLIENT_PORTLET":
                return 17;
            case "PAYMENT_SERVICE_PROMO":
                return 18;
            case "TOPIC_PROMO":
                return 19;
            case "EMAIL":
            case "EMAIL_CONFIRM":
                return 20;
            case "FRIENDSHIP_REQUESTS":
                return 21;
            case "CITY_FILLING":
                return 22;
            case "MAIN_PHOTO":
                return 23;
            case "PRESENT_COMMENT":
                return 24;
            default:
                throw new IllegalArgumentException("Unsupported pattern: " + pattern);
        }
    }

    static Photo parseItem(JsonReader reader, Map<String, Object> sections) throws IOException, JsonException {
        // The Photo is created before reading, so an empty object still yields an item with
        // defaults. Only a JSON null yields null, which parseItems then leaves out.
        Photo result = null;
        // 110 is 'n': the value is a JSON null
        if (reader.peek() == 110) {
            reader.nextNull();
        } else {
            result = new Photo();
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.name()) {
                    // Each pair of alias keys feeds one setter, so if both keys appear, the one
                    // read later replaces the earlier list.
                    case "sender_refs":
                    case "actor_refs":
                        result.setActorRefs(CollectionParsers.parseStringList(reader));
                        break;
                    case "receiver_refs":
                    case "owner_refs":
                        result.setOwnerRefs(CollectionParsers.parseStringList(reader));
                        break;
                    case "feed_owner_refs":
                        result.setFeedOwnerRefs(CollectionParsers.parseStringList(reader));
                        break;
                    case "target_refs":
                        result.setTargetRefs(CollectionParsers.parseStringList(reader));
                        break;
                    case "liker_refs":
                        result.setLikerRefs(CollectionParsers.parseStringList(reader));
                        break;
                    case "message_tokens":
                        result.setMessage(RichTextParser.parseRichText(reader));
                        break;
                    case "pattern":
                        // An unlisted pattern throws here, see toPatternId, and the exception
                        // propagates through parseItems to the response parser.
                        result.setPattern(toPatternId(reader.stringValue()));
                        break;
                    case "feed_stat_info":
                        result.setFeedStatInfo(reader.stringValue());
                        break;
                    case "date_ms":
                        result.setDate(reader.numberValue().longValue());
                        break;
                    case "marker":
                        result.setMarker(reader.stringValue());
                        break;
                    case "pinned":
                        result.setPinned(reader.booleanValue());
                        break;
                    case "partner_program_group_id":
                        result.setPartnerProgramGroupId(reader.stringValue());
                        break;
                    case "delete_id":
                        result.setDeleteId(reader.stringValue());
                        break;
                    case "type":
                        result.setType(reader.intValue());
                        break;
                    case "discussion_summary":
                        result.setDiscussionSummary(DiscussionRefReader.read(reader));
                        break;
                    case "like_summary":
                        result.setLikeInfo(LikeInfoParser.parseLikeInfo(reader));
                        break;
                    case "promo_app_refs":
                        result.setPromoAppRefs(CollectionParsers.parseStringList(reader));
                        break;
                    case "pin_refs":
                        result.setPinRefs(CollectionParsers.parseStringList(reader));
                        break;
                    case "banner_tokens":
                        result.setBannerText(RichTextParser.parseRichText(reader));
                        break;
                    case "title_tokens":
                        result.setTitle(RichTextParser.parseRichText(reader));
                        break;
                    case "mark_as_spam_id":
                        result.setMarkAsSpamId(reader.stringValue());
                        break;
                    // The plain date value is consumed and dropped; the item date comes only from
                    // date_ms.
                    case "date":
                        reader.skipValue();
                        break;
                    case "place_refs":
                        result.setPlaceRefs(CollectionParsers.parseStringList(reader));
                        break;
                    case "comment_refs":
                        result.setCommentRefs(CollectionParsers.parseStringList(reader));
                        break;
                    case "holiday_refs":
                        result.setHolidayRefs(CollectionParsers.parseStringList(reader));
                        break;
                    case "author_refs":
                        result.setAuthorRefs(CollectionParsers.parseStringList(reader));
                        break;
                    case "action_type":
                        result.setActionType(toActionType(reader.stringValue()));
                        break;
                    case "actions":
                        // parseActions consumes the whole array itself, including a JSON null, so
                        // nothing more is read here.
                        parseActions(reader, result);
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
        }
        return result;
    }

    /**
     * Appends to the caller's list rather than replacing it. A JSON null array leaves the list
     * unchanged, and null elements are not added. sections is only passed through to parseItem.
     */
    public static void parseItems(JsonReader reader, ArrayList<Photo> items, Map<String, Object> sections) throws IOException, JsonException {
        if (reader.peek() == 110) {
            reader.nextNull();
        } else {
            reader.beginArray();
            while (reader.hasNext()) {
                Photo item = parseItem(reader, sections);
                if (item != null) {
                    items.add(item);
                }
            }
            reader.endArray();
        }
    }

    // Each action is added as a bit flag
    private static void parseActions(JsonReader reader, Photo item) throws IOException, JsonTypeException {
        // A null actions value is consumed and leaves the item's actions as they were.
        if (reader.peek() == 110) {
            reader.nextNull();
            return;
        }
        reader.beginArray();
        while (reader.hasNext()) {
            String action = reader.stringValue();
            // The flags are distinct powers of two: the array [CREATE, LIKE, COMMENT] calls
            // addAction with 1, 4 and 32, which sum to 37. An unrecognised string is still read by
            // stringValue, keeping the reader in step, but adds nothing.
            if ("CREATE".equals(action)) {
                item.addAction(1);
            } else if ("SET_AVATAR".equals(action)) {
                item.addAction(2);
            } else if ("LIKE".equals(action)) {
                item.addAction(4);
            } else if ("PIN".equals(action)) {
                item.addAction(8);
            } else if ("VOTE".equals(action)) {
                item.addAction(16);
            } else if ("COMMENT".equals(action)) {
                item.addAction(32);
            }
        }
        reader.endArray();
    }

    /**
     * ACTIVE gives 1 and SELF gives 2. Any other value, including null, gives 0, because equals is
     * called on the literal.
     */
    private static int toActionType(String actionType) {
        if ("ACTIVE".equals(actionType)) {
            return 1;
        }
        if ("SELF".equals(actionType)) {
            return 2;
        }
        return 0;
    }
}
