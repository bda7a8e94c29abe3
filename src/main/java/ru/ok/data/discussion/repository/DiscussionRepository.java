/*
 * Implements DiscussionsApi by building API requests on ApiSessionClient and parsing their
 * results. loadFeed fetches a page of discussions. loadPage fetches a comment page and its users
 * in one batch and links them. loadInfo fetches one discussion and attaches related entities to
 * it, and addComment posts a comment. typeName turns discussion type codes back into the strings
 * the API expects.
 */
package ru.ok.data.discussion.repository;

import android.support.v4.util.SimpleArrayMap;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import ru.ok.android.json.errors.ApiRequest;
import ru.ok.android.json.value.JsonParseException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.android.api.json.ListParser;
import ru.ok.android.batch.BatchRequest;
import ru.ok.android.batch.BatchResult;
import ru.ok.android.batch.SupplierMethod;
import ru.ok.data.api.ApiSessionClient;
import ru.ok.data.parsers.user.UserParser;
import ru.ok.data.feed2.AddCommentResponse;
import ru.ok.data.feed2.CommandResult;
import ru.ok.data.discussions.DiscussionsApi;
import ru.ok.discussion.Comment;
import ru.ok.discussion.DiscussionInfo;
import ru.ok.b.discussion.Discussion;
import ru.ok.model.entity.AbstractEntity;
import ru.ok.model.entity.EntityLinks;
import ru.ok.model.entity.Referenceable;
import ru.ok.b.paging.ChronologicalAnchor;
import ru.ok.b.paging.ForwardAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.user.UserInfo;
import ru.ok.model.entity.EntityType;

public class DiscussionRepository implements DiscussionsApi {
    private final ApiSessionClient api;

    public DiscussionRepository(ApiSessionClient api) {
        this.api = api;
    }

    /**
     * Reverse of DiscussionTypeCodes.codeOf for codes 1 to 15. Any other code, including 999, is
     * sent as UNKNOWN.
     */
    private static String typeName(int type) {
        switch (type) {
            case 1: return "USER_STATUS";
            case 2: return "GROUP_TOPIC";
            case 3: return "USER_PHOTO";
            case 4: return "GROUP_PHOTO";
            case 5: return "USER_ALBUM";
            case 6: return "GROUP_ALBUM";
            case 7: return "GROUP_MOVIE";
            case 8: return "MOVIE";
            case 9: return "SHARE";
            case 10: return "HAPPENING_TOPIC";
            case 11: return "USER_FORUM";
            case 12: return "SCHOOL_FORUM";
            case 13: return "CITY_NEWS";
            case 14: return "GROUP_PRODUCT";
            case 15: return "PRESENT";
            default: return "UNKNOWN";
        }
    }

    /**
     * The uids value is not a literal list but a SupplierMethod naming a field of the
     * discussions.getComments call. loadPage sends this request in one batch with that call.
     */
    private static ApiRequest<List<UserInfo>> userInfoRequest() {
        ApiRequest.Builder builder = ApiRequest.newBuilder("users.getInfo");
        builder.param("fields", "user.name,user.pic128x128,user.vip,user.premium");
        builder.param("uids", new SupplierMethod("discussions.getComments.user_ids"));

        return builder.build(new ListParser() {
            protected UserInfo parseItem(int pos, JsonReader reader) throws IOException, JsonParseException {
                return UserParser.PLAIN.parseUser(reader);
            }

            @Override
            protected Object readItem(int pos, JsonReader reader) throws IOException, JsonParseException {
                return parseItem(pos, reader);
            }
        });
    }

    /**
     * Scans every map value in turn, ignoring values that are not Referenceable, and returns the
     * first one whose id matches. entityId must be non-null, since equals is called on it.
     */
    private static Referenceable findEntity(Map<String, Object> entities, String entityId) {
        for (Object obj : entities.values()) {
            if (!(obj instanceof Referenceable)) {
                continue;
            }
            Referenceable ref = (Referenceable) obj;
            if (entityId.equals(ref.getId())) {
                return ref;
            }
        }
        return null;
    }

