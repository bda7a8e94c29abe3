/*
 * Carries one discussion's metadata as final fields fixed by the constructor: identity, owner,
 * title, comment and unread counts, unread flags, three timestamps, permissions and like info.
 * content and extra are the only fields that can change after construction, through their setters,
 * and they hold untyped objects that callers must cast. The copy constructor takes over every
 * field by reference, content and extra included, so the copy shares the flag, permission, like
 * and content objects with its source. RenderedDiscussionInfo builds on that constructor.
 */
package ru.ok.discussion;

import ru.ok.model.entity.EntityType;
import ru.ok.b.likeinfo.LikeInfo;

public class DiscussionInfo {

    public final String id;
    public final int type;

    public final String ownerId;
    public final int ownerType;

    public final String title;

    public final int commentsCount;
    public final int unreadCommentsCount;

    public final boolean isNews;
    public final DiscussionUnreadFlags unreadFlags;

    public final long creationDate;
    public final long lastUserAccessDate;
    public final long lastActivityDate;

    public final DiscussionPermissions permissions;
    public final LikeInfo likeInfo;

    /**
     * Marked transient, so serializers that honour the keyword leave them out; both stay null
     * until set.
     */
    private transient Object content;
    private transient Object extra;

    public DiscussionInfo(String id, int type, String ownerId, int ownerType, String title,
                          int commentsCount, int unreadCommentsCount, boolean isNews,
                          DiscussionUnreadFlags unreadFlags,
                          long creationDate, long lastUserAccessDate, long lastActivityDate,
                          DiscussionPermissions permissions, LikeInfo likeInfo) {
        this.id = id;
        this.type = type;
        this.ownerId = ownerId;
        this.ownerType = ownerType;
        this.title = title;
        this.commentsCount = commentsCount;
        this.unreadCommentsCount = unreadCommentsCount;
        this.isNews = isNews;
        this.unreadFlags = unreadFlags;
        this.creationDate = creationDate;
        this.lastUserAccessDate = lastUserAccessDate;
        this.lastActivityDate = lastActivityDate;
        this.permissions = permissions;
        this.likeInfo = likeInfo;
    }

    /**
     * The only path that carries content and extra over, since the main constructor cannot set
     * them.
     */
    public DiscussionInfo(DiscussionInfo info) {
        this.id = info.id;
        this.type = info.type;
        this.ownerId = info.ownerId;
        this.ownerType = info.ownerType;
        this.title = info.title;
        this.commentsCount = info.commentsCount;
        this.unreadCommentsCount = info.unreadCommentsCount;
        this.isNews = info.isNews;
        this.unreadFlags = info.unreadFlags;
        this.creationDate = info.creationDate;
        this.lastUserAccessDate = info.lastUserAccessDate;
        this.lastActivityDate = info.lastActivityDate;
        this.permissions = info.permissions;
        // Copied once: a later setContent or setExtra on the source does not change the copy,
        // though both point at the same objects at this moment.
        this.content = info.content;
        this.extra = info.extra;
        this.likeInfo = info.likeInfo;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    /**
     * Prints content but not extra; ownerType becomes a name through EntityType.Names.nameOf,
     * while type is printed as a raw int.
     */
    @Override
    public String toString() {
        return "DiscussionInfo{" +
                "id='" + id + '\'' +
                ", type=" + type +
                ", content=" + content +
                ", ownerId='" + ownerId + '\'' +
                ", ownerType=" + EntityType.Names.nameOf(ownerType) +
                ", title='" + title + '\'' +
                ", commentsCount=" + commentsCount +
                ", unreadCommentsCount=" + unreadCommentsCount +
                ", isNews=" + isNews +
                ", unreadFlags=" + unreadFlags +
                ", creationDate=" + creationDate +
                ", lastUserAccessDate=" + lastUserAccessDate +
                ", lastActivityDate=" + lastActivityDate +
                ", permissions=" + permissions +
                ", likeInfo=" + likeInfo +
                '}';
    }
}
