/*
 * Holds one comment of a discussion. The fields fixed at construction identify it, and likeInfo
 * and the reply target may be set afterwards. Attachments, the author and the replied-to user are
 * held only in memory. Equality and hash depend on id, text and date alone, so two comments that
 * differ only in target, author or likes count as one entry in a HashSet.
 */
package ru.ok.discussion;

import java.util.ArrayList;

import ru.ok.b.discussion.Discussion;
import ru.ok.model.entity.AbstractEntity;
import ru.ok.model.entity.EntityType;
import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.b.user.UserIdentity;

public class Comment {

    public final Discussion target;

    public final String id;
    public final String text;

    public final long date;
    public final String authorId;
    public final int authorType;

    /**
     * Left mutable and assigned directly, as CommentSerializer.read does after construction; it
     * stays null unless something sets it.
     */
    public LikeInfo likeInfo;
    /**
     * setReplyTo writes replyToId and replyToType together; until then replyToType keeps its
     * default of 0.
     */
    public String replyToId;
    public int replyToType;

    /**
     * The transient fields are not written by CommentSerializer, so after a read the attachments
     * and the author and the replied-to user are null.
     */
    public transient ArrayList<AbstractEntity> attachments;
    /**
     * Not derived from authorId here: getAuthor returns null until setAuthor supplies a
     * UserIdentity.
     */
    private transient UserIdentity author;
    private transient UserIdentity replyToUser;

    /**
     * id must not be null, because equals and hashCode call methods on it; text may be null, since
     * both handle that case.
     */
    public Comment(Discussion target, String id, String text, long date, String authorId, int authorType) {
        this.target = target;
        this.id = id;
        this.text = text;
        this.date = date;
        this.authorId = authorId;
        this.authorType = authorType;
    }

    public UserIdentity getAuthor() {
        return author;
    }

    public void setAttachments(ArrayList<AbstractEntity> attachments) {
        this.attachments = attachments;
    }

    public void setReplyTo(String replyToId, int replyToType) {
        this.replyToId = replyToId;
        this.replyToType = replyToType;
    }

    public void setAuthor(UserIdentity author) {
        this.author = author;
    }

    public UserIdentity getReplyToUser() {
        return replyToUser;
    }

    public void setReplyToUser(UserIdentity replyToUser) {
        this.replyToUser = replyToUser;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Comment)) return false;

        Comment comment = (Comment) o;

        // The cheap long comparison runs before the string comparisons.
        if (date != comment.date) return false;
        if (!id.equals(comment.id)) return false;
        return text != null ? text.equals(comment.text) : comment.text == null;

    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + (text != null ? text.hashCode() : 0);
        // Folds the long into an int: for date 0x100000002, 0x100000002 ^ 0x1 gives 0x100000003,
        // and the int cast keeps 3.
        result = 31 * result + (int) (date ^ (date >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Prints authorType and replyToType as names through EntityType.Names.nameOf; target and
        // attachments are left out.
        return "Comment{" +
                "id='" + id + '\'' +
                ", text='" + text + '\'' +
                ", date=" + date +
                ", authorId=" + authorId +
                ", authorType=" + EntityType.Names.nameOf(authorType) +
                ", likeInfo=" + likeInfo +
                ", replyToId=" + replyToId +
                ", replyToType=" + EntityType.Names.nameOf(replyToType) +
                '}';
    }
}
