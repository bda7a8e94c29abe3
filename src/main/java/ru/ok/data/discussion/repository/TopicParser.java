/*
 * Turns one discussion JSON object into a DiscussionInfo, or into null when the value is JSON null
 * or lacks an id, a known type or an owner. Fields may come in any order and are collected into
 * locals. The "attrs" value holds a comma-separated flag string; it is split once and read twice,
 * into topic flags and unread flags. "ref_objects" is scanned for a group reference. Only after
 * the object is closed are the owner id and owner type chosen, from the object type, the owner_uid
 * field and that group reference.
 */
package ru.ok.data.discussion.repository;

import android.text.TextUtils;

import java.io.IOException;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonParseException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.data.like2.LikeInfoParser;
import ru.ok.data.discussion.parse.DiscussionTypeCodes;
import ru.ok.model.discussion.DiscussionFlags;
import ru.ok.discussion.DiscussionInfo;
import ru.ok.discussion.DiscussionUnreadFlags;
import ru.ok.b.likeinfo.LikeInfo;

class TopicParser implements JsonDeserializer {

    /**
     * The class has no fields, so this one instance serves every call, including each list element
     * in DiscussionsParser.
     */
    static final TopicParser instance = new TopicParser();

    /**
     * A flag is true when its short key appears anywhere in the array. Unknown keys and null
     * entries are ignored, and a null array leaves every flag false. For example, ["c","sb"] sets
     * closed and subscribed only.
     */
    private static DiscussionFlags parseTopicFlags(String[] keys) {
        boolean isClosed = false;
        boolean isLocked = false;
        boolean isSubscribed = false;
        boolean isUnsubscribed = false;
        boolean isPhotoUpdateOnly = false;
        boolean isVideoUpdateOnly = false;
        boolean isAdmin = false;
        if (keys != null) {
            for (String key : keys) {
                if (key == null) {
                    continue;
                }
                switch (key) {
                    case "c":
                        isClosed = true;
                        break;
                    case "l":
                        isLocked = true;
                        break;
                    case "sb":
                        isSubscribed = true;
                        break;
                    case "unsb":
                        isUnsubscribed = true;
                        break;
                    case "a":
                        isAdmin = true;
                        break;
                    case "phu":
                        isPhotoUpdateOnly = true;
                        break;
                    case "vdu":
                        isVideoUpdateOnly = true;
                }
            }
        }
        // The constructor takes locked before closed, which is the reverse of the order of the
        // local declarations.
        return new DiscussionFlags(isLocked, isClosed, isSubscribed, isUnsubscribed, isAdmin,
                isPhotoUpdateOnly, isVideoUpdateOnly);
    }

    /**
     * Reads the same split attribute array that parseTopicFlags reads: "lu" sets unread likes,
     * "ru" sets unread replies, and any other key is ignored.
     */
    private static DiscussionUnreadFlags parseRightsFlags(String[] keys) {
        boolean hasUnreadLikes = false;
        boolean hasUnreadReplies = false;
        if (keys != null) {
            for (String key : keys) {
                if (key == null) {
                    continue;
                }
                switch (key) {
                    case "lu":
                        hasUnreadLikes = true;
                        break;
                    case "ru":
                        hasUnreadReplies = true;
                }
            }
        }
        return new DiscussionUnreadFlags(hasUnreadLikes, hasUnreadReplies);
    }

    /**
     * Walks an array of reference objects, each with "id" and "type", and returns the id of the
     * last one whose type is "GROUP". It returns null for a JSON null, an empty array or an array
     * with no GROUP entry. For example, [{id:"5",type:"USER"},{id:"9",type:"GROUP"}] gives "9".
     */
    private static String parseGroupId(JsonReader reader) throws IOException, JsonParseException {
        String id = null;
        // 110 is 'n': the value is a JSON null
        if (reader.peek() == 110) {
            reader.nullValue();
        } else {
            reader.beginArray();
            while (reader.hasNext()) {
                String groupId = null;
                String type = null;
                reader.beginObject();
                while (reader.hasNext()) {
                    switch (reader.name()) {
                        case "id":
                            groupId = reader.stringValue();
                            break;
                        case "type":
                            type = reader.stringValue();
                            break;
                        default:
                            reader.skipValue();
                    }
                }
                // only a reference of type GROUP replaces the id found so far
                if ("GROUP".equals(type)) {
                    id = groupId;
                }
                reader.endObject();
            }
            reader.endArray();
        }
        return id;
    }

