/*
 * Builds Comment objects from comment JSON. parseComment reads the scalar fields and gathers
 * attachment objects from both attachments and attachment_resources into one AttachmentGroups
 * keyed by id. It drops the comment when the id, author id or date is missing. Only ids listed
 * under attachments get an output slot, while attachment_resources only adds or merges data for
 * them. Each merged object is then turned into a photo or video entity, and the non-null results
 * become the comment's attachment list.
 */
package ru.ok.data.discussion.repository;

import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonException;
import ru.ok.android.json.value.JsonObject;
import ru.ok.android.json.value.JsonParseException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.data.parsers.common.CollectionParsers;
import ru.ok.data.like2.LikeInfoParser;
import ru.ok.data.r.photo.PhotoParser;
import ru.ok.data.video2.VideoJsonParser;
import ru.ok.discussion.Comment;
import ru.ok.b.discussion.Discussion;
import ru.ok.model.entity.AbstractEntity;
import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.util.PluralUtils;
import ru.ok.model.entity.EntityType;

public class CommentParser implements JsonDeserializer {
    private static final String TYPE_OF_AUTHOR_GROUP = "GROUP";
    private static final String TYPE_OF_ATTACHMENT_PHOTO = "PHOTO";
    private static final String TYPE_OF_ATTACHMENT_MOVIE = "MOVIE";

    /**
     * Collects attachment JSON by id across the two attachment arrays. byName holds one object per
     * id, and later objects for the same id are merged into it. indexByName gives each id seen in
     * an indexed array a slot number, 0, 1, 2 and so on, in order of first appearance.
     */
    static class AttachmentGroups {
        final SimpleArrayMap<String, JsonObject> byName = new SimpleArrayMap<>();
        final SimpleArrayMap<String, Integer> indexByName = new SimpleArrayMap<>();

        /**
         * The merge is done in place on the stored object, so the first object passed for a name
         * is modified. Example: attachments [a, b] followed by attachment_resources [b, c] gives
         * slots a=0 and b=1, merges the second b into the first, and stores c without a slot.
         */
        void add(String name, JsonObject obj, boolean indexed) {
            JsonObject current = this.byName.get(name);
            if (current == null) {
                this.byName.put(name, obj);
            } else {
                current.merge(obj);
            }

            if (indexed && !this.indexByName.containsKey(name)) {
                this.indexByName.put(name, this.indexByName.size());
            }
        }
    }

    private final Discussion ref;

    CommentParser(Discussion ref) {
        this.ref = ref;
    }

    /**
     * Any value other than GROUP, including null, maps to EntityType.USER.
     */
    static int authorTypeOf(String authorTypeValue) {
        if (TYPE_OF_AUTHOR_GROUP.equals(authorTypeValue)) {
            return EntityType.GROUP;
        }
        return EntityType.USER;
    }

    /**
     * Handles only the PHOTO and MOVIE types. The type-specific id is written into the object's id
     * key before the photo or video parser reads it. A missing type id, any other type or a parse
     * failure gives null.
     */
    private static AbstractEntity parseAttachment(JsonObject obj, String attachmentId) {
        JsonDeserializer deserializer = null;
        String type = obj.getString("type");
        if (TYPE_OF_ATTACHMENT_PHOTO.equals(type)) {
            String photoId = obj.getString("photo_id");
            if (photoId == null) {
                return null;
            }
            obj.put2("id", photoId);
            deserializer = PhotoParser.INSTANCE;
        } else if (TYPE_OF_ATTACHMENT_MOVIE.equals(type)) {
            String movieId = obj.getString("video_id");
            if (movieId == null) {
                return null;
            }
            obj.put2("id", movieId);
            deserializer = VideoJsonParser.INSTANCE;
        }

        if (deserializer != null) {
            // The object is already in memory, so a reader over it is made to feed the
            // stream-based deserializers. An IOException or JsonException from them drops just
            // this attachment.
            JsonReader objReader = CollectionParsers.createReader(obj);
            try {
                return (AbstractEntity) deserializer.deserialize(objReader);
            } catch (IOException | JsonException ignored) {
            }
        }
        return null;
    }