    /**
     * Works like findEntity, but the type id must also match, so entities of different types that
     * share an id are told apart.
     */
    private static Referenceable findEntityOfType(Map<String, Object> entities, String entityId, int entityType) {
        for (Object obj : entities.values()) {
            if (!(obj instanceof Referenceable)) {
                continue;
            }
            Referenceable ref = (Referenceable) obj;
            if (entityType == ref.getTypeId() && entityId.equals(ref.getId())) {
                return ref;
            }
        }
        return null;
    }

    /**
     * The found entity is also returned because loadInfo needs it afterwards for the like info
     * step. Null entities or no match leave the discussion unchanged.
     */
    private static Referenceable attachEntity(DiscussionInfo discussion, Map<String, Object> entities) {
        if (entities == null) {
            return null;
        }
        Referenceable entity = findEntity(entities, discussion.id);
        if (entity != null) {
            discussion.setContent(entity);
        }
        return entity;
    }

    /**
     * Unlike attachEntity, the match uses ownerId together with ownerType, and the result is
     * stored through setExtra.
     */
    private static void attachEntityOfType(DiscussionInfo discussion, Map<String, Object> entities) {
        if (entities == null) {
            return;
        }
        Referenceable entity = findEntityOfType(entities, discussion.ownerId, discussion.ownerType);
        if (entity != null) {
            discussion.setExtra(entity);
        }
    }

    /**
     * Builds an id-to-user map once, so each comment lookup is a map get rather than a scan of the
     * list. Null users are skipped, and when two users share an id the later one wins. Comments
     * whose author is not in the list get no author set.
     */
    private static void attachUsers(Page<Comment, ?> page, List<UserInfo> users) {
        if (page == null || users == null) {
            return;
        }

        int userCount = users.size();
        SimpleArrayMap<String, UserInfo> byId = new SimpleArrayMap<>(userCount);
        for (int i = 0; i < userCount; i++) {
            UserInfo user = users.get(i);
            if (user != null) {
                byId.put(user.getId(), user);
            }
        }

        List<Comment> items = page.getItems();
        int itemCount = items.size();
        for (int i = 0; i < itemCount; i++) {
            Comment comment = items.get(i);

            UserInfo author = byId.get(comment.authorId);
            if (author != null) {
                comment.setAuthor(author);
            }

            // USER is the code authorTypeOf gives for any non-GROUP author. Only those reply targets
            // can be users found in this list.
            if (comment.replyToId != null && comment.replyToType == EntityType.USER) {
                UserInfo reply = byId.get(comment.replyToId);
                if (reply != null) {
                    comment.setReplyToUser(reply);
                }
            }
        }
    }

    /**
     * The fields string names the comment keys CommentParser reads, such as date_ms, attachments
     * and attachment_resources. Dropping date_ms would make every comment rejected. Any direction
     * other than 2 is sent as FORWARD.
     */
    private static ApiRequest<Page<Comment, ChronologicalAnchor>> commentsRequest(Discussion discussion, ChronologicalAnchor query, int count) {
        ApiRequest.Builder builder = ApiRequest.newBuilder("discussions.getComments");
        builder.param("discussionId", discussion.id);
        builder.param("discussionType", DiscussionRepository.typeName(discussion.type));
        builder.param("anchor", query.anchor);
        builder.param("direction", query.direction == 2 ? "BACKWARD" : "FORWARD");
        builder.param("count", count);
        builder.param("fields", "comment.id,comment.text,comment.author_id,comment.author_type,comment.date_ms,comment.attachments,comment.like_summary,comment.attachment_resources,comment.attached_topics,comment.*,attachment_photo.*,attachment_movie.*");

        return builder.build(new CommentsPageParser(discussion, query));
    }

    /**
     * The anchor is sent only when the query has one, so a call without it asks for the start of
     * the list.
     */
    @Override
    public Page<DiscussionInfo, ForwardAnchor> loadFeed(ForwardAnchor query) {
        ApiRequest.Builder builder = ApiRequest.newBuilder("discussions.getList");
        if (query.anchor != null) {
            builder.param("anchor", query.anchor);
        }
        builder.param("count", query.count);
        builder.param("fields", "discussion.title,discussion.object_id,discussion.object_type," +
                "discussion.creation_date_ms,discussion.last_activity_date_ms,discussion.last_user_access_date_ms," +
                "discussion.new_comments_count,discussion.total_comments_count,discussion.owner_uid,discussion.topic_owner_id,discussion.*");

        ApiRequest<Page<DiscussionInfo, ForwardAnchor>> request = builder.build(new DiscussionsParser(query));

        // The timestamp is read before the call, so the page records when the request began rather
        // than when it finished.
        long start = System.currentTimeMillis();
        Page<DiscussionInfo, ForwardAnchor> page = api.call(request);
        page.setTimestamp(start);
        page.setOrigin(1);
        return page;
    }