    /**
     * Reads the "attrs" object, keeps only its "flags" string and skips other keys, then splits
     * that string on commas. It returns null when the value is JSON null or has no flags key. For
     * example, "c,sb,lu" becomes ["c","sb","lu"].
     */
    private static String[] readFlags(JsonReader reader) throws IOException, JsonParseException {
        String flags = null;
        String[] flagsArray = null;
        if (reader.peek() == 110) {
            reader.nullValue();
        } else {
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.name()) {
                    case "flags":
                        flags = reader.stringValue();
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            if (flags != null) {
                // TextUtils.split returns an empty array for an empty string, so "" leaves every
                // flag false instead of producing one empty key.
                flagsArray = TextUtils.split(flags, ",");
            }
        }
        return flagsArray;
    }

    public DiscussionInfo parseTopic(JsonReader reader)
            throws IOException, JsonParseException {
        DiscussionInfo discussionInfo = null;
        if (reader.peek() == 110) {
            reader.nullValue();
        } else {
            String objectId = null;
            String title = null;
            // 999 means no object type was read; a topic still holding it after the loop is
            // dropped.
            int objectType = 999;
            long creationTime = 0;
            long lastUpdateTime = 0;
            long lastUserAccessDate = 0;
            int newCommentsCount = 0;
            int commentsCount = 0;
            String topicOwnerId = null;
            String ownerUid = null;
            DiscussionUnreadFlags discussionUnreadFlags = null;
            DiscussionFlags discussionFlags = null;
            String refObjectGroupId = null;
            LikeInfo likeInfo = null;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.name()) {
                    case "attrs":
                        // The split string is shared because topic flags and unread flags come
                        // from one list.
                        String[] flags = readFlags(reader);
                        discussionFlags = parseTopicFlags(flags);
                        discussionUnreadFlags = parseRightsFlags(flags);
                        break;
                    case "object_id":
                        objectId = reader.stringValue();
                        break;
                    case "creation_date_ms":
                        creationTime = reader.longValue();
                        break;
                    case "last_activity_date_ms":
                        lastUpdateTime = reader.longValue();
                        break;
                    case "last_user_access_date_ms":
                        lastUserAccessDate = reader.longValue();
                        break;
                    case "ref_objects":
                        refObjectGroupId = parseGroupId(reader);
                        break;
                    case "new_comments_count":
                        newCommentsCount = reader.intValue();
                        break;
                    case "object_type":
                        // The type text is mapped to a numeric code; only code 2 keeps
                        // topic_owner_id further down.
                        objectType = DiscussionTypeCodes.codeOf(reader.stringValue());
                        break;
                    case "title":
                        title = reader.stringValue();
                        break;
                    case "total_comments_count":
                        commentsCount = reader.intValue();
                        break;
                    case "like_summary":
                        likeInfo = LikeInfoParser.parseLikeInfo(reader);
                        break;
                    case "owner_uid":
                        ownerUid = reader.stringValue();
                        break;
                    case "topic_owner_id":
                        topicOwnerId = reader.stringValue();
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            int ownerType;
            // Type code 2 keeps topic_owner_id with owner type 2. Every other type replaces it
            // with owner_uid and owner type 7, so topic_owner_id counts only for type 2.
            if (objectType == 2) {
                ownerType = 2;
            } else {
                ownerType = 7;
                topicOwnerId = ownerUid;
            }
            // Falls back to the GROUP reference when no owner id is left. For example, a
            // non-type-2 topic with no owner_uid but with a group reference "9" gets owner "9" and
            // owner type 2.
            if (topicOwnerId == null && refObjectGroupId != null) {
                ownerType = 2;
                topicOwnerId = refObjectGroupId;
            }
            // A result is made only with a non-empty id, a read type and a non-empty owner;
            // otherwise the method returns null. When "attrs" was absent, default-constructed flag
            // objects stand in, so the flags passed to DiscussionInfo are never null.
            if (!TextUtils.isEmpty(objectId) && objectType != 999 && !TextUtils.isEmpty(topicOwnerId)) {
                discussionInfo = new DiscussionInfo(objectId, objectType, topicOwnerId, ownerType, title, commentsCount,
                        newCommentsCount, false, discussionUnreadFlags == null ? new DiscussionUnreadFlags() : discussionUnreadFlags, creationTime,
                        lastUserAccessDate, lastUpdateTime, discussionFlags == null ? new DiscussionFlags() : discussionFlags, likeInfo);
            }
        }
        return discussionInfo;
    }

    @Override
    public Object parse(JsonReader reader) throws IOException, JsonParseException {
        return parseTopic(reader);
    }
}