    /**
     * Entities are placed by slot rather than by map position, so the output follows the order in
     * which ids first appeared under attachments. Ids without a slot are never parsed, and an id
     * whose slot is already filled is skipped. The second loop squeezes out empty slots left by
     * failed parses.
     */
    private void attachAttachments(Comment dst, AttachmentGroups groups) {
        int itemsSize = groups.indexByName.size();
        AbstractEntity[] items = new AbstractEntity[itemsSize];
        int count = groups.byName.size();
        for (int i = 0; i < count; i++) {
            // key and value at position i
            String id = groups.byName.keyAt(i);
            Integer index = groups.indexByName.get(id);
            if (index == null || index < 0 || index >= itemsSize || items[index] != null) {
                continue;
            }
            AbstractEntity item = parseAttachment(groups.byName.valueAt(i), id);
            if (item != null) {
                items[index] = item;
            }
        }

        ArrayList<AbstractEntity> attachments = new ArrayList<>(items.length);
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                attachments.add(items[i]);
            }
        }

        dst.setAttachments(attachments);
    }

    private void parseAttachments(AttachmentGroups dst, JsonReader reader, boolean indexed) throws IOException, JsonParseException {
        if (reader.peek() == 110) {
            reader.nextNull();
        } else {
            reader.beginArray();
            while (reader.hasNext()) {
                JsonObject obj = reader.readJsonObject();
                String id = obj.getString("id");
                // Objects without an id are dropped, since the id is the key that joins entries of
                // the two arrays.
                if (!PluralUtils.isEmptyString(id)) {
                    dst.add(id, obj, indexed);
                }
            }
            reader.endArray();
        }
    }

    @Override
    public Object deserialize(JsonReader reader) throws IOException, JsonParseException {
        return parseComment(reader);
    }

    public Comment parseComment(JsonReader reader) throws IOException, JsonParseException {
        Comment result;
        if (reader.peek() == 110) {
            reader.nextNull();
            result = null;
        } else {
            String id = null;
            String text = null;
            String authorId = null;
            int authorType = 7;
            String replyToId = null;
            // createdAt stays 0 when date_ms is absent, and the check after the loop treats 0 as a
            // missing date.
            long createdAt = 0;
            AttachmentGroups attachments = null;
            LikeInfo likes = null;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "id":
                        id = reader.nextString();
                        break;
                    case "text":
                        text = reader.nextString();
                        break;
                    case "author_id":
                        authorId = reader.nextString();
                        break;
                    case "reply_to_id":
                        replyToId = reader.nextString();
                        break;
                    case "author_type":
                        authorType = authorTypeOf(reader.nextString());
                        break;
                    case "date_ms":
                        createdAt = reader.nextLong().longValue();
                        break;
                    case "attachments":
                        // Both attachment keys share one AttachmentGroups, created by whichever
                        // comes first, so entries with the same id end up in one object.
                        if (attachments == null) {
                            attachments = new AttachmentGroups();
                        }
                        parseAttachments(attachments, reader, true);
                        break;
                    case "attachment_resources":
                        if (attachments == null) {
                            attachments = new AttachmentGroups();
                        }
                        parseAttachments(attachments, reader, false);
                        break;
                    case "like_summary":
                        likes = LikeInfoParser.parseLikeInfo(reader);
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();

            // A comment without an id, an author id or a non-zero date is returned as null rather
            // than built.
            if (TextUtils.isEmpty(id) || TextUtils.isEmpty(authorId) || createdAt == 0) {
                result = null;
            } else {
                result = new Comment(ref, id, text, createdAt, authorId, authorType);
                result.likeInfo = likes;

                if (replyToId != null) {
                    // Every reply target gets the same type code, 7, whatever the author type of
                    // the comment being replied to.
                    result.setReplyTo(replyToId, 7);
                }
                if (attachments != null) {
                    attachAttachments(result, attachments);
                }
            }
        }
        return result;
    }
}