    /**
     * Both requests travel in one batch and one api.call, and the page result is taken from the
     * batch. The users are then linked into the comments in place. attachUsers accepts a null page
     * or a null user list, so a page is still returned without users.
     */
    @Override
    public Page<Comment, ChronologicalAnchor> loadPage(Discussion discussion, ChronologicalAnchor query, int count) {
        ApiRequest<Page<Comment, ChronologicalAnchor>> page = commentsRequest(discussion, query, count);
        ApiRequest<List<UserInfo>> users = userInfoRequest();

        BatchRequest batch = BatchRequest.builder()
                .add(page).add(users).build();

        BatchResult result = api.call(batch);

        Page<Comment, ChronologicalAnchor> pageResult = result.getResult(page);

        attachUsers(pageResult, result.getResult(users));

        return pageResult;
    }

    /**
     * Returns null when the call yields nothing or no discussion. Otherwise links among the
     * entities are resolved first. The discussion then gets its content entity, matched by its own
     * id, and its extra entity, matched by owner. When the discussion has like info and the
     * content entity is an AbstractEntity without an owner, that like info is passed to setOwner.
     */
    @Override
    public DiscussionInfo loadInfo(Discussion discussion) {
        ApiRequest.Builder builder = ApiRequest.newBuilder("discussions.get");
        builder.param("fields", "discussion.title,discussion.object_id,discussion.object_type," +
                "discussion.creation_date_ms,discussion.last_activity_date_ms,discussion.last_user_access_date_ms," +
                "discussion.new_comments_count,discussion.total_comments_count,discussion.owner_uid," +
                "discussion.topic_owner_id,discussion.*,media_topic.*,user_photo.*,user.*,group_photo.*,group.*," +
                "group_photo.like_summary,video.id,video.title,video.thumbnail_url,video.big_thumbnail_url," +
                "video.like_summary,video.discussion_summary,video.duration,video.url_mobile,video.url_tiny," +
                "video.url_low,video.url_medium,video.url_high,video.url_fullhd,video.url_hls,video.created_ms," +
                "music_track.*");
        builder.param("discussionId", discussion.id);
        builder.param("discussionType", typeName(discussion.type));

        ApiRequest<CommandResult> skeleton = builder.build(DiscussionParser.INSTANCE);

        final CommandResult info = this.api.call(skeleton);
        if (info == null || info.value == null) {
            return null;
        }
        final DiscussionInfo value = info.value;

        if (info.params != null) {
            EntityLinks.resolveLinks(info.params);
        }

        Referenceable ownerEntity = attachEntity(value, info.params);
        attachEntityOfType(value, info.params);

        if (value.likeInfo != null && ownerEntity instanceof AbstractEntity) {
            AbstractEntity owner = (AbstractEntity) ownerEntity;
            if (owner.getOwner() == null) {
                owner.setOwner(info.value.likeInfo);
            }
        }
        return info.value;
    }

    /**
     * Uses the same fields string as commentsRequest, so the returned comment carries the keys
     * CommentParser needs. The parser is bound to the discussion so that the comment refers back
     * to it, and the entity parameters carry the discussion's id and type name.
     */
    @Override
    public AddCommentResponse addComment(Discussion discussion, String text) {
        ApiRequest.Builder builder = ApiRequest.newBuilder("discussions.addDiscussionComment");
        builder.param("entityId", discussion.id);
        builder.param("entityType", typeName(discussion.type));
        builder.param("comment", text);
        builder.param("fields", "comment.id,comment.text,comment.author_id,comment.author_type,comment.date_ms,comment.attachments,comment.like_summary,comment.attachment_resources,comment.attached_topics,comment.*,attachment_photo.*,attachment_movie.*");

        return (AddCommentResponse) api.call(builder.build(new CommentItemParser(discussion)));
    }
}
